/*
 * Runs a task at each date an iterator yields, using one java.util.Timer. Each firing runs the
 * task, then asks the iterator for the next date and books a fresh one-shot timer task. The task's
 * lock and state field coordinate booking with cancellation, so a task in the cancelled state is
 * not booked again.
 */
package com.kt.util.timer;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class KTimerScheduler {
  private final Timer timer = new Timer();

  public KTimerScheduler() {
    super();
  }

  public void cancel() {
    timer.cancel();
  }

  public void schedule(KTimerTask task, KTimerIterator iterator) {
    Date firstTime = iterator.next();
    if (firstTime == null) {
      task.cancel();
    } else
      synchronized (task.lock) {
        // state 0: not yet scheduled
        if (task.state != 0)
          throw new IllegalStateException(
              "Task already scheduled or cancelled");
        // state 1: scheduled
        task.state = 1;
        // A new TimerTask is made for every firing because java.util.Timer does not accept the
        // same TimerTask twice.
        task.timerTask = new SchedulerTimerTask(task, iterator);
        timer.schedule(task.timerTask, firstTime);
      }
  }

  private void reschedule(KTimerTask task, KTimerIterator iterator) {
    Date time = iterator.next();
    if (time == null) {
      task.cancel();
    } else
      synchronized (task.lock) {
        // state 2: cancelled
        if (task.state != 2) {
          task.timerTask = new SchedulerTimerTask(task, iterator);
          timer.schedule(task.timerTask, time);
        }
      }
  }

  class SchedulerTimerTask extends TimerTask {
    private KTimerTask task;
    private KTimerIterator iterator;

    public SchedulerTimerTask(KTimerTask tt, KTimerIterator ti) {
      task = tt;
      iterator = ti;
    }

    /**
     * The next date is taken only after the task returns, and a date already past makes the Timer
     * run it at once.
     */
    public void run() {
      task.run();
      reschedule(task, iterator);
    }
  }
}
