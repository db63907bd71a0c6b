package jp.cynevex.kwt;

/**
 * 線種(太さと破線パターン)
 *
 */
public class KLineType {
    /** 名前 */
    public String mName;
    /** 破線パターン(実線の場合null) */
    public float[] mStroke;
    /** 太さ */
    public float mWidth;
    /** 太さの単位(0:論理座標、それ以外:ドット) */
    public short mWidthType;

    /**
     * 線種
     * @param name 名前
     * @param stroke 破線パターン(実線の場合null)
     * @param width 太さ
     * @param widthType 太さの単位(0:論理座標、それ以外:ドット)
     */
    public KLineType(String name, float[] stroke, float width, short widthType) {
        // The stroke array is kept as given and the fields stay public, so later changes show
        // through.
        mName = name;
        mStroke = stroke;
        mWidth = width;
        mWidthType = widthType;
    }
}
