/*
 * Binds a key name plus SHIFT, CTRL and ALT flags to an arbitrary object. Callers fetch that
 * object with getObject once equal has matched an incoming modifier mask and key code.
 */
package com.kt.gui.event;

import jp.cynevex.kwt.KKeyEvent;

public class AccelKey{
		
	private boolean shift;
	private boolean ctrl;
	private boolean alt;
	private String key;
	private Object object;
	
	public AccelKey(String key, boolean shift, boolean ctrl, boolean alt, Object obj){
		super();
		
		this.shift	= shift;
		this.ctrl	= ctrl;
		this.alt	= alt;
		this.key	= key;
		this.object	= obj;
	}
	
	public Object getObject(){
		return object;
	}
	
	/**
	 * Matches only when all three modifier states agree exactly, so holding an extra modifier
	 * rejects the key, and KKeyEvent.isMutchKey must accept code for key.
	 */
	public boolean equal(int mod, int code){
		if(KKeyEvent.isMaskKey(mod, "SHIFT")!=shift){
			return false;
		}
		
		if(KKeyEvent.isMaskKey(mod, "CTRL")!=ctrl){
			return false;
		}
		
		if(KKeyEvent.isMaskKey(mod, "ALT")!=alt){
			return false;
		}
		
		if(KKeyEvent.isMutchKey(code, key)!=true){
			return false;
		}
		
		return true;
	}
}
