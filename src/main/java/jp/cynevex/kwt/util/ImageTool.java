/*
 * AWT image helpers that copy an Image's pixels into an int array with PixelGrabber, rewrite them,
 * and rebuild an Image through the Container given to the constructor. The rewrites either make
 * one key color transparent or turn pixels gray with a chosen alpha. Static helpers read raw
 * pixels or load an image from bytes, blocking on a MediaTracker until it has loaded. The text
 * methods split a string into at most two lines, draw them centered on an offscreen image, and
 * pass the result through changeClear when no background color is given.
 */
package jp.cynevex.kwt.util;

import com.kt.io.AbstFile;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

import jp.cynevex.kwt.KFont;

/**
 * <p><b>Description:</b><br>
 * create by Image Util.
 */
public class ImageTool {
    /**
     * Image factory shared by every instance method: changeClear, changeDarker, createEnableImage
     * and the text methods all build their results through it.
     */
    private Container observer;

    public ImageTool(Container parent) {
        observer = parent;
    }

    public Container getObserver() {
        return observer;
    }

    //============================================
    // Change Image
    /**
     * <p><b>メソッド名：</b>	changeClear<br>
     * <p><b>処理概要：</b>	Generate a transparent color
     */
//============================================
    public Image changeClear(Image orig, int w, int h, int colKey) {
        // Packed ARGB ints stored row by row with scansize w, so pixel (x, y) sits at index y*w+x.
        // If the grab fails or does not finish within 1000 ms, the original image is returned
        // unchanged.
        int[] pix = new int[w * h];
        PixelGrabber pg = new PixelGrabber(orig, 0, 0, w, h, pix, 0, w);
        Image img = null;
        try {
            // ピクセルデータの取得
            if (!pg.grabPixels(1000)) {
                return orig;
            }
        } catch (Exception e) {
            return orig;
        }
        for (int k = 0; k < w * h; k++) {
            if (pix[k] == colKey) {
                // Clearing the top byte sets alpha to 0 and keeps the RGB bits, so a key of -1
                // (opaque white, 0xFFFFFFFF) becomes 0x00FFFFFF. Only exact ARGB matches, alpha
                // included, are changed.
                pix[k] &= 0x00ffffff;
            }
        }
        img = observer.createImage(new MemoryImageSource(w, h, pix, 0, w));
        pix = null;
        return img;
    }

    //========================================
    // メソッド名：   changeDarker
    // 処理概要：     Change to the black and white image
    //========================================
    public Image changeDarker(Image orig, int w, int h, int colKey, int a) {
        int[] pix = new int[w * h];
        PixelGrabber pg = new PixelGrabber(orig, 0, 0, w, h, pix, 0, w);
        Image img = null;
        try {
            // ピクセルデータの取得
            if (!pg.grabPixels(1000)) {
                return orig;
            }
        } catch (Exception e) {
            return orig;
        }
        for (int k = 0; k < w * h; k++) {
            if (pix[k] == colKey) {
                pix[k] &= 0x00ffffff;
            } else {
                // Luma weighting of 0.299 R + 0.587 G + 0.114 B, with blue in the low byte and red
                // in bits 16 to 23. For pure red 0xFFFF0000, cc = (int)(0.299*255) = 76.
                int cc = (int) (0.114f * (pix[k] & 0xff) + 0.587f * ((pix[k] >> 8) & 0xff) + 0.299f * ((pix[k] >> 16) & 0xff));

                // Copies the gray level into R, G and B and puts a in the alpha byte. Only the low
                // 8 bits of a survive the shift, so a = 256 gives alpha 0.
                cc = cc | cc << 8 | cc << 16 | a << 24;
                pix[k] = cc;
            }
        }
        img = observer.createImage(new MemoryImageSource(w, h, pix, 0, w));
        pix = null;
        return img;
    }

    //========================================
    // メソッド名：   createEnableImage
    // 処理概要：     Grays image by the alpha value
    //========================================
    public Image createEnableImage(Image orig, int w, int h, int a) {
        int[] pix = new int[w * h];
        PixelGrabber pg;
        pg = new PixelGrabber(orig, 0, 0, w, h, pix, 0, w);
        Image img = null;
        try {
            // ピクセルデータの取得
            if (!pg.grabPixels(1000)) {
                return orig;
            }
        } catch (Exception e) {
            return orig;
        }
        for (int k = 0; k < w * h; k++) {
            // Only pixels with nonzero alpha are grayed, so fully transparent areas stay
            // transparent.
            if ((pix[k] & 0xff000000) != 0) {
                int cc = (int) (0.114f * (pix[k] & 0xff) + 0.587f * ((pix[k] >> 8) & 0xff) + 0.299f * ((pix[k] >> 16) & 0xff));
                cc = cc | cc << 8 | cc << 16 | a << 24;
                pix[k] = cc;
            }
        }
        img = observer.createImage(new MemoryImageSource(w, h, pix, 0, w));
        pix = null;
        return img;
    }

    //========================================
    // メソッド名：   getPix
    // 処理概要：     Extract the pixel
    //========================================
    public static int[] getPix(Image orig, int w, int h) {
        int[] pix = new int[w * h];
        PixelGrabber pg;
        pg = new PixelGrabber(orig, 0, 0, w, h, pix, 0, w);
        try {
            // ピクセルデータの取得
            pg.grabPixels();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return pix;
    }

    //========================================
    // Default Image Size
    //========================================
    public static int mImgDefW = 26;    // Default Image width
    public static int mImgDefH = 26;    // Default Image Height

    //========================================
    // Get Image
    //========================================

    //=======================================
    // method name:   	getImage
    //=======================================
    public static Image getImage(AbstFile fl, Container kwt) {
        // A null file gives null; otherwise the file's bytes go to the byte-array overload.
        if (fl == null) {
            return null;
        }
        return getImage(fl.getData(), kwt);
    }


    //========================================
    // method name:   getImage
    // Process outline: Load a picture
    //========================================
    public static Image getImage(byte[] bin, Container kwt) {
        if (bin == null) { return null; }
        Image img = Toolkit.getDefaultToolkit().createImage(bin);
        // The tracker blocks until decoding finishes or fails. An interruption is only printed,
        // and the image is returned even if it is incomplete or broken.
        MediaTracker mediaTracker = new MediaTracker(kwt);
        mediaTracker.addImage(img, 0);
        try {
            mediaTracker.waitForAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return img;
    }

    //========================================
    // Generate a string image
    //========================================

    //========================================
    // method name:   createStrImageWide
    // Process outline: Generate a Picture
    //========================================
    //
    // Large character
    public Image createStrImageWide(String str, KFont font, Color col, Color bgColor) {
        // Fixed 50x20 box with offW 1, which leaves 50 - 6 = 44 px for each text line.
        return createStrImageA(str, font, 50, 20, col, bgColor, 1);
    }

    public Image createStrImage(String str, KFont font, Color col, Color bgColor, int offW, int offWw, int offHh) {
        // Sizes the box to the full string width plus offWw and the font height plus offHh.
        return createStrImageA(str, font, font.stringWidth(str) + offWw, font.getHeight() + offHh, col, bgColor, offW);
    }

    // Splits the string into at most two lines that fit the width
    public Image createStrImageA(String str, KFont font, int w, int h, Color col, Color bgColor, int offW) {
        String s = "";
        String str1 = null, str2 = null;
        // Grows s one character at a time against the limit w - 6*offW. The first overflow moves
        // everything except the last character into str1 and restarts s with that character. The
        // second overflow drops that character and stops, so any text past line two is lost.
        for (int ii = 0; ii < str.length(); ++ii) {
            s = s + str.substring(ii, ii + 1);
            if (font.stringWidth(s) <= w - offW * 3 * 2) {
                continue;
            }
            if (str1 != null) {
                s = s.substring(0, s.length() - 1);
                break;
            }
            str1 = s.substring(0, s.length() - 1);
            s = s.substring(s.length() - 1);
        }
        if (str1 == null) {
            str1 = s;   // Only the first line
        }
        else {
            // Once str1 is set, s holds what fits on line two; an empty s leaves str2 null, so
            // only one line is drawn.
            if (s.length() != 0) {
                str2 = s;
            }
        }
        return createStrImageA(new String[]{str1, str2}, font, w, h, col, bgColor, offW);
    }

    // Generate a string image (extend the width)
    public Image createStrImageA(String[] str, KFont font, int w, int h, Color col, Color bgColor, int offW) {
        // Offscreen w x h image that the background fill and the text are drawn onto.
        Image img = observer.createImage(w, h);
        Graphics g = img.getGraphics();

        if (bgColor == null) {
            g.setColor(Color.white);
        }
        else {
            g.setColor(bgColor);
        }
        g.fillRect(0, 0, w, h);

        g.setColor(col);
        g.setFont(font.getFontObject());
        String s1 = null, s2 = null;
        if (str.length > 0 && str[0] != null) {
            s1 = str[0];
        }
        if (str.length > 1 && str[1] != null) {
            s2 = str[1];
        }
        if (s1 != null && s2 != null) {
            // With two lines, the baselines sit at the middle and at the bottom, h-2, both raised
            // by offW. Each line is centered horizontally and then shifted right by offW.
            int py1 = (h - 2) / 2 - offW;
            int py2 = h - 2 - offW;
            g.drawString(s1, (w - font.stringWidth(s1)) / 2 + offW, py1);
            g.drawString(s2, (w - font.stringWidth(s2)) / 2 + offW, py2);
        }
        else if (s1 != null) {
            // Centers the font height vertically: top margin (h - height)/2, then baseline = h -
            // margin - descent. For example, h=20, height 14, descent 3 gives 20 - 3 - 3 = 14.
            int py1 = h - (h - font.getHeight()) / 2 - font.getDescent();
            g.drawString(s1, (w - font.stringWidth(s1)) / 2 + offW, py1);
        }
        g.dispose();

        // The fill was Color.white, ARGB -1, so key -1 makes the background transparent. Text
        // pixels that are exactly opaque white turn transparent too.
        if (bgColor == null) {  // Change to a transparent color
            img = changeClear(img, w, h, -1);
        }
        return img;
    }
}
