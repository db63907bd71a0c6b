/*
 * Hashes a string with a named MessageDigest algorithm and returns the digest as lowercase hex,
 * two characters per byte. The named helpers fix the algorithm and go through digestOrNull, which
 * turns an unavailable algorithm into null; digest itself throws instead.
 */
package com.kt.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * ダイジェストユーティリティ
 * 
 * 
 */
public class DigestUtil {
	
	/**
	 * MD2ダイジェストを生成します。
	 */
	public static String md2(String str) {
		return digestOrNull("MD2", str);
	}
	
	/**
	 * MD5ダイジェストを生成します。
	 */
	public static String md5(String str) {
		return digestOrNull("MD5", str);
	}
	
	/**
	 * SHA-1ダイジェストを生成します。
	 */
	public static String sha1(String str) {
		return digestOrNull("SHA-1", str);
	}
	
	/**
	 * SHA-256ダイジェストを生成します。
	 */
	public static String sha256(String str) {
		return digestOrNull("SHA-256", str);
	}
	
	/**
	 * SHA-384ダイジェストを生成します。
	 */
	public static String sha384(String str) {
		return digestOrNull("SHA-384", str);
	}
	
	/**
	 * SHA-512ダイジェストを生成します。
	 */
	public static String sha512(String str) {
		return digestOrNull("SHA-512", str);
	}
		
	private static String digestOrNull (String algorithm, String str) {
		String result = null;
		try{ 
			result = digest(algorithm, str);
		} catch (NoSuchAlgorithmException e){}
		return result;
	}

	/**
	 * ダイジェストを指定したアルゴリズムにより生成します。
	 * 
	 * @param algorithm	アルゴリズム
	 * @param str		ダイジェスト対象の文字列
	 * @return	ダイジェスト文字列
	 * @throws NoSuchAlgorithmException
	 */
	public static String digest (String algorithm, String str) throws NoSuchAlgorithmException {
		MessageDigest md = null;
		md = MessageDigest.getInstance(algorithm);
		// getBytes() uses the platform default charset, so non-ASCII input can hash differently
		// where the default differs.
		return toHexString(md.digest(str.getBytes()));
	}
	
	/**
	 * バイト配列をHEX文字列に変換します。
	 * 
	 * @param b	バイト配列
	 * @return	HEX文字列
	 */
	private static String toHexString (byte b[]) {
		StringBuffer sb = new StringBuffer(b.length * 2);
		
		for (int i = 0; i < b.length; i++) {
			// Masking gives 0 to 255; 0x0f becomes "f" and is padded to "0f", and byte -1 becomes
			// "ff", so an MD5 result is always 32 characters.
			String h = Integer.toHexString(b[i] & 0xFF);
			if (h.length() == 1) {sb.append("0");}
			sb.append(h);
		}
		
		return sb.toString();
	}

}
