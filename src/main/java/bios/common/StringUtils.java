package bios.common;

/**
 * String helpers shared by the recognizers.
 */
public class StringUtils {

	/**
	 * @return True if the token ends a sentence: ".", "!" or "?"
	 */
	public static boolean isSentenceBreaker(String token) {
		return token.equals(".") || token.equals("!") || token.equals("?");
	}
}
