/*
 * Stand-in for the mill machine-learning library, which cannot be had here: only the members
 * that Namex calls, handing the learning on to OpenNLP.
 */
package mill.common;

/**
 * A label that a classifier predicts, with its confidence.
 */
public class Outcome {

	/**
	 * @param label The label's number
	 * @param confidence How sure the classifier is of it
	 */
	public Outcome(int label, double confidence) {
		mLabel = label;
		mConfidence = confidence;
	}

	/** The label's number **/
	public int getLabel() {
		return mLabel;
	}

	/** How sure the classifier is of the label **/
	public double getConfidence() {
		return mConfidence;
	}

	private int mLabel;

	private double mConfidence;
}
