/*
 * Static helpers for string handling: emptiness checks with defaults, trimming against a set of
 * characters, padding and truncation measured in display units, joining, unquoting and quote-aware
 * splitting. Every trim overload reduces to leftTrim followed by rightTrim, and the one-argument
 * forms default to WHITE_SPACES. Padding and truncation both measure width through getByteLength,
 * so a non-ASCII character takes two units. Several methods return null for a null string instead
 * of throwing.
 */
package com.kt.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

public class StringUtil {

	/**
	 * Default trim set: ASCII space, the ideographic space U+3000 and tab. Newlines are not in the
	 * set, so a trim stops at them.
	 */
	public static char[] WHITE_SPACES = new char[] { ' ', '\u3000', '\t' };

	protected StringUtil() {}

	public static String emptyToZeroString(String target) {
		return emptyToDefault(target, "");
	}

	public static String emptyToDefault(String target, String def) {
		return isEmpty(target) ? def : target;
	}

	public static String emptyToNull(String target) {
		return emptyToDefault(target, null);
	}

	public static boolean isEmpty(String target) {
		return target == null || target.equals("");
	}

	public static boolean isTrimEmpty(String target) {
		return isEmpty(trim(target));
	}

	public static String trim(String target) {
		return trim(target, WHITE_SPACES);
	}

	public static String trim(String target, char c) {
		if (target == null)
			return null;
		return rightTrim(leftTrim(target, c), c);
	}

	public static String trim(String target, char[] c) {
		if (target == null)
			return null;
		// Unlike leftTrim and rightTrim, which return the input unchanged for a null set, this
		// overload returns null.
		if (c == null)
			return null;
		return rightTrim(leftTrim(target, c), c);
	}

	public static String leftTrim(String target) {
		return leftTrim(target, WHITE_SPACES);
	}

	public static String leftTrim(String srcString, char c) {
		return leftTrim(srcString, new char[] { c });
	}

	public static String leftTrim(String target, char[] c) {
		if (target == null)
			return null;
		if (c == null)
			return target;
		int i = 0;
		// Advance i past each leading char found in c. If every char matches, i reaches the length
		// and the result is "". For example, a tab, a space, then "ab " becomes "ab ".
		for (; i < target.length(); i++) {
			boolean isHit = false;
			for (int j = 0; j < c.length; j++) {
				char tmpChar = c[j];
				if (target.charAt(i) == tmpChar) {
					isHit = true;
					break;
				}
			}
			if (!isHit)
				break;
		}
		return target.substring(i);
	}

	public static String rightTrim(String target) {
		return rightTrim(target, WHITE_SPACES);
	}

	public static String rightTrim(String target, char c) {
		if (target == null)
			return null;
		int i = target.length() - 1;
		// Walk back while the char equals c. i ends on the last kept index, so an all-c string
		// yields "".
		for (; i >= 0; i--) {
			if (target.charAt(i) != c)
				break;
		}
		return target.substring(0, i + 1);
	}

	public static String rightTrim(String target, char[] c) {
		if (target == null)
			return null;
		if (c == null)
			return target;
		int i = target.length() - 1;
		for (; i >= 0; i--) {
			boolean isHit = false;
			for (int j = 0; j < c.length; j++) {
				char tmpChar = c[j];
				if (target.charAt(i) == tmpChar) {
					isHit = true;
					break;
				}
			}
			if (!isHit)
				break;
		}
		return target.substring(0, i + 1);
	}

	public static String leftPad(long num, int len, char pad) {
		return leftPad(Long.toString(num), len, pad);
	}

	public static String leftPad(String target, int len, char pad) {
		if (target == null)
			return null;

		// Widths are counted in getByteLength units, not chars, so len is a display width. A
		// target already at or over len is returned as is and never cut.
		int size = getByteLength(target);
		if (size >= len) {
			return target;
		} else {
			len -= size;
		}

		int padLen = getByteLength(new Character(pad).toString());
		StringBuffer buf = new StringBuffer();
		// Only whole pad widths are added. leftPad("ab", 5, '0') adds three zeros and gives
		// "000ab", but a 2-unit pad with 3 units remaining adds one pad and leaves the result a
		// unit short.
		for (int i = 0; i + padLen <= len; i += padLen) {
			buf.append(pad);
		}
		buf.append(target);
		return buf.toString();
	}

	public static String rightPad(long num, int len, char pad) {
		return rightPad(Long.toString(num), len, pad);
	}

	public static String rightPad(String target, int len, char pad) {
		if (target == null)
			return null;

		int size = getByteLength(target);
		if (size >= len) {
			return target;
		} else {
			len -= size;
		}

		int padLen = getByteLength(new Character(pad).toString());
		StringBuffer buf = new StringBuffer(target);
		// Same whole-width rule as leftPad, with the pads placed after the target.
		for (int i = 0; i + padLen <= len; i += padLen) {
			buf.append(pad);
		}
		return buf.toString();
	}

	public static int countCharacter(String target, char c) {
		int count = 0;
		for (int i = 0; i < target.length(); i++) {
			char tmpChar = target.charAt(i);
			if (tmpChar == c)
				count++;
		}
		return count;
	}

	// ASCII characters count as 1 byte, all others as 2
	public static int getByteLength(String target) {
		int size = 0;
		int len = target.length();
		for (int i = 0; i < len; i++) {
			size += CharChecker.isAscii(target.substring(i, i + 1)) ? 1 : 2;
		}
		return size;
	}

	public static String getLimitString(String target, int maxSize) {
		if (target == null) {
			return null;
		}

		int size = 0;
		int i = 0;
		// Stop at the first char whose width pushes the total past maxSize and exclude it, so a
		// two-unit char is never split. "aあb" with maxSize 2 sums 1 then 3, breaks at i = 1 and
		// returns "a". A maxSize below 1 yields "".
		for (; i < target.length(); i++) {
			size += getByteLength(String.valueOf(target.charAt(i)));
			if (size > maxSize) {
				break;
			}
		}

		return target.substring(0, i);
	}

	public static String concat(String[] strArray) {
		return concat(strArray, null);
	}

	public static String concat(Collection target) {
		return concat(target, null);
	}

	public static String concat(String[] strArray, String delimiter) {
		return concat(Arrays.asList(strArray), delimiter);
	}

	public static String concat(Collection target, String delimiter) {
		if (target == null) {
			return null;
		}
		StringBuffer buf = new StringBuffer();
		int i = 0;
		for (Object o : target) {
			// A null element is written as the text "null", since StringBuffer.append does that
			// for a null String.
			buf.append(o == null ? null : o.toString());
			// Breaking on the last element keeps a trailing delimiter off. A null delimiter joins
			// items with nothing between them, and an empty collection gives "".
			if (i == target.size() - 1) {
				break;
			}
			if (delimiter != null) {
				buf.append(delimiter);
			}
			i++;
		}
		return buf.toString();
	}

	public static String unquate(String aStr) {
		// Double quotes are tried first, and single quotes only when that pass changed nothing. At
		// most one layer is removed.
		String bStr = unquate(aStr, '"');
		if (!aStr.equals(bStr))
			return bStr;
		else
			return unquate(aStr, '\'');
	}

	public static String unquate(String aStr, char quote) {
		// A length above 1 is required so that a lone quote char is not taken as both opening and
		// closing.
		if (aStr.length() > 1 && aStr.charAt(0) == quote && aStr.charAt(aStr.length() - 1) == quote)
			return aStr.substring(1, aStr.length() - 1);
		else
			return aStr;
	}

	// Splits on delim, keeping quoted sections intact; flag: 0 = normal, 1 = inside quote, 2 = just closed quote
	public static String[] split(String aStr, String delim, String quote) throws NoSuchElementException {
		int qi;
		// With no quote, or only one occurrence of it, fall back to a literal-delimiter
		// String.split. That split neither trims pieces nor keeps trailing empty ones.
		if ((qi = aStr.indexOf(quote)) < 0 || qi >= aStr.lastIndexOf(quote))
			return aStr.split(Pattern.quote(delim));
		int pos = 0;
		int di;
		String tmpQuote;
		int flag = 0;
		int aStrLen = aStr.length();
		ArrayList splitArray = new ArrayList();
		// With delim "," and quote '"', the input a, "b,c" ,d yields a, b,c and d. Unquoted pieces
		// are trimmed and the quoted piece is kept verbatim. Text before an opening quote, or
		// between a closing quote and the next delimiter, is dropped. A delimiter at the very end
		// adds no empty field.
		while (pos < aStrLen) {
			di = aStr.indexOf(delim, pos);
			qi = aStr.indexOf(quote, pos);
			// Inside a quote only the closing quote matters, so any delimiters before it stay in
			// the field. A missing closing quote throws.
			if (flag == 1)
				if (qi < 0)
					throw new NoSuchElementException("illegal quotation [" + aStr + "]");
				else {
					splitArray.add(aStr.substring(pos, qi));
					pos = qi + quote.length();
					flag = 2;
				}
			else if (di < 0 && qi < 0) {
				// At the end of input, only whitespace may follow a closing quote; any other
				// trailing text throws.
				tmpQuote = aStr.substring(pos, aStrLen).trim();
				if (tmpQuote.length() > 0)
					if (flag == 2)
						throw new NoSuchElementException("illegal quotation [" + aStr + "]");
					else if (pos < aStrLen)
						splitArray.add(tmpQuote);
				break;
			} else if (di >= 0 && (qi < 0 || di < qi)) {
				// A delimiter right after a closed quote only ends that field, which was already
				// added at the closing quote.
				if (flag == 2)
					flag = 0;
				else
					splitArray.add(aStr.substring(pos, di).trim());
				pos = di + delim.length();
			} else if (qi >= 0) {
				pos = qi + quote.length();
				flag = 1;
			}
		}
		String retStrArray[] = new String[splitArray.size()];
		for (int i = 0; i < retStrArray.length; i++)
			retStrArray[i] = (String) splitArray.get(i);

		return retStrArray;
	}
}
