/*
 * Wraps an AWT Font together with metrics taken from a shared 1×1 off-screen Graphics2D, so
 * measuring needs no on-screen component. Integer measures come from FontMetrics. stringWidthf
 * instead uses a render context with anti-aliasing and fractional metrics, which gives a width
 * that keeps its fraction.
 */
package jp.cynevex.kwt;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;

/**
 * 寸法を測れるフォント
 *
 */
public class KFont {
    // 小数サイズでも正確な幅を測るための描画コンテキスト
    private static final FontRenderContext FRACTIONAL = new FontRenderContext(null, true, true);
    private static final Graphics2D MEASURE = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

    private Font font;
    private FontMetrics metrics;

    /**
     * フォントを取得する。
     * @param name フォント名
     * @param style Font.PLAIN等
     * @param size サイズ
     */
    public static KFont getFont(String name, int style, float size) {
        // Builds the font at size 1 and then derives the float size, because the Font constructor
        // only takes an int size.
        return new KFont(new Font(name, style, 1).deriveFont(size));
    }

    private KFont(Font font) {
        this.font = font;
        metrics = MEASURE.getFontMetrics(font);
    }

    public Font getFontObject() {
        return font;
    }

    public int stringWidth(String str) {
        return metrics.stringWidth(str);
    }

    public float stringWidthf(String str) {
        return (float) font.getStringBounds(str, FRACTIONAL).getWidth();
    }

    public int getHeight() {
        return metrics.getHeight();
    }

    public int getAscent() {
        return metrics.getAscent();
    }

    public int getDescent() {
        return metrics.getDescent();
    }
}
