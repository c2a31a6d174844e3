import antlr.CommonToken;
import antlr.Token;
import antlr.TokenStream;

import bios.nerc.numex.NumexParser;

import java.util.Arrays;

/**
 * Prints the kind of numeric or date expression that the token types named on the command
 * line make, for example: NUMBER B_MONEY_SYMBOL
 */
public class NumexExample {

	public static void main(String[] argv) throws Exception {
		final String[] names = argv;
		// a token's type is its name's index in NumexParser._tokenNames; EOF after the last
		TokenStream tokens = new TokenStream() {
			int mNext = 0;

			public Token nextToken() {
				if(mNext == names.length)
					return new CommonToken(Token.EOF_TYPE, "");
				String name = names[mNext ++];
				return new CommonToken(Arrays.asList(NumexParser._tokenNames).indexOf(name), name);
			}
		};
		System.out.println(new NumexParser(tokens).expr());
	}
}
