/*
 * Base for renderers that map logical coordinates to device pixels and build shapes from path
 * primitives supplied by subclasses. The viewport holds a logical rectangle and its center,
 * mDimension holds the device size, and mDotPerLen is the shared scale derived from both.
 * setViewPort must come before setView or setViewCenter, since both dereference it; setSize or a
 * size argument is needed before a scale is computed. Conversions place the view center at the
 * device center and flip Y, so larger logical y is higher on screen. Polygons and arcs become
 * pathInit/pathMoveTo/pathLineTo/pathCurveTo calls, with arcs as four cubic Bezier segments.
 */
package jp.cynevex.kwt;

import com.kt.geom.K2DPathFigureArc;
import com.kt.geom.K2DPathFigureLine;
import com.kt.geom.K2DPathFigurePoint;
import com.kt.geom.KLocalAxis;
import com.kt.util.KCollection;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Stroke;

/**
 * グラフィックス描画インタフェースIRichGraphicsの抽象実装クラス
 *
 */
public abstract class AbstractRichGraphics implements IRichGraphics
{
    protected static Stroke LINETYPE_DEF = new BasicStroke(1f);
    /**
     * Recomputed by setViewScale whenever setView, setViewCenter or updateViewScale runs.
     */
    public float mDotPerLen; //描画範囲とデバイスサイズから算出する　１あたりのドット数
    private KViewPort viewPort;
    public Dimension mDimension;

    /**
     * ViewPort(計算上の仮の描画範囲)を設定する。
     */
    public void setViewPort(KViewPort v)
    {
        viewPort = v;
    }

    /**
     * ViewPort(計算上の仮の描画範囲)を所得する。
     */
    public KViewPort getViewPort()
    {
        return viewPort;
    }

    /**
     * デバイスサイズを設定する。
     */
    public void setSize(int w, int h)
    {
        // The existing Dimension is reused, so a reference obtained earlier from getSize sees the
        // new width and height.
        if (mDimension == null)
        {
            mDimension = new Dimension();
        }
        mDimension.width = w;
        mDimension.height = h;
    }

    /**
     * デバイスサイズを取得する。
     */
    public Dimension getSize()
    {
        return mDimension;
    }

    /**
     * 描画範囲を設定する。(現在のデバイスサイズで)
     * 引数は論理座標値を示す。以下のことが設定される。
     * 　１． ViewPort(論理座標)　　　　　・・・ API的な描画範囲
     * 　２． ViewCenter(論理座標)     　　・・・ 描画の中心
     * 　３． ViewScale　(デバイス解像度) ・・・ １論理座標あたりの　物理/デバイス解像度
     */
    public void setView(float x1, float y1, float x2, float y2)
    {
        setView(x1, y1, x2, y2, mDimension);
    }

    /**
     * 描画範囲を設定する。(デバイスサイズ指定)
     * 引数は論理座標値を示す。以下のことが設定される。
     * 　１． ViewPort(論理座標)　　　　　・・・ API的な描画範囲
     * 　２． ViewCenter(論理座標)     　　・・・ 描画の中心
     * 　３． ViewScale　(デバイス解像度) ・・・ １論理座標あたりの　物理/デバイス解像度
     */
    public void setView(float x1, float y1, float x2, float y2, Dimension size)
    {
        KViewPort v = getViewPort();
        // Corners may be given in any order; (10,0,0,5) stores x1=0, x2=10, y1=0, y2=5 with center
        // (5,2.5).
        v.x1 = x1 < x2 ? x1 : x2;
        v.x2 = x1 < x2 ? x2 : x1;
        v.y1 = y1 < y2 ? y1 : y2;
        v.y2 = y1 < y2 ? y2 : y1;
        v.cx = (v.x1 + v.x2) / 2;
        v.cy = (v.y1 + v.y2) / 2;
        // A null size leaves mDotPerLen unchanged, because setViewScale returns early.
        updateViewScale(size);
    }

    /**
     * 描画範囲の描画中心を設定する。　(デバイスサイズ変更なし、その場合は拡縮される)
     * 引数は論理座標値を示す。以下のことが設定される。
     */
    public void setViewCenter(float lx, float ly)
    {
        KViewPort v = getViewPort();
        // The whole rectangle shifts by the same offset, so its width and height, and hence the
        // scale, stay as they were.
        float dx = lx - v.cx;
        float dy = ly - v.cy;
        v.cx += dx;
        v.cy += dy;
        v.x1 += dx;
        v.x2 += dx;
        v.y1 += dy;
        v.y2 += dy;
        updateViewScale(mDimension);
    }

    //　座標変換
    public int realToDevX(double x)
    {
        if (mDimension == null)
        {
            return 0;
        }
        // Example: width 200, cx 5, mDotPerLen 20 and x 7 give (2*20)+100 = 140. width/2 is
        // integer division, so a width of 201 centers at 100.
        return Math.round((float) ((x - getViewPort().cx) * mDotPerLen + mDimension.width / 2));
    }

    public int realToDevY(double y)
    {
        if (mDimension == null)
        {
            return 0;
        }
        // Y is flipped. With height 100, cy 2.5, scale 20 and y 3.5, the result is 100-(20+50) =
        // 30, above the center row 50.
        return Math.round((float) (mDimension.height - ((y - getViewPort().cy) * mDotPerLen + mDimension.height / 2)));
    }

    public double realToDevXd(double x)
    {
        if (mDimension == null)
        {
            return 0;
        }
        // Unrounded form, used by getx and gety, so path coordinates keep their fractions.
        return (x - getViewPort().cx) * mDotPerLen + mDimension.width / 2;
    }

    public double realToDevYd(double y)
    {
        if (mDimension == null)
        {
            return 0;
        }
        return mDimension.height - ((y - getViewPort().cy) * mDotPerLen + mDimension.height / 2);
    }

    public float devToRealX(int x)
    {
        if (mDimension == null)
        {
            return 0;
        }
        // Inverse of realToDevX: with the numbers above, 140 gives (140-100)/20+5 = 7.
        return (float) ((x - mDimension.width / 2) / mDotPerLen + getViewPort().cx);
    }

    public float devToRealY(int y)
    {
        if (mDimension == null)
        {
            return 0;
        }
        // Inverse of realToDevY: 30 gives (50-30)/20+2.5 = 3.5.
        return (float) ((mDimension.height / 2 - y) / mDotPerLen + getViewPort().cy);
    }

    public double devToRealX(double x)
    {
        if (mDimension == null)
        {
            return 0;
        }
        return (x - mDimension.width / 2) / mDotPerLen + getViewPort().cx;
    }

    public double devToRealY(double y)
    {
        if (mDimension == null)
        {
            return 0;
        }
        return (mDimension.height / 2 - y) / mDotPerLen + getViewPort().cy;
    }

    public void updateViewScale(Dimension size)
    {
        KViewPort v = getViewPort();
        setViewScale(v.x1, v.y1, v.x2, v.y2, size);
    }

    /**
     * 描画範囲とデバイスサイズから算出する　１あたりのドット数を算出　する。
     */
    protected void setViewScale(float x1, float y1, float x2, float y2, Dimension ds)
    {
        if (ds == null)
        {
            return;
        }
        // Takes the smaller ratio so the whole view fits. A 10x10 view on 200x100 gives 20 and 10,
        // so 10 dots per unit. A zero-width view gives an infinite float ratio, and the other axis
        // then decides.
        float xx = ds.width / (x2 - x1);
        float yy = ds.height / (y2 - y1);
        mDotPerLen = xx < yy ? xx : yy;
    }

    /**
     * 多角形を描画する。
     * @param lines 　座標リスト
     * @param lineType 　線スタイル
     */
    public void drawPolygon(KCollection<? extends K2DPathFigurePoint> lines, KLineType lineType)
    {
        if (lines == null || lines.size() == 0)
        {
            return;
        }
        // The path is started fresh here and cleared after drawing, so no path state carries over
        // between calls; points are taken without a local axis.
        pathInit(IRichGraphics.WIND_EVEN_ODD);
        for (int i = 0; i < lines.size(); ++i)
        {
            K2DPathFigurePoint p = lines.elementAt(i);

            //path描画
            if (i == 0)
            {
                pathMoveTo(p.getX(), p.getY(), null);
            } else
            {
                pathLineTo(p.getX(), p.getY(), null);
            }
        }
        // Closing joins the last point back to the first; drawPolyLine leaves this step out so its
        // ends stay open.
        pathClose();
        drawPath(lineType);
        pathClear();
    }

    /**
     * 多角塗り潰しを描画する。
     * @param lines 　座標リスト
     * @param lineType 　線スタイル
     */
    public void drawFillPolygon(KCollection<? extends K2DPathFigurePoint> lines, KLineType lineType)
    {
        if (lines == null || lines.size() == 0)
        {
            return;
        }
        pathInit(IRichGraphics.WIND_EVEN_ODD);
        for (int i = 0; i < lines.size(); ++i)
        {
            K2DPathFigurePoint p = lines.elementAt(i);

            //path描画
            if (i == 0)
            {
                pathMoveTo(p.getX(), p.getY(), null);
            } else
            {
                pathLineTo(p.getX(), p.getY(), null);
            }
        }
        pathClose();
        // Same path as drawPolygon, but filled instead of stroked.
        fillPath(lineType);
        pathClear();
    }

    /**
     * 多角線を描画する。(途中を閉じない)
     * @param lines 　座標リスト
     * @param lineType 　線スタイル
     */
    public void drawPolyLine(KCollection<? extends K2DPathFigurePoint> lines, KLineType lineType)
    {
        if (lines == null || lines.size() == 0)
        {
            return;
        }
        pathInit(IRichGraphics.WIND_EVEN_ODD);
        for (int i = 0; i < lines.size(); ++i)
        {
            K2DPathFigurePoint p = lines.elementAt(i);

            //path描画
            if (i == 0)
            {
                pathMoveTo(p.getX(), p.getY(), null);
            } else
            {
                pathLineTo(p.getX(), p.getY(), null);
            }
        }
        drawPath(lineType);
        pathClear();
    }

    /**
     * デバイス座標値がキャンバス内部の値か判定する。
     */
    public boolean isInCanvas(int devx, int devy)
    {
        // Both bounds are inclusive, so devx equal to the width still counts; setSize must have
        // run, since mDimension is read directly.
        if (devx >= 0 && devx <= mDimension.width)
        {
            if (devy >= 0 && devy <= mDimension.height)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 論理座標をデバイスのX座標に変換する。
     * local軸指定がある場合は、グローバル座標に変換してから変換する。
     */
    protected float getx(double x, double y, KLocalAxis localAxis)
    {
        // getGlobalX receives both coordinates, because the local-to-global mapping takes x and y
        // together.
        if (localAxis == null)
        {
            return (float) realToDevXd(x);
        } else
        {
            return (float) realToDevXd(localAxis.getGlobalX((float) x, (float) y));
        }
    }

    /**
     * 論理座標をデバイスのY座標に変換する。
     * local軸指定がある場合は、グローバル座標に変換してから変換する。
     */
    protected float gety(double x, double y, KLocalAxis localAxis)
    {
        if (localAxis == null)
        {
            return (float) realToDevYd(y);
        } else
        {
            return (float) realToDevYd(localAxis.getGlobalY((float) x, (float) y));
        }
    }

    /**
     * 線分・円弧のリストを、端点をつなげた一続きのパスとして追加する。
     * 要素数が2未満の場合は何もしない。
     */
    public void pathAdd(KCollection<K2DPathFigureLine> lines, KLocalAxis localAxis)
    {
        // lines must be non-null; a list with fewer than two figures draws nothing.
        if (lines.size() < 2)
        {
            return;
        }
        K2DPathFigureLine line = lines.elementAt(0);
        K2DPathFigureLine line2 = lines.elementAt(1);
        float startx, starty;
        // If the first figure's (x1,y1) touches either end of the second, the chain leaves through
        // that point, so the path must begin at the first figure's other end (x2,y2).
        if (RichGraphicsUtil.isSame2D(line.getX1(), line.getY1(), line2.getX1(), line2.getY1())
                || RichGraphicsUtil.isSame2D(line.getX1(), line.getY1(), line2.getX2(), line2.getY2()))
        {
            startx = (float) line.getX2();
            starty = (float) line.getY2();
        } else
        {
            startx = (float) line.getX1();
            starty = (float) line.getY1();
        }
        pathMoveTo(startx, starty, localAxis);
        for (int i = 0; i < lines.size(); ++i)
        {
            K2DPathFigureLine figure1 = lines.elementAt(i);
            K2DPathFigureLine figure2 = lines.elementAt(i + 1);
            boolean reversed = false;
            // A figure is walked end-to-start when its own (x1,y1) is shared with the next figure.
            if (RichGraphicsUtil.isSame2D(figure1.getX1(), figure1.getY1(), figure2.getX1(), figure2.getY1())
                    || RichGraphicsUtil.isSame2D(figure1.getX1(), figure1.getY1(), figure2.getX2(), figure2.getY2()))
            {
                reversed = true;
            }

            if (figure1 instanceof K2DPathFigureArc)
            {
                K2DPathFigureArc arc = (K2DPathFigureArc) figure1;
                float radius = (float) arc.getRadius();
                float cx = (float) arc.getCX();
                float cy = (float) arc.getCY();
                // Sweep is brought to zero or above by adding 360; e.g. start 350 and end 10 give
                // -340, then 20. A clockwise arc takes the negative complement, so 20 becomes
                // -340.
                float startAngle = (float) RichGraphicsUtil.getAngle2D(cx, cy, arc.getX1(), arc.getY1());
                float endAngle = (float) RichGraphicsUtil.getAngle2D(cx, cy, arc.getX2(), arc.getY2());
                float sweep = endAngle - startAngle;
                while (sweep < 0f)
                {
                    sweep += 360;
                }
                if (arc.isCw())
                {
                    sweep = -(360f - sweep);
                }
                if (reversed)
                {
                    sweep = -sweep;
                }
                // When reversed, drawing starts from endAngle with the sweep negated, so the arc
                // runs from (x2,y2) back to (x1,y1).
                pathArc(cx, cy, radius, radius, reversed ? endAngle : startAngle, sweep, localAxis);
            } else
            {
                if (reversed)
                {
                    // A line goes to whichever end is not the current point: (x1,y1) if reversed,
                    // (x2,y2) otherwise.
                    pathLineTo((float) figure1.getX1(), (float) figure1.getY1(), localAxis);
                } else
                {
                    pathLineTo((float) figure1.getX2(), (float) figure1.getY2(), localAxis);
                }
            }
        }
    }
    /**
     * Degree-to-radian factor, plus cosine and sine tables filled below for whole degrees 0 to
     * 359.
     */
    protected final static double RAD = Math.PI / 180d;
    protected final static double[] COS_TABLE = new double[360];
    protected final static double[] SIN_TABLE = new double[360];

    static
    {
        for (int i = 0; i < 360; ++i)
        {
            COS_TABLE[i] = Math.cos(i * RAD);
            SIN_TABLE[i] = Math.sin(i * RAD);
        }
    }

    public void pathArc(float x, float y, float radius, float startAngle, float sweep, KLocalAxis localAxis)
    {
        // Circle form: both radii are the same value.
        pathArc(x, y, radius, radius, startAngle, sweep, localAxis);
    }

    /**
     * 円弧を描画する。 Draws an arc by approximating the specified ellipse
     */
    protected void pathArc(float originX, float originY,
            float radiusX, float radiusY,
            float startAngle, float sweep, KLocalAxis localAxis)
    {
        // ベジェ曲線での分割数
        double arcTC = 4;
        float x = radiusX * 2;
        float y = radiusY * 2;

        // split arc in multiple "curve-to" sweeps
        double theta = (Math.PI * sweep) / 180d / arcTC;
        double ct = Math.cos(theta);
        double st = Math.sin(theta);

        // Bezier arc approximation to fit sweep (0度始まりの1分割分の制御点)
        double[] dbx = new double[4];
        double[] dby = new double[4];

        // Control points of one segment on a unit circle starting at angle 0. P0=(1,0), and P1.x=1
        // because the tangent at P0 is vertical. P3=(cos theta, sin theta). P2.x comes from
        // requiring the curve midpoint, (P0+3P1+3P2+P3)/8, to equal the arc midpoint. P2.y puts P2
        // on the tangent at P3, and P1.y is then solved from the same midpoint equation.
        dbx[1] = 1;
        dbx[0] = 1;
        dby[0] = 0;
        dbx[3] = ct;
        dby[3] = st;
        dbx[2] = (8 * Math.cos(theta / 2d) - (dbx[0] + 3 * dbx[1] + dbx[3])) / 3d;
        dby[2] = dby[3] - (-dbx[2] + dbx[3]) / -Math.tan(theta);
        dby[1] = (8 * Math.sin(theta / 2d) - (dby[0] + 3 * dby[2] + dby[3])) / 3d;

        // Rotates all four points from angle 0 to startAngle, converted from degrees to radians.
        double phi = (Math.PI * startAngle) / 180f;
        double ph = Math.cos(phi);
        double sh = Math.sin(phi);

        // rotate
        double[] rx3 = new double[4];
        double[] ry3 = new double[4];
        for (int i = 0; i < 4; ++i)
        {
            rx3[i] = dbx[i] * ph - dby[i] * sh;
            ry3[i] = dbx[i] * sh + dby[i] * ph;
            dbx[i] = rx3[i];
            dby[i] = ry3[i];
        }

        // y/x equals radiusY/radiusX and scales every y offset, turning the circle into an
        // ellipse; 0/0 is NaN when both radii are zero, and is replaced by 1.
        float ry2rx = y / x;
        if (Float.isNaN(ry2rx))
        {
            ry2rx = 1f;
        }
        // Moves the current point to the arc's first point before any curve is added.
        pathMoveTo((float) (radiusX * dbx[0]) + originX,
                (float) (radiusX * dby[0]) * ry2rx + originY,
                localAxis);
        // After each curve, points 1 to 3 are rotated by theta, so the next segment starts where
        // the last one ended; point 0 is not needed again because curveTo continues from the
        // current point.
        for (int i = 0; i < arcTC; ++i)
        {
            pathCurveTo((float) (radiusX * dbx[1]) + originX,
                    (float) (radiusX * dby[1]) * ry2rx + originY,
                    (float) (radiusX * dbx[2]) + originX,
                    (float) (radiusX * dby[2]) * ry2rx + originY,
                    (float) (radiusX * dbx[3]) + originX,
                    (float) (radiusX * dby[3]) * ry2rx + originY, localAxis);

            // 次の分割位置へ制御点を回転
            for (int j = 1; j < 4; ++j)
            {
                rx3[j] = dbx[j] * ct - dby[j] * st;
                ry3[j] = dbx[j] * st + dby[j] * ct;
                dbx[j] = rx3[j];
                dby[j] = ry3[j];
            }
        }
    }
}
