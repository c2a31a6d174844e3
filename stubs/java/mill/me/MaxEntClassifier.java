/*
 * Stand-in for the mill machine-learning library, which cannot be had here: only the members
 * that Namex calls, handing the learning on to OpenNLP.
 */
package mill.me;

import mill.common.Classifier;

/**
 * A maximum entropy classifier, trained by OpenNLP's MAXENT trainer.
 */
public class MaxEntClassifier extends Classifier {

	/** An untrained classifier **/
	public MaxEntClassifier() {
		super("MAXENT");
	}
}
