/*
 * Formats the current moment, or a given millisecond time, as zero-padded date and time fields,
 * each read from a fresh Calendar in the default time zone. getTime converts field values back to
 * epoch milliseconds. Months are 1-based in both arguments and results, shifted by one around
 * Calendar's 0-based MONTH.
 */
package com.kt.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;

public class UtilDate {

    public static Calendar getTodayCalendar() {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        return now;
    }

    public static String getDate() {
        return getDate(getTodayCalendar());
    }


    public static String getDate(Calendar now) {
        return getDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH) );
    }

    public static String getDate(int year, int month, int date) {
        NumberFormat df = new DecimalFormat("00");
        // The result is year/MM/dd: month and day are padded to two digits, so month 3 and day 7
        // give 03 and 07. The year is written unpadded, unlike getYear, which pads to four digits.
        return year + "/" + df.format(month) + "/" + df.format(date);
    }

  public static long getTime(int year, int month,int date, int hour, int min, int sec){
    Calendar now = Calendar.getInstance();

    // The month is taken 1-based. Calendar is lenient by default, so out-of-range values roll
    // over; month 13 becomes the first month of the next year.
    now.set(year, month-1, date, hour, min, sec);
    // set does not touch milliseconds, which would otherwise keep the current time's value, so
    // they are cleared to give a whole second.
    now.set(Calendar.MILLISECOND, 0);

    return now.getTimeInMillis();
  }


    public static String getYear() {
        return getYear(System.currentTimeMillis());
    }

    public static String getYear(long time) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(time);
        DecimalFormat df = new DecimalFormat("0000");
        return df.format(now.get(Calendar.YEAR));
    }

    public static String getMonth() {
        return getMonth(System.currentTimeMillis());
    }

    public static String getMonth(long time) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(time);
        DecimalFormat df = new DecimalFormat("00");
        return df.format(now.get(Calendar.MONTH) + 1);
    }

    public static String getDay() {
        return getDay(System.currentTimeMillis());
    }


    public static String getDay(long time) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(time);
        DecimalFormat df = new DecimalFormat("00");
        return df.format(now.get(Calendar.DAY_OF_MONTH));
    }

    public static String getHour() {
        return  getHour(System.currentTimeMillis());
    }

    public static String getHour(long time) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(time);
        DecimalFormat df = new DecimalFormat("00");
        // HOUR_OF_DAY is the 24-hour value, so results run from 00 to 23.
        return df.format(now.get(Calendar.HOUR_OF_DAY));
    }

    public static String getMin() {
        return  getMin(System.currentTimeMillis());
    }

    public static String getMin(long time) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(time);
        DecimalFormat df = new DecimalFormat("00");
        return df.format(now.get(Calendar.MINUTE));
    }

    public static String getSec() {
        return  getSec(System.currentTimeMillis());
    }

    public static String getSec(long time) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(time);
        DecimalFormat df = new DecimalFormat("00");
        return df.format(now.get(Calendar.SECOND));
    }

    public static String getMiliSec() {
        return  getMiliSec(System.currentTimeMillis());
    }

    public static String getMiliSec(long time) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(time);
        // Milliseconds are padded to three digits, so 7 ms gives "007".
        DecimalFormat df = new DecimalFormat("000");
        return df.format(now.get(Calendar.MILLISECOND));
    }
}
