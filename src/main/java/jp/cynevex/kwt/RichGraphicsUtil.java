/*
 * Static geometry helpers: a point comparison with a tolerance, and an angle normalised to the
 * range 0 to 360.
 */
package jp.cynevex.kwt;

/**
 * 描画用の計算ユーティリティ
 *
 */
public class RichGraphicsUtil {
    /** 同一点とみなす誤差 */
    private static final double EPS = 1.0E-3;

    /**
     * 2点が同じ位置か判定する。
     */
    public static boolean isSame2D(double x1, double y1, double x2, double y2) {
        return Math.abs(x1 - x2) < EPS && Math.abs(y1 - y2) < EPS;
    }

    /**
     * 中心(cx,cy)から見た点(x,y)の角度を取得する。
     * @return +X方向から反時計回りの角度(0以上360未満の度)
     */
    public static double getAngle2D(double cx, double cy, double x, double y) {
        double angle = Math.toDegrees(Math.atan2(y - cy, x - cx));
        // atan2 yields -180 to 180 degrees, and negative results are shifted up by 360. A point
        // straight below the centre, at offset (0,-1), gives -90 + 360 = 270.
        return angle < 0 ? angle + 360 : angle;
    }
}
