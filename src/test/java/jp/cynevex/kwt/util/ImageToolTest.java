/*
 * Tests ImageTool's pixel recoloring, image loading and text-image rendering, all through one
 * ImageTool built once per class on a shared Frame. The frame is made displayable before the tool
 * is created and disposed after every test has run. Results are read back with getPix as packed
 * ARGB ints, row by row, so in the 4x2 image index 3 is pixel (3,0) and index 7 is (3,1).
 */
package jp.cynevex.kwt.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kt.io.AbstFile;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import jp.cynevex.kwt.KFont;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ImageToolTest {
    private static Frame frame;
    private static ImageTool tool;

    @BeforeClass
    public static void setUpFrame() {
        frame = new Frame();
        // addNotify creates the frame's native peer, making it displayable before ImageTool
        // receives it.
        frame.addNotify();
        tool = new ImageTool(frame);
    }

    @AfterClass
    public static void disposeFrame() {
        frame.dispose();
    }

    /** 左半分が赤、右半分が青の4x2画像 */
    private static BufferedImage redBlue() {
        BufferedImage img = new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 4; x++) {
                // Columns 0 and 1 are opaque red and columns 2 and 3 are opaque blue, so index 0
                // is red and index 3 is blue.
                img.setRGB(x, y, x < 2 ? 0xffff0000 : 0xff0000ff);
            }
        }
        return img;
    }

    @Test
    public void changesPixelsAndLoadsImages() throws Exception {
        int[] pix = ImageTool.getPix(redBlue(), 4, 2);
        assertEquals(0xffff0000, pix[0]);
        assertEquals(0xff0000ff, pix[7]);

        // Pixels matching the given red become fully transparent, while blue pixels keep their
        // value.
        pix = ImageTool.getPix(tool.changeClear(redBlue(), 4, 2, 0xffff0000), 4, 2);
        assertEquals(0, pix[0] >>> 24);
        assertEquals(0xff0000ff, pix[3]);

        // The matching red goes transparent; blue gets alpha 0x80 and equal red, green and blue
        // channels, which the next asserts check.
        pix = ImageTool.getPix(tool.changeDarker(redBlue(), 4, 2, 0xffff0000, 0x80), 4, 2);
        assertEquals(0, pix[0] >>> 24);
        assertEquals(0x80, pix[3] >>> 24);
        assertEquals(pix[3] & 0xff, (pix[3] >> 8) & 0xff);
        assertEquals(pix[3] & 0xff, (pix[3] >> 16) & 0xff);

        BufferedImage half = redBlue();
        // A zero pixel is fully transparent and must stay exactly 0, while the opaque red at index
        // 1 gets alpha 0x40 and equal channels.
        half.setRGB(0, 0, 0);
        pix = ImageTool.getPix(tool.createEnableImage(half, 4, 2, 0x40), 4, 2);
        assertEquals(0, pix[0]);
        assertEquals(0x40, pix[1] >>> 24);
        assertEquals(pix[1] & 0xff, (pix[1] >> 8) & 0xff);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(redBlue(), "png", png);
        Image loaded = ImageTool.getImage(png.toByteArray(), frame);
        assertEquals(4, loaded.getWidth(null));
        assertEquals(0xff0000ff, ImageTool.getPix(loaded, 4, 2)[3]);

        AbstFile file = new AbstFile();
        file.setData(png.toByteArray());
        assertArrayEquals(ImageTool.getPix(redBlue(), 4, 2), ImageTool.getPix(ImageTool.getImage(file, frame), 4, 2));
        // A null file yields null rather than an exception.
        assertNull(ImageTool.getImage((AbstFile) null, frame));
    }

    /**
     * Counts drawn pixels, meaning any that are neither fully transparent nor pure white.
     */
    private static int inkCount(Image img, int w, int h) {
        int count = 0;
        for (int p : ImageTool.getPix(img, w, h)) {
            if ((p >>> 24) != 0 && (p & 0xffffff) != 0xffffff) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void createsStringImagesOfTheAskedSize() {
        KFont font = KFont.getFont("Dialog", Font.PLAIN, 12);
        Image img = tool.createStrImage("Save", font, Color.black, Color.white, 1, 4, 2);
        assertNotNull(img);
        // The expected size is the text width plus 4 and the font height plus 2, matching the last
        // two arguments.
        int w = font.stringWidth("Save") + 4;
        int h = font.getHeight() + 2;
        assertEquals(w, img.getWidth(null));
        assertEquals(h, img.getHeight(null));
        assertTrue(inkCount(img, w, h) > 0);

        // With a null background, the image is a fixed 50x20 and its corner pixel stays
        // transparent.
        Image wide = tool.createStrImageWide("Open the file now", font, Color.black, null);
        assertEquals(50, wide.getWidth(null));
        assertEquals(20, wide.getHeight(null));
        int[] pix = ImageTool.getPix(wide, 50, 20);
        assertEquals(0, pix[0] >>> 24);
        assertTrue(inkCount(wide, 50, 20) > 0);
    }
}
