/*
 * Read access to an ordered collection's ends, indexed elements and size.
 */
package com.kt.util;

public interface KCollection<E> {

	E firstElement();
	E lastElement();

	/**
	 *  指定のIndexの要素を返す。
	 */
	E elementAt(int i);

	int size();

}
