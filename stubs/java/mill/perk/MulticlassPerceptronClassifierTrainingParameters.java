/*
 * Stand-in for the mill machine-learning library, which cannot be had here: only the members
 * that Namex calls, handing the learning on to OpenNLP.
 */
package mill.perk;

import java.io.PrintStream;

import mill.common.Kernel;
import mill.common.TrainingParameters;

/**
 * The training parameters of a MulticlassPerceptronClassifier.
 */
public class MulticlassPerceptronClassifierTrainingParameters extends TrainingParameters {

	/**
	 * Only the epochs are used by the stand-in.
	 * @param nilCategory The label of no entity
	 * @param kernel The kernel
	 * @param epochs How many passes the trainer makes over the samples
	 * @param log Where progress is written
	 * @param modelFile The model file
	 */
	public MulticlassPerceptronClassifierTrainingParameters(int nilCategory, Kernel kernel, int epochs, PrintStream log, String modelFile) {
		super(epochs);
	}
}
