/*
 * Holds one process-wide KEnv in a static field, so getEnv returns null until setEnv has been
 * called.
 */
package com.kt.util;

/**
 * コアレベルの環境情報を提供するためのクラス
 */
public class KEnvManager {
	
	/**
	 * 環境のインスタンスを設定する。
	 * @param env 
	 */
	public static void setEnv(KEnv env){
		current = env;
	}
	
	/**
	 * 現在の環境のEnvインスタンスを取得する。
	 * @return
	 */
	public static KEnv getEnv(){
		return current;
	}
	
	private static KEnv current = null;
	
	
}
