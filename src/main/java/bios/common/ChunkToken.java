package bios.common;

/**
 * A token of a chunked sentence: a word with its POS tag and its chunk tag.
 */
public class ChunkToken {

	/**
	 * @param word The word as written
	 * @param pos The POS tag
	 * @param chunk The chunk tag
	 */
	public ChunkToken(String word, String pos, String chunk) {
		mWord = word;
		mPos = pos;
		mChunk = chunk;
	}

	/** The word as written **/
	public String getWord() {
		return mWord;
	}

	/** The POS tag **/
	public String getPos() {
		return mPos;
	}

	/** The chunk tag **/
	public String getChunk() {
		return mChunk;
	}

	private String mWord;

	private String mPos;

	private String mChunk;
}
