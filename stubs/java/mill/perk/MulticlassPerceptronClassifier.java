/*
 * Stand-in for the mill machine-learning library, which cannot be had here: only the members
 * that Namex calls, handing the learning on to OpenNLP.
 */
package mill.perk;

import mill.common.Classifier;

/**
 * A multiclass perceptron, trained by OpenNLP's PERCEPTRON trainer.
 */
public class MulticlassPerceptronClassifier extends Classifier {

	/**
	 * The stand-in takes these settings for its callers' sake and trains with OpenNLP's own.
	 */
	public MulticlassPerceptronClassifier(boolean verbose, boolean averaged, double epsilon) {
		super("PERCEPTRON");
	}
}
