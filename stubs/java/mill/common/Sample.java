/*
 * Stand-in for the mill machine-learning library, which cannot be had here: only the members
 * that Namex calls, handing the learning on to OpenNLP.
 */
package mill.common;

/**
 * A labelled feature vector.
 */
public class Sample {

	/**
	 * @param nodes The features
	 * @param label The label's number
	 */
	public Sample(Nodes nodes, int label) {
		mNodes = nodes;
		mLabel = label;
	}

	Nodes mNodes;

	int mLabel;
}
