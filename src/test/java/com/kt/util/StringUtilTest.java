/*
 * Checks StringUtil and UtilString text helpers: trimming that includes full-width spaces, padding
 * and byte-length limits where full-width characters count as two, joining, quote-aware splitting,
 * unquoting, tab expansion, full-width conversion, binary parsing, case-aware comparison and
 * character class tests.
 */
package com.kt.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.NoSuchElementException;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void trimsPadsConcatsAndSplits() {
		// trim also strips the ideographic space U+3000 and tabs, and isTrimEmpty treats a string
		// of only such spaces as empty.
		assertEquals("a b", StringUtil.trim("\u3000 a b\t\u3000"));
		assertTrue(StringUtil.isTrimEmpty(" \u3000"));
		assertEquals("a", StringUtil.trim("xxaxx", 'x'));
		// Widths count a full-width character as 2: "あ" is 2, so two stars reach 4, and two
		// full-width stars plus "a" make 2+2+1 = 5.
		assertEquals("**あ", StringUtil.leftPad("あ", 4, '*'));
		assertEquals("ab---", StringUtil.rightPad("ab", 5, '-'));
		assertEquals("＊＊a", StringUtil.leftPad("a", 5, '＊'));
		assertEquals("00042", StringUtil.leftPad(42, 5, '0'));
		// Text already wider than the target is returned unchanged, not cut.
		assertEquals("toolong", StringUtil.leftPad("toolong", 3, '0'));
		assertEquals("a,b,c", StringUtil.concat(new String[] { "a", "b", "c" }, ","));
		assertEquals("ab", StringUtil.concat(Arrays.asList("a", "b")));
		// A quoted field keeps the delimiter inside it and loses its quotes; "|" is taken
		// literally, not as a regular expression.
		assertArrayEquals(new String[] { "a", "b,c", "d" }, StringUtil.split("a,\"b,c\",d", ",", "\""));
		assertArrayEquals(new String[] { "a", "b" }, StringUtil.split("a,b", ",", "\""));
		assertArrayEquals(new String[] { "a", "b" }, StringUtil.split("a|b", "|", "\""));
		// unquate removes one matching pair of single or double quotes; unquoted text, an empty
		// string and a lone quote come back unchanged.
		assertEquals("abc", StringUtil.unquate("'abc'"));
		assertEquals("a'b", StringUtil.unquate("\"a'b\""));
		assertEquals("abc", StringUtil.unquate("abc"));
		assertEquals("", StringUtil.unquate(""));
		assertEquals("\"", StringUtil.unquate("\""));
		// Cutting at 3 width units keeps "a" (1) and "あ" (2) and drops "b"; the byte length of
		// "aあい" is 1+2+2 = 5.
		assertEquals("aあ", StringUtil.getLimitString("aあb", 3));
		assertEquals(5, StringUtil.getByteLength("aあい"));
	}

	@Test
	public void splitRefusesTextAfterAClosedQuote() {
		try {
			// Text after a closing quote within the same field makes split throw
			// NoSuchElementException.
			StringUtil.split("a,\"b\"c", ",", "\"");
			fail();
		} catch (NoSuchElementException expected) {
		}
	}

	@Test
	public void utilStringConversions() {
		// Tabs expand to the next multiple of 8 columns with "あ" counting as 2: one char then 7
		// spaces, "あ" then 6, and eight chars then a full 8.
		assertEquals("a       b", UtilString.tab2space("a\tb"));
		assertEquals("あ      b", UtilString.tab2space("あ\tb"));
		assertEquals("12345678        x", UtilString.tab2space("12345678\tx"));
		// Digits and the period become full-width, while the already full-width "Ａ" stays.
		assertEquals("１.５Ａ", UtilString.getZenkakuNumberExPeriod("1.5Ａ"));
		// bin2dec reads base 2: 1011 is 8+2+1 = 11.
		assertEquals(11, UtilString.bin2dec("1011"));
		// isDiff ignores case unless the third argument is true; null against a value differs, two
		// nulls do not, and arrays compare element by element, with a length difference counting
		// as different.
		assertFalse(UtilString.isDiff("a", "A"));
		assertTrue(UtilString.isDiff("a", "A", true));
		assertTrue(UtilString.isDiff(null, "a"));
		assertFalse(UtilString.isDiff((String) null, null));
		assertFalse(UtilString.isDiff(new String[] { "a" }, new String[] { "A" }));
		assertTrue(UtilString.isDiff(new String[] { "a" }, new String[] { "a", "b" }));
		assertTrue(UtilString.isHankaku('ｱ'));
		assertFalse(UtilString.isHankaku('ア'));
		assertTrue(ZenkakuHankaku.isZenkakuKana('ア'));
		assertTrue(ZenkakuHankaku.isZenkakuHiraKana('あ'));
		assertTrue(ZenkakuHankaku.isHankakuKana('ｱ'));
		assertTrue(ZenkakuHankaku.isZenkakuSuuji('５'));
	}
}
