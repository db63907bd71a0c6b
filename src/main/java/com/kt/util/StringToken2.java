/*
 * Splits text at any single character of the delimiter string and returns the text before the
 * earliest match. countTokens is precomputed: updateCount tokenizes to the end and then restores
 * remaining, so it must run after any change of text or delimiter.
 */
package com.kt.util;

/**
 * java.util.StringTokenizerの代替ユーティリティ。
 * デリミタ文字列の各文字を区切り文字として扱う。
 */
public class StringToken2 {
	private String remaining;
	private String delimiterText;
	private int count;
	private String[] delimiterChars = new String[0];
	
	public StringToken2(String text, String delim) {
		remaining = text;
		setDelimitor(delim);
		updateCount();
	}

	private void updateCount(){
		String tmp = remaining;
		
		count = 0;
		while (hasMoreElements()) {
			nextToken();
			count++;
		}
		remaining = tmp;
	}
	
	public StringToken2() {}
	
	public int countTokens() {
		return this.count;
	}
	
	public void setText(String text) {
		remaining = text;
		updateCount();
	}

	public void setDelimitor(String delim) {
		
		delimiterText = delim;
		// delim must not be null. An empty delimiter yields no split points, so the whole text
		// becomes one token.
		delimiterChars = new String[delimiterText.length()];
		
		for(int i=0; i<delimiterText.length(); i++) {
			delimiterChars[i] = delimiterText.substring(i, i+1);
		}

		updateCount();
	}
	
	
	public boolean hasMoreElements() {
		// Empty tokens are returned as well. "a,,b" with "," gives "a", "", "b", and "a," gives
		// "a", then "".
		return remaining != null;
	} 
	
	public String nextToken() {
		String ret = null;
		if (remaining == null) {
			return ret;
		}
		
		int nextIndex = -1;
		// Takes the smallest position found across all delimiter characters.
		for (int i = 0; i < delimiterChars.length; i++) {
			int pos;
			if ((pos = remaining.indexOf(delimiterChars[i])) >= 0) {
				if (nextIndex < 0) {
					nextIndex = pos;
				} else {
					if (pos < nextIndex) {
						nextIndex = pos;
					}
				}
			}
		}
		
		if (nextIndex >= 0) {
			ret = remaining.substring(0, nextIndex);
			// A trailing delimiter leaves remaining as "", not null, so one more empty token
			// follows.
			remaining = remaining.substring(nextIndex + 1);
		} else {
			if (remaining.length() >= 0) {
				ret = remaining;
				remaining = null;
			}
		}
		return ret;
	}	
}
