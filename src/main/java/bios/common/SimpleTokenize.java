package bios.common;

import java.util.ArrayList;

/**
 * Splits text at white space.
 */
public class SimpleTokenize {

	/**
	 * @param line The text to split
	 * @return The tokens of the line, none of them empty
	 */
	public static ArrayList<String> tokenize(String line) {
		ArrayList<String> tokens = new ArrayList<String>();
		for(String token: line.trim().split("\\s+"))
			if(token.length() > 0)
				tokens.add(token);
		return tokens;
	}
}
