/*
 * Splits text at each occurrence of the whole delimiter string and consumes the delimiter together
 * with the returned token. Unlike StringToken2, it keeps no token count.
 */
package com.kt.util;

/**
 * デリミタ文字列全体を区切りとして扱うトークナイザ。
 */
public class StringToken3 {
	private String remaining;
	private String delimiterText;
	
	public StringToken3() {}

	public StringToken3(String text, String delim) {
		remaining = text;
		setDelimitor(delim);
	}
	
	/**
	 * With the no-argument constructor, setDelimitor must be called before nextToken, because
	 * indexOf on a null delimiter throws.
	 */
	public void setText(String text) {
		remaining = text;
	}

	public void setDelimitor(String delim) {
		if (delim == null) {
			throw new NullPointerException();
		}
		// An empty delimiter would match at 0 and never consume any text.
		if (delim.length() == 0) {
			throw new IllegalArgumentException();
		}
		
		delimiterText = delim;
	}
	
	public boolean hasMoreElements() {
		return remaining != null;
	} 
	
	public String nextToken() {
		String ret = null;
		if (remaining == null) {
			return ret;
		}
		
		int nextIndex = remaining.indexOf(delimiterText);
		
		if (nextIndex >= 0) {
			ret = remaining.substring(0, nextIndex);
			// "a::b" with "::" gives "a", then "b".
			remaining = remaining.substring(nextIndex + delimiterText.length());
		} else {
			// デリミタが無くてもテキストが残っていれば残りを返す
			if (remaining.length() >= 0) {
				ret = remaining;
				remaining = null;
			}
		}
		return ret;
	}
}
