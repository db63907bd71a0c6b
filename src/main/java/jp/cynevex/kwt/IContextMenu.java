/*
 * Menu item contract: register listeners, fire the action with or without a parameter, and enable
 * or disable the item.
 */
package jp.cynevex.kwt;

import java.awt.event.ActionListener;

/**
 * コンテキストメニューアイテムのインタフェース
 *
 */
public interface IContextMenu
{

    /**
     * イベント追加
     * @param itemAction
     */
    public void addActionListener(ActionListener itemAction);

    /**
     * イベント実行
     */
    public void performAction();

    /**
     * イベント実行
     */
    public void performAction(Object param);

    public boolean isEnabled();

    public void setEnabled(boolean mode);
}
