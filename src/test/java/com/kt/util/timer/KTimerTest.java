/*
 * Checks that a KTimer built with a KTimerIterator in TIMER_SEC units runs its task repeatedly
 * until cancelTimer and then stops. It also checks that KTimerScheduler refuses a task that was
 * cancelled before scheduling.
 */
package com.kt.util.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class KTimerTest {

	@Test
	public void repeatsEverySecondUntilCancelled() throws Exception {
		// An atomic counter, because the task runs on the timer's thread while this thread reads
		// the count.
		final AtomicInteger runs = new AtomicInteger();
		KTimer timer = new KTimer(new KTimerTask() {
			public void run() {
				runs.incrementAndGet();
			}
		}, new KTimerIterator(0, 0, 0, KTimerIterator.TIMER_SEC, 1));
		timer.startTimer();
		long end = System.currentTimeMillis() + 5000;
		// Polls for two runs with a five-second limit rather than sleeping a fixed time, so a slow
		// machine only waits longer.
		while (runs.get() < 2 && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		timer.cancelTimer();
		int count = runs.get();
		assertTrue("runs: " + count, count >= 2);
		// After cancelling, the test waits longer than one interval, and the count must not move.
		Thread.sleep(1500);
		assertEquals(count, runs.get());
	}

	@Test
	public void aCancelledTaskIsNotScheduledAgain() {
		KTimerTask task = new KTimerTask() {
			public void run() {
			}
		};
		task.cancel();
		KTimerScheduler scheduler = new KTimerScheduler();
		try {
			// Scheduling a cancelled task throws IllegalStateException; finally cancels the
			// scheduler whether or not the call throws.
			scheduler.schedule(task, new KTimerIterator(0, 0, 0, KTimerIterator.TIMER_MIN, 1));
			fail();
		} catch (IllegalStateException expected) {
		} finally {
			scheduler.cancel();
		}
	}
}
