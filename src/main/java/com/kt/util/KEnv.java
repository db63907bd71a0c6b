package com.kt.util;

/**
 * 環境毎の差がある部分を抽象化したインターフェース定義。 
 *
 */
public interface KEnv {
	
	/**
	 * JFileChooserを利用するかどうか。
	 * @return JFileChooserを利用する場合は true
	 */
	boolean isUseJFileChooser();
	
}
