/*
 * A radial gradient given by centre, radius and focus point in logical coordinates, added to the
 * colour stops in KGradientFill.
 */
package jp.cynevex.kwt;

import java.awt.Color;

/**
 * 円形グラデーション(座標と半径は論理座標)
 *
 */
public class KRadialGradientFill extends KGradientFill {
    private double centerX;
    private double centerY;
    private double focusX;
    private double focusY;
    private double radius;

    /**
     * The argument order is centre, radius, then focus, which differs from the field order.
     * Swapping radius and focusX still compiles, since both are double.
     */
    public KRadialGradientFill(double centerX, double centerY, double radius,
            double focusX, double focusY, double[] fractions, Color[] color) {
        super(fractions, color);
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    public double getCenterX() {
        return centerX;
    }

    public double getCenterY() {
        return centerY;
    }

    public double getFocusX() {
        return focusX;
    }

    public double getFocusY() {
        return focusY;
    }

    public double getRadius() {
        return radius;
    }
}
