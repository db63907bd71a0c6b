/*
 * Tests CharChecker's checks of character classes for kana, digits, ASCII and width. It also
 * covers decimal strings with digit limits, Windows file names and mail-address characters.
 */
package com.kt.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CharCheckerTest {

	@Test
	public void classifiesKanaDigitsAndAscii() {
		// The half-width prolonged sound mark counts as half-width katakana.
		assertTrue(CharChecker.isHanKata("ｱｲｳｰ"));
		assertFalse(CharChecker.isHanKata("アイ"));
		assertTrue(CharChecker.isZenKata("アイウ"));
		assertFalse(CharChecker.isZenKata("ｱ"));
		assertTrue(CharChecker.isHanNum("0123456789"));
		assertFalse(CharChecker.isHanNum("12a"));
		assertTrue(CharChecker.isZenNum("１２３"));
		assertFalse(CharChecker.isZenNum("123"));
		assertTrue(CharChecker.isAscii("abc XYZ!~"));
		assertFalse(CharChecker.isAscii("aあ"));
		assertTrue(CharChecker.isHankaku("aｱ1"));
		assertTrue(CharChecker.isZenkaku("漢字かな"));
		assertFalse(CharChecker.isZenkaku("abc"));
		// An accented Latin letter counts as unsupported, while '?' and hiragana do not.
		assertTrue(CharChecker.isUnsupportedCharacter("\u00e9"));
		assertFalse(CharChecker.isUnsupportedCharacter("?あ"));
	}

	@Test
	public void decimalsWithDigitLimits() {
		assertTrue(CharChecker.isHanDec("12.34"));
		assertTrue(CharChecker.isHanDec("123"));
		assertFalse(CharChecker.isHanDec("1.2.3"));
		// A trailing decimal point with no fraction digits is rejected.
		assertFalse(CharChecker.isHanDec("12."));
		assertFalse(CharChecker.isHanDec("1a"));
		// With limits of 2 integer digits and 1 fraction digit, 12.3 fits, while 123.4 and 12.34
		// each exceed one of the limits.
		assertTrue(CharChecker.isHanDec("12.3", 2, 1));
		assertFalse(CharChecker.isHanDec("123.4", 2, 1));
		assertFalse(CharChecker.isHanDec("12.34", 2, 1));
		assertFalse(CharChecker.isHanDec("123", 2, -1));
	}

	@Test
	public void fileNamesAndMailAddresses() {
		assertTrue(CharChecker.isWinFileName("report 1.txt"));
		assertFalse(CharChecker.isWinFileName("a?b"));
		assertFalse(CharChecker.isWinFileName("a/b"));
		// The set accepts letters, digits, '-', '_' and '+', but not spaces or katakana.
		assertTrue(CharChecker.hasCharacter("user-1_x+y", CharChecker.MAIL_ADDRESS_SET));
		assertFalse(CharChecker.hasCharacter("user name", CharChecker.MAIL_ADDRESS_SET));
		assertFalse(CharChecker.hasCharacter("ユーザ", CharChecker.MAIL_ADDRESS_SET));
	}
}
