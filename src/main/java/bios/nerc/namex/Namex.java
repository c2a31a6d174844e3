package bios.nerc.namex;

import bios.common.ChunkToken;
import bios.common.Parameters;
import bios.common.SimpleTokenize;
import bios.common.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.Vector;

import mill.common.Classifier;
import mill.common.Kernel;
import mill.common.LinearKernel;
import mill.common.Node;
import mill.common.Nodes;
import mill.common.NodesFactory;
import mill.common.Outcome;
import mill.common.Sample;
import mill.common.StringDictionary;
import mill.common.TrainingParameters;
import mill.me.MaxEntClassifier;
import mill.me.MaxEntClassifierTrainingParameters;
import mill.perk.MulticlassPerceptronClassifier;
import mill.perk.MulticlassPerceptronClassifierTrainingParameters;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * The main entry point and utility class for the NERC extractor.
 */
public class Namex {

	/**
	 * Constructor for a NERC recognizer, used for training or prediction.
	 * @param path The path for the model files.
	 * @param model The name of the model.
	 * @param type The type of the classifier.
	 * @param caseSensitive True if the NERC system should be case sensitive
	 * @param training True if the model will be trained, false if it is loaded
	 * @throws IOException
	 */
	public Namex(String path, 
		     String model,
		     int type, 
		     boolean caseSensitive,
		     boolean training) throws IOException {
		mModelName = model;
		mDataPath = path;
		mIsCaseSensitive = caseSensitive;
		mClassifierType = type;
		// The gazetteers are static and each one is loaded only while it is still null, so the
		// first Namex built in a process fixes them from its path; later instances with another
		// path reuse those maps.
		loadDictionaries(path);
		// For Yamcha no Mill classifier is built and mMillClassifier stays null; the Mill paths
		// must only run for MAXENT or PAUM.
		if(mClassifierType == CLASSIFIER_PAUM)
			mMillClassifier
				= new MulticlassPerceptronClassifier(false, true, 1e-12);
		else if (mClassifierType == CLASSIFIER_MAXENT)
			mMillClassifier = new MaxEntClassifier();
		else if(mClassifierType != CLASSIFIER_YAMCHA) 
			throw new RuntimeException("Unknown classifier: " 
						   + mClassifierType);
		if(! training) {
			if(mClassifierType == CLASSIFIER_YAMCHA)
				mYamchaProcess = new YamchaNerc(path + 
								File.separator + 
								model);
			else {
				// The feature and label dictionaries come from the same path and model name as the
				// model file.
				loadMillFeatureAndLabelDictionaries(path);
				String modelFile = path + File.separator + model;
				NodesFactory factory = new NodesFactory();
				mMillClassifier.loadModel(modelFile, factory);
			}
		}
	}
	
	/**
	 * Take the samples from <code>in</code> and produce examples and train
	 * the specified classifier with those examples.
	 * @param in The stream of labeled exampes
	 * @param toolDir The Yamcha tool directory
	 */
	public void train(BufferedReader in, 
			  String toolDir) 
		throws IOException, InterruptedException {
		String sampleFile = mDataPath 
			+ File.separator 
			+ mModelName + FEATURE_SUFFIX;
		createTrainingSamples(in, sampleFile);
		if(mClassifierType == CLASSIFIER_YAMCHA) {
			System.err.println("Creating model " 
					   + mModelName 
					   + " with yamcha...");	
			Runtime rt = Runtime.getRuntime();
			StringBuffer command = new StringBuffer();
			// make runs in the data directory, so CORPUS can be the bare file name; it is the same
			// file that sampleFile names.
			command.append("make -f Makefile.yamcha CORPUS=");
			command.append(mModelName + FEATURE_SUFFIX);
			command.append(" MODEL=");
			command.append(mModelName);
			command.append(" TOOLDIR=");
			command.append(toolDir);
			command.append(" train");
			File workingDir = new File(mDataPath);
			System.err.println("Calling yamcha using working dir: " 
					   + mDataPath);
			System.err.println("Yamcha command line: "
					   + command.toString());
			Process run = rt.exec(command.toString(), 
					      null, 
					      workingDir);
			BufferedReader errorStream 
				= new BufferedReader(new InputStreamReader(run.getErrorStream()));
			BufferedReader readStream 
				= new BufferedReader(new InputStreamReader(run.getInputStream()));
			// stderr is read on its own thread, so a full stderr pipe can't stall yamcha
			StringBuffer errors = new StringBuffer();
			Thread errorReader = new Thread(() -> errorStream.lines().forEach(l -> errors.append(l + "\n")));
			errorReader.start();
			System.err.println("Yamcha stdout:");
			String str = null;
			while((str = readStream.readLine()) != null)
				System.err.println(str);
			System.err.println("Yamcha stderr:");
			errorReader.join();
			System.err.print(errors);
			// waitFor is reached only after both output streams hit end of stream. A non-zero exit
			// status aborts training.
			if(run.waitFor() != 0)
				throw new RuntimeException("yamcha ended with a non zero return code!"); 
			errorStream.close();
			readStream.close();
		}
		else {
			// The dictionaries are built from the sample file just written and then read back from
			// disk, so the indices used in training are the ones saved for prediction.
			generateMillDictionaries(mDataPath, sampleFile);
			loadMillFeatureAndLabelDictionaries(mDataPath);
			List<Sample> trainSamples = createMillSamples(sampleFile);
			// The nil category is the dictionary code of the label "O"; the training samples are
			// expected to contain that label.
			int nilCategory = mMillLabels.get("O");
			String modelFile = mDataPath + File.separator + mModelName;
			TrainingParameters pars 
				= makeMillParams(nilCategory, modelFile);
			mMillClassifier.train(trainSamples,
					      null,
					      pars);
			System.out.println("Saving model to " 
					   + modelFile 
					   + "...");
			mMillClassifier.saveModel(modelFile);
		}
	}	

	/**
	 * Parse locally the training file and produce a file with
	 * one line per example in a format that the chosen classifier 
	 * can handle
	 * @param in The file with training examples
	 * @param sampleFile The file to store the training file in the 
	 *                internal representation of the classifier
	 */
	private void createTrainingSamples(BufferedReader in, 
					   String sampleFile) throws IOException {
		PrintStream samples = new PrintStream(new FileOutputStream(sampleFile));
		System.err.println("Generating training samples in file " 
				   + sampleFile 
				   + "...");
		ArrayList<Element> sentence = new ArrayList<Element>();
		int sampleCount = 0, lineCount = 0;
		String line = null;
		while((line = in.readLine()) != null) {
			lineCount ++;
			ArrayList tokens = SimpleTokenize.tokenize(line);
			if(tokens.size() > 0) {
				Element elem = null;
				// A training line has three or four tokens; with three tokens, "O" is passed as
				// the third constructor argument. Any other count aborts with the line number.
				if(tokens.size() == 3) {
					elem = new Element((String) tokens.get(0),
							   (String) tokens.get(1),
							   "O",
							   (String) tokens.get(2),
							   mIsCaseSensitive);
				}
				else if(tokens.size() == 4) {
					elem = new Element((String) tokens.get(0),
							   (String) tokens.get(1),
							   (String) tokens.get(2),
							   (String) tokens.get(3),
							   mIsCaseSensitive);
				}
				else {
					samples.close();
					throw new RuntimeException("Invalid sample at line: " 
								+ lineCount 
								+ ": " 
								+ line);
				}
				
				sentence.add(elem);
				sampleCount ++;
			}
			else {
				// new sentence
				processTrainingSentence(sentence, samples);
				// A dot is printed only when the running sample count happens to be a multiple of
				// 1000 at a sentence break, so the dots are irregular.
				if(sampleCount % 1000 == 0)
					System.err.print(".");			
				sentence = new ArrayList<Element>();
			}
		}
		// process last sentence
		if(sentence != null)
			processTrainingSentence(sentence, samples);
		samples.close();
		System.err.println("\nGenerated " 
				   + sampleCount 
				   + " samples.");
	}
	
	private void processTrainingSentence(ArrayList sentence,
					     PrintStream samples) {
		int featuresPerExample = -1, previousFeaturesPerExample = -1;
		Element.generateSentenceFeatures(sentence, mClassifierType);
		for(int i = 0; i < sentence.size(); i ++) {
			Element crt = (Element) sentence.get(i);					
			featuresPerExample = crt.saveFeatures(samples, 
							      "", 
							      mClassifierType); 
			// Yamcha needs the same number of columns on every line of a sentence. The count is
			// compared only within one sentence, because previousFeaturesPerExample is reset to -1
			// for each call.
			if(mClassifierType == CLASSIFIER_YAMCHA 
			   && previousFeaturesPerExample != -1
			   && previousFeaturesPerExample != featuresPerExample)
				throw new RuntimeException("Invalid feature count: " + featuresPerExample + "! Previous count: " + previousFeaturesPerExample);
			
			previousFeaturesPerExample = featuresPerExample;
			
			// add previous context
			if(mClassifierType != CLASSIFIER_YAMCHA) {
				for(int left = 1; left <= 2; left ++) {
					if(i - left >= 0) {
						Element el = (Element) sentence.get(i - left);
						el.saveFeatures(samples, 
								"l" + Integer.toString(left), 
								mClassifierType); 
						// At training time the left-context label feature uses the gold label of
						// the neighbour, while at prediction time generateContextFeatures uses the
						// label predicted for it.
						samples.print("l" + Integer.toString(left) 
							      + "out." 
								+ el.getNerc() + " ");
					}
				}
			
				// add following context
				for(int right = 1; right <= 2; right ++) {
					if(i + right < sentence.size()) {
						Element el = (Element) sentence.get(i + right);
						el.saveFeatures(samples, 
								"r" + Integer.toString(right), 
								mClassifierType); 
					}
				}
			}

			// The label must be the last token of the line; generateMillDictionaries and
			// createMillSamples treat every earlier token as a feature and the last one as the
			// label.
			samples.println(crt.getNerc());
		}
		
		// yamcha sample separator
		if(mClassifierType == CLASSIFIER_YAMCHA)
			samples.println();
	}
	
	/**
	 * Read the input and produce NERC labels for each element in it.
	 * This is the main entry point for a client.
	 */
	public void test(BufferedReader in, PrintStream out) throws IOException, InterruptedException, Exception {
		ArrayList<Element> sentence = new ArrayList<Element>();
		int sampleCount = 0;
		String line = null;
		while((line = in.readLine()) != null) {
			ArrayList tokens = SimpleTokenize.tokenize(line);
			if(tokens.size() > 0) {
				Element elem = null;
				// Unlike training, two-token lines are accepted here, so unlabeled input can be
				// tagged.
				if(tokens.size() == 2) {
					elem = new Element((String) tokens.get(0),
							   (String) tokens.get(1),
							   mIsCaseSensitive);
				}
				else if(tokens.size() == 3) {
					elem = new Element((String) tokens.get(0),
							   (String) tokens.get(1),
							   "O",
							   (String) tokens.get(2),
							   mIsCaseSensitive);
				}
				else if(tokens.size() == 4) {
					elem = new Element((String) tokens.get(0),
							   (String) tokens.get(1),
							   (String) tokens.get(2),
							   (String) tokens.get(3),
							   mIsCaseSensitive);
				}
				else throw new RuntimeException("Invalid sample: " + line);
				
				sentence.add(elem);
				sampleCount ++;
				
				// split long yamcha inputs and break at sentence breakers
				if((getClassifierType() 
				    == CLASSIFIER_YAMCHA
				    && sentence.size() > 40)
				   || StringUtils.isSentenceBreaker((String) tokens.get(0))) {
					// new sentence
					processTestingSentence(sentence, out);
					sentence = new ArrayList<Element>();
				}
			}
			else {
				// new sentence
				processTestingSentence(sentence, out);
				sentence = new ArrayList<Element>();
			}
		}
		// process last sentence
		if(sentence != null)
			processTestingSentence(sentence, out);
	}
	
	/**
	 * Method that produces NERC labels for a complete sentence.
	 * @param sentence The sentence to be processed
	 * @param out The output stream where the predictions are written to
	 * @throws Exception 
	 */
	private void processTestingSentence(ArrayList sentence, PrintStream out) throws IOException, InterruptedException, Exception {
		String[] predictions = predictElements(sentence);
		for(int i = 0; i < predictions.length; i ++) {
			Element elem = (Element) sentence.get(i);
			out.print(elem.getWord() + " ");
			// When the element has a label, it is echoed between the word and the prediction, so
			// each output line has two or three columns.
			if(elem.getNerc() != null)
				out.print(elem.getNerc() + " ");
			out.println(predictions[i]);
		}	
		// An empty sentence, for example after a breaker followed by a blank line, prints nothing,
		// not even the separating blank line.
		if(sentence.size() > 0)
			out.println();
	}
	
	/**
	 * This method applies the classifier to analyze a sequence of ChunkToken 
	 * elements, starting at <code>start</code> and ending before <code>end</code>.
	 * The output is a NERC label for each ChunkToken <code>0 <= i < end - start</code>
	 * @param sentence The sentence containing the elements to be processed
	 * @param start The first position
	 * @param end The position after the last one
	 * @return The vector with predicted NERC labels
	 */
	public String[] predict(ArrayList sentence, int start, int end)
	throws IOException, 
	       InterruptedException,
	       Exception {
		// Only tokens in [start, end) are converted to Elements; result[k] belongs to sentence
		// position start + k.
		ArrayList<ChunkToken> elementSentence = new ArrayList<ChunkToken>();
		for(int i = start; i < end; i ++) {
			ChunkToken token = (ChunkToken) sentence.get(i);
			elementSentence.add(Element.clone(token, mIsCaseSensitive));
		}
		String[] result = predictElements(elementSentence);
		// Guards against the classifier returning a label count that differs from the number of
		// tokens in [start, end), which would misalign predictions with tokens.
		if(result.length != (end - start))
			throw new RuntimeException("Namex produced output of incorrect size!");
		return result;
	}
	
	/**
	 * Generic method to label generation and post processing.
	 * @param sentence
	 * @return NERC output
	 * @throws Exception 
	 */
	private String[] predictElements(ArrayList sentence) throws IOException, InterruptedException, Exception {
		// Features are generated for the whole sentence before any label is predicted, because
		// each position's sample also reads the features of up to two neighbours on each side.
		Element.generateSentenceFeatures(sentence, mClassifierType);
		if(mClassifierType == CLASSIFIER_YAMCHA) {
			List outputs = mYamchaProcess.run(sentence);
			String[] predictions = new String[outputs.size()];
			for(int i = 0; i < outputs.size(); i ++) 
				predictions[i] = (String) outputs.get(i);
			return predictions;
		}
		else {
			return predictMillGreedy(sentence);	
		}
	}
	
	/**
	 * This is a heuristic that finds the best label definition for
	 * a Person, Location, or Organization, etc, based on the definitions
	 * of most of the neighbor labels.
	 * @param predictions
	 * @param begin First I- label
	 * @return The best label definition
	 */
	private String detectBestLabelName(String[] predictions, int begin) {	
		// compute the most common I- name
		int maxCount = 1;
		String bestName = predictions[begin].substring(2);
		HashMap<String, Object> votes = new HashMap<String, Object>();
		votes.put(bestName, Integer.toString(1));
		// Counting stops at the first label that does not start with 'I'. Every label counted is
		// expected to carry a two-character prefix such as "I-", which substring(2) strips.
		for(int i = begin + 1;
		    i < predictions.length 
			&& predictions[i].charAt(0) == 'I';
		    i ++) {
			String name = predictions[i].substring(2);
			String oldValueString = (String) votes.get(name);
			int oldValue = 0;
			if(oldValueString != null)
				oldValue = Integer.parseInt(oldValueString);
			votes.put(name, Integer.toString(oldValue + 1));
		}
		Object[] keys = votes.keySet().toArray();
		for(int i = 0; i < keys.length; i ++) {
			int value 
				= Integer.parseInt((String) votes.get(keys[i]));
			if(value > maxCount) {
				maxCount = value;
				bestName = (String) keys[i];
			}
		}
		return bestName;
	}

	/**
	 * Loads the feature and label dictionaries used by the Mill classifiers. 
	 * These were generated when the model was trained
	 * @param path The path where the feature and label dictionaries were stored
	 */
	private void loadMillFeatureAndLabelDictionaries(String path) throws IOException {
		System.err.println("Loading feature and label dictionaries...");
		mMillFeatures = new StringDictionary("features");
		mMillLabels = new StringDictionary("labels");
		mMillFeatures.load(path, mModelName);
		mMillLabels.load(path, mModelName);
		// Inverse map from label code to label name, used to turn classifier outcomes back into
		// strings.
		mMillInverseLabels = new HashMap<Integer, String>();
		Set<String> labels = mMillLabels.keys();
		for(String label: labels) {
			Integer code = mMillLabels.get(label);
			mMillInverseLabels.put(code, label);
		}
	}

	/**
	 * Reads the samples and translates them into the indexed internal representation used by the Mill classifiers
	 * @param sampleFile
	 * @return The list of samples
	 * @throws IOException
	 */
	List<Sample> createMillSamples(String sampleFile) throws IOException {
		List<Sample> samples = new LinkedList<Sample>();
		BufferedReader is = new BufferedReader(new FileReader(sampleFile));
		String line = null;
		while((line = is.readLine()) != null) {
			ArrayList<String> tokens
				= SimpleTokenize.tokenize(line);
			Vector<Integer> sampleFeatures = new Vector<Integer>();
			// Lines with fewer than two tokens are skipped. Unknown features, whether the lookup
			// returns a negative index or throws, are dropped.
			if(tokens.size() > 1) {
				for(int i = 0; i < tokens.size() - 1; i ++) {
					String feature = tokens.get(i);
					try {
						int index = mMillFeatures.get(feature);
						if(index >= 0)
							sampleFeatures.add(Integer.valueOf(index));
					}
					catch(Exception e) {}
				}
				String sampleLabel = tokens.get(tokens.size() - 1);
				// The label is looked up without a check, so every label must be in the label
				// dictionary.
				int label = mMillLabels.get(sampleLabel);
				// A sample with no known feature is left out of training entirely.
				if(sampleFeatures.size() > 0) {
					int[] sorted = new int[sampleFeatures.size()];
					for(int i = 0; i < sorted.length; i ++)
						sorted[i] = sampleFeatures.get(i);
					// Indices are sorted ascending and each gets the value 1.0.
					// generateContextFeatures builds prediction vectors the same way, so both
					// match in form.
					Arrays.sort(sorted);
					Node[] nodes = new Node[sorted.length];
					for(int i = 0; i < nodes.length; i ++)
						nodes[i] = new Node(sorted[i], 1.0);
					samples.add(new Sample(new Nodes(nodes), label));					
				}
			}
		}
		is.close();
		return samples;
	}

	/**
	 * Reads the well formatted training file and creates the label and feature 
	 * dictionaries used by the Mill classifiers.
	 * @param path Where the dictionaries should be stored
	 * @param sampleFileName The file with the training samples
	 * @throws IOException
	 */
	private void generateMillDictionaries(String path, String sampleFileName) throws IOException {
		System.err.println("Creating feature and label dictionaries...");
		BufferedReader is = new BufferedReader(new FileReader(sampleFileName));
		StringDictionary features = new StringDictionary("features");
		StringDictionary labels = new StringDictionary("labels");
		features.setMode(true);
		labels.setMode(true);
		String line;
		while((line = is.readLine()) != null) {
			ArrayList<String> tokens = SimpleTokenize.tokenize(line);
			if(tokens.size() > 1) {
				for(int i = 0; i < tokens.size() - 1; i ++) {
					String feature = tokens.get(i);
					// Only the side effect of get on the dictionary, in the mode set above, is
					// needed here; the returned index is ignored.
					features.get(feature);
				}
				String label = tokens.get(tokens.size() - 1);
				labels.get(label);
			}
		}
		features.save(path, 
			      mModelName, 
			      1);
		labels.save(path, 
			    mModelName,
			    0);
		is.close();
	}
	
	/**
	 * Predicts the entity label for each sample, making predictions
	 * from left to right.
	 * @param sentence
	 * @return
	 */
	private String[] predictMill(ArrayList sentence) {
		String[] predictions = new String[sentence.size()];
		Kernel kernel = new LinearKernel();
		for(int i = 0; i < sentence.size(); i ++) {
			Element crt = (Element) sentence.get(i);					
			ArrayList<String> featureNames = new ArrayList<String>();
			crt.saveFeatures(featureNames, 
					 "", 
					 mClassifierType); 
			Nodes sample = generateContextFeatures(sentence, 
							       i, 
							       predictions,
							       featureNames);
			// When none of the features is in the dictionary, "O" is predicted without calling the
			// classifier.
			if(sample == null) {
				// if there are no features for this sample,
				// we make the O prediction
				predictions[i] = "O";
			}
			else {
				List<Outcome> outcomes = new LinkedList<Outcome>();
				mMillClassifier.predict(sample, outcomes, kernel);
				int outcome = outcomes.get(0).getLabel();
				String prediction = mMillInverseLabels.get(outcome);
				if(prediction == null)
					throw new RuntimeException("Unknown label in prediction: " + outcome);
				predictions[i] = prediction;
			}
		}
		// fix inconsistent BIO sequences
		for(int i = 0; i < predictions.length; i ++) {
			if(predictions[i].charAt(0) == 'I') {
				if(i == 0) { 
					// first token is I_A, convert it to B_A
					predictions[i] = "B-" + predictions[i].substring(2);
				}
				else if(predictions[i - 1].equals("O")) {
					// I_A following O becomes B_A
					predictions[i] = "B-" + predictions[i].substring(2);
				}
				else if(predictions[i - 1].length() > 2 
					&& (predictions[i - 1].startsWith("B-") 
					    || predictions[i - 1].startsWith("I-"))) {
					// I_A after B_B or I_B becomes I_B
					String name = predictions[i - 1].substring(2);
					if(! name.equals(predictions[i].substring(2))) {
						predictions[i] = "I-" + name;
					}
				}
			}
			else if(predictions[i].charAt(0) == 'B') {
				// fix the BIO name
				String name = detectBestLabelName(predictions, i);
				if(! name.equals(predictions[i].substring(2))) {
					predictions[i] = "B-" + name;
				}
			}
		}
		return predictions;
	}

	/**
	 * Embed context features around the current sample into a single sample
	 * @param sentence
	 * @param current
	 * @param predictions
	 * @param elementFeatures
	 * @return
	 */
	private Nodes generateContextFeatures(ArrayList sentence, 
					      int current, 
					      String[] predictions,
					      ArrayList<String> elementFeatures) {
		Vector<Integer> featureIndices = new Vector<Integer>();
		for(int j = 0; j < elementFeatures.size(); j ++) {
			try {
				int index = mMillFeatures.get(elementFeatures.get(j));
				if(index >= 0)
					featureIndices.add(Integer.valueOf(index));
			}
			catch(Exception e) {}
		}
		// add context features
		ArrayList<String> ctxFeatures = new ArrayList<String>();
		// Left context carries the labels already predicted for the two previous positions
		// ("l1out.<label>"), so positions must be filled strictly left to right; a missing
		// neighbour yields "l1.empty" or "l2.empty".
		for(int left = 1; left <= 2; left ++) {
			if(current - left >= 0) {
				Element el = (Element) sentence.get(current - left);
				el.saveFeatures(ctxFeatures,
						"l" + Integer.toString(left), 
						mClassifierType); 
				ctxFeatures.add("l" + Integer.toString(left) 
						+ "out." 
						+ predictions[current - left]);
			}
			else ctxFeatures.add("l" 
					     + Integer.toString(left) 
					     + ".empty");
		}
		for(int right = 1; right <= 2; right ++) {
			if(current + right < sentence.size()) {
				Element el = (Element) sentence.get(current + right);
				el.saveFeatures(ctxFeatures,
						"r" + Integer.toString(right), 
						mClassifierType); 
			}
			else ctxFeatures.add("r" 
					     + Integer.toString(right) 
					     + ".empty");
		}
		for(int j = 0; j < ctxFeatures.size(); j ++) {
			try {
				int index = mMillFeatures.get(ctxFeatures.get(j));
				if(index >= 0)
					featureIndices.add(Integer.valueOf(index));
			}
			catch(Exception e) {}
		}
		// make Mill sample
		if(featureIndices.size() == 0) 
			return null;
		int[] sorted = new int[featureIndices.size()];
		for(int j = 0; j < sorted.length; j ++)
			sorted[j] = featureIndices.get(j);
		Arrays.sort(sorted);
		Node[] nodes = new Node[sorted.length];
		for(int j = 0; j < nodes.length; j ++)
			nodes[j] = new Node(sorted[j], 1.0);
		return new Nodes(nodes);
	}
	
	class PartialSolution {
		String[] mPredictions;
		double mConf;
		
		PartialSolution(int sentLength) {
			mPredictions = new String[sentLength];
			mConf = 0;
		}
		
		PartialSolution advanceSolution(int current, String pred, double conf) {
			PartialSolution newSol 
				= new PartialSolution(mPredictions.length);
			// Only positions before current are copied; current is set below and later positions
			// stay null until they are reached.
			for(int i = 0; i < mPredictions.length && i < current; i ++)
				newSol.mPredictions[i] = mPredictions[i];
			newSol.mPredictions[current] = pred;
			// The confidence of a solution is the sum of the confidences of its chosen outcomes.
			newSol.mConf = mConf + conf;
			return newSol;
		}

		@Override
		public String toString() {
			StringBuffer buf = new StringBuffer();
			buf.append("[" + mConf + "]");
			for(int i = 0; i < mPredictions.length; i ++) 
				buf.append(" " + mPredictions[i]);
			return buf.toString();
		}
	}

	/**
	 * Inserts the candidate solution <code>cand</code> in the 
	 * linked list <code>cands</code>. <code>cands</code> is maintained
	 * ordered from largest to lowest confidence. 
	 * If necessary, the worst candidate in <code>cands</code> is removed
	 * to avoid excessive growth of the list (the variable <code>maxCount</code>
	 * contains the maximal size of the list).
	 * @param cands 
	 * @param cand
	 * @param maxCount The maximal size of the list (so the list contains the top
	 *                    <code>maxCount</code> candidates)
	 */
	private static void addInOrder(LinkedList<PartialSolution> cands, 
				       PartialSolution cand,
				       int maxCount) {
		boolean done = false;
		ListIterator<PartialSolution> it = cands.listIterator();
		while(it.hasNext()) {
			PartialSolution crt = it.next();
			if(crt.mConf < cand.mConf) {
				it.previous();
				it.add(cand);
				done = true;
				break;
			}
		}
		if(! done)
			cands.add(cand);
		// keep at most <maxCount> candidates
		if(cands.size() > maxCount)
			cands.removeLast();
	}

	/**
	 * This method implements a beam search to find the best NERC labeling
	 * @param sentence The sentences to process
	 * @param localMax Maximal number of outcomes considered for each position
	 * @param solutionMax Maximal number of partial solutions maintained
	 * @return 
	 */
	private String[] predictMillTopN(ArrayList sentence, int localMax, int solutionMax) {
		// An empty sentence yields an empty array.
		if(sentence.size() == 0)
			return new String[0];
		Kernel kernel = new LinearKernel();
		LinkedList<PartialSolution> cands = new LinkedList<PartialSolution>();
		cands.add(new PartialSolution(sentence.size()));
		for(int i = 0; i < sentence.size(); i ++) {
			Element crt = (Element) sentence.get(i);					
			ArrayList<String> featureNames = new ArrayList<String>();
			crt.saveFeatures(featureNames, 
					 "", 
					 mClassifierType); 
			LinkedList<PartialSolution> newCands = new LinkedList<PartialSolution>();
			for(PartialSolution cand: cands) {
				Nodes sample = generateContextFeatures(sentence, 
								       i, 
								       cand.mPredictions,
								       featureNames);
				assert sample != null;
				List<Outcome> outcomes = new LinkedList<Outcome>();
				mMillClassifier.predict(sample, outcomes, kernel);
				// At most localMax outcomes of each candidate are expanded, taken in the order the
				// classifier returns them.
				for(int j = 0; j < outcomes.size() && j < localMax; j ++) {
					int outcome = outcomes.get(j).getLabel();
					String prediction = mMillInverseLabels.get(outcome);
					assert prediction != null;
					PartialSolution newCand 
						= cand.advanceSolution(i, 
								       prediction,
								       outcomes.get(j).getConfidence());
					addInOrder(newCands, newCand, solutionMax);
				}
			}
			// Each position replaces the whole candidate list, so every surviving solution has
			// labels for positions 0..i.
			cands = newCands;
		}
		return cands.get(0).mPredictions;
	}

	/**
	 * A label is accepted if it is "O" or "B-X", or if it is "I-X" and the previous label is "B-X"
	 * or "I-X" with the same name. For example, after B-PER, I-PER passes and I-LOC is rejected;
	 * I- at position 0 is rejected.
	 */
	private static boolean isConsistent(String prediction, 
					    String[] predictions,
					    int position) {
		if(prediction == null) return false;
		// return true for O labels and B labels
		if(prediction.equals("O")) return true;
		if(prediction.startsWith("B-")) return true;
		// if this is I but there is no previous prediction, return false
		if(position == 0) return false;
		// I following O is invalid
		if(! predictions[position - 1].startsWith("B-")
		   && ! predictions[position - 1].startsWith("I-")) return false;
		// I_A following B_B or I_B is invalid
		String prev = predictions[position - 1].substring(2);
		String crt = prediction.substring(2);
		if(! crt.equals(prev)) return false;
		return true;
	}

	private String[] predictMillGreedy(ArrayList sentence) {
		// Every position is set before the next one is predicted, because isConsistent and the
		// left context read predictions[i - 1].
		String[] predictions = new String[sentence.size()];
		Kernel kernel = new LinearKernel();
		for(int i = 0; i < sentence.size(); i ++) {
			Element crt = (Element) sentence.get(i);
			ArrayList<String> featureNames = new ArrayList<String>();
			crt.saveFeatures(featureNames,
					 "",
					 mClassifierType);
			Nodes sample = generateContextFeatures(sentence,
							       i,
							       predictions,
							       featureNames);
			if(sample == null) {
				// if there are no features for this sample,
				// we make the O prediction
				predictions[i] = "O";
			}
			else {
				List<Outcome> outcomes = new LinkedList<Outcome>();
				mMillClassifier.predict(sample, outcomes, kernel);
				boolean found = false;
				for(int k = 0; k < outcomes.size(); k ++) {
					int outcome = outcomes.get(k).getLabel();
					String prediction = mMillInverseLabels.get(outcome);
					assert prediction != null;
					// Outcomes are tried in the order the classifier returns them, and the first
					// one that keeps the BIO sequence valid is kept; "O" and "B-" labels always
					// pass isConsistent.
					if(isConsistent(prediction, predictions, i)) {
						predictions[i] = prediction;
						found = true;
						break;
					}
				}
				assert found;
			}
		}
		return predictions;
	}
	
	/**
	 * Set up training parameters for the Mill classifiers
	 * @param nilCategory O (no entity)
	 */
	private TrainingParameters makeMillParams(int nilCategory, String modelFile) {
		TrainingParameters pars = null;
		Kernel kernel = new LinearKernel();
		if(mClassifierType == CLASSIFIER_PAUM) {
			pars = new MulticlassPerceptronClassifierTrainingParameters(nilCategory,
										    kernel,
										    30,
										    null,
										    modelFile);
			
		}
		else if (mClassifierType == CLASSIFIER_MAXENT) {
			pars = new MaxEntClassifierTrainingParameters(nilCategory,
								      1000);
		}
		else throw new RuntimeException("Unknown classifier type " + mClassifierType);
		return pars;
	}

	/** 
	 * Prints a usage statement for this class
	 */
	public static void usage() {
		System.err.println("Usage for training:");
		System.err.println("\tcat <input> | java nerc.Namex --train --type={yamcha|maxent|paum} --data=<data dir> --model=<model name> --tooldir=<local tooldir directory>");
		System.err.println("Usage for predictions:");
		System.err.println("\tcat <input> | java nerc.Namex --predict --type={yamcha|maxent|paum} --data=<data dir> --model=<model name>");
	}
	
	public static void main(String[] argv) throws Exception {
		Parameters.read(argv);
		System.err.println("Configured with the following parameters:");
		Parameters.display(System.err);
		String log4j = Parameters.getString("log4j");
		PropertyConfigurator.configure(log4j);
		
		Integer train = Parameters.getInteger("train"); 
		Integer predict = Parameters.getInteger("predict"); 
		if(train == null && predict == null) {
			System.err.println("ERROR: unknown execution mode! Must specify train or predict!");
			usage();
			System.exit(1);
		}
		
		String data = Parameters.getString("data"); 
		if(data == null) {
			System.err.println("ERROR: Missing data directory!");
			usage();
			System.exit(1);
		}
		
		// Case sensitivity defaults to true; only "false" (in any case) or "0" turns it off.
		String caseSensitiveParam = Parameters.getString("case-sensitive"); 
		boolean isCaseSensitive = true;
		if(caseSensitiveParam != null 
		   && (caseSensitiveParam.equalsIgnoreCase("false") 
		       || caseSensitiveParam.equals("0")))
			isCaseSensitive = false;
		
		String modelName = Parameters.getString("model");
		if(modelName == null) {
			System.err.println("ERROR: Missing model name!");
			usage();
			System.exit(1);
		}
	
		String typeParam = Parameters.getString("type");
		if(typeParam == null) {
			System.err.println("ERROR: Missing classifier type!");
			usage();
			System.exit(1);
		}
		int clsType = -1;
		if(typeParam.equalsIgnoreCase("yamcha")) 
			clsType = Namex.CLASSIFIER_YAMCHA;
		else if(typeParam.equalsIgnoreCase("maxent")) 
			clsType = Namex.CLASSIFIER_MAXENT;
		else if(typeParam.equalsIgnoreCase("paum")) 
			clsType = Namex.CLASSIFIER_PAUM;
		else {
			System.err.println("ERROR: Unknown classifier type: " + typeParam);
			usage();
			System.exit(1);
		}
		
		// If both train and predict are given, training wins.
		if(train != null) {
			String toolDir = Parameters.getString("tooldir");
			// The tool directory is only used by the Yamcha make call; the Mill classifiers ignore
			// it.
			if(toolDir == null) {
				System.err.println("Warning: Yamcha's TOOLDIR not found. Assuming:" 
						   + "/usr/local/libexec/yamcha");
				toolDir = "/usr/local/libexec/yamcha";
			}
			Namex nerc = new Namex(data,
					       modelName,
					       clsType,
					       isCaseSensitive,
					       true);
			BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
			nerc.train(reader,
				   toolDir);
		}
		else {
			Namex nerc = new Namex(data,
					       modelName,
					       clsType,
					       isCaseSensitive,
					       false);
			BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
			nerc.test(reader, System.out);
		}
	}
	
	public static void loadDictionaries(String path) throws FileNotFoundException, IOException {
		if(mLocGaz == null) {
			mLocGaz = new HashMap<String, String>();
			loadDictionary(mLocGaz, path, "world_small.gaz");	
		}
		if(mFirstGaz == null) {
			mFirstGaz = new HashMap<String, String>();
			loadDictionary(mFirstGaz, path, "per_first.gaz");
		}
		if(mLastGaz == null) {
			mLastGaz = new HashMap<String, String>();
			loadDictionary(mLastGaz, path, "per_last.gaz");	
		}
		if(mMultiGaz == null) { 
			mMultiGaz = new HashMap<String, String>();
			loadDictionary(mMultiGaz, path, "multipliers");
		}
		if(mNumberGaz == null) {
			mNumberGaz = new HashMap<String, String>();
			loadDictionary(mNumberGaz, path, "numbers");
		}
		if(mDayGaz == null) {
			mDayGaz = new HashMap<String, String>();
			loadDictionary(mDayGaz, path, "days");
		}
		if(mMonthGaz == null) {
			mMonthGaz = new HashMap<String, String>();
			loadDictionary(mMonthGaz, path, "months");
		}
		if(mTriggerGaz == null) {
			mTriggerGaz = new HashMap<String, String>();
			loadDictionary(mTriggerGaz, path, "triggers");
		}
	}
	
	private static void loadDictionary(HashMap<String, String> dict,
					   String path,
					   String file) throws FileNotFoundException,
							       IOException {
		String fileName = path + File.separator + file;
		BufferedReader in = new BufferedReader(new FileReader(fileName));
		String line;
		while((line = in.readLine()) != null) {
			ArrayList<String> tokens = SimpleTokenize.tokenize(line);
			if(tokens.size() > 0) {
				// Keys are lowercased, so callers must pass lowercased words, as the parameter
				// name lower of the lookup methods expects.
				String lower = tokens.get(0).toLowerCase();
				// A one-token line maps to "true", otherwise to the second token; extra tokens are
				// ignored and a repeated key keeps its last value.
				if(tokens.size() == 1) 
					dict.put(lower, "true");
				else dict.put(lower, tokens.get(1));
			}
		}
		in.close();
	}
	
	public static boolean isMultiplier(String lower) {
		return exists(mMultiGaz, lower);
	}
	
	public static boolean isNumber(String lower) {
		return exists(mNumberGaz, lower);
	}
	
	public static boolean isDay(String lower) {
		return exists(mDayGaz, lower);
	}
	
	public static boolean isMonth(String lower) {
		return exists(mMonthGaz, lower);
	}

	public static boolean isLocation(String lower) {
		return exists(mLocGaz, lower);
	}
	
	public static boolean isFirstName(String lower) {
		return exists(mFirstGaz, lower);
	}
	
	public static boolean isLastName(String lower) {
		return exists(mLastGaz, lower);
	}
	
	/**
	 * Returns the stored second column (or "true") for a trigger word, and null when the word is
	 * absent.
	 */
	public static String isTriggerWord(String lower) {
		return mTriggerGaz.get(lower);
	}

	/**
	 * A key counts as present only when it maps to a non-null value; loadDictionary never stores
	 * null.
	 */
	public static boolean exists(HashMap<String, String> dict, String elem) {
		if(dict.get(elem) != null) 
			return true;
		else return false;
	}
	
	public int getClassifierType() {
		return mClassifierType;
	}
	
	/** VARIABLES **/
	
	private static HashMap<String, String> mLocGaz = null;
	
	private static HashMap<String, String> mFirstGaz = null;

	private static HashMap<String, String> mLastGaz = null;

	private static HashMap<String, String> mMultiGaz = null;

	private static HashMap<String, String> mNumberGaz = null;
	
	private static HashMap<String, String> mDayGaz = null;
	
	private static HashMap<String, String> mMonthGaz = null;
	
	private static HashMap<String, String> mTriggerGaz = null;
	
	static Logger mLog = Logger.getLogger(Namex.class.getName()); 

	
	/** The class of the NERC classifier **/
	final static int CLASSIFIER_YAMCHA = 0;
	
	final static int CLASSIFIER_MAXENT = 1;
	
	final static int CLASSIFIER_PAUM = 2;
	
	/** The instance of the Yamch NERC **/
	private YamchaNerc mYamchaProcess;
	
	/** Feature dictionary used by the Mill classifiers **/
	private StringDictionary mMillFeatures;

	/** Label diconary used by the Mill classifiers **/
	private StringDictionary mMillLabels;
	
	/** The inverse mapping of mMillLabels **/
	private HashMap<Integer, String> mMillInverseLabels;
 	
	/** The instance of the Mill classifier (Paum or MaxEnt) **/
	private Classifier mMillClassifier;
	
	/** Suffix for files containing extracted features for each training example **/
	private final static String FEATURE_SUFFIX = ".samples";
	
	/** True if this system is case sensitive **/
	private boolean mIsCaseSensitive;
	
	/** The type of the classifier **/
	private int mClassifierType;

	String mDataPath;
	String mModelName;
}
