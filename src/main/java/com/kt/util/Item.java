package com.kt.util;

import java.io.Serializable;

/**
 * クリスタルコア用のオブジェクト保持クラス
 * クリスタルコア用のRefListで利用される。
 * @param <E>
 */
public class Item<E> implements Serializable{

	/**
	 * コンストラクタ
	 * @param e 保持するオブジェクト
	 */
	public Item(E e){
		// Both links start null; RefList fills them when it puts the item into its ring.
		setObject(e);
		prevItem = null;
		nextItem = null;
	}

	/**
	 * 設定されたオブジェクトを取得する。
	 * @return
	 */
	public E getObject(){
		// Returns whatever was set, which may be null.
		return object;
	}
	
	/**
	 * オブジェクトを設定する。
	 * @param e
	 */
	public void setObject(E e){
		object = e;
	}

	/**
	 * このアイテムの後に来るアイテムを設定・取得する。
	 */
	public Item<E> nextItem;

	/**
	 * このアイテムの直前に来るアイテムを設定・取得する。
	 */
	public Item<E> prevItem;

	/**
	 * オブジェクト
	 */
	private E object;

}
