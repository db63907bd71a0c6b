/*
 * Produces an endless series of dates spaced by a fixed step of seconds, minutes, hours or days,
 * anchored at a given time of day. The constructor moves one shared calendar to one step before
 * the first date not earlier than now, and each next() call advances that calendar one step and
 * returns it.
 */
package com.kt.util.timer;

import java.util.Calendar;
import java.util.Date;

public class KTimerIterator {
  public static final short TIMER_SEC = 13;
  public static final short TIMER_MIN = 12;
  public static final short TIMER_HOUR = 11;
  public static final short TIMER_DAY = 5;
  private final Calendar calendar = Calendar.getInstance();
  private short unit;
  private int interval;

  public KTimerIterator(int hour, int minute, int second, short timerunit,
      int interval) {
    this.unit = timerunit;
    this.interval = interval;

    Date currDate = new Date();
    calendar.setTime(currDate);
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, minute);
    calendar.set(Calendar.SECOND, second);
    calendar.set(Calendar.MILLISECOND, 0);

    // Example: at 11:13:32.4, with a start of 11:13:30 and a one-second step, the loop stops at
    // 11:13:33 and the step back leaves 11:13:32, so the first next() returns 11:13:33.
    while (calendar.getTime().before(currDate))
      advance(this.interval);
    advance(-this.interval);
  }

  private Date advance(int interval) {
    switch (unit) {
    case TIMER_SEC:
      calendar.add(Calendar.SECOND, interval);
      break;
    case TIMER_MIN:
      calendar.add(Calendar.MINUTE, interval);
      break;
    case TIMER_HOUR:
      calendar.add(Calendar.HOUR, interval);
      break;
    case TIMER_DAY:
      calendar.add(Calendar.DATE, interval);
      break;
    default:
      // Any other unit moves one day, forward or back by the sign of the step, whatever its size.
      calendar.add(Calendar.DATE, interval > 0 ? 1 : -1);
    }

    return calendar.getTime();
  }

  public Date next() {
    return advance(this.interval);
  }
}
