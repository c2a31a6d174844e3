package bios.nerc.namex;

import bios.common.SimpleTokenize;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A running <code>yamcha</code> process that labels one sentence at a time.
 */
public class YamchaNerc {

	/**
	 * Starts <code>yamcha -m &lt;model&gt;.model</code>, found on the PATH.
	 * @param model The path and name of the model, without ".model"
	 */
	public YamchaNerc(String model) throws IOException {
		ProcessBuilder builder = new ProcessBuilder("yamcha", "-m", model + ".model");
		builder.redirectError(ProcessBuilder.Redirect.INHERIT);
		mProcess = builder.start();
		mIn = new PrintStream(mProcess.getOutputStream(), false, "UTF-8");
		mOut = new BufferedReader(new InputStreamReader(mProcess.getInputStream(), "UTF-8"));
	}

	/**
	 * Labels a sentence whose features were generated for yamcha.
	 * @param sentence The elements of the sentence
	 * @return The label of each element, in order
	 */
	public List run(ArrayList sentence) throws IOException {
		for(int i = 0; i < sentence.size(); i ++) {
			((Element) sentence.get(i)).saveFeatures(mIn, "", Namex.CLASSIFIER_YAMCHA);
			mIn.println();
		}
		mIn.println();
		mIn.flush();
		List<String> labels = new ArrayList<String>();
		while(labels.size() < sentence.size()) {
			String line = mOut.readLine();
			if(line == null)
				throw new IOException("yamcha ended before labelling the sentence");
			ArrayList<String> columns = SimpleTokenize.tokenize(line);
			// the blank lines that end sentences are skipped
			if(columns.size() > 0)
				labels.add(columns.get(columns.size() - 1));
		}
		return labels;
	}

	private Process mProcess;

	/** The standard input of yamcha **/
	private PrintStream mIn;

	/** The standard output of yamcha **/
	private BufferedReader mOut;
}
