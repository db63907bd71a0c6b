package jp.cynevex.kwt;

import com.kt.geom.K2DPathFigureLine;
import com.kt.geom.K2DPathFigurePoint;
import com.kt.geom.KLocalAxis;
import com.kt.util.KCollection;

import java.awt.Color;

/**
 * グラフィックス描画インタフェース
 *
 */
public interface IRichGraphics {
  //点レンダリング種別
  public final static int MARK_CIR =0;       // 点レンダリング種別定数(円)
  /**
   * Point kinds run 0 to 4, and each filled kind is its outline kind plus 1.
   */
  public final static int MARK_CIR_FILL =1;   // 点レンダリング種別定数(塗円)
  public final static int MARK_REC =2;       // 点レンダリング種別定数(四角)
  public final static int MARK_REC_FILL =3;      // 点レンダリング種別定数(塗四角)
  public final static int MARK_CROS =4;      // 点レンダリング種別定数(十字)

  /**
   * ライン種別定数(1太さ1実線のLineType)
   */
  public final static KLineType LINE_1 = new KLineType("1", null,1,(short)1);
  /**
   * The arguments are a name, a dash array (null for solid), a width as described for LINE_1, and
   * a short.
   */
  public final static KLineType LINE_2 = new KLineType("2", null,2,(short)1);
  public final static KLineType LINE_3 = new KLineType("3", null,3,(short)1);
  /**
   * Shares the name "1" with LINE_1, so the name alone does not tell the two apart. The {3, 3}
   * dash array is the only difference.
   */
  public final static KLineType LINE_DASH_1 = new KLineType("1", new float[]{3,3},1,(short)1);

    /**
     * Fill rules for pathInit. The polygon methods in AbstractRichGraphics always pass
     * WIND_EVEN_ODD, so a self-overlapping region alternates between filled and empty.
     */
    public final static int WIND_EVEN_ODD =0;       // path描画種別定数
    public final static int WIND_NON_ZERO =1;   // path描画種別定数
  /**　クリップエリア設定
   */
  public void setClipArea(float minx,float miny,float maxx,float maxy);

  /**　クリップエリア開放
   */
  public void releaseClipArea();
  /**
   * 色を設定する。
   */
  public void setColor(java.awt.Color col);
  /**
   * 線を描く
   */
  public void drawLine(float x1, float y1, float x2, float y2, KLineType lineMode);
  /**
   * 円弧を描く
   */
  public void drawCircle(float cx, float cy, float r, float start, float end, KLineType lineMode);

  /**
  * 塗円を描く
  */
  public void drawFillCircle(float cx, float cy, float r, float start, float end, KLineType lineMode);

  /**
   * 楕円弧を描く
   */
  public void drawEllipse(float cx, float cy, float rx, float ry, float start, float end, KLineType lineMode);

  /**
   * 塗楕円を描く
   */
  public void drawFillEllipse(float cx, float cy, float rx, float ry, float start, float end, KLineType lineMode);
  /**
   * 矩形を描く
   */
  public void drawRect(float x, float y, float wx, float wy, KLineType lineMode);

  /**
   * 塗矩形を描く
   */
  public void drawFillRect(float x, float y, float wx, float wy, KLineType lineMode);

  /**
   * 角丸矩形を描く
   */
  public void drawRoundRect(float x, float y, float wx, float wy, float r, KLineType lineMode);

  /**
   * 塗角丸矩形を描く
   */
  public void drawFillRoundRect(float x, float y, float wx, float wy, float r, KLineType lineMode);

  /**
   * 多角形を描く
   * @param lines 　座標リスト
   * @param lineMode 　線スタイル
   */
  public void drawPolygon(KCollection<? extends K2DPathFigurePoint> lines, KLineType lineMode);

  /**
   * 多角塗り潰しを描く
   * @param lines 　座標リスト
   * @param lineMode 　線スタイル
   */
  public void drawFillPolygon(KCollection<? extends K2DPathFigurePoint> lines, KLineType lineMode);
  /**
   * 多角線を描く(途中を閉じない)
   * @param lines 　座標リスト
   * @param lineMode 　線スタイル
   */
  public void drawPolyLine(KCollection<? extends K2DPathFigurePoint> lines, KLineType lineMode);
  /**
   * bmpを描画する。
   * @param b BMP
   * @param une UneData
   * @param x1,y1，x2,y2 描画範囲
   */
  public void drawImage(java.awt.Image b,String une, float x1, float y1, float x2, float y2);
  /**
   * bmpを描画する。
   * @param b BMP
   * @param une UneData
   * @param une2 UneData
   * @param x1,y1，x2,y2 描画範囲
   */
  public void drawImage(java.awt.Image b,String une, String une2, float x1, float y1, float x2, float y2);
  /**
   * bmpを描画する。
   * @param b BMP
   * @param x1,y1，x2,y2 描画範囲
   */
  public void drawImage(java.awt.Image b, float x1, float y1, float x2, float y2);
  /**
   * 文字列を描画する。
   */
  public void drawText(String s, float x, float y, String fontname, int fontStyle, float fontSize, float rot);

  /**
   * path描画の初期化を行う。
   * @param fillType WIND_%定数
   */
  public void pathInit(int fillType);
  /**
   * pathをクリアする。
   */
  public void pathClear();

  /**
   * pathの現在位置を移動する。
   */
  public void pathMoveTo(double tx, double ty, KLocalAxis localAxis);
  /**
   * pathに直線を追加する。
   */
  public void pathLineTo(double tx, double ty, KLocalAxis localAxis);
  /**
   * pathに2次曲線を追加する。
   */
  public void pathQuadTo(float minX, float minY, float maxX, float maxY, KLocalAxis localAxis);
  /**
   * pathに3次ベジェ曲線を追加する。
   */
  public void pathCurveTo(float minX, float minY, float maxX, float maxY, float lx, float ly, KLocalAxis localAxis);
  /**
   * pathを閉じる。
   */
  public void pathClose();

    /**
     * 線分・円弧のリストをpathに追加する。
     */
  public void pathAdd(KCollection<K2DPathFigureLine> list,KLocalAxis localAxis);
  /**
   * pathを塗り潰す。
   */
  public void fillPath(KLineType type);
  /**
   * pathを描画する。
   */
  public void drawPath(KLineType type);
  /**
   * pathに円弧を追加する。
   */
  public void pathArc(float cenX,float cenY, float rx,float startAngle,float sweep,KLocalAxis localAxis);

    /**
     * pathをグラデーションで塗る。
     */
    public void shadePath(KLineType lineType, float x1, float y1, float x2, float y2, Color from, Color to, boolean toUnder);

}
