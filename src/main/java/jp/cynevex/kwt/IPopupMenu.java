package jp.cynevex.kwt;

import java.awt.Component;

/**
 * ポップアップメニューのインタフェース
 */
public interface IPopupMenu
{

    /**
     * 表示
     * @param pcomponent component
     * @param x x
     * @param y y
     */
    public void show(Component pcomponent, int x, int y);

    /**
     * 追加
     * @param item item
     */
    public void add(IContextMenu item);

    /**
     * セパレータ追加
     */
    public void addSeparator();

    /**
     * 全削除
     */
    public void removeAll();

    /**
     * 個数
     * @return　個数
     */
    public int getItemCount();
}
