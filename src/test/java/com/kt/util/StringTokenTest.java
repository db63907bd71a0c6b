/*
 * Contrasts the two tokenizers. StringToken2 splits on any single character of its delimiter set
 * and keeps the empty token between adjacent delimiters; StringToken3 splits only on the whole
 * delimiter string.
 */
package com.kt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class StringTokenTest {

	@Test
	public void eachDelimiterCharacterSplits() {
		StringToken2 st = new StringToken2("a,b;;c", ",;");
		// "a,b;;c" gives a, b, an empty token between the two semicolons, and c, so the count is
		// 4.
		assertEquals(4, st.countTokens());
		assertEquals("a", st.nextToken());
		assertEquals("b", st.nextToken());
		assertEquals("", st.nextToken());
		assertEquals("c", st.nextToken());
		assertFalse(st.hasMoreElements());
		// Past the last token nextToken answers null instead of throwing.
		assertNull(st.nextToken());

		// setText and setDelimitor let one tokenizer be reused on new input; the count then
		// reflects the new text.
		st.setText("x y");
		st.setDelimitor(" ");
		assertEquals(2, st.countTokens());
		assertEquals("x", st.nextToken());

		st = new StringToken2();
		st.setText("p,q");
		st.setDelimitor(",");
		assertEquals(2, st.countTokens());
	}

	@Test
	public void wholeStringDelimiterSplits() {
		StringToken3 st = new StringToken3("a::b:c::", "::");
		assertEquals("a", st.nextToken());
		// A single colon is not the delimiter, so "b:c" stays whole, and the trailing "::" yields
		// one final empty token.
		assertEquals("b:c", st.nextToken());
		assertEquals("", st.nextToken());
		assertFalse(st.hasMoreElements());
		try {
			// An empty delimiter is rejected with IllegalArgumentException.
			st.setDelimitor("");
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
