/*
 * Keeps an undo/redo list of object snapshots, each stored as its Java-serialized bytes, so later
 * changes to the object do not alter a snapshot. current refers to one stored array, and each
 * method finds its position with indexOf, which matches arrays by identity. addHistory drops any
 * entries after current, appends the new one and trims the oldest beyond maxHistory; undo and redo
 * move current one step and return a freshly deserialized copy. With a limit of 3, adding A, B, C,
 * D leaves [B, C, D]; two undos reach B, and adding E then gives [B, E].
 */
package com.kt.util;

import d.Debug;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 * 修正履歴格納用クラス.
 * 
 */
public class History {
	private int maxHistory = 8;

	private Vector<byte[]> history;

	private byte[] current;

	public History(int maxHistory) {
		this.setMaxHistory(maxHistory);
		this.history = new Vector<byte[]>();
		this.current = null;
	}
	
	public void setMaxHistory(int maxHistory) {
		// Zero is allowed; then each added snapshot is trimmed at once, and undo and redo return
		// null. A new limit only takes effect at the next addHistory.
		if (maxHistory < 0) {
			throw new IllegalArgumentException();
		}
		this.maxHistory = maxHistory;
	}
	
	public int getMaxHistory() {
		return this.maxHistory;
	}
	
	public void flushHistory() {
		this.current = null;
		this.history.removeAllElements();
	}
	
	public int getHistorySize() {
		return history.size();
	}

	public void addHistory(Object o) {
		// 履歴追加
		byte[] hist = serialize(o);
		// Objects that cannot be serialized are ignored and leave the list unchanged.
		if (hist == null) {
			return;
		}
		if (current != null) {
			int cur = history.indexOf(current);
			// The later entries are removed only when current is not the last one, which discards
			// the redo branch.
			if ((cur >= 0) && (cur < history.size() - 1)) {
				try{
					while (cur + 1 <= history.size() - 1) {
						history.removeElementAt(cur + 1);
					}
				}catch(Exception ex){
					if(Debug.enabled)System.out.println(cur);
					ex.printStackTrace();
				}
			}
		}
		current = hist;
		history.addElement(hist);

		while (history.size() > maxHistory) {
			history.removeElementAt(0);
		}
	}

	public boolean hasUndo() {
		if (current == null) {
			return false;
		}

		if (history.size() == 0) {
			return false;
		}

		if (history.indexOf(current) > 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean hasRedo() {
		if (current == null) {
			return false;
		}

		int cur = history.indexOf(current);
		if ((cur >= 0) && (cur < history.size() - 1)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * undoが可能かどうかの判定.
	 * 
	 * @return undo可能な場合true
	 */
	@Deprecated
	public boolean isHasUndo() {
		return this.hasUndo();
	}
	
	/**
	 * redoが可能かどうかの判定.
	 * 
	 * @return redo可能な場合true
	 */
	@Deprecated
	public boolean isHasRedo() {
		return this.hasRedo();
	}

	public Object getLastHistory() {
		if (history.size() == 0) {
			return null;
		}

		// Returns the raw serialized bytes, not an object; readBytes rebuilds the object.
		return history.lastElement();
	}
	
	public Object getCurrentHistory() {
		// Also the raw bytes of the current snapshot, unlike undo and redo, which deserialize.
		return current;
	}

	public Object undo() {
		if (current == null) {
			return null;
		}

		int cur = history.indexOf(current);
		if (cur < 0) {
			return null;
		}  else if (cur > 0) {
			// current moves even if the read below fails, and then null is returned just as when
			// no undo step exists.
			current = history.elementAt(cur - 1);
			return readBytes(current);
		} else {
			return null;
		}
	}

	public Object redo() {
		if (current == null) {
			return null;
		}

		int cur = history.indexOf(current);
		if (cur < 0) {
			return null;
		} else if ((cur >= 0) && (cur < history.size() - 1)) {
			current = history.elementAt(cur + 1);
			return readBytes(current);
		} else {
			return null;
		}

	}

	private static byte[] serialize(Object o) {
		try {
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			ObjectOutputStream oout = new ObjectOutputStream(bout);
			oout.writeObject(o);
			oout.flush();
			bout.close();
			return bout.toByteArray();
		} catch (Exception e) {
			if (e instanceof NotSerializableException) {
				NotSerializableException nse = (NotSerializableException) e;
				nse.fillInStackTrace();
			}
			e.printStackTrace();
			return null;
		}
	}

	public static Object readBytes(byte[] bytes) {
		ObjectInputStream oin = null;
		Object o = null;
		try {
			ByteArrayInputStream bin = new ByteArrayInputStream(bytes);
			oin = new ObjectInputStream(bin);
			o = oin.readObject();
			bin.close();
		} catch (Exception e) {
			// Any failure, including null bytes, gives null.
			return null;
		}
		return o;
	}

}
