/*
 * A linear gradient between a start point and an end point in logical coordinates, added to the
 * colour stops kept by KGradientFill.
 */
package jp.cynevex.kwt;

import java.awt.Color;

/**
 * 線形グラデーション(座標は論理座標)
 *
 */
public class KLinearGradientFill extends KGradientFill {
    private double startX;
    private double startY;
    private double endX;
    private double endY;

    /**
     * Arguments come as the start point, then the end point, then fractions and colours.
     */
    public KLinearGradientFill(double startX, double startY, double endX, double endY,
            double[] fractions, Color[] color) {
        super(fractions, color);
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    public double getStartX() {
        return startX;
    }

    public double getStartY() {
        return startY;
    }

    public double getEndX() {
        return endX;
    }

    public double getEndY() {
        return endY;
    }
}
