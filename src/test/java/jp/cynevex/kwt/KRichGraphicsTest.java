/*
 * Draws through KRichGraphics onto an ARGB image and reads pixels back to check filled and
 * outlined shapes, clipping, line widths and dashes in world units, text placement and rotation,
 * paths built with a local axis, shading and gradient fills. setUp gives each test a fresh
 * transparent image, a context on it, a 200-pixel size, a viewport, the view rectangle and red as
 * the current colour. Untouched pixels stay 0, fully transparent, which the many zero assertions
 * rely on.
 */
package jp.cynevex.kwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.kt.geom.K2DPathFigureArc;
import com.kt.geom.K2DPathFigureLine;
import com.kt.geom.K2DPathFigurePoint;
import com.kt.geom.KLocalAxis;
import com.kt.util.RefList;
import com.kt.util.Vector2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/**
 * 描画のテスト。ビュー(0,0)-(100,100)を200x200の画像に描き、画素を読む。
 * デバイス座標は x = 2 * X、y = 200 - 2 * Y となる。
 */
public class KRichGraphicsTest {
    /**
     * Packed opaque ARGB values, compared directly with getRGB results.
     */
    private static final int RED = Color.red.getRGB();
    private static final int BLUE = Color.blue.getRGB();

    private BufferedImage image;
    private KRichGraphics g;

    @Before
    public void setUp() {
        // A new TYPE_INT_ARGB image starts all zero, so a reading of 0 means nothing was drawn
        // there.
        image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        g = new KRichGraphics();
        g.setGC(image.createGraphics());
        g.setSize(200, 200);
        g.setViewPort(new KViewPort());
        g.setView(0, 0, 100, 100);
        g.setColor(Color.red);
    }

    /**
     * Reads the raw packed ARGB value; device row 0 is the top of the view.
     */
    private int pix(int x, int y) {
        return image.getRGB(x, y);
    }

    /** 画素が指定の色に近いか(各成分の差が8以内) */
    private boolean near(Color c, int x, int y) {
        // The true flag keeps alpha, and full opacity is required, so a semi-transparent edge
        // pixel fails even if its hue matches.
        Color p = new Color(image.getRGB(x, y), true);
        return p.getAlpha() == 255 && Math.abs(p.getRed() - c.getRed()) <= 8
                && Math.abs(p.getGreen() - c.getGreen()) <= 8 && Math.abs(p.getBlue() - c.getBlue()) <= 8;
    }

    /**
     * Scans the half-open box of columns x1 up to x2 and rows y1 up to y2 for any pixel with
     * non-zero alpha.
     */
    private boolean hasInk(int x1, int y1, int x2, int y2) {
        for (int y = y1; y < y2; y++) {
            for (int x = x1; x < x2; x++) {
                if ((image.getRGB(x, y) >>> 24) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void drawsShapesOnDevicePixelsWithYUp() {
        // The line at Y 10 lies on device row 180 from column 20 to 180; the sample at (100,20) is
        // world Y 90, far from it.
        g.drawLine(10, 10, 90, 10, IRichGraphics.LINE_3);
        assertEquals(RED, pix(100, 180));
        assertEquals(0, pix(100, 20));

        // The sample (50,20) is world (25,90), on the top edge; (50,40) is world (25,80), inside
        // the outline and so empty.
        g.drawRect(10, 60, 40, 90, IRichGraphics.LINE_1);
        assertEquals(RED, pix(50, 20));
        assertEquals(0, pix(50, 40));

        // The sample (140,60) is world (70,70), inside the fill; (140,90) is world (70,55), below
        // it.
        g.drawFillRect(60, 60, 80, 80, null);
        assertEquals(RED, pix(140, 60));
        assertEquals(0, pix(140, 90));

        // The centre (50,50) is device (100,100); column 125 is world X 62.5, beyond the radius of
        // 10.
        g.drawFillCircle(50, 50, 10, 0, 0, null);
        assertEquals(RED, pix(100, 100));
        assertEquals(0, pix(125, 100));
        // With start 0 and extent 90 only part of the disc is filled; world X 43 lies left of the
        // centre X 45 and stays empty.
        g.drawFillCircle(45, 25, 8, 0, 90, null);
        assertEquals(RED, pix(94, 146));   // (47,27) 弦より中心側
        assertEquals(0, pix(86, 146));     // (43,27)

        RefList<K2DPathFigurePoint> triangle = new RefList<K2DPathFigurePoint>();
        triangle.addElement(new K2DPathFigurePoint(60, 20));
        triangle.addElement(new K2DPathFigurePoint(90, 20));
        triangle.addElement(new K2DPathFigurePoint(90, 50));
        // The sample (170,150) is world (85,25), inside the triangle; (130,120) is world (65,40),
        // above the edge from (60,20) to (90,50), where Y is 25 at X 65.
        g.drawFillPolygon(triangle, null);
        assertEquals(RED, pix(170, 150));
        assertEquals(0, pix(130, 120));

        g.setColor(Color.blue);
        Vector2<K2DPathFigurePoint> square = new Vector2<K2DPathFigurePoint>();
        square.addElement(new K2DPathFigurePoint(10, 20));
        square.addElement(new K2DPathFigurePoint(30, 20));
        square.addElement(new K2DPathFigurePoint(30, 40));
        square.addElement(new K2DPathFigurePoint(10, 40));
        // A Vector2 of points fills like the RefList; the sample (40,140) is world (20,30), inside
        // the square.
        g.drawFillPolygon(square, null);
        assertEquals(BLUE, pix(40, 140));

        // The mark at world (5,95) is centred on device (10,10); a pixel 10 columns to the right
        // is outside it.
        g.drawMark(5, 95, 3, IRichGraphics.MARK_REC_FILL);
        assertEquals(BLUE, pix(10, 10));
        assertEquals(0, pix(20, 10));
    }

    @Test
    public void deviceAndRealCoordinatesInvertEachOther() {
        // X 10 maps to device 20 and Y 10 to device 180; the double forms round-trip 37.5 without
        // rounding it to a whole pixel.
        assertEquals(20, g.realToDevX(10));
        assertEquals(180, g.realToDevY(10));
        assertEquals(10f, g.devToRealX(20), 1e-6);
        assertEquals(10f, g.devToRealY(180), 1e-6);
        assertEquals(37.5, g.devToRealX(g.realToDevXd(37.5)), 1e-9);
        assertEquals(37.5, g.devToRealY(g.realToDevYd(37.5)), 1e-9);

        // setViewCenter shifts the view so world X 60 lands on the device centre column 100.
        g.setViewCenter(60, 50);
        assertEquals(100, g.realToDevX(60));
        assertEquals(60f, g.devToRealX(100), 1e-6);
    }

    @Test
    public void clipAreaStopsDrawingOutsideIt() {
        // The clip is in world units: filling the whole view paints only the lower-left quarter,
        // so (50,150), world (25,25), is red, while world (75,25) and (25,75) stay empty.
        g.setClipArea(0, 0, 50, 50);
        g.drawFillRect(0, 0, 100, 100, null);
        assertEquals(RED, pix(50, 150));
        assertEquals(0, pix(150, 150));
        assertEquals(0, pix(50, 50));

        // Once the clip is released, the upper-right quarter, world (75,75), is painted too.
        g.releaseClipArea();
        g.drawFillRect(0, 0, 100, 100, null);
        assertEquals(RED, pix(150, 50));
    }

    @Test
    public void lineWidthInWorldUnitsScalesWithView() {
        // A width of 5 world units spans 10 pixels around row 100: rows 96 and 104 are painted,
        // and row 108 is not.
        g.drawLine(0, 50, 100, 50, new KLineType("w", null, 5, (short) 0));
        assertEquals(RED, pix(100, 96));
        assertEquals(RED, pix(100, 104));
        assertEquals(0, pix(100, 108));

        g.setColor(Color.blue);
        // With the last argument 1 the line is narrower: around row 160, row 161 is painted but
        // row 165, five pixels off centre, is not.
        g.drawLine(0, 20, 100, 20, new KLineType("d", null, 5, (short) 1));
        assertEquals(BLUE, pix(100, 161));
        assertEquals(0, pix(100, 165));

        // At row 40 (world Y 80), X 5 falls in the first 10-unit dash and X 15 falls in the
        // following gap.
        g.drawLine(0, 80, 100, 80, new KLineType("dash", new float[] { 10, 10 }, 2, (short) 0));
        assertEquals(BLUE, pix(10, 40));
        assertEquals(0, pix(30, 40));
    }

    @Test
    public void textAtAnAngleKeepsTheCallersTransform() {
        // The caller's context is scaled by one half, so world (70,70) would normally land on
        // device (140,60) but here lands on (70,30).
        Graphics2D gc = image.createGraphics();
        gc.scale(0.5, 0.5);
        g.setGC(gc);
        g.setColor(Color.red);
        g.drawText("HHHH", 50, 20, "Dialog", Font.PLAIN, 10, 90);
        g.drawFillRect(60, 60, 80, 80, null);
        // After rotated text the fill must still use the half scale, so drawing at an angle
        // restores the caller's transform.
        assertEquals(RED, pix(70, 30));
        assertEquals(0, pix(140, 60));
    }

    @Test
    public void drawsTextNearThePoint() {
        // The anchor (20,50) is device (40,100); ink must fall in the band just above and right of
        // it, with none below row 120 or right of column 130.
        g.drawText("HHHH", 20, 50, "Dialog", Font.PLAIN, 10, 0);
        assertTrue(hasInk(40, 80, 120, 101));
        assertFalse(hasInk(0, 120, 200, 200));
        assertFalse(hasInk(130, 0, 200, 200));

        // A new image and context clear the earlier ink before the next case; the size and view
        // stay set.
        image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        g.setGC(image.createGraphics());
        // At 90 degrees from device (100,160) the text runs upward, inking columns 80 to 100 below
        // row 160, and nothing above row 60 or right of column 110.
        g.drawText("HHHH", 50, 20, "Dialog", Font.PLAIN, 10, 90);
        assertTrue(hasInk(80, 80, 101, 160));
        assertFalse(hasInk(0, 0, 200, 60));
        assertFalse(hasInk(110, 0, 200, 200));

        image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        g.setGC(image.createGraphics());
        // Centred text puts W around device (100,100), within 10 pixels each way, with nothing in
        // the top 70 rows.
        g.drawTextCenter(50, 50, KFont.getFont("Dialog", Font.BOLD, 20), "W", Color.blue);
        assertTrue(hasInk(90, 90, 111, 111));
        assertFalse(hasInk(0, 0, 200, 70));
    }

    @Test
    public void fontWidthsGrowWithTheString() {
        KFont font = KFont.getFont("Dialog", Font.PLAIN, 12);
        assertTrue(font.stringWidth("ab") < font.stringWidth("abab"));
        assertTrue(font.stringWidthf("ab") < font.stringWidthf("abab"));
        KFont small = KFont.getFont("Dialog", Font.PLAIN, 0.5f);
        assertTrue(small.stringWidthf("abab") > 0);
        // Widths scale linearly with size even below one point: size 0.5 is 12/24, so its width is
        // about one twenty-fourth of the size-12 width.
        assertEquals(font.stringWidthf("abab") / 24, small.stringWidthf("abab"), 0.05);
        // The height is within 3 of ascent plus descent, allowing for leading.
        assertEquals(font.getAscent() + font.getDescent(), font.getHeight(), 3);
    }

    /** 線分2本、円弧、線分の閉じた輪郭(右端が半円の長方形)。 */
    private RefList<K2DPathFigureLine> outline(boolean reversedArc) {
        RefList<K2DPathFigureLine> list = new RefList<K2DPathFigureLine>();
        list.addElement(new K2DPathFigureLine(20, 20, 60, 20));
        if (reversedArc) {
            // Both branches give the half circle of radius 20 about (60,40), right of X 60, traced
            // in opposite directions between (60,20) and (60,60).
            list.addElement(new K2DPathFigureArc(60, 60, 60, 20, 60, 40, true));
        } else {
            list.addElement(new K2DPathFigureArc(60, 20, 60, 60, 60, 40, false));
        }
        list.addElement(new K2DPathFigureLine(60, 60, 20, 60));
        list.addElement(new K2DPathFigureLine(20, 60, 20, 20));
        return list;
    }

    private void fillOutline(RefList<K2DPathFigureLine> list, KLocalAxis axis) {
        // A path is built in this order: init with a winding rule, add the figures through the
        // optional axis, close, then fill.
        g.pathInit(IRichGraphics.WIND_NON_ZERO);
        g.pathAdd(list, axis);
        g.pathClose();
        g.fillPath(null);
    }

    @Test
    public void pathAddFillsTheInsideOfLinesAndArc() {
        // 円弧を逆向き(終点側から時計回り)に与えても同じ形になる
        for (boolean reversedArc : new boolean[] { false, true }) {
            // @Before runs only once per test method, so it is called by hand to give each
            // direction a fresh image.
            setUp();
            fillOutline(outline(reversedArc), null);
            assertEquals(RED, pix(80, 120));   // (40,40) 長方形部分
            assertEquals(RED, pix(150, 120));  // (75,40) 半円部分
            assertEquals(0, pix(170, 120));    // (85,40)
            assertEquals(0, pix(30, 120));     // (15,40)
            // World (75,55) is about 21.2 from the centre (60,40), just outside the radius of 20.
            assertEquals(0, pix(150, 90));     // (75,55) 半円の外
        }
    }

    @Test
    public void localAxisMovesAndRotatesThePath() {
        RefList<K2DPathFigureLine> rect = new RefList<K2DPathFigureLine>();
        rect.addElement(new K2DPathFigureLine(0, 0, 20, 0));
        rect.addElement(new K2DPathFigureLine(20, 0, 20, 10));
        rect.addElement(new K2DPathFigureLine(20, 10, 0, 10));
        rect.addElement(new K2DPathFigureLine(0, 10, 0, 0));
        // Turned 90 degrees about (50,50), local (x,y) goes to (50-y, 50+x), so the 20 by 10
        // rectangle covers X 40 to 50 and Y 50 to 70; local (10,5) becomes (45,60).
        fillOutline(rect, new KLocalAxis(50, 50, 90));
        assertEquals(RED, pix(90, 80));    // (45,60)
        assertEquals(0, pix(120, 90));     // (60,55) 回転しない場合の位置
    }

    @Test
    public void pathPrimitivesAndShading() {
        g.pathInit(IRichGraphics.WIND_EVEN_ODD);
        g.pathMoveTo(10, 10, null);
        g.pathLineTo(90, 10, null);
        g.pathLineTo(90, 40, null);
        g.pathLineTo(10, 40, null);
        g.pathClose();
        // The red-to-blue shade runs along Y 25 from X 10 to 90; device column 21 is world X 10.5,
        // near red, and 179 is X 89.5, near blue, so near's tolerance absorbs the slight blend.
        g.shadePath(null, 10, 25, 90, 25, Color.red, Color.blue, false);
        assertTrue(near(Color.red, 21, 150));
        assertTrue(near(Color.blue, 179, 150));
        g.pathClear();

        g.setColor(Color.blue);
        g.pathInit(IRichGraphics.WIND_NON_ZERO);
        g.pathMoveTo(10, 60, null);
        // Both curves bulge upward from Y 60: the quadratic peaks at Y 80 near X 30, the cubic at
        // 82.5 near X 70, so world (30,70) and (75,70) are filled.
        g.pathQuadTo(30, 100, 50, 60, null);
        g.pathCurveTo(60, 90, 80, 90, 90, 60, null);
        g.pathClose();
        g.fillPath(null);
        assertEquals(BLUE, pix(60, 60));   // (30,70)
        assertEquals(BLUE, pix(150, 60));  // (75,70)
        g.pathClear();

        g.setColor(Color.red);
        g.pathInit(IRichGraphics.WIND_NON_ZERO);
        g.pathArc(50, 90, 8, 0, 360, null);
        // Stroking draws only the ring: world (58,90) lies on the radius-8 circle, while the
        // centre (50,90) stays empty.
        g.drawPath(IRichGraphics.LINE_3);
        assertEquals(RED, pix(116, 20));   // (58,90)
        assertEquals(0, pix(100, 20));     // 中心
    }

    @Test
    public void shadePolygonPaintsFromOneColourToTheOther() {
        // Each polygon is a KCollection of {x,y} float pairs; this one is the square from 10 to
        // 90.
        Vector<com.kt.util.KCollection<float[]>> list = new Vector<com.kt.util.KCollection<float[]>>();
        Vector2<float[]> poly = new Vector2<float[]>();
        poly.addElement(new float[] { 10, 10 });
        poly.addElement(new float[] { 90, 10 });
        poly.addElement(new float[] { 90, 90 });
        poly.addElement(new float[] { 10, 90 });
        list.addElement(poly);
        // The shade runs along Y 50 from X 10 to 90; column 21 is X 10.5, near red, and column 179
        // is X 89.5, near blue.
        g.drawShadePolygon(list, 10, 50, 90, 50, Color.red, Color.blue);
        assertTrue(near(Color.red, 21, 100));
        assertTrue(near(Color.blue, 179, 100));
    }

    @Test
    public void gradientColours() {
        // Outside the gradient line the colours hold at the end stops: column 10 is X 5, before
        // the start, pure red; column 190 is X 95, pure blue; the middle is a blend.
        g.setColor(new KLinearGradientFill(10, 50, 90, 50, new double[] { 0, 1 },
                new Color[] { Color.red, Color.blue }));
        g.drawFillRect(0, 0, 100, 100, null);
        assertEquals(RED, pix(10, 100));
        assertEquals(BLUE, pix(190, 100));
        assertNotEquals(RED, pix(100, 100));

        g.setColor(new KRadialGradientFill(50, 50, 40, 50, 50, new double[] { 0, 1 },
                new Color[] { Color.green, Color.black }));
        g.drawFillRect(0, 0, 100, 100, null);
        // The centre pixel is the first stop, green; the corner (2,2), world (1,99), lies about 69
        // units from the centre, beyond the radius 40, so it is black.
        assertEquals(Color.green.getRGB(), pix(100, 100));
        assertEquals(Color.black.getRGB(), pix(2, 2));
    }
}
