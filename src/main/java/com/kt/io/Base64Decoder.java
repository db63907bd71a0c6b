/*
 * Decodes Base64 with the JDK MIME decoder, which ignores line breaks.
 */
package com.kt.io;

import java.util.Base64;

/**
 * Base64復号(RFC 4648、入力中の改行は読み飛ばす)
 */
public class Base64Decoder {

	public static byte[] decode(String data) {
		return Base64.getMimeDecoder().decode(data);
	}
}
