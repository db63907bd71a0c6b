package jp.cynevex.kwt;

/**
 * グラデーション色設定を追加したグラフィックス描画インタフェース
 *
 */
public interface IRichGraphics2 extends IRichGraphics {

  /**
   * 色を設定する。
   */
  public void setColor(KGradientFill gradient);
}
