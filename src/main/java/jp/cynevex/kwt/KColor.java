/*
 * Subclass of Color that adds named RGB constants, conversion between a color and comma-separated
 * r,g,b text, and a null-aware comparison by RGB. Alpha is ignored by the string helpers and by
 * the comparison.
 */
package jp.cynevex.kwt;

import java.awt.Color;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * 追加の色定義
 *
 */
public class KColor extends Color {
    /**
     * 明るい黄色
     */
    public final static Color lightYellow = new KColor(255, 255, 192);
    /**
     * 濃い黄色
     */
    public final static Color darkYellow = new KColor(192, 192, 0);
    /**
     * 空色
     */
    public final static Color skyBlue = new KColor(128, 128, 255);

    /**
     * 水色
     */
    public final static Color water = new KColor(147, 221, 221);
    /**
     * 濃い青
     */
    public final static Color darkBlue = new KColor(0, 0, 128);

    /**
     * 明るい緑色
     */
    public final static Color lightGreen = new KColor(128, 255, 128);
    /**
     * 濃い緑
     */
    public final static Color darkGreen = new KColor(0, 192, 0);


    /**
     * より明るい灰色
     */
    public final static Color morelightGray = new KColor(220, 220, 220);
    /**
     * とても明るい灰色
     */
    public final static Color superlightGray = new KColor(240, 240, 240);
    /**
     * 少し明るく灰色
     */
    public final static Color lightGray2 = new KColor(212, 208, 200);

    /**
     * 色
     * @param r　Red
     * @param g　Green
     * @param b Blue
     */
    public KColor(int r, int g, int b) {
        super(r, g, b);
    }

    /**
     * 色
     * @param r　Red
     * @param g　Green
     * @param b Blue
     * @param a α
     */
    public KColor(int r, int g, int b, int a) {
        super(r, g, b, a);
    }

    /**
     * RGB文字列からJAVA色に
     * @param rgbStr ,区切りのRGB 色番号
     * @return Java色
     */
    public static Color getColorFromRGBString(String rgbStr) {
        try {
            StringTokenizer stokens = new StringTokenizer(rgbStr, ",");
            // Tokens are not trimmed, so " 12" fails. Fewer than three tokens throw
            // NoSuchElementException, and non-numeric text throws NumberFormatException, a
            // subclass of IllegalArgumentException; both return null. Extra tokens are ignored:
            // "1,2,3,4" gives (1,2,3). rgbStr must be non-null.
            int r = Integer.valueOf(stokens.nextToken());
            int g = Integer.valueOf(stokens.nextToken());
            int b = Integer.valueOf(stokens.nextToken());
            // A value outside 0 to 255 makes the Color constructor throw IllegalArgumentException,
            // caught above, so the result is null; the result is a plain Color, not a KColor.
            return new Color(r, g, b);
        } catch (IllegalArgumentException | NoSuchElementException ne) {
            return null;
        }
    }
    public static String getColorRGBString(Color c){
        String rgbStr = null;
        if(c != null){
            int r = c.getRed();
            int g = c.getGreen();
            int b = c.getBlue();
            // Alpha is dropped; the text can be read back by getColorFromRGBString, and a null
            // color yields null.
            rgbStr = r + "," + g + "," + b;
        }
        return rgbStr;
    }

    /**
     * 色が違うか
     * @param c1 色1
     * @param c2 色2
     * @return 違う場合、true
     */
    public static boolean isDiff(Color c1,Color c2){
        boolean isDiff = false;
        // Exactly one null counts as different, and two nulls as the same. Otherwise only red,
        // green and blue are compared, so a translucent red and an opaque red are not different.
        if((c1 == null)!=(c2 == null)){
            isDiff = true;
        }else if (c1 == null){
            isDiff = false;
        }else{
            isDiff = !(c1.getRed() == c2.getRed() &&
                             c1.getGreen() == c2.getGreen() &&
                             c1.getBlue() == c2.getBlue());
        }
        return isDiff;
    }
}
