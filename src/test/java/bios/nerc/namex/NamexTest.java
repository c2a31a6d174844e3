/*
 * Checks Namex end to end on the corpus in data/. `train` copies data/ into a temporary folder and
 * runs `Namex.main` with `--train` there. The tests then predict either through `main` again or
 * through a `Namex` built on the same folder and model name "ner". `runMain` swaps `System.in` and
 * `System.out` for the duration of one call, so `main` reads its input from a string and its
 * printed labels come back as a string.
 */
package bios.nerc.namex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bios.common.ChunkToken;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NamexTest {

	/**
	 * JUnit makes a fresh folder before each test and deletes it afterwards, so training writes
	 * its models there and never into data/.
	 */
	@Rule
	public TemporaryFolder mTemp = new TemporaryFolder();

	/** Two sentences, the first ended by its breaker alone **/
	static final String TEXT = "John NNP\nBrown NNP\nvisited VBD\nLondon NNP\n. .\n"
		+ "Acme NNP\nCorp. NNP\nhired VBD\nMaria NNP\nGarcia NNP\n";

	/**
	 * Output is one "word label" line per token, with a blank line after each sentence. TEXT has
	 * no blank line after ". .", so the blank line after ". O" shows the breaker ending the first
	 * sentence.
	 */
	static final String LABELS = "John B-PER\nBrown I-PER\nvisited O\nLondon B-LOC\n. O\n\n"
		+ "Acme B-ORG\nCorp. I-ORG\nhired O\nMaria B-PER\nGarcia I-PER\n\n";

	/** A copy of data/ to train into **/
	String copyData() throws Exception {
		File dir = mTemp.newFolder("data");
		for(File file: new File("data").listFiles())
			Files.copy(file.toPath(), new File(dir, file.getName()).toPath());
		return dir.getPath();
	}

	/** Runs Namex.main on <code>input</code> and returns what it printed **/
	static String runMain(String input, String... argv) throws Exception {
		// The streams are saved so that the finally block restores them even when main throws.
		// Otherwise later tests would print into a dead buffer.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		// Autoflush pushes each println into the buffer.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Namex.main(argv);
		}
		finally {
			System.setIn(in);
			System.setOut(out);
		}
		// Decoded as UTF-8, the same encoding the PrintStream wrote.
		return printed.toString("UTF-8");
	}

	static String corpus() throws Exception {
		return new String(Files.readAllBytes(Paths.get("data", "corpus.txt")), "UTF-8");
	}

	/**
	 * Feeds the whole corpus to main with the given type, the shared options and any extra
	 * arguments. It returns the folder, so that predictions load the model trained there.
	 */
	String train(String type, String... more) throws Exception {
		String data = copyData();
		ArrayList<String> argv = new ArrayList<String>();
		argv.add("--train");
		argv.add("--type=" + type);
		argv.add("--data=" + data);
		argv.add("--model=ner");
		argv.add("--log4j=data/log4j.properties");
		for(String arg: more)
			argv.add(arg);
		runMain(corpus(), argv.toArray(new String[0]));
		return data;
	}

	@Test
	public void trainsAndPredictsWithMaxent() throws Exception {
		String data = train("maxent");
		// The prediction must use the same type, folder and model name as the training for the
		// model to be found.
		assertEquals(LABELS, runMain(TEXT, "--predict", "--type=maxent", "--data=" + data, "--model=ner", "--log4j=data/log4j.properties"));
	}

	@Test
	public void trainsAndPredictsWithPaumCaseInsensitiveEchoingTheGoldLabel() throws Exception {
		// Case insensitivity is given both at training and at prediction, so the word features are
		// lowercased both times.
		String data = train("paum", "--case-sensitive=false");
		String text = "mary NNP B-NP B-PER\njones NNP I-NP I-PER\nlives VBZ B-VP O\nin IN B-PP O\nrome NNP B-NP B-LOC\n";
		// The input lines carry a fourth column, and each output line holds the word followed by
		// two labels.
		assertEquals("mary B-PER B-PER\njones I-PER I-PER\nlives O O\nin O O\nrome B-LOC B-LOC\n\n",
			     runMain(text, "--predict", "--type=PAUM", "--case-sensitive=false", "--data=" + data, "--model=ner", "--log4j=data/log4j.properties"));
	}

	@Test
	public void trainsWithYamchaAndPredictsThroughTheYamchaProcess() throws Exception {
		// The tool directory is made absolute, so it names the same place whatever directory the
		// tool runs in.
		String data = train("yamcha", "--tooldir=" + new File("stubs/yamcha").getAbsolutePath());
		Namex nerc = new Namex(data, "ner", Namex.CLASSIFIER_YAMCHA, true, false);
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// `test` is called directly rather than through main. Its labels come from the yamcha
		// process that YamchaNerc starts from the PATH.
		nerc.test(new BufferedReader(new StringReader(TEXT)), new PrintStream(printed, true, "UTF-8"));
		assertEquals(LABELS, printed.toString("UTF-8"));
	}

	@Test
	public void predictLabelsTheSpanOfChunkTokens() throws Exception {
		String data = train("maxent");
		Namex nerc = new Namex(data, "ner", Namex.CLASSIFIER_MAXENT, true, false);
		ArrayList<ChunkToken> sentence = new ArrayList<ChunkToken>();
		String[] words = { "Yesterday", "Anna", "Smith", "visited", "Paris", "." };
		String[] tags = { "NN", "NNP", "NNP", "VBD", "NNP", "." };
		String[] chunks = { "B-NP", "B-NP", "I-NP", "B-VP", "B-NP", "O" };
		for(int i = 0; i < words.length; i ++)
			sentence.add(new ChunkToken(words[i], tags[i], chunks[i]));
		// The span is from index 1 up to but not including 5. That covers Anna, Smith, visited and
		// Paris, which gives four labels; Yesterday and "." are left out.
		assertArrayEquals(new String[] { "B-PER", "I-PER", "O", "B-LOC" }, nerc.predict(sentence, 1, 5));
	}

	@Test
	public void gazetteersAreLookedUpWithTheLowercasedWord() throws Exception {
		// The gazetteers are static, so this load fills them for the lookups below. Lookups match
		// only the lowercased word, as Element passes it, so "Paris" misses.
		Namex.loadDictionaries(copyData());
		assertTrue(Namex.isLocation("paris"));
		assertFalse(Namex.isLocation("Paris"));
		assertTrue(Namex.isFirstName("john"));
		assertTrue(Namex.isLastName("smith"));
		// A trigger word gives its entity type; any other word gives null.
		assertEquals("ORG", Namex.isTriggerWord("inc."));
		assertNull(Namex.isTriggerWord("acme"));
		assertTrue(Namex.isMultiplier("million"));
		assertTrue(Namex.isNumber("three"));
		assertTrue(Namex.isDay("monday"));
		assertTrue(Namex.isMonth("march"));
	}

	@Test
	public void aTrainingLineOfFiveColumnsFailsNamingItsLine() throws Exception {
		Namex nerc = new Namex(copyData(), "ner", Namex.CLASSIFIER_MAXENT, true, true);
		// The second line has five columns. The message counts lines from 1 and quotes the
		// offending line.
		String lines = "John NNP B-NP B-PER\nSmith NNP I-NP I-PER x\n";
		try {
			nerc.train(new BufferedReader(new StringReader(lines)), null);
			fail();
		}
		catch(RuntimeException e) {
			assertEquals("Invalid sample at line: 2: Smith NNP I-NP I-PER x", e.getMessage());
		}
	}

	@Test
	public void anUnknownClassifierTypeFails() throws Exception {
		try {
			// The constructor rejects the type and names its number in the message.
			new Namex(copyData(), "ner", 7, true, true);
			fail();
		}
		catch(RuntimeException e) {
			assertEquals("Unknown classifier: 7", e.getMessage());
		}
	}
}
