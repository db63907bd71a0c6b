/*
 * Checks AWT key input in two ways: one method tests a named modifier bit, the other looks up a
 * KeyEvent VK_ constant by name through reflection.
 */
package jp.cynevex.kwt;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * キーイベントの判定
 *
 */
public class KKeyEvent {

    /**
     * 修飾キーが押されているか判定する。
     * @param modifiers KeyEvent.getModifiers()の値
     * @param name "SHIFT"、"CTRL"、"ALT"
     */
    public static boolean isMaskKey(int modifiers, String name) {
        int mask = 0;
        if ("SHIFT".equalsIgnoreCase(name)) {
            mask = InputEvent.SHIFT_MASK;
        } else if ("CTRL".equalsIgnoreCase(name)) {
            mask = InputEvent.CTRL_MASK;
        } else if ("ALT".equalsIgnoreCase(name)) {
            mask = InputEvent.ALT_MASK;
        }
        // An unknown modifier name leaves mask at 0, so the result is false.
        return (modifiers & mask) != 0;
    }

    /**
     * キーコードが指定のキー名("S"、"F1"、"DELETE"等)か判定する。
     */
    public static boolean isMutchKey(int keyCode, String key) {
        if (key == null) {
            return false;
        }
        try {
            // "f1" becomes VK_F1. A missing field or any reflection error returns false instead of
            // throwing.
            return KeyEvent.class.getField("VK_" + key.toUpperCase()).getInt(null) == keyCode;
        } catch (Exception e) {
            return false;
        }
    }
}
