package bios.nerc.namex;

import bios.common.ChunkToken;

import java.io.PrintStream;
import java.util.ArrayList;

/**
 * A token of a NERC sentence, with its entity label when it has one, and
 * the features that the classifiers learn from.
 */
public class Element extends ChunkToken {

	/**
	 * @param word The word as written
	 * @param pos The POS tag
	 * @param chunk The chunk tag
	 * @param nerc The entity label (B-X, I-X or O), or null when unlabelled
	 * @param caseSensitive False if the word feature is lowercased
	 */
	public Element(String word,
		       String pos,
		       String chunk,
		       String nerc,
		       boolean caseSensitive) {
		super(word, pos, chunk);
		mNerc = nerc;
		mIsCaseSensitive = caseSensitive;
	}

	/**
	 * An unlabelled element, with the chunk tag "O".
	 */
	public Element(String word, String pos, boolean caseSensitive) {
		this(word, pos, "O", null, caseSensitive);
	}

	/**
	 * @return An unlabelled element with the word and tags of <code>token</code>
	 */
	public static Element clone(ChunkToken token, boolean caseSensitive) {
		return new Element(token.getWord(),
				   token.getPos(),
				   token.getChunk(),
				   null,
				   caseSensitive);
	}

	/**
	 * @return The entity label, or null when unlabelled
	 */
	public String getNerc() {
		return mNerc;
	}

	/**
	 * Computes the features of every element of the sentence. The gazetteers
	 * must have been loaded by Namex.loadDictionaries.
	 * @param sentence The elements of one sentence
	 * @param classifierType For yamcha, each gazetteer that misses gets a placeholder,
	 *                       so that every element has the same number of features
	 */
	public static void generateSentenceFeatures(ArrayList sentence, int classifierType) {
		for(int i = 0; i < sentence.size(); i ++)
			((Element) sentence.get(i)).generateFeatures(classifierType == Namex.CLASSIFIER_YAMCHA);
	}

	private void generateFeatures(boolean columns) {
		String lower = getWord().toLowerCase();
		mFeatures = new ArrayList<String>();
		mFeatures.add("w." + (mIsCaseSensitive ? getWord() : lower));
		mFeatures.add("p." + getPos());
		mFeatures.add("c." + getChunk());
		mFeatures.add("s." + shape(getWord()));
		addFeature(Namex.isLocation(lower) ? "loc" : null, columns);
		addFeature(Namex.isFirstName(lower) ? "first" : null, columns);
		addFeature(Namex.isLastName(lower) ? "last" : null, columns);
		String trigger = Namex.isTriggerWord(lower);
		addFeature(trigger != null ? "trigger." + trigger : null, columns);
		addFeature(Namex.isMultiplier(lower) ? "multiplier" : null, columns);
		addFeature(Namex.isNumber(lower) ? "number" : null, columns);
		addFeature(Namex.isDay(lower) ? "day" : null, columns);
		addFeature(Namex.isMonth(lower) ? "month" : null, columns);
	}

	private void addFeature(String feature, boolean columns) {
		if(feature != null)
			mFeatures.add(feature);
		else if(columns)
			mFeatures.add(PLACEHOLDER);
	}

	/**
	 * @return The shape of the word: digits, punct, allcaps, initcap or other
	 */
	private static String shape(String word) {
		int letters = 0, upper = 0, digits = 0;
		for(char c: word.toCharArray()) {
			if(Character.isLetter(c)) {
				letters ++;
				if(Character.isUpperCase(c))
					upper ++;
			}
			else if(Character.isDigit(c))
				digits ++;
		}
		if(digits == word.length())
			return "digits";
		if(letters == 0 && digits == 0)
			return "punct";
		if(letters > 0 && upper == letters)
			return "allcaps";
		if(Character.isUpperCase(word.charAt(0)))
			return "initcap";
		return "other";
	}

	/**
	 * Prints each feature with <code>prefix</code> in front, each followed by one space.
	 * @return The number of features printed
	 */
	public int saveFeatures(PrintStream out, String prefix, int classifierType) {
		for(String feature: mFeatures)
			out.print(prefix + feature + " ");
		return mFeatures.size();
	}

	/**
	 * Adds each feature with <code>prefix</code> in front to <code>out</code>.
	 * @return The number of features added
	 */
	public int saveFeatures(ArrayList<String> out, String prefix, int classifierType) {
		for(String feature: mFeatures)
			out.add(prefix + feature);
		return mFeatures.size();
	}

	/** What a yamcha column holds where a gazetteer misses **/
	private final static String PLACEHOLDER = "-";

	private String mNerc;

	private boolean mIsCaseSensitive;

	private ArrayList<String> mFeatures;
}
