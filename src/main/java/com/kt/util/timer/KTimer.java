/*
 * Pairs one task with one iterator of fire times and hands both to its own scheduler when started.
 * Cancelling stops that scheduler's timer. The demo main prints the current time once a second.
 */
package com.kt.util.timer;

import java.text.SimpleDateFormat;
import java.util.Date;

public class KTimer {
  
  private final KTimerScheduler scheduler = new KTimerScheduler();
  private KTimerTask task;
  private KTimerIterator iterator;

  public static void main(String args[]) {
    KTimer timer = new KTimer(new KTimerTask() {
      public void run() {
        System.out.println("Wake up! It's "
            + new SimpleDateFormat("dd MMM yyyy HH:mm:ss.SSS").format(new Date()));
      }
    }, new KTimerIterator(11, 13, 30, KTimerIterator.TIMER_SEC, 1));

    timer.startTimer();
  }

  public KTimer(KTimerTask timertask, KTimerIterator timertimeiterator) {
    super();
    task = timertask;
    iterator = timertimeiterator;
  }

  /**
   * Call this only once per KTimer, because the scheduler throws IllegalStateException for a task
   * that has left its unscheduled state.
   */
  public void startTimer() {
    scheduler.schedule(task, iterator);
  }

  public void cancelTimer() {
    scheduler.cancel();
  }
}
