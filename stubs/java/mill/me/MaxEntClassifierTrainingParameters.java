/*
 * Stand-in for the mill machine-learning library, which cannot be had here: only the members
 * that Namex calls, handing the learning on to OpenNLP.
 */
package mill.me;

import mill.common.TrainingParameters;

/**
 * The training parameters of a MaxEntClassifier.
 */
public class MaxEntClassifierTrainingParameters extends TrainingParameters {

	/**
	 * @param nilCategory The label of no entity; the stand-in does not use it
	 * @param iterations How many iterations the trainer makes
	 */
	public MaxEntClassifierTrainingParameters(int nilCategory, int iterations) {
		super(iterations);
	}
}
