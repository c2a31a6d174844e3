/*
 * Stand-in for the mill machine-learning library, which cannot be had here: only the members
 * that Namex calls, handing the learning on to OpenNLP.
 */
package mill.common;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import opennlp.tools.ml.AbstractEventTrainer;
import opennlp.tools.ml.TrainerFactory;
import opennlp.tools.ml.model.AbstractModel;
import opennlp.tools.ml.model.BinaryFileDataReader;
import opennlp.tools.ml.model.Event;
import opennlp.tools.ml.model.GenericModelReader;
import opennlp.tools.ml.model.GenericModelWriter;
import opennlp.tools.ml.model.MaxentModel;
import opennlp.tools.util.ObjectStreamUtils;

/**
 * A classifier over sparse feature vectors, trained by one of OpenNLP's event trainers.
 */
public abstract class Classifier {

	/**
	 * @param algorithm The name of the OpenNLP trainer
	 */
	protected Classifier(String algorithm) {
		mAlgorithm = algorithm;
	}

	/**
	 * Trains the model on the samples, for the iterations that the parameters give.
	 * @param train The training samples
	 * @param dev Held out samples; the stand-in does not use them
	 * @param pars The training parameters
	 */
	public void train(List<Sample> train, List<Sample> dev, TrainingParameters pars) throws IOException {
		opennlp.tools.util.TrainingParameters params = new opennlp.tools.util.TrainingParameters();
		params.put(opennlp.tools.util.TrainingParameters.ALGORITHM_PARAM, mAlgorithm);
		params.put(opennlp.tools.util.TrainingParameters.ITERATIONS_PARAM, pars.mIterations);
		// small corpora keep every feature
		params.put(opennlp.tools.util.TrainingParameters.CUTOFF_PARAM, 0);
		params.put(AbstractEventTrainer.DATA_INDEXER_PARAM, AbstractEventTrainer.DATA_INDEXER_ONE_PASS_REAL_VALUE);
		List<Event> events = new ArrayList<Event>();
		for(Sample sample: train)
			events.add(new Event(Integer.toString(sample.mLabel), sample.mNodes.contexts(), sample.mNodes.values()));
		mModel = TrainerFactory.getEventTrainer(params, null).train(ObjectStreamUtils.createObjectStream(events));
	}

	/**
	 * Adds one outcome for every label to <code>outcomes</code>, highest confidence first.
	 * @param sample The feature vector
	 * @param outcomes The list to fill
	 * @param kernel The kernel; the stand-in's models are linear
	 */
	public void predict(Nodes sample, List<Outcome> outcomes, Kernel kernel) {
		double[] scores = mModel.eval(sample.contexts(), sample.values());
		List<Outcome> all = new ArrayList<Outcome>();
		for(int i = 0; i < scores.length; i ++)
			all.add(new Outcome(Integer.parseInt(mModel.getOutcome(i)), scores[i]));
		Collections.sort(all, new Comparator<Outcome>() {
			public int compare(Outcome a, Outcome b) {
				return Double.compare(b.getConfidence(), a.getConfidence());
			}
		});
		outcomes.addAll(all);
	}

	/**
	 * Writes the trained model to <code>file</code>, in OpenNLP's binary format.
	 */
	public void saveModel(String file) throws IOException {
		new GenericModelWriter((AbstractModel) mModel, new File(file)).persist();
	}

	/**
	 * Reads a model that saveModel wrote.
	 * @param file The model file
	 * @param factory The factory of feature vectors; the stand-in needs none
	 */
	public void loadModel(String file, NodesFactory factory) throws IOException {
		mModel = new GenericModelReader(new BinaryFileDataReader(new File(file))).getModel();
	}

	private String mAlgorithm;

	private MaxentModel mModel;
}
