/*
 * Base class for tasks run by KTimer, with a state guarded by lock and the TimerTask held in
 * timerTask. cancel returns true only if the state was scheduled, and it marks the task cancelled
 * either way.
 */
package com.kt.util.timer;

import java.util.TimerTask;

/**
 * KTimerで繰り返し実行するタスク(java.util.TimerTask と同様)
 */
public abstract class KTimerTask {
  final Object lock = new Object();
  // 0: not yet scheduled, 1: scheduled, 2: cancelled
  int state = 0;
  TimerTask timerTask;

  protected KTimerTask() {
    super();
  }

  public abstract void run();

  public boolean cancel() {
    synchronized (lock) {
      boolean result = (state == 1);
      state = 2;
      if (timerTask != null)
        timerTask.cancel();
      return result;
    }
  }
}
