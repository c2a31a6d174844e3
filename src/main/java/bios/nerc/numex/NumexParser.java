/*
 * Recognizes sequences of typed tokens from a token stream or buffer as kinds of numeric or named
 * expression, using the LL(k) machinery of the ANTLR library's LLkParser. expr is the main entry
 * point. It tries money, percent, seven unit-bearing quantity kinds and date, in that order,
 * through trial parses: it marks the position, raises inputState.guessing, runs the rule, rewinds,
 * and then runs the first rule that succeeded again for real. Almost every number-bearing rule
 * starts with nexpr (an optional modifier followed by nbody) and then requires its own unit rule.
 * Unit rules and named-span rules such as orgexpr all have the same shape: one B_ token followed
 * by any run of matching I_ tokens. The only shared state is the inherited input position and the
 * guessing counter.
 */
package bios.nerc.numex;

import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.impl.BitSet;

/**
 * All decisions in this class look only at LA(1) or LT(1); any deeper choice is settled by a trial
 * parse rather than by more lookahead.
 */
public class NumexParser extends LLkParser       implements NumexParserTokenTypes
 {

  /**
   * k is the lookahead depth that LLkParser keeps buffered for LA and LT; the public constructors
   * always pass 1.
   */
  protected NumexParser(TokenBuffer tokenBuf, int k) {
    super(tokenBuf,k);
    // Error messages built by the inherited match and exception code look up token names in
    // tokenNames by token type, so every constructor that calls super directly must set it.
    tokenNames = _tokenNames;
  }

  /**
   * Fixes lookahead at one token, which is all the decisions below read.
   */
  public NumexParser(TokenBuffer tokenBuf) {
    this(tokenBuf,1);
  }

  protected NumexParser(TokenStream lexer, int k) {
    super(lexer,k);
    tokenNames = _tokenNames;
  }

  /**
   * Same as the buffer form, but wraps the lexer's token stream with lookahead depth 1.
   */
  public NumexParser(TokenStream lexer) {
    this(lexer,1);
  }

  /**
   * Reuses an existing input state, so this parser reads from, and moves, the same position and
   * guessing counter as whatever else holds that state.
   */
  public NumexParser(ParserSharedInputState state) {
    super(state,1);
    tokenNames = _tokenNames;
  }

	// Tries each expression kind in turn and returns the name of the first one that matches.
	public final String  expr() throws RecognitionException, TokenStreamException {
		// sty is assigned only when inputState.guessing is 0. If expr itself runs inside an outer
		// trial parse, it returns the empty string even on success; on outright failure it throws
		// instead of returning.
		String sty = "";
		
		
		// Every alternative below follows the same five steps: test LA(1) against a token set,
		// mark, raise guessing, run the rule, and catch a RecognitionException to record failure.
		// It then rewinds and lowers guessing.
		boolean synPredMatched3 = false;
		// The token-set test is a cheap first-token filter. When LA(1) is outside the set, the
		// trial is skipped and the flag stays false, so control falls through to the next
		// alternative.
		if (((_tokenSet_0.member(LA(1))))) {
			int _m3 = mark();
			synPredMatched3 = true;
			// A nonzero guessing count marks the parse as a trial; here it suppresses the sty
			// assignments of any nested expr call.
			inputState.guessing++;
			try {
				{
				moneyexpr();
				}
			}
			catch (RecognitionException pe) {
				synPredMatched3 = false;
			}
			// The rewind runs on both success and failure. The real parse, or the next trial,
			// therefore starts at the same token the trial started from.
			rewind(_m3);
			inputState.guessing--;
		}
		// Tokens consumed by the trial are not kept, so a successful kind is parsed twice: once to
		// test it and once here to consume it.
		if ( synPredMatched3 ) {
			moneyexpr();
			if ( inputState.guessing==0 ) {
				sty="MONEY";
			}
		}
		else {
			boolean synPredMatched5 = false;
			if (((_tokenSet_1.member(LA(1))))) {
				int _m5 = mark();
				synPredMatched5 = true;
				inputState.guessing++;
				try {
					{
					pctexpr();
					}
				}
				catch (RecognitionException pe) {
					synPredMatched5 = false;
				}
				rewind(_m5);
				inputState.guessing--;
			}
			if ( synPredMatched5 ) {
				pctexpr();
				if ( inputState.guessing==0 ) {
					sty="PERCENT";
				}
			}
			else {
				// The seven quantity-style alternatives from here through MEASURE share the
				// _tokenSet_2 filter, and each begins with nexpr. They differ only in the unit
				// rule after the number, so the first one whose unit token follows the number
				// wins. For example, NUMBER B_SPEED_UNIT fails the distance trial at distanceunit
				// and is taken by the speed trial.
				boolean synPredMatched7 = false;
				if (((_tokenSet_2.member(LA(1))))) {
					int _m7 = mark();
					synPredMatched7 = true;
					inputState.guessing++;
					try {
						{
						distancequantityexpr();
						}
					}
					catch (RecognitionException pe) {
						synPredMatched7 = false;
					}
					rewind(_m7);
					inputState.guessing--;
				}
				if ( synPredMatched7 ) {
					distancequantityexpr();
					if ( inputState.guessing==0 ) {
						sty="DISTANCE_QUANTITY";
					}
				}
				else {
					boolean synPredMatched9 = false;
					if (((_tokenSet_2.member(LA(1))))) {
						int _m9 = mark();
						synPredMatched9 = true;
						inputState.guessing++;
						try {
							{
							speedquantityexpr();
							}
						}
						catch (RecognitionException pe) {
							synPredMatched9 = false;
						}
						rewind(_m9);
						inputState.guessing--;
					}
					if ( synPredMatched9 ) {
						speedquantityexpr();
						if ( inputState.guessing==0 ) {
							sty="SPEED_QUANTITY";
						}
					}
					else {
						boolean synPredMatched11 = false;
						if (((_tokenSet_2.member(LA(1))))) {
							int _m11 = mark();
							synPredMatched11 = true;
							inputState.guessing++;
							try {
								{
								temperaturequantityexpr();
								}
							}
							catch (RecognitionException pe) {
								synPredMatched11 = false;
							}
							rewind(_m11);
							inputState.guessing--;
						}
						if ( synPredMatched11 ) {
							temperaturequantityexpr();
							if ( inputState.guessing==0 ) {
								sty="TEMPERATURE_QUANTITY";
							}
						}
						else {
							boolean synPredMatched13 = false;
							if (((_tokenSet_2.member(LA(1))))) {
								int _m13 = mark();
								synPredMatched13 = true;
								inputState.guessing++;
								try {
									{
									sizequantityexpr();
									}
								}
								catch (RecognitionException pe) {
									synPredMatched13 = false;
								}
								rewind(_m13);
								inputState.guessing--;
							}
							if ( synPredMatched13 ) {
								sizequantityexpr();
								if ( inputState.guessing==0 ) {
									sty="SIZE_QUANTITY";
								}
							}
							else {
								boolean synPredMatched15 = false;
								if (((_tokenSet_2.member(LA(1))))) {
									int _m15 = mark();
									synPredMatched15 = true;
									inputState.guessing++;
									try {
										{
										weightquantityexpr();
										}
									}
									catch (RecognitionException pe) {
										synPredMatched15 = false;
									}
									rewind(_m15);
									inputState.guessing--;
								}
								if ( synPredMatched15 ) {
									weightquantityexpr();
									if ( inputState.guessing==0 ) {
										sty="WEIGHT_QUANTITY";
									}
								}
								else {
									boolean synPredMatched17 = false;
									if (((_tokenSet_2.member(LA(1))))) {
										int _m17 = mark();
										synPredMatched17 = true;
										inputState.guessing++;
										try {
											{
											anglequantityexpr();
											}
										}
										catch (RecognitionException pe) {
											synPredMatched17 = false;
										}
										rewind(_m17);
										inputState.guessing--;
									}
									if ( synPredMatched17 ) {
										anglequantityexpr();
										if ( inputState.guessing==0 ) {
											sty="ANGLE_QUANTITY";
										}
									}
									else {
										boolean synPredMatched19 = false;
										if (((_tokenSet_2.member(LA(1))))) {
											int _m19 = mark();
											synPredMatched19 = true;
											inputState.guessing++;
											try {
												{
												timequantexpr();
												}
											}
											catch (RecognitionException pe) {
												synPredMatched19 = false;
											}
											rewind(_m19);
											inputState.guessing--;
										}
										if ( synPredMatched19 ) {
											timequantexpr();
											if ( inputState.guessing==0 ) {
												sty="TIME";
											}
										}
										else {
											boolean synPredMatched22 = false;
											if (((_tokenSet_2.member(LA(1))))) {
												int _m22 = mark();
												synPredMatched22 = true;
												inputState.guessing++;
												try {
													{
													genericmeasureexpr();
													}
												}
												catch (RecognitionException pe) {
													synPredMatched22 = false;
												}
												rewind(_m22);
												inputState.guessing--;
											}
											if ( synPredMatched22 ) {
												genericmeasureexpr();
												if ( inputState.guessing==0 ) {
													sty="MEASURE";
												}
											}
											else {
												// Date is tried last. A year token with no unit
												// after it fails every quantity trial and reaches
												// this branch, where dateexpr accepts a lone
												// YEAR_NUMBER and expr returns "DATE".
												boolean synPredMatched24 = false;
												if (((_tokenSet_3.member(LA(1))))) {
													int _m24 = mark();
													synPredMatched24 = true;
													inputState.guessing++;
													try {
														{
														dateexpr();
														}
													}
													catch (RecognitionException pe) {
														synPredMatched24 = false;
													}
													rewind(_m24);
													inputState.guessing--;
												}
												if ( synPredMatched24 ) {
													dateexpr();
													if ( inputState.guessing==0 ) {
														sty="DATE";
													}
												}
												else {
													// No trial matched. Because every trial was rewound,
													// nothing has been consumed, and LT(1) is reported
													// as the token that could not start any expression.
													throw new NoViableAltException(LT(1), getFilename());
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return sty;
	}
	
	/**
	 * Accepts three shapes, chosen by the first token alone: MONEY_NUMBER followed by optional
	 * multipliers, a number expression followed by a money symbol, or a money symbol followed by a
	 * number expression.
	 */
	public final void moneyexpr() throws RecognitionException, TokenStreamException {
		
		
		
		switch ( LA(1)) {
		case MONEY_NUMBER:
		{
			{
			match(MONEY_NUMBER);
			{
			// Zero or more multipliers; the loop ends at the first token that is not B_MULTIPLIER,
			// without error.
			_loop28:
			do {
				if ((LA(1)==B_MULTIPLIER)) {
					multiplier();
				}
				else {
					break _loop28;
				}
				
			} while (true);
			}
			}
			break;
		}
		case YEAR_NUMBER:
		case B_LITERAL_YEAR:
		case MONTH_NUMBER:
		case B_LITERAL_MONTH:
		case DAY_NUMBER:
		case B_LITERAL_DAY:
		case A:
		case NUMBER:
		case POINT:
		case AT:
		case MORELESS:
		case ABOUT:
		case B_LITERAL_NUMBER:
		case B_WDIGIT:
		case B_WDECIMAL:
		case B_WDECAD:
		{
			{
			// The case list above matches the first tokens nexpr accepts, so nexpr cannot fail on
			// its first token here.
			nexpr();
			moneysymbol();
			}
			break;
		}
		case B_MONEY_SYMBOL:
		{
			{
			moneysymbol();
			nexpr();
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * Either a single NUMBER_PERCENT token, or a number expression followed by a percent span;
	 * there is no symbol-first form as in moneyexpr.
	 */
	public final void pctexpr() throws RecognitionException, TokenStreamException {
		
		
		
		switch ( LA(1)) {
		case NUMBER_PERCENT:
		{
			match(NUMBER_PERCENT);
			break;
		}
		case YEAR_NUMBER:
		case B_LITERAL_YEAR:
		case MONTH_NUMBER:
		case B_LITERAL_MONTH:
		case DAY_NUMBER:
		case B_LITERAL_DAY:
		case A:
		case NUMBER:
		case POINT:
		case AT:
		case MORELESS:
		case ABOUT:
		case B_LITERAL_NUMBER:
		case B_WDIGIT:
		case B_WDECIMAL:
		case B_WDECAD:
		{
			{
			nexpr();
			percent();
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * Number expression followed by a distance unit span. The other quantity rules below differ
	 * from this one only in the unit rule they require.
	 */
	public final void distancequantityexpr() throws RecognitionException, TokenStreamException {
		
		
		
		{
		nexpr();
		distanceunit();
		}
	}
	
	public final void speedquantityexpr() throws RecognitionException, TokenStreamException {
		
		
		
		{
		nexpr();
		speedunit();
		}
	}
	
	public final void temperaturequantityexpr() throws RecognitionException, TokenStreamException {
		
		
		
		{
		nexpr();
		temperatureunit();
		}
	}
	
	public final void sizequantityexpr() throws RecognitionException, TokenStreamException {
		
		
		
		{
		nexpr();
		sizeunit();
		}
	}
	
	public final void weightquantityexpr() throws RecognitionException, TokenStreamException {
		
		
		
		{
		nexpr();
		weightunit();
		}
	}
	
	public final void anglequantityexpr() throws RecognitionException, TokenStreamException {
		
		
		
		{
		nexpr();
		angleunit();
		}
	}
	
	/**
	 * Same number-then-unit shape, using the time unit span; expr labels a match "TIME".
	 */
	public final void timequantexpr() throws RecognitionException, TokenStreamException {
		
		
		
		{
		nexpr();
		timeunit();
		}
	}
	
	/**
	 * Same shape with the generic B_UNIT span; expr tries it after every specific unit kind,
	 * labelling it "MEASURE".
	 */
	public final void genericmeasureexpr() throws RecognitionException, TokenStreamException {
		
		
		
		{
		nexpr();
		genericunit();
		}
	}
	
	/**
	 * SLASH_DATE alone and a lone year are chosen by the first token. Every other form is tried by
	 * a chain of trial parses in a fixed order: month day year, day month year, month year, month
	 * day, day/month/year, month/day/year, and last day OF month. These trials nest inside expr's
	 * own trial, so guessing can reach 2.
	 */
	public final void dateexpr() throws RecognitionException, TokenStreamException {
		
		
		
		switch ( LA(1)) {
		case SLASH_DATE:
		{
			match(SLASH_DATE);
			break;
		}
		case YEAR_NUMBER:
		case B_LITERAL_YEAR:
		{
			// A date that starts with a year consumes only the year; any tokens after it are left
			// for the caller.
			yearnumber();
			break;
		}
		default:
		{
			// The full month-day-year form is tried before the month-day form. Otherwise B_MONTH
			// DAY_NUMBER YEAR_NUMBER would match month-day first and stop before the year.
			boolean synPredMatched41 = false;
			if (((LA(1)==B_MONTH))) {
				int _m41 = mark();
				synPredMatched41 = true;
				inputState.guessing++;
				try {
					{
					month();
					daynumber();
					{
					// The optional comma. COMMA is consumed, a year token skips straight to
					// yearnumber, and any other token fails this form.
					switch ( LA(1)) {
					case COMMA:
					{
						match(COMMA);
						break;
					}
					case YEAR_NUMBER:
					case B_LITERAL_YEAR:
					{
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					yearnumber();
					}
				}
				catch (RecognitionException pe) {
					synPredMatched41 = false;
				}
				rewind(_m41);
				inputState.guessing--;
			}
			if ( synPredMatched41 ) {
				{
				month();
				daynumber();
				{
				switch ( LA(1)) {
				case COMMA:
				{
					match(COMMA);
					break;
				}
				case YEAR_NUMBER:
				case B_LITERAL_YEAR:
				{
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				yearnumber();
				}
			}
			else {
				boolean synPredMatched45 = false;
				// _tokenSet_4 is the first-token filter for every form that starts with a day
				// number.
				if (((_tokenSet_4.member(LA(1))))) {
					int _m45 = mark();
					synPredMatched45 = true;
					inputState.guessing++;
					try {
						{
						daynumber();
						month();
						{
						switch ( LA(1)) {
						case COMMA:
						{
							match(COMMA);
							break;
						}
						case YEAR_NUMBER:
						case B_LITERAL_YEAR:
						{
							break;
						}
						default:
						{
							throw new NoViableAltException(LT(1), getFilename());
						}
						}
						}
						yearnumber();
						}
					}
					catch (RecognitionException pe) {
						synPredMatched45 = false;
					}
					rewind(_m45);
					inputState.guessing--;
				}
				if ( synPredMatched45 ) {
					{
					daynumber();
					month();
					{
					switch ( LA(1)) {
					case COMMA:
					{
						match(COMMA);
						break;
					}
					case YEAR_NUMBER:
					case B_LITERAL_YEAR:
					{
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					yearnumber();
					}
				}
				else {
					boolean synPredMatched48 = false;
					// Month-year is tried before month-day. For B_MONTH DAY_NUMBER, yearnumber
					// fails here and control moves on to the month-day trial.
					if (((LA(1)==B_MONTH))) {
						int _m48 = mark();
						synPredMatched48 = true;
						inputState.guessing++;
						try {
							{
							month();
							yearnumber();
							}
						}
						catch (RecognitionException pe) {
							synPredMatched48 = false;
						}
						rewind(_m48);
						inputState.guessing--;
					}
					if ( synPredMatched48 ) {
						{
						month();
						yearnumber();
						}
					}
					else {
						boolean synPredMatched50 = false;
						if (((LA(1)==B_MONTH))) {
							int _m50 = mark();
							synPredMatched50 = true;
							inputState.guessing++;
							try {
								{
								month();
								daynumber();
								}
							}
							catch (RecognitionException pe) {
								synPredMatched50 = false;
							}
							rewind(_m50);
							inputState.guessing--;
						}
						if ( synPredMatched50 ) {
							{
							month();
							daynumber();
							}
						}
						else {
							boolean synPredMatched52 = false;
							// daynumber also accepts MONTH_NUMBER and B_LITERAL_MONTH.
							// MONTH_NUMBER SLASH MONTH_NUMBER SLASH YEAR_NUMBER therefore matches
							// this day-first form, and month-first is tried only when day-first
							// fails.
							if (((_tokenSet_4.member(LA(1))))) {
								int _m52 = mark();
								synPredMatched52 = true;
								inputState.guessing++;
								try {
									{
									daynumber();
									match(SLASH);
									monthnumber();
									match(SLASH);
									yearnumber();
									}
								}
								catch (RecognitionException pe) {
									synPredMatched52 = false;
								}
								rewind(_m52);
								inputState.guessing--;
							}
							if ( synPredMatched52 ) {
								{
								daynumber();
								match(SLASH);
								monthnumber();
								match(SLASH);
								yearnumber();
								}
							}
							else {
								boolean synPredMatched54 = false;
								// Reached only when the day-first slash form has failed, for
								// example when the middle number is a DAY_NUMBER token, which
								// monthnumber rejects.
								if (((LA(1)==MONTH_NUMBER||LA(1)==B_LITERAL_MONTH))) {
									int _m54 = mark();
									synPredMatched54 = true;
									inputState.guessing++;
									try {
										{
										monthnumber();
										match(SLASH);
										daynumber();
										match(SLASH);
										yearnumber();
										}
									}
									catch (RecognitionException pe) {
										synPredMatched54 = false;
									}
									rewind(_m54);
									inputState.guessing--;
								}
								if ( synPredMatched54 ) {
									{
									monthnumber();
									match(SLASH);
									daynumber();
									match(SLASH);
									yearnumber();
									}
								}
								else if ((_tokenSet_4.member(LA(1)))) {
									{
									daynumber();
									match(OF);
									month();
									{
									switch ( LA(1)) {
									case EOF:
									{
										break;
									}
									case OF:
									{
										match(OF);
										yearnumber();
										break;
									}
									default:
									{
										throw new NoViableAltException(LT(1), getFilename());
									}
									}
									}
									}
								}
								else {
									throw new NoViableAltException(LT(1), getFilename());
								}
							}
						}
					}
				}
			}
		}
		}
	}
	
	/**
	 * Begin/inside span: one B_MONEY_SYMBOL, then any number of I_MONEY_SYMBOL tokens, stopping at
	 * the first other token. The unit, language, month and named-span rules below use the same
	 * loop with their own token pair.
	 */
	public final void moneysymbol() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_MONEY_SYMBOL);
		{
		_loop59:
		do {
			if ((LA(1)==I_MONEY_SYMBOL)) {
				match(I_MONEY_SYMBOL);
			}
			else {
				break _loop59;
			}
			
		} while (true);
		}
	}
	
	/**
	 * The first case list matches exactly the tokens nbody can start with, so a bad first token
	 * throws here before nbody is called. AT, MORELESS and ABOUT first pass through
	 * numbermodifier.
	 */
	public final void nexpr() throws RecognitionException, TokenStreamException {
		
		
		
		switch ( LA(1)) {
		case YEAR_NUMBER:
		case B_LITERAL_YEAR:
		case MONTH_NUMBER:
		case B_LITERAL_MONTH:
		case DAY_NUMBER:
		case B_LITERAL_DAY:
		case A:
		case NUMBER:
		case POINT:
		case B_LITERAL_NUMBER:
		case B_WDIGIT:
		case B_WDECIMAL:
		case B_WDECAD:
		{
			break;
		}
		case AT:
		case MORELESS:
		case ABOUT:
		{
			numbermodifier();
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		nbody();
	}
	
	/**
	 * One B_MULTIPLIER followed by any I_MULTIPLIER tokens. Callers loop on B_MULTIPLIER, so
	 * several multiplier spans can follow one another.
	 */
	public final void multiplier() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_MULTIPLIER);
		{
		_loop81:
		do {
			if ((LA(1)==I_MULTIPLIER)) {
				match(I_MULTIPLIER);
			}
			else {
				break _loop81;
			}
			
		} while (true);
		}
	}
	
	public final void percent() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_PERCENT);
		{
		_loop84:
		do {
			if ((LA(1)==I_PERCENT)) {
				match(I_PERCENT);
			}
			else {
				break _loop84;
			}
			
		} while (true);
		}
	}
	
	public final void distanceunit() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_DISTANCE_UNIT);
		{
		_loop87:
		do {
			if ((LA(1)==I_DISTANCE_UNIT)) {
				match(I_DISTANCE_UNIT);
			}
			else {
				break _loop87;
			}
			
		} while (true);
		}
	}
	
	public final void speedunit() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_SPEED_UNIT);
		{
		_loop90:
		do {
			if ((LA(1)==I_SPEED_UNIT)) {
				match(I_SPEED_UNIT);
			}
			else {
				break _loop90;
			}
			
		} while (true);
		}
	}
	
	public final void temperatureunit() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_TEMPERATURE_UNIT);
		{
		_loop93:
		do {
			if ((LA(1)==I_TEMPERATURE_UNIT)) {
				match(I_TEMPERATURE_UNIT);
			}
			else {
				break _loop93;
			}
			
		} while (true);
		}
	}
	
	public final void sizeunit() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_SIZE_UNIT);
		{
		_loop96:
		do {
			if ((LA(1)==I_SIZE_UNIT)) {
				match(I_SIZE_UNIT);
			}
			else {
				break _loop96;
			}
			
		} while (true);
		}
	}
	
	public final void weightunit() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_WEIGHT_UNIT);
		{
		_loop99:
		do {
			if ((LA(1)==I_WEIGHT_UNIT)) {
				match(I_WEIGHT_UNIT);
			}
			else {
				break _loop99;
			}
			
		} while (true);
		}
	}
	
	public final void angleunit() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_ANGLE_UNIT);
		{
		_loop102:
		do {
			if ((LA(1)==I_ANGLE_UNIT)) {
				match(I_ANGLE_UNIT);
			}
			else {
				break _loop102;
			}
			
		} while (true);
		}
	}
	
	public final void timeunit() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_TIME_UNIT);
		{
		_loop114:
		do {
			if ((LA(1)==I_TIME_UNIT)) {
				match(I_TIME_UNIT);
			}
			else {
				break _loop114;
			}
			
		} while (true);
		}
	}
	
	public final void genericunit() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_UNIT);
		{
		_loop124:
		do {
			if ((LA(1)==I_UNIT)) {
				match(I_UNIT);
			}
			else {
				break _loop124;
			}
			
		} while (true);
		}
	}
	
	/**
	 * Delegates to language, which matches one B_LANGUAGE token followed by any number of
	 * I_LANGUAGE tokens.
	 */
	public final void languageexpr() throws RecognitionException, TokenStreamException {
		
		
		
		language();
	}
	
	/**
	 * Reached only through languageexpr; expr never tries a language expression.
	 */
	public final void language() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_LANGUAGE);
		{
		_loop130:
		do {
			if ((LA(1)==I_LANGUAGE)) {
				match(I_LANGUAGE);
			}
			else {
				break _loop130;
			}
			
		} while (true);
		}
	}
	
	public final void month() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_MONTH);
		{
		_loop159:
		do {
			if ((LA(1)==I_MONTH)) {
				match(I_MONTH);
			}
			else {
				break _loop159;
			}
			
		} while (true);
		}
	}
	
	/**
	 * Accepts month-number tokens as well as day tokens, so a value that could be a month can also
	 * serve as a day. The literal forms take trailing I_ tokens as well.
	 */
	public final void daynumber() throws RecognitionException, TokenStreamException {
		
		
		
		switch ( LA(1)) {
		case MONTH_NUMBER:
		{
			match(MONTH_NUMBER);
			break;
		}
		case B_LITERAL_MONTH:
		{
			match(B_LITERAL_MONTH);
			{
			_loop166:
			do {
				if ((LA(1)==I_LITERAL_MONTH)) {
					match(I_LITERAL_MONTH);
				}
				else {
					break _loop166;
				}
				
			} while (true);
			}
			break;
		}
		case DAY_NUMBER:
		{
			match(DAY_NUMBER);
			break;
		}
		case B_LITERAL_DAY:
		{
			match(B_LITERAL_DAY);
			{
			_loop172:
			do {
				if ((LA(1)==I_LITERAL_DAY)) {
					match(I_LITERAL_DAY);
				}
				else {
					break _loop172;
				}
				
			} while (true);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * Either one YEAR_NUMBER, or a B_LITERAL_YEAR followed by any I_LITERAL_YEAR tokens.
	 */
	public final void yearnumber() throws RecognitionException, TokenStreamException {
		
		
		
		switch ( LA(1)) {
		case YEAR_NUMBER:
		{
			match(YEAR_NUMBER);
			break;
		}
		case B_LITERAL_YEAR:
		{
			match(B_LITERAL_YEAR);
			{
			_loop134:
			do {
				if ((LA(1)==I_LITERAL_YEAR)) {
					match(I_LITERAL_YEAR);
				}
				else {
					break _loop134;
				}
				
			} while (true);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * Accepts only the month-number subset of what daynumber takes; this is what stops DAY_NUMBER
	 * from filling the month slot of a slash date.
	 */
	public final void monthnumber() throws RecognitionException, TokenStreamException {
		
		
		
		switch ( LA(1)) {
		case MONTH_NUMBER:
		{
			match(MONTH_NUMBER);
			break;
		}
		case B_LITERAL_MONTH:
		{
			match(B_LITERAL_MONTH);
			{
			_loop162:
			do {
				if ((LA(1)==I_LITERAL_MONTH)) {
					match(I_LITERAL_MONTH);
				}
				else {
					break _loop162;
				}
				
			} while (true);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * AT must be followed by LEAST and MORELESS by THAN, or match throws; ABOUT stands alone.
	 */
	public final void numbermodifier() throws RecognitionException, TokenStreamException {
		
		
		
		switch ( LA(1)) {
		case AT:
		{
			match(AT);
			match(LEAST);
			break;
		}
		case MORELESS:
		{
			{
			match(MORELESS);
			match(THAN);
			}
			break;
		}
		case ABOUT:
		{
			match(ABOUT);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * Two shapes: one or more number pieces followed by optional multipliers, or A followed by at
	 * least one multiplier. A alone throws, while A B_MULTIPLIER I_MULTIPLIER is consumed
	 * entirely.
	 */
	public final void nbody() throws RecognitionException, TokenStreamException {
		
		
		
		switch ( LA(1)) {
		case YEAR_NUMBER:
		case B_LITERAL_YEAR:
		case MONTH_NUMBER:
		case B_LITERAL_MONTH:
		case DAY_NUMBER:
		case B_LITERAL_DAY:
		case NUMBER:
		case POINT:
		case B_LITERAL_NUMBER:
		case B_WDIGIT:
		case B_WDECIMAL:
		case B_WDECAD:
		{
			{
			// _cnt178 counts number pieces. The loop stops at the first token outside _tokenSet_5,
			// and it throws if that happens before any piece has been read.
			int _cnt178=0;
			_loop178:
			do {
				if ((_tokenSet_5.member(LA(1)))) {
					anynumber();
				}
				else {
					if ( _cnt178>=1 ) { break _loop178; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt178++;
			} while (true);
			}
			{
			_loop180:
			do {
				if ((LA(1)==B_MULTIPLIER)) {
					multiplier();
				}
				else {
					break _loop180;
				}
				
			} while (true);
			}
			break;
		}
		case A:
		{
			{
			match(A);
			{
			// _cnt184 enforces at least one multiplier after A, in the same way _cnt178 enforces
			// at least one number piece.
			int _cnt184=0;
			_loop184:
			do {
				if ((LA(1)==B_MULTIPLIER)) {
					multiplier();
				}
				else {
					if ( _cnt184>=1 ) { break _loop184; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt184++;
			} while (true);
			}
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * Consumes one number piece. POINT must be followed by another piece through the recursive
	 * call, so POINT NUMBER is read as one piece, and POINT POINT NUMBER recurses twice.
	 */
	public final void anynumber() throws RecognitionException, TokenStreamException {
		
		
		
		switch ( LA(1)) {
		case YEAR_NUMBER:
		{
			match(YEAR_NUMBER);
			break;
		}
		case B_LITERAL_YEAR:
		case B_LITERAL_MONTH:
		case B_LITERAL_DAY:
		case B_LITERAL_NUMBER:
		case B_WDIGIT:
		case B_WDECIMAL:
		case B_WDECAD:
		{
			literalnumber();
			break;
		}
		case MONTH_NUMBER:
		{
			match(MONTH_NUMBER);
			break;
		}
		case DAY_NUMBER:
		{
			match(DAY_NUMBER);
			break;
		}
		case NUMBER:
		{
			match(NUMBER);
			break;
		}
		case POINT:
		{
			match(POINT);
			{
			anynumber();
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * Literal year, month, day and number forms take trailing I_ tokens. B_WDIGIT, B_WDECIMAL and
	 * B_WDECAD are single tokens with no continuation.
	 */
	public final void literalnumber() throws RecognitionException, TokenStreamException {
		
		
		
		switch ( LA(1)) {
		case B_LITERAL_YEAR:
		{
			match(B_LITERAL_YEAR);
			{
			_loop189:
			do {
				if ((LA(1)==I_LITERAL_YEAR)) {
					match(I_LITERAL_YEAR);
				}
				else {
					break _loop189;
				}
				
			} while (true);
			}
			break;
		}
		case B_LITERAL_MONTH:
		{
			match(B_LITERAL_MONTH);
			{
			_loop192:
			do {
				if ((LA(1)==I_LITERAL_MONTH)) {
					match(I_LITERAL_MONTH);
				}
				else {
					break _loop192;
				}
				
			} while (true);
			}
			break;
		}
		case B_LITERAL_DAY:
		{
			match(B_LITERAL_DAY);
			{
			_loop195:
			do {
				if ((LA(1)==I_LITERAL_DAY)) {
					match(I_LITERAL_DAY);
				}
				else {
					break _loop195;
				}
				
			} while (true);
			}
			break;
		}
		case B_LITERAL_NUMBER:
		{
			match(B_LITERAL_NUMBER);
			{
			_loop200:
			do {
				if ((LA(1)==I_LITERAL_NUMBER)) {
					match(I_LITERAL_NUMBER);
				}
				else {
					break _loop200;
				}
				
			} while (true);
			}
			break;
		}
		case B_WDIGIT:
		{
			match(B_WDIGIT);
			break;
		}
		case B_WDECIMAL:
		{
			match(B_WDECIMAL);
			break;
		}
		case B_WDECAD:
		{
			match(B_WDECAD);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * A separate entry rule that expr never calls; methodexpr, systemexpr and projectexpr below
	 * have the same begin/inside shape with their own token pairs.
	 */
	public final void orgexpr() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_ORGANIZATION);
		{
		_loop221:
		do {
			if ((LA(1)==I_ORGANIZATION)) {
				match(I_ORGANIZATION);
			}
			else {
				break _loop221;
			}
			
		} while (true);
		}
	}
	
	public final void methodexpr() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_METHOD);
		{
		_loop224:
		do {
			if ((LA(1)==I_METHOD)) {
				match(I_METHOD);
			}
			else {
				break _loop224;
			}
			
		} while (true);
		}
	}
	
	public final void systemexpr() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_SYSTEM);
		{
		_loop227:
		do {
			if ((LA(1)==I_SYSTEM)) {
				match(I_SYSTEM);
			}
			else {
				break _loop227;
			}
			
		} while (true);
		}
	}
	
	public final void projectexpr() throws RecognitionException, TokenStreamException {
		
		
		
		match(B_PROJECT);
		{
		_loop230:
		do {
			if ((LA(1)==I_PROJECT)) {
				match(I_PROJECT);
			}
			else {
				break _loop230;
			}
			
		} while (true);
		}
	}
	
	
	/**
	 * Indexed by token type, so position i names type i. EOF is at 1, and the four leading entries
	 * cover types 0 to 3, before MONEY_NUMBER at 4.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"MONEY_NUMBER",
		"NUMBER_PERCENT",
		"COMMA",
		"SLASH",
		"SLASH_DATE",
		"OF",
		"YEAR_NUMBER",
		"B_LITERAL_YEAR",
		"I_LITERAL_YEAR",
		"B_MONTH",
		"I_MONTH",
		"MONTH_NUMBER",
		"B_LITERAL_MONTH",
		"I_LITERAL_MONTH",
		"DAY_NUMBER",
		"B_LITERAL_DAY",
		"I_LITERAL_DAY",
		"A",
		"NUMBER",
		"POINT",
		"AT",
		"LEAST",
		"MORELESS",
		"THAN",
		"ABOUT",
		"B_DISTANCE_UNIT",
		"I_DISTANCE_UNIT",
		"B_SPEED_UNIT",
		"I_SPEED_UNIT",
		"B_TEMPERATURE_UNIT",
		"I_TEMPERATURE_UNIT",
		"B_SIZE_UNIT",
		"I_SIZE_UNIT",
		"B_WEIGHT_UNIT",
		"I_WEIGHT_UNIT",
		"B_ANGLE_UNIT",
		"I_ANGLE_UNIT",
		"B_UNIT",
		"I_UNIT",
		"B_TIME_UNIT",
		"I_TIME_UNIT",
		"B_MONEY_SYMBOL",
		"I_MONEY_SYMBOL",
		"B_MULTIPLIER",
		"I_MULTIPLIER",
		"B_PERCENT",
		"I_PERCENT",
		"B_LANGUAGE",
		"I_LANGUAGE",
		"B_LITERAL_NUMBER",
		"I_LITERAL_NUMBER",
		"B_WDIGIT",
		"B_WDECIMAL",
		"B_WDECAD",
		"B_ORGANIZATION",
		"I_ORGANIZATION",
		"B_METHOD",
		"I_METHOD",
		"B_SYSTEM",
		"I_SYSTEM",
		"B_PROJECT",
		"I_PROJECT"
	};
	
	/**
	 * Each mk_ method returns the words of an ANTLR BitSet, in which bit n marks token type n. The
	 * first long holds types 0 to 63 and the second holds types 64 upward.
	 */
	private static final long[] mk_tokenSet_0() {
		long[] data = { 261243963127467024L, 0L};
		return data;
	}
	/**
	 * First-token filter for the money trial in expr.
	 */
	public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
	private static final long[] mk_tokenSet_1() {
		long[] data = { 261208778755378208L, 0L};
		return data;
	}
	/**
	 * First-token filter for the percent trial in expr.
	 */
	public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
	private static final long[] mk_tokenSet_2() {
		long[] data = { 261208778755378176L, 0L};
		return data;
	}
	/**
	 * Shared first-token filter for the seven quantity, time and measure trials in expr.
	 */
	public static final BitSet _tokenSet_2 = new BitSet(mk_tokenSet_2());
	private static final long[] mk_tokenSet_3() {
		long[] data = { 896256L, 0L};
		return data;
	}
	/**
	 * First-token filter for the date trial in expr.
	 */
	public static final BitSet _tokenSet_3 = new BitSet(mk_tokenSet_3());
	private static final long[] mk_tokenSet_4() {
		long[] data = { 884736L, 0L};
		return data;
	}
	/**
	 * First-token filter for every dateexpr form that starts with a day number.
	 */
	public static final BitSet _tokenSet_4 = new BitSet(mk_tokenSet_4());
	private static final long[] mk_tokenSet_5() {
		long[] data = { 261208778400959488L, 0L};
		return data;
	}
	/**
	 * The set of tokens that can start a number piece in the nbody loop.
	 */
	public static final BitSet _tokenSet_5 = new BitSet(mk_tokenSet_5());
	
}
