/*
 * Character helpers for Japanese text: tab expansion with double-width columns, an MD5 hex digest,
 * half-width and full-width class checks, an encoding round-trip test, null-aware difference
 * checks and binary-string parsing. tab2space relies on isHankaku to decide which characters take
 * two columns.
 */
package com.kt.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class UtilString {


	// Expands tabs to 8-column stops; non-hankaku characters count as two columns
	public static String tab2space(String string) {
		if (string == null) {
			return string;
		}

		// Each pass replaces only the first tab, so earlier expansions are already in place when
		// the next tab is measured.
		while (true) {
			int htabPos;
			if ((htabPos = string.indexOf(0x09)) < 0) {
				break;
			}
			int stringLength = string.length();

			String left = string.substring(0, htabPos);
			String right =
					(htabPos + 1) >= stringLength
							? ""
							: string.substring(htabPos + 1);

			int tabSize = 8;
			int leftWidth = left.length();
			for (int i = 0; i < left.length(); i++) {
				if (!isHankaku(left.charAt(i))) {
					leftWidth++;
				}
			}

			// This always adds 1 to 8 spaces. With "ab" before the tab the width is 2, giving 6
			// spaces; one full-width char also counts as 2 and gives 6.
			int addChara = tabSize - (leftWidth % tabSize);

			String tmpLeft = left;
			for (int i = 0; i < addChara; i++) {
				tmpLeft += " ";
			}
			string = tmpLeft + right;
		}
		return string;
	}

	public static String getMd5(String str) {
		String tmpStr = null;
		try {
			StringBuffer buff = new StringBuffer();
			MessageDigest msgd = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the same non-ASCII input can hash
			// differently across platforms.
			byte[] bytes = str.getBytes();
			msgd.update(bytes, 0, bytes.length);
			int digestSize;
			byte digestByte[] = msgd.digest();
			int i = 0;
			for (digestSize = digestByte.length; i < digestSize; i++) {
				int b = digestByte[i];
				// Bytes are signed, so adding 256 maps them to 0 to 255. A leading zero keeps each
				// byte at two hex digits, giving a 32-char lowercase digest. Any exception leaves
				// the result null.
				if (b < 0)
					b = 256 + digestByte[i];
				if (b < 16)
					buff.append("0");
				buff.append(Integer.toHexString(b));
			}
			tmpStr = buff.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return tmpStr;
	}

	private static final char[] ZENKAKU_DIGITS =
			new char[] {'\uFF10', '\uFF11', '\uFF12', '\uFF13', '\uFF14', '\uFF15', '\uFF16', '\uFF17', '\uFF18', '\uFF19'};

	public static String getZenkakuNumberExPeriod(String str) {
		char[] newStr = new char[str.length()];
		for (int i = 0; i < str.length(); i++) {
			char chr = str.charAt(i);
			if (chr >= '0' && chr <= '9') {
				// Each ASCII digit's value indexes ZENKAKU_DIGITS. Periods and all other chars are
				// copied, so the length is unchanged.
				newStr[i] = ZENKAKU_DIGITS[chr - '0'];
			} else {
				newStr[i] = chr;
			}
		}
		return new String(newStr);
	}

	public static boolean isHankaku(char str) {
		boolean tmpret = false;

		if (isHankakuKana(str)) {
			tmpret = true;
		} else if (str < '\u007F') {
			tmpret = true;
		}
		return tmpret;
	}

	public static boolean isHankakuKana(char str) {
		return str > '\uFF60' && str <= '\uFF9F';
	}

	public static boolean isZenkakuKana(char str) {
		return str > '\u30A0' && str <= '\u30F4';
	}

	public static boolean isFullHiraKana(char str) {
		return str > '\u3040' && str <= '\u3094';
	}

	public static boolean isHankakuSuuji(char str) {
		return str >= '0' && str <= '9';
	}

	public static boolean isZenkakuSuuji(char str) {
		return str >= '\uFF10' && str <= '\uFF19';
	}
	public static boolean isEnableEncChar(char str, String enc) {
	    return isEnableEncChar(Character.toString(str), enc);
	}
    public static boolean isEnableEncChar(String str, String enc) {
      try {
        // True only if encoding then decoding with enc returns the input, compared ignoring case.
        // An unsupported encoding name gives false.
        return str.equalsIgnoreCase(new String(str.getBytes(enc) , enc));
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      return false;
    }



	public static boolean isDiff(String one, String two){
		return isDiff(one, two, false);
	}

	public static boolean isDiff(String one, String two, boolean isCaseSensitive){

		// One null and one non-null string differ, while two nulls are equal. The two-argument
		// form ignores case.
		if((one==null) != (two==null)) return true;
		if(one==null) return false;

		if(isCaseSensitive) return !one.equals(two);

		return !one.equalsIgnoreCase(two);
	}

	public static boolean isDiff(String[] one, String[] two){
		return isDiff(one, two, false);
	}

	public static boolean isDiff(String[] one, String[] two, boolean isCaseSensitive){

		if((one==null) != (two==null)) return true;
		if(one==null) return false;

		if(one.length != two.length) return true;

		for(int i=0;i<one.length;i++){
			if(isDiff(one[i], two[i], isCaseSensitive)) return true;
		}
		return false;
	}


	public static int bin2dec(String bin)
	{

		int ans = 0;
		for (int i = 0; i < bin.length(); i++)
		{
			// The last char is bit 0, and any char other than '1' counts as 0, so "101" gives 5.
			// Shifts past 31 wrap, because Java masks an int shift count to its low five bits.
			if (bin.charAt(bin.length() - i - 1) == '1')
			{
				ans = ans | (1 << i);
			}
		}

		return ans ;

	}
}
