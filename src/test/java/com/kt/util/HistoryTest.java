/*
 * Drives History as a capped undo/redo list of states. addHistory appends a state and makes it
 * current, undo steps back and returns the earlier state, redo steps forward, and adding while
 * redo states exist discards them; the cap drops the oldest states.
 */
package com.kt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class HistoryTest {

	@Test
	public void undoRedoAndANewStateDropsTheRedoBranch() {
		History h = new History(8);
		assertNull(h.undo());
		h.addHistory("s1");
		h.addHistory("s2");
		h.addHistory("s3");
		assertFalse(h.hasRedo());
		// undo returns the state before the current one, so three states allow exactly two undos.
		assertEquals("s2", h.undo());
		assertEquals("s1", h.undo());
		assertFalse(h.hasUndo());
		assertNull(h.undo());
		assertEquals("s2", h.redo());
		assertTrue(h.hasRedo());

		// Adding after one undo and one redo drops s3, leaving s1, s2 and s4, which is the size of
		// 3.
		h.addHistory("s4");
		assertFalse(h.hasRedo());
		assertNull(h.redo());
		assertEquals(3, h.getHistorySize());
		assertEquals("s2", h.undo());
		assertEquals("s1", h.undo());
	}

	@Test
	public void maxHistoryTrimsTheOldest() {
		History h = new History(2);
		h.addHistory("a");
		h.addHistory("b");
		// With a cap of 2, adding c drops a, so only one undo, back to b, is possible.
		h.addHistory("c");
		assertEquals(2, h.getHistorySize());
		assertEquals("b", h.undo());
		assertNull(h.undo());

		// Any object is accepted as a state, and the cap still holds the size at 2.
		h.addHistory(new Object());
		assertEquals(2, h.getHistorySize());
		h.flushHistory();
		assertEquals(0, h.getHistorySize());
		try {
			// A negative cap is rejected with IllegalArgumentException.
			h.setMaxHistory(-1);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
