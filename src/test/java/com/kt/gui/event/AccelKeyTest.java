/*
 * Checks AccelKey matching against modifier masks and key codes. From the cases below, the three
 * booleans stand for shift, ctrl and alt, in that order.
 */
package com.kt.gui.event;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.Test;

public class AccelKeyTest {

	@Test
	public void ctrlSMatchesOnlyItsOwnKeys() {
		AccelKey key = new AccelKey("S", false, true, false, "save");
		assertTrue(key.equal(InputEvent.CTRL_MASK, KeyEvent.VK_S));
		// An extra Shift breaks the match, so the modifiers must be equal, not merely include
		// Ctrl.
		assertFalse(key.equal(InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK, KeyEvent.VK_S));
		assertFalse(key.equal(InputEvent.CTRL_MASK, KeyEvent.VK_D));
		assertFalse(key.equal(0, KeyEvent.VK_S));
	}

	@Test
	public void namedKeysAndAlt() {
		assertTrue(new AccelKey("F1", false, false, false, null).equal(0, KeyEvent.VK_F1));
		assertTrue(new AccelKey("DELETE", true, false, true, null)
				.equal(InputEvent.SHIFT_MASK | InputEvent.ALT_MASK, KeyEvent.VK_DELETE));
		// An unknown key name does not match, not even VK_N here.
		assertFalse(new AccelKey("NO_SUCH_KEY", false, false, false, null).equal(0, KeyEvent.VK_N));
	}
}
