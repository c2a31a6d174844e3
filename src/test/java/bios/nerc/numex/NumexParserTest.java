/*
 * Checks the kinds that `NumexParser.expr` reports for sequences of token types. `parser` turns
 * space-separated type names into a token stream. `assertKind` checks both the returned kind and
 * the next unread token, so each test pins down how far a rule reads. Sequences that fit no
 * alternative must raise `NoViableAltException`. The span rules are called one after another on a
 * single stream to show that each one reads exactly one span.
 */
package bios.nerc.numex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import antlr.CommonToken;
import antlr.NoViableAltException;
import antlr.Token;
import antlr.TokenStream;

import java.util.Arrays;

import org.junit.Test;

public class NumexParserTest {

	/** A parser of the tokens whose type names are given, separated by spaces **/
	static NumexParser parser(String types) {
		// Each name becomes a token whose type is the name's index in `_tokenNames`. A misspelled
		// name gets type -1.
		final String[] names = types.split(" ");
		return new NumexParser(new TokenStream() {
			int mNext = 0;

			public Token nextToken() {
				// Once the names run out, every further call returns EOF.
				if(mNext == names.length)
					return new CommonToken(Token.EOF_TYPE, "");
				String name = names[mNext ++];
				return new CommonToken(Arrays.asList(NumexParser._tokenNames).indexOf(name), name);
			}
		});
	}

	/** Asserts that expr names the kind and reads the tokens up to <code>next</code> **/
	static void assertKind(String kind, String types, int next) throws Exception {
		NumexParser parser = parser(types);
		// The type list serves as the assertion message, so a failure names the sequence.
		assertEquals(types, kind, parser.expr());
		// `LA(1)` is the type of the first unread token. EOF means expr read the whole sequence.
		assertEquals(types, next, parser.LA(1));
	}

	static void assertKind(String kind, String types) throws Exception {
		assertKind(kind, types, NumexParserTokenTypes.EOF);
	}

	@Test
	public void exprNamesEachKind() throws Exception {
		assertKind("MONEY", "MONEY_NUMBER B_MULTIPLIER I_MULTIPLIER");
		assertKind("MONEY", "NUMBER POINT NUMBER B_MONEY_SYMBOL I_MONEY_SYMBOL");
		assertKind("MONEY", "B_MONEY_SYMBOL A B_MULTIPLIER");
		assertKind("PERCENT", "NUMBER_PERCENT");
		assertKind("PERCENT", "MORELESS THAN NUMBER B_PERCENT I_PERCENT");
		assertKind("DISTANCE_QUANTITY", "B_LITERAL_NUMBER I_LITERAL_NUMBER B_DISTANCE_UNIT");
		assertKind("SPEED_QUANTITY", "NUMBER B_SPEED_UNIT I_SPEED_UNIT");
		assertKind("TEMPERATURE_QUANTITY", "ABOUT NUMBER B_TEMPERATURE_UNIT");
		assertKind("SIZE_QUANTITY", "B_WDIGIT B_SIZE_UNIT");
		assertKind("WEIGHT_QUANTITY", "AT LEAST NUMBER B_MULTIPLIER B_WEIGHT_UNIT");
		assertKind("ANGLE_QUANTITY", "B_WDECIMAL B_ANGLE_UNIT");
		assertKind("TIME", "DAY_NUMBER B_TIME_UNIT");
		assertKind("MEASURE", "NUMBER B_UNIT I_UNIT");
		assertKind("DATE", "SLASH_DATE");
		assertKind("DATE", "B_LITERAL_YEAR I_LITERAL_YEAR");
	}

	@Test
	public void moneyComesBeforePercentQuantitiesAndDates() throws Exception {
		// The same leading YEAR_NUMBER becomes money, percent or a quantity when a unit follows,
		// and a date only when nothing follows.
		assertKind("MONEY", "YEAR_NUMBER B_MONEY_SYMBOL");
		assertKind("PERCENT", "YEAR_NUMBER B_PERCENT");
		assertKind("DISTANCE_QUANTITY", "YEAR_NUMBER B_DISTANCE_UNIT");
		assertKind("DATE", "YEAR_NUMBER");
	}

	@Test
	public void aLeadingYearIsADateAlone() throws Exception {
		// expr stops after the year, so B_MONTH is still the next token.
		assertKind("DATE", "YEAR_NUMBER B_MONTH DAY_NUMBER", NumexParserTokenTypes.B_MONTH);
	}

	@Test
	public void monthDayYearWithAndWithoutComma() throws Exception {
		assertKind("DATE", "B_MONTH I_MONTH DAY_NUMBER COMMA YEAR_NUMBER");
		assertKind("DATE", "B_MONTH B_LITERAL_DAY I_LITERAL_DAY YEAR_NUMBER");
		assertKind("DATE", "DAY_NUMBER B_MONTH COMMA YEAR_NUMBER");
		// month and day alone, and month and year alone
		assertKind("DATE", "B_MONTH DAY_NUMBER");
		assertKind("DATE", "B_MONTH YEAR_NUMBER");
	}

	@Test
	public void dayMonthYearIsTriedBeforeMonthDayYear() throws Exception {
		// Both field orders yield DATE, including the case where each field could be a month.
		assertKind("DATE", "DAY_NUMBER SLASH MONTH_NUMBER SLASH YEAR_NUMBER");
		assertKind("DATE", "MONTH_NUMBER SLASH DAY_NUMBER SLASH YEAR_NUMBER");
		// both fields fit a day and a month
		assertKind("DATE", "MONTH_NUMBER SLASH MONTH_NUMBER SLASH YEAR_NUMBER");
	}

	@Test
	public void dayOfMonthWithAndWithoutOfYear() throws Exception {
		assertKind("DATE", "DAY_NUMBER OF B_MONTH");
		assertKind("DATE", "B_LITERAL_DAY OF B_MONTH I_MONTH OF B_LITERAL_YEAR");
		// A comma after the month with no year following fits no rule.
		assertNoKind("DAY_NUMBER OF B_MONTH COMMA");
	}

	@Test
	public void aSequenceThatFitsNoKindThrows() throws Exception {
		// A bare number without a unit or symbol is no kind.
		assertNoKind("NUMBER");
		assertNoKind("A B_MONEY_SYMBOL");
		assertNoKind("B_PERCENT NUMBER");
		assertNoKind("B_MONTH COMMA");
	}

	static void assertNoKind(String types) throws Exception {
		try {
			parser(types).expr();
			fail(types);
		}
		catch(NoViableAltException e) {
		}
	}

	@Test
	public void theSpanRulesReadOneSpanEach() throws Exception {
		// A B_ token opens a span and the I_ tokens of the same kind extend it. The last B_PROJECT
		// starts a new span, so projectexpr stops before it.
		NumexParser parser = parser("B_LANGUAGE I_LANGUAGE B_ORGANIZATION I_ORGANIZATION B_METHOD"
					    + " B_SYSTEM I_SYSTEM I_SYSTEM B_PROJECT I_PROJECT B_PROJECT");
		parser.languageexpr();
		parser.orgexpr();
		parser.methodexpr();
		parser.systemexpr();
		parser.projectexpr();
		assertEquals(NumexParserTokenTypes.B_PROJECT, parser.LA(1));
	}
}
