/*
 * Encodes bytes to padded standard Base64 on one line using java.util.Base64.
 */
package com.kt.io;

import java.util.Base64;

/**
 * Base64符号化(RFC 4648、=でパディング、改行なし)
 */
public class Base64Encoder {

	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
