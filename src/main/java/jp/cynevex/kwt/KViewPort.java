package jp.cynevex.kwt;

/**
 * 描画範囲(論理座標)
 *
 */
public class KViewPort {
    /** 描画範囲の最小X */
    public float x1;
    /** 描画範囲の最小Y */
    public float y1;
    /** 描画範囲の最大X */
    public float x2;
    /** 描画範囲の最大Y */
    public float y2;
    /** 描画中心X */
    public float cx;
    /** 描画中心Y */
    public float cy;
}
