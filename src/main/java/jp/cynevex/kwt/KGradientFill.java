/*
 * Holds the colour stops shared by linear and radial gradients. Fractions and colours are parallel
 * arrays, stored as given without copying.
 */
package jp.cynevex.kwt;

import java.awt.Color;

/**
 * グラデーション色設定
 *
 */
public abstract class KGradientFill {
    private double[] fractions;
    private Color[] color;

    /**
     * @param fractions 色の位置(0から1)
     * @param color 各位置の色
     */
    protected KGradientFill(double[] fractions, Color[] color) {
        this.fractions = fractions;
        this.color = color;
    }

    public double[] getFractions() {
        return fractions;
    }

    public Color[] getColor() {
        return color;
    }
}
