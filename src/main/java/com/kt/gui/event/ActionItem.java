/*
 * Declares accessors for an item's source object and its action object.
 */
package com.kt.gui.event;

/**
 * アクションの発生元となる項目
 */
public interface ActionItem {

	public Object getSource();

	public Object getActionObject();
}
