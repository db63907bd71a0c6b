/*
 * Static debugging helpers that write to standard output. A single stored object and a stack dump
 * are switched on and off by the enabled flag. The print overloads, console wait, timestamp and
 * heap report always run, whatever that flag holds.
 */
package d;

import com.kt.util.UtilDate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * デバッグ用ユーティリティクラス
 *
 */
public class Debug
{

    /**
     * Read only by push, pop and callstack; every other method here prints whatever this flag
     * holds.
     */
    public static boolean enabled = false;
    public static boolean verbose = false;

    public static void push(Object o)
    {
        if (!enabled)
        {
            return;
        }
        // Only one object is kept, so each push replaces the previous one rather than stacking it.
        pushed = o;
    }
    private static Object pushed;

    public static Object pop()
    {
        if (!enabled)
        {
            return null;
        }
        // Does not clear the slot, so repeated pops return the same object; the result is null if
        // disabled or if nothing has been pushed.
        return pushed;
    }

    public static void callstack()
    {
        if (!enabled)
        {
            return;
        }
        Thread.dumpStack();
    }

    public static void print(String msg)
    {
        System.out.println(msg);
    }

    public static void print(int msg)
    {
        System.out.println(msg);
    }

    public static void print(short msg)
    {
        System.out.println(msg);
    }

    public static void print(float msg)
    {
        System.out.println(msg);
    }

    public static void print(long msg)
    {
        System.out.println(msg);
    }

    public static void print(boolean msg)
    {
        System.out.println(msg);
    }

    public static void wait(String msg)
    {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        try
        {
            System.out.print(msg + ":");
            String ret = in.readLine();
            // The trimmed text is assigned back to ret inside the condition, so the echo shows the
            // trimmed line; the loop ends on a line equal to q (any case) or at end of input.
            while (ret != null && !(ret = ret.trim()).equalsIgnoreCase("q"))
            {
                System.out.println(ret);
                ret = in.readLine();
            }
        } catch (IOException e)
        {
        }
    }

    public static void printTime(String msg)
    {
        long time = System.currentTimeMillis();
        String hour = UtilDate.getHour(time);
        String min = UtilDate.getMin(time);
        String sec = UtilDate.getSec(time);
        String milisec = UtilDate.getMiliSec(time);

        // Joins the strings returned by UtilDate as hour:min:sec.milli and appends the message in
        // parentheses.
        System.out.println(hour + ":" + min + ":" + sec + "." + milisec + "(" + msg + ")");
    }

    public static void checkMemory(String msg)
    {
        System.out.println(msg);
        // Runtime reports bytes, and the integer division truncates, so 1536 bytes prints as 1kb.
        System.out.println("MaxHeapSize:" + Runtime.getRuntime().maxMemory() / 1024 + "kb");
        System.out.println("TotalHeapSize:" + Runtime.getRuntime().totalMemory() / 1024 + "kb");
        System.out.println("FreeHeapSize:" + Runtime.getRuntime().freeMemory() / 1024 + "kb");
    }
}
