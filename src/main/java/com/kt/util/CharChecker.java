package com.kt.util;

import java.io.UnsupportedEncodingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 文字の判定結果を返すクラス
 * 
 * 
 */
public class CharChecker {

	// ** ASCIIの範囲 **
	// ASCIIの制御文字
	public static final int[][] ASCII_CONTROL = { 
		{0,31},
		{127,127} 
		};
	/**
	 * 半角数字（0 - 9）
	 */
	public static final int[][] ASCII_NUMBER = { 
		{48,57} 
		};
	/**
	 * 半角数字と「.」（0 - 9 + .）
	 */
	public static final int[][] ASCII_DECIMAL = {
		{48,57},
		{46,46}
		};
	/**
	 * 半角大文字（A - Z）
	 */
	public static final int[][] ASCII_CAPITAL_ALPHABET = { 
		{65,90} 
		};
	/**
	 * 半角小文字（a - z）
	 */
	public static final int[][] ASCII_SMALL_ALPHABET = { 
		{97,122} 
		};
	/**
	 * 半角記号（スペース、!"#$%&'()*+,-./、:;<=>?@、[\]^_`、{|}、ほか）<br />
	 * （注）JIS X0201規格の範囲でない記号を含む
	 */
	public static final int[][] ASCII_SIGN = {
		{32,47},
		{58,64}, 
		{91,96},
		{123,126} 
		};
	/**
	 * 半角アルファベット（A - Z, a - z）<br />
	 * （注）数字を含まない
	 */
	public static final int[][][] ASCII_ALPHABET = { ASCII_CAPITAL_ALPHABET, ASCII_SMALL_ALPHABET };
	/**
	 * ASCII leaves out ASCII_CONTROL, so isAscii rejects tab, CR and LF, while isHankaku accepts
	 * them through SJIS_1BYTE.
	 */
	public static final int[][][] ASCII = { ASCII_NUMBER, ASCII_CAPITAL_ALPHABET, ASCII_SMALL_ALPHABET, ASCII_SIGN };

	// ** 半角Shift-JIS（JIS X0201カナ領域）の範囲 **
	/**
	 * JIS X0201カナ（0xA1 - 0xDF）
	 */
	public static final int[][] SJIS_HAN_KATAKANA = { 
		{161,223} 
		};

	/**
	 * ASCII+SJIS_HAN_KATAKANA（1バイト） <br />
	 * ＜Shift-JIS 単一バイトの範囲＞<br />
	 * 0x00 - 0x7f : ASCII（encoding="Shift_JIS"のとき）<br />
	 * 0x80 - 0xa0 : 未定義<br />
	 * 0xa1 - 0xdf : JIS X0201カナ<br />
	 * 0xe0 - 0xfc : 未定義<br />
	 */
	public static final int[][][] SJIS_1BYTE = { ASCII_CONTROL, ASCII_NUMBER, ASCII_CAPITAL_ALPHABET, ASCII_SMALL_ALPHABET, ASCII_SIGN, SJIS_HAN_KATAKANA };

	// ** 全角Shift-JIS（JIS X0208）の範囲 **
	/**
	 * ＜Shift-JIS 二バイトの範囲＞<br />
	 * 1. 0x81 - 0x9f : <br />
	 * 2. 0xe0 - 0xef : <br />
	 */
	public static final int[][] SJIS_ZEN_UPPER = {
		{129,159},
		{224,239} 
		};
	/**
	 * JIS X 0208漢字、非漢字の第二バイト<br />
	 * ＜Shift-JIS 二バイトの範囲＞<br />
	 * 1. 0x40 - 0x7e : @A-Z等含む<br />
	 * 2. 0x80 - 0xfc : 未定義文字含む<br />
	 */
	public static final int[][] SJIS_ZEN_LOWER = {
		{64,126},
		{128,252} 
		};
	/**
	 * 全角数字<br />
	 * ＜Shift-JIS 二バイトの範囲＞<br />
	 * 0x824f - 0x8258 : ＜Shift-JIS 二バイトの範囲＞<br />
	 */
	public static final int[][] SJIS_ZEN_NUMBER = {
		{33359,33368} 
		};

	/**
	 * 全角数字と「.」<br />
	 * ＜Shift-JIS 二バイトの範囲＞<br />
	 * 0x824f - 0x8258 : ＜Shift-JIS 二バイトの範囲＞<br />
	 * 0x8144 - 0x8144 : ＜Shift-JIS 二バイトの範囲＞<br />
	 */
	public static final int[][] SJIS_ZEN_DECIMAL = {
		{33359,33368},
		{33092,33092} 
		};
	/**
	 * 全角大文字アルファベット<br />
	 * ＜Shift-JIS 二バイトの範囲＞<br />
	 * 0x8260 - 0x8279<br />
	 */
	public static final int[][] SJIS_ZEN_CAPITAL_ALPHABET = {
		{33376,33401} 
		};
	/**
	 * 全角小文字アルファベット<br />
	 * ＜Shift-JIS 二バイトの範囲＞<br />
	 * 0x8281 - 0x829a<br />
	 */
	public static final int[][] SJIS_ZEN_SMALL_ALPHABET = {
		{33409,33434} 
		};
	/**
	 * 全角ひらがな<br />
	 * ＜Shift-JIS 二バイトの範囲＞<br />
	 * 0x829f - 0x82f1<br />
	 */
	public static final int[][] SJIS_ZEN_HIRAGANA = {
		{33439,33521} 
		};
	/**
	 * 全角カタカナ<br />
	 * ＜Shift-JIS 二バイトの範囲＞<br />
	 * 0x8340 - 0x8396<br />
	 */
	public static final int[][] SJIS_ZEN_KATAKANA = {
		{33600,33686} 
		};
	/**
	 * 全角「ー」<br />
	 * ＜Shift-JIS 二バイトの範囲＞<br />
	 * 0x815b - 0x815b<br />
	 */
	public static final int[][] SJIS_ZEN_BOU = {
		{33115,33115} 
		};
	/**
	 * 全角記号（！”＃＄「」＠・など）
	 */
	public static final int[][] SJIS_ZEN_SIGN = {
		{33088,33196},
		{33208,33215},
		{33224,33230},
		{33242,33256},
		{33264,33271},
		{33276,33276},
		{33695,33718},
		{33727,33750},
		{33856,33888},
		{33904,33937},
		{33951,33982} 
		};
	/**
	 * 第一水準漢字（いわゆるJIS　第一水準＜Shift-JIS 二バイトの範囲＞）<br />
	 * 0x889F - 0x9872<br />
	 */
	public static final int[][] SJIS_ZEN_KANJI1 = {
		{34975,39026} 
		};
	/**
	 * 第二水準漢字（いわゆるJIS　第二水準＜Shift-JIS 二バイトの範囲＞）<br />
	 * 0x989F - 0x9FFC, 0xE040 - 0xEAA4<br />
	 */
	public static final int[][] SJIS_ZEN_KANJI2 = {
		{39071,40956},
		{57408,60068} 
		};
	/**
	 * 全角漢字全部<br />
	 * ＜Shift-JIS 二バイトの範囲＞<br />
	 */
	public static final int[][][] SJIS_ZEN_KANJI = {
		SJIS_ZEN_KANJI1,
		SJIS_ZEN_KANJI2 
		};
	/**
	 * 全角文字（Shift-JISの二バイト文字）<br />
	 * ＜Shift-JIS 二バイトの範囲＞<br />
	 * 全角数字、全角アルファベット、全角ひらがな、全角カタカナ、全角記号、全角漢字を含む。<br />
	 */
	public static final int[][][] SJIS_2BYTE =
		{
		SJIS_ZEN_NUMBER,
		SJIS_ZEN_CAPITAL_ALPHABET,
		SJIS_ZEN_SMALL_ALPHABET,
		SJIS_ZEN_HIRAGANA,
		SJIS_ZEN_KATAKANA,
		SJIS_ZEN_SIGN,
		SJIS_ZEN_KANJI1,
		SJIS_ZEN_KANJI2 };

	/**
	 * Shift-JISに含まれる文字（1バイトと2バイト）<br />
	 * JIS X 0201/JIS X 0208文字領域<br />
	 * ＜（参考）Shift-JIS 単一バイトの範囲＞<br />
	 * 0x00 - 0x7f : ASCII<br />
	 * 0x80 - 0xa0 : 未定義<br />
	 * 0xa1 - 0xdf : JIS X0201カナ<br />
	 * 0xe0 - 0xfc : 未定義<br />
	 * 　<br />
	 * ＜Shift-JIS 二バイトの範囲＞<br />
	 * 1. 0x81 - 0x9f : <br />
	 * 2. 0xe0 - 0xef : <br />
	 * JIS X 0208漢字、非漢字の第二バイト<br />
	 * 1. 0x40 - 0x7e : @A-Z等含む<br />
	 * 2. 0x80 - 0xfc : 未定義文字含む<br />
	 */
	public static final int[][][] SJIS_ALL =
		{
		ASCII_CONTROL,
		ASCII_NUMBER,
		ASCII_CAPITAL_ALPHABET,
		ASCII_SMALL_ALPHABET,
		ASCII_SIGN,
		SJIS_HAN_KATAKANA,
		SJIS_ZEN_NUMBER,
		SJIS_ZEN_CAPITAL_ALPHABET,
		SJIS_ZEN_SMALL_ALPHABET,
		SJIS_ZEN_HIRAGANA,
		SJIS_ZEN_KATAKANA,
		SJIS_ZEN_SIGN,
		SJIS_ZEN_KANJI1,
		SJIS_ZEN_KANJI2 };
	
	/**
	 * Each row is an inclusive {start,end} pair of codes; every extra symbol here is its own
	 * one-code range.
	 */
	public static final int[][][] MAIL_ADDRESS_SET = 
		{ 
			ASCII_NUMBER,ASCII_CAPITAL_ALPHABET, ASCII_SMALL_ALPHABET,
			{
				{33,33},{35,35},{36,36},{37,37},{38,38},{39,39},{42,42},{43,43},
				{45,45},{47,47},{61,61},{63,63},{94,94},{95,95},{96,96},{123,123},
				{124,124},{125,125},{126,126}
			}
		};
	
	public static final int[][] WIN_FILE_NAME_EXCLUDE = {
		{0x0027,0x0027}, {0x0021,0x0021}, {0x0022,0x0022}, {0x007c,0x007c}, 
		{0x002a,0x002a}, {0x003c,0x003c}, {0x003e,0x003e}, {0x003f,0x003f},
		{0x005c,0x005c}, {0x003b,0x003b}, {0x003a,0x003a}, {0x002c,0x002c}, {0x002f,0x002f} };



	private static final Log LOG = LogFactory.getLog(CharChecker.class);

	/**
	 * デフォルトConstructor
	 */
	protected CharChecker() {
		super();
	}

	/**<pre>
	 * 引数の文字列が指定文字セットの範囲内にあるか判定する
	 * </pre>
	 * 
	 * @param str 入力文字列 (NULL or "" の場合はtrueを返す)
	 * @param range 指定文字セット
	 * @return true : 入力文字列が文字セット範囲内の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean hasCharacter(String str, int[][][] range) {
		// 文字列がnullもしくは""の場合は全角・半角ともtrueを返す
		if (str == null || str.compareTo("") == 0) {
			// Null and "" pass. Only this overload and hasNotCharacter(String, int[][][]) check
			// for null.
			return true;
		}
		// Every char must fall in at least one set; the first miss ends the scan.
		boolean result = true;
		for (int i = 0; i < str.length(); i++) {
			if (!hasCharacter(str.charAt(i), range)) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**<pre>
	 * 引数の文字が指定文字セットの範囲内にあるか判定する
	 * </pre>
	 * 
	 * @param ch 入力文字
	 * @param range 指定文字セット
	 * @return true : 入力文字が文字セット範囲内の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean hasCharacter(char ch, int[][][] range) {
		boolean result = false;
		for (int i = 0; i < range.length; i++) {
			if (hasCharacter(ch, range[i])) {
				return true;
			}
		}
		return result;
	}

	/**<pre>
	 * 引数の文字列が指定文字セットの範囲内にあるか判定する
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @param range 指定文字セット
	 * @return true : 入力文字列が文字セット範囲内の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean hasCharacter(String str, int[][] range) {
		// A null str throws NullPointerException, and "" returns true.
		for (int i = 0; i < str.length(); i++) {
			if (!hasCharacter(str.charAt(i), range)) {
				return false;
			}
		}
		return true;
	}

	/**<pre>
	 * ある指定した文字は文字セットの範囲内にあるか
	 * </pre>
	 * 
	 * @param ch 文字
	 * @param range 指定文字セット
	 * @return true : 入力文字が文字セット範囲内の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean hasCharacter(char ch, int[][] range) {
		// Each char is encoded on its own, so a surrogate pair is tested as two chars. A char with
		// no Shift-JIS mapping encodes as '?' (0x3f) and then matches any range holding 63, such
		// as ASCII_SIGN.
		String str = null;
		str = Character.toString(ch);
		byte[] b = null;

		try {
			b = (str.getBytes("SJIS"));
		} catch (UnsupportedEncodingException e) {
			LOG.info("", e);
			// An unavailable "SJIS" charset makes every char count as outside the set.
			return false;
		}

		// 1バイト目
		int head = b[0] & 0x000000ff;
		int sjis = 0;
		// 半角
		if (isOneByte(head)) {
			sjis = head;
		}
		// 全角
		else {
			// 2バイト目
			int tail = b[1] & 0x000000ff;
			// Shift-JIS全角にない文字
			if (!isTwoByte(head, tail)) {
				// false
				return false;
			} else {
				// Two bytes form one code: 0x82 then 0x4f gives 0x824f = 33359, the first value of
				// SJIS_ZEN_NUMBER. Every two-byte range table must use this combined form.
				sjis = head << 8 & 0x0000ff00 | tail;
			}
		}

		boolean contain = false;
		// Both ends are inclusive. The loop keeps going after a match, so overlapping ranges are
		// harmless.
		for (int i = 0; i < range.length; i++) {
			// 指定した文字の開始コード
			int start = range[i][0];
			// 指定した文字の終了コード
			int end = range[i][1];
			// Shift-JISコードの中で指定した文字セット範囲以内にあるか
			if (start <= sjis && sjis <= end) {
				contain = true;
			}
		}
		return contain;
	}

	/**<pre>
	 * 引数の文字列の全ての文字が指定文字セットの範囲外にあるか判定する
	 * </pre>
	 * 
	 * @param str 入力文字列 (NULL or "" の場合はtrueを返す)
	 * @param range 指定文字セット
	 * @return true : 入力文字列の全ての文字が文字セット範囲外の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean hasNotCharacter(String str, int[][][] range) {
		// 文字列がnullもしくは""の場合は全角・半角ともtrueを返す
		if (str == null || str.compareTo("") == 0) {
			return true;
		}
		boolean result = true;
		// True only if no char falls in any set; one char inside makes the whole result false.
		for (int i = 0; i < str.length(); i++) {
			if (!hasNotCharacter(str.charAt(i), range)) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**<pre>
	 * 引数の文字が指定文字セットの範囲内に一つもない場合trueを返す
	 * </pre>
	 * 
	 * @param ch 入力文字
	 * @param range 指定文字セット
	 * @return true : 入力文字が文字セット範囲外の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean hasNotCharacter(char ch, int[][][] range) {
		// True only when ch lies outside every set.
		for (int i = 0; i < range.length; i++) {
			if (!hasNotCharacter(ch, range[i])) {
				return false;
			}
		}
		return true;
	}

	/**<pre>
	 * 引数の文字列に指定文字セットの範囲外の文字が一つでもあるか判定する
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @param range 指定文字セット
	 * @return true : 入力文字列が文字セット範囲外の文字を含む場合<br />
	 * false : それ以外<br />
	 */
	public static boolean hasNotCharacter(String str, int[][] range) {
		// Unlike the int[][][] overload, this returns true as soon as one char is outside the set.
		// A string mixing one set char and one other char is true here but false there. There is
		// no null check.
		for (int i = 0; i < str.length(); i++) {
			if (hasNotCharacter(str.charAt(i), range)) {
				return true;
			}
		}
		return false;
	}

	/**<pre>
	 * ある指定した文字は文字セットの範囲外にあるか
	 * </pre>
	 * 
	 * @param ch 文字
	 * @param range 指定文字セット
	 * @return true : 入力文字が文字セット範囲外の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean hasNotCharacter(char ch, int[][] range) {
		String str = null;
		str = Character.toString(ch);
		byte[] b = null;

		try {
			b = (str.getBytes("SJIS"));
		} catch (UnsupportedEncodingException e) {
			LOG.info("", e);
			// An unavailable charset counts as outside the set here, the opposite of hasCharacter.
			return true;
		}

		// 1バイト目
		int head = b[0] & 0x000000ff;
		int sjis = 0;
		// 半角
		if (isOneByte(head)) {
			sjis = head;
		}
		// 全角
		else {
			// 2バイト目
			int tail = b[1] & 0x000000ff;
			// Shift-JIS全角にない文字
			if (!isTwoByte(head, tail)) {
				// Invalid two-byte codes count as outside every set.
				return true;
			} else {
				sjis = head << 8 & 0x0000ff00 | tail;
			}
		}

		for (int i = 0; i < range.length; i++) {
			// 指定した文字の開始コード
			int start = range[i][0];
			// 指定した文字の終了コード
			int end = range[i][1];
			// Shift-JISコードの中で指定した文字セット範囲以内にあるか
			if (start <= sjis && sjis <= end) {
				return false;
			}
		}
		return true;
	}

	/**<pre>
	 * 引数の文字が半角文字か全角文字かを判断する
	 * </pre>
	 * 
	 * @param sjis Shift-JISコード
	 * @return true : 入力文字が半角の場合<br />
	 * false : 全角の場合<br />
	 */
	private static boolean isOneByte(int sjis) {
		// With ASCII_CONTROL included, every byte 0x00-0x7f and 0xa1-0xdf is single-byte. Bytes
		// 0x80-0xa0 and 0xe0-0xff are taken as lead bytes.
		for (int i = 0; i < SJIS_1BYTE.length; i++) {
			for (int j = 0; j < SJIS_1BYTE[i].length; j++) {
				// 指定した文字の開始コード
				int start = SJIS_1BYTE[i][j][0];
				// 指定した文字の終了コード
				int end = SJIS_1BYTE[i][j][1];
				// Shift-JISコードの中で指定した文字セット範囲以内にあるか
				if (start <= sjis && sjis <= end) {
					return true;
				}
			}
		}
		return false;
	}

	/**<pre>
	 * 引数の文字がShift-JISの全角文字の範囲にあるかを判断する
	 * </pre>
	 * 
	 * @param head 1バイト目のShift-JISコード
	 * @param tail 2バイト目のShift-JISコード
	 * @return true : 入力文字が全角の場合<br />
	 * false : それ以外<br />
	 */
	private static boolean isTwoByte(int head, int tail) {
		// Both bytes must pass: the lead in 0x81-0x9f or 0xe0-0xef, and the trail in 0x40-0x7e or
		// 0x80-0xfc.
		boolean isGlobalTwoByte = false;
		for (int i = 0; i < SJIS_ZEN_UPPER.length; i++) {
			// 指定した文字の開始コード
			int start = SJIS_ZEN_UPPER[i][0];
			// 指定した文字の終了コード
			int end = SJIS_ZEN_UPPER[i][1];
			// Shift-JIS 二バイトの範囲＞<br />
			if (start <= head && head <= end) {
				isGlobalTwoByte = true;
				break;
			}
		}
		if (!isGlobalTwoByte) {
			return false;
		}

		isGlobalTwoByte = false;
		for (int i = 0; i < SJIS_ZEN_LOWER.length; i++) {
			// 指定した文字の開始コード
			int start = SJIS_ZEN_LOWER[i][0];
			// 指定した文字の終了コード
			int end = SJIS_ZEN_LOWER[i][1];
			// Shift-JIS 二バイトの範囲＞<br />
			if (start <= tail && tail <= end) {
				isGlobalTwoByte = true;
				break;
			}
		}
		return isGlobalTwoByte;
	}

	/**<pre>* 半角カタカナチェッカー
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : 入力文字列が半角カタカナのみの場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isHanKata(String str) {
		return hasCharacter(str, SJIS_HAN_KATAKANA);
	}

	/**<pre>* 半角カタカナチェッカー
	 * </pre>
	 * 
	 * @param ch 入力文字 
	 * @return true : 入力文字が半角カタカナの場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isHanKata(char ch) {
		return hasCharacter(ch, SJIS_HAN_KATAKANA);
	}

	/**<pre>* 全角カタカナチェッカー
	 * 全角の長音記号「ー」を全角カタカナとして取り扱う
	 * 半角長音記号は半角カタカナとして取り扱う
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : 入力文字列が全角カタカナのみの場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isZenKata(String str) {
		// The long-vowel mark (0x815b) is accepted alongside SJIS_ZEN_KATAKANA. isNotZenKata
		// passes only SJIS_ZEN_KATAKANA, so there it counts as a non-katakana char.
		return hasCharacter(str, new int[][][] { SJIS_ZEN_KATAKANA, SJIS_ZEN_BOU });
	}

	/**<pre>* 全角カタカナチェッカー
	 * 全角の長音記号「ー」を全角カタカナとして取り扱う
	 * 半角長音記号は半角カタカナとして取り扱う
	 * </pre>
	 * 
	 * @param ch 入力文字
	 * @return true : 入力文字が全角カタカナの場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isZenKata(char ch) {
		return hasCharacter(ch, new int[][][] { SJIS_ZEN_KATAKANA, SJIS_ZEN_BOU });
	}

	/**<pre>* 半角数字チェッカー
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : 入力文字列が半角数字のみの場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isHanNum(String str) {
		return hasCharacter(str, ASCII_NUMBER);
	}

	/**<pre>* 半角数字チェッカー
	 * </pre>
	 * 
	 * @param ch 入力文字
	 * @return true : 入力文字が半角数字の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isHanNum(char ch) {
		return hasCharacter(ch, ASCII_NUMBER);
	}

	/**<pre>* 全角数字チェッカー
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : 入力文字列が全角数字のみの場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isZenNum(String str) {
		return hasCharacter(str, SJIS_ZEN_NUMBER);
	}

	/**<pre>* 全角数字チェッカー
	 * </pre>
	 * 
	 * @param ch 入力文字
	 * @return true : 入力文字が全角数字の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isZenNum(char ch) {
		return hasCharacter(ch, SJIS_ZEN_NUMBER);
	}

	/**<pre>* 半角文字チェッカー
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : 入力文字列が半角のみの場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isHankaku(String str) {
		return hasCharacter(str, SJIS_1BYTE);
	}

	/**<pre>* 半角文字チェッカー
	 * </pre>
	 * 
	 * @param ch 入力文字
	 * @return true : 入力文字が半角の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isHankaku(char ch) {
		return hasCharacter(ch, SJIS_1BYTE);
	}

	/**<pre>* 全角文字チェッカー
	 * 外字の判定については未実施。
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : 入力文字列が半角のみでない場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isZenkaku(String str) {
		// True as soon as one char is not single-byte. Null and "" give false because isHankaku
		// returns true for them.
		return !isHankaku(str);
	}

	/**<pre>* 全角文字チェッカー
	 * 外字の判定については未実施。
	 * </pre>
	 * 
	 * @param ch 入力文字
	 * @return true : 入力文字が半角でない場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isZenkaku(char ch) {
		return !isHankaku(ch);
	}

	/**<pre>* ASCIIチェッカー
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : 入力文字列がASCIIのみの場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isAscii(String str) {
		return hasCharacter(str, ASCII);
	}

	/**<pre>* ASCIIチェッカー
	 * </pre>
	 * 
	 * @param ch 入力文字
	 * @return true : 入力文字がASCIIの場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isAscii(char ch) {
		return hasCharacter(ch, ASCII);
	}

	/**<pre>* 半角カタカナ以外チェッカー
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : 入力文字列が半角カタカナ以外を含む場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isNotHanKata(String str) {
		// This goes through the int[][] overload: true if any char is not half-width katakana.
		// Null throws.
		return hasNotCharacter(str, SJIS_HAN_KATAKANA);
	}

	/**<pre>* 半角カタカナ以外チェッカー
	 * </pre>
	 * 
	 * @param ch 入力文字
	 * @return true : 入力文字が半角カタカナ以外の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isNotHanKata(char ch) {
		return hasNotCharacter(ch, SJIS_HAN_KATAKANA);
	}

	/**<pre>* 全角カタカナ以外チェッカー
	 * 全角の長音記号「ー」は除外しない
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : 入力文字列が全角カタカナ以外を含む場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isNotZenKata(String str) {
		return hasNotCharacter(str, SJIS_ZEN_KATAKANA);
	}

	/**<pre>* 全角カタカナ以外チェッカー
	 * 全角の長音記号「ー」は除外しない
	 * </pre>
	 * 
	 * @param ch 入力文字
	 * @return true : 入力文字が全角カタカナ以外の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isNotZenKata(char ch) {
		return hasNotCharacter(ch, SJIS_ZEN_KATAKANA);
	}

	/**<pre>* 半角数字以外チェッカー
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : 入力文字列が半角数字以外を含む場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isNotHanNum(String str) {
		return hasNotCharacter(str, ASCII_NUMBER);
	}

	/**<pre>* 半角数字以外チェッカー
	 * </pre>
	 * 
	 * @param ch 入力文字
	 * @return true : 入力文字が半角数字以外の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isNotHanNum(char ch) {
		return hasNotCharacter(ch, ASCII_NUMBER);
	}

	/**<pre>* 全角数字以外チェッカー
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : 入力文字列が全角数字以外を含む場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isNotZenNum(String str) {
		return hasNotCharacter(str, SJIS_ZEN_NUMBER);
	}

	/**<pre>* 全角数字以外チェッカー
	 * </pre>
	 * 
	 * @param ch 入力文字
	 * @return true : 入力文字が全角数字以外の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isNotZenNum(char ch) {
		return hasNotCharacter(ch, SJIS_ZEN_NUMBER);
	}

	/**<pre>* 半角文字以外チェッカー
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : 入力文字列が半角文字以外を含む場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isNotHankaku(String str) {
		return hasNotCharacter(str, SJIS_1BYTE);
	}

	/**<pre>* 半角文字以外チェッカー
	 * </pre>
	 * 
	 * @param ch 入力文字
	 * @return true : 入力文字が半角文字以外の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isNotHankaku(char ch) {
		return hasNotCharacter(ch, SJIS_1BYTE);
	}

	/**<pre>* 半角小数点チェッカー
	 * 整数部、小数部の桁数を指定した場合に、その桁数を覆えるものはエラーとする
	 * （1.1 は isHanDec(str,1,1)ではtrue となる）
	 * このメソッドでは具体的な定義域を提供するのではなく、.が 含まれているかどうかを
	 * 判定結果として返却するものとする。
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : 入力文字列が半角小数点の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isHanDec(String str) {
		// -1 disables both digit limits, so only the char set and '.' placement are checked.
		return isHanDec(str, -1, -1);
	}

	/**<pre>* 半角小数点チェッカー
	 * 整数部、小数部の桁数を指定した場合に、その桁数を覆えるものはエラーとする
	 * （1.1 は isHanDec(str,1,1)ではtrue となる）
	 * このメソッドでは具体的な定義域を提供するのではなく、.が 含まれているかどうかを
	 * 判定結果として返却するものとする。
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @param maxIntegerDigits 最大整数部の桁数を指定する(-1は無指定)
	 * @param maxFractionDigits 最大小数部の桁数を指定する(-1は無指定)
	 * @return true : 入力文字列が半角小数点の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isHanDec(String str, int maxIntegerDigits, int maxFractionDigits) {
		// This uses the int[][] overload, so null throws. "" passes every later check and returns
		// true.
		if (!hasCharacter(str, ASCII_DECIMAL)) {
			return false; // 「.」と半角数字以外の文字を含む
		}
		int index = 0;
		int count = 0;
		while ((index = str.indexOf(".", index)) != -1) {
			index++;
			count++;
		}
		if (count >= 2) {
			return false; // 「.」を複数含む
		}
		if (count == 1 && str.indexOf(".") + 1 == str.length()) {
			return false; // 最後に「.」が来る
		}
		if (count == 0) {
			// 「.」がない場合は整数
			if (!(maxIntegerDigits == -1)) {
				// Any limit other than -1 is compared as is; a limit below -1 rejects every
				// string.
				if (str.length() > maxIntegerDigits) {
					return false; // 整数部桁数 > 指定桁数
				}
			}
		} else {
			// 整数部
			int posSep = str.indexOf(".");
			if (!(maxIntegerDigits == -1)) {
				// "12.345" passes with (2,3) and fails with (1,3) or (2,2). A leading '.' is
				// accepted, with an integer part of length 0.
				if (str.substring(0, posSep).length() > maxIntegerDigits) {
					return false; // 整数部桁数 > 指定桁数
				}
			}
			// 小数部
			String strFraction = str.substring(posSep + 1);
			if (!(maxFractionDigits == -1)) {
				if (strFraction.length() > maxFractionDigits) {
					return false; // 小数部桁数 > 指定桁数
				}
			}
		}
		return true;
	}

	/**<pre>* 全角小数点チェッカー
	 * 整数部、小数部の桁数は判定しない。
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : 入力文字列が全角小数点の場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isZenDec(String str) {
		// There is no check on '.' count or position: any mix of full-width digits and 0x8144
		// passes.
		return hasCharacter(str, SJIS_ZEN_DECIMAL);
	}

	/**<pre>* プラットホーム依存文字チェッカー
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : サポート外文字を含まず、Shift-JISの文字を含む場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isNotPlatformDependent(String str) {
		// The unsupported check is needed because an unmapped char encodes as 0x3f and would
		// otherwise match SJIS_ALL. "" returns false, and null throws in isUnsupportedCharacter.
		return !isUnsupportedCharacter(str) && !hasNotCharacter(str, SJIS_ALL);
	}

	/**<pre>* プラットホーム依存文字チェッカー
	 * </pre>
	 * 
	 * @param ch 入力文字
	 * @return true : サポート外文字でなく、Shift-JISの文字である場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isNotPlatformDependent(char ch) {
		return !isUnsupportedCharacter(ch) && !hasNotCharacter(ch, SJIS_ALL);
	}

	/**<pre>* サポート外文字チェッカー
	 * SJISにない場合は"?"に置換される。
	 * </pre>
	 * 
	 * @param str 入力文字列
	 * @return true : 入力文字列に"?"に置換される文字が含まれる場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isUnsupportedCharacter(String str) {
		for (int i = 0; i < str.length(); i++) {
			if (isUnsupportedCharacter(str.charAt(i))) {
				return true;
			}
		}
		return false;
	}

	/**<pre>* サポート外文字チェッカー
	 * SJISにない場合は"?"に置換される。
	 * </pre>
	 * 
	 * @param ch 入力文字
	 * @return true : 入力文字が"?"以外で"?"に置換される場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isUnsupportedCharacter(char ch) {
		String str = null;
		str = Character.toString(ch);
		byte[] b = null;

		try {
			b = (str.getBytes("SJIS"));
		} catch (UnsupportedEncodingException e) {
			LOG.info("", e);
			// An unavailable charset counts as unsupported.
			return true;
		}

		// 1バイト目
		int head = b[0] & 0x000000ff;
		int sjis = 0;
		// 半角
		if (isOneByte(head)) {
			sjis = head;
		}
		// 全角
		else {
			// 2バイト目
			int tail = b[1] & 0x000000ff;
			// Shift-JIS全角にない文字
			if (!isTwoByte(head, tail)) {
				return true;
			} else {
				sjis = head << 8 & 0x0000ff00 | tail;
			}
		}
		// A real '?' also encodes to 0x3f, so it is excluded. Any other char that yields 0x3f had
		// no Shift-JIS mapping.
		return (ch != '?') && (sjis == 0x3f);
	}
	
	/**<pre>
	 * ファイル名として
	 * Windows環境で使用できないファイル名または使用を禁止された記号が含まれていないかを調べる
	 * </pre>
	 * 
	 * @param str 入力文字列 (NULL or "" の場合はtrueを返す)
	 * @return true : NGとなる文字を含まない場合<br />
	 * false : それ以外<br />
	 */
	public static boolean isWinFileName(String str) {
		// The set is wrapped in int[][][] so the all-characters form is used. It is true only if
		// no char is in the exclude list; null and "" return true.
		return hasNotCharacter(str, new int[][][] { WIN_FILE_NAME_EXCLUDE });
	}
}
