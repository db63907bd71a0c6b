/*
 * Checks UtilDate's zero-padded year, month, day and time parts read from a millisecond time built
 * by getTime. It also checks that Debug.printTime writes a clock stamp followed by the message in
 * parentheses to System.out.
 */
package com.kt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import d.Debug;

public class UtilDateTest {

	@Test
	public void formatsDatesAndTimeParts() {
		assertEquals("2024/03/05", UtilDate.getDate(2024, 3, 5));
		long t = UtilDate.getTime(2024, 3, 5, 6, 7, 8);
		// getTime yields whole seconds, with no millisecond part.
		assertEquals(0, t % 1000);
		assertEquals("2024", UtilDate.getYear(t));
		assertEquals("03", UtilDate.getMonth(t));
		assertEquals("05", UtilDate.getDay(t));
		assertEquals("06", UtilDate.getHour(t));
		assertEquals("07", UtilDate.getMin(t));
		assertEquals("08", UtilDate.getSec(t));
		// t - t % 1000 + 45 keeps the same second and sets the milliseconds to 45, which
		// getMiliSec pads to three digits.
		assertEquals("045", UtilDate.getMiliSec(t - t % 1000 + 45));
		assertEquals(UtilDate.getDate(UtilDate.getTodayCalendar()), UtilDate.getDate());
	}

	@Test
	public void printTimePrintsAStampAndTheMessage() {
		PrintStream orig = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Output goes into a buffer; the finally block restores the real System.out even if
		// printTime throws.
		System.setOut(new PrintStream(out, true));
		try {
			Debug.printTime("step");
		} finally {
			System.setOut(orig);
		}
		// The expected form is two-digit hours, minutes and seconds, three-digit milliseconds,
		// then "(step)".
		assertTrue(out.toString(), out.toString().trim().matches("\\d\\d:\\d\\d:\\d\\d\\.\\d\\d\\d\\(step\\)"));
	}
}
