/*
 * Tests the Base64 helpers: URL-safe string encoding, and encoding combined with compression under
 * a chosen charset. It also round-trips through the plain Base64Encoder, Base64Decoder and
 * CompressData.
 */
package com.kt.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.kt.io.Base64Decoder;
import com.kt.io.Base64Encoder;

import org.junit.Test;

public class Base64UtilTest {

	@Test
	public void urlSafeEncodingRoundTrips() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 20; i++) {
			// Twenty repetitions make the encoded text long enough that a line-wrapping encoder
			// would insert breaks, which the assertions below forbid.
			sb.append("~~~???日本");
		}
		String src = sb.toString();
		String encoded = Base64Util.encodeURLSafe(src);
		assertEquals("fn5-Pz8_", Base64Util.encodeURLSafe("~~~???"));
		assertFalse(encoded.contains("+"));
		assertFalse(encoded.contains("/"));
		assertFalse(encoded.contains("\n"));
		assertEquals(src, Base64Util.decodeURLSafe(encoded));
	}

	@Test
	public void compressedEncodingRoundTripsInBothCharsets() {
		String src = "圧縮するテキスト、圧縮するテキスト。ABC";
		String ms932 = Base64Util.encodeAndCompress(src);
		assertEquals(src, Base64Util.decodeAndDecompress(ms932));
		String utf8 = Base64Util.encodeAndCompress(src, "UTF-8");
		// The default and UTF-8 outputs differ, so the default charset is not UTF-8, and decoding
		// must use the matching charset.
		assertNotEquals(ms932, utf8);
		assertEquals(src, Base64Util.decodeAndDecompress(utf8, "UTF-8"));
		// An unknown charset yields null instead of an exception.
		assertEquals(null, Base64Util.encodeAndCompress(src, "NO-SUCH-CHARSET"));
	}

	@Test
	public void standardAlphabetWithPaddingAndLineBreaksSkipped() {
		assertEquals("YWJjZA==", Base64Encoder.encode("abcd".getBytes()));
		assertEquals("+/8=", Base64Encoder.encode(new byte[] { (byte) 0xfb, (byte) 0xff }));
		assertArrayEquals("abcdef".getBytes(), Base64Decoder.decode("YWJj\r\nZGVm"));
		assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) CompressData.decompress(CompressData.compress(new byte[] { 1, 2, 3 })));
	}
}
