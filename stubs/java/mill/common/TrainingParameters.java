/*
 * Stand-in for the mill machine-learning library, which cannot be had here: only the members
 * that Namex calls, handing the learning on to OpenNLP.
 */
package mill.common;

/**
 * What a classifier's training needs.
 */
public abstract class TrainingParameters {

	/**
	 * @param iterations How many passes the trainer makes over the samples
	 */
	protected TrainingParameters(int iterations) {
		mIterations = iterations;
	}

	int mIterations;
}
