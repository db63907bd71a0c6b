/*
 * Checks the hashing helpers against fixed lowercase hex digests of "abc", checks that
 * UtilString.getMd5 matches DigestUtil.md5, and checks that an unknown algorithm name raises
 * NoSuchAlgorithmException. It also checks that UniqueNameUtil builds distinct names that keep the
 * given prefix and suffix.
 */
package com.kt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.NoSuchAlgorithmException;

import org.junit.Test;

public class DigestUtilTest {

	@Test
	public void knownDigestsOfAbc() throws Exception {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", DigestUtil.md5("abc"));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", UtilString.getMd5("abc"));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", DigestUtil.sha1("abc"));
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", DigestUtil.sha256("abc"));
		// sha512 and digest with "SHA-512" must agree, so digest takes a standard MessageDigest
		// algorithm name.
		assertEquals(DigestUtil.sha512("abc"), DigestUtil.digest("SHA-512", "abc"));
		try {
			DigestUtil.digest("NO-SUCH", "abc");
			fail();
		} catch (NoSuchAlgorithmException expected) {
		}
	}

	@Test
	public void uniqueNamesDifferAndKeepPrefixAndSuffix() {
		String a = UniqueNameUtil.createUniqueName(UniqueNameUtil.createUniqueNameInfo("pre_", ".txt"));
		String b = UniqueNameUtil.createUniqueName(UniqueNameUtil.createUniqueNameInfo("pre_", ".txt"));
		// Two names made one after the other must differ.
		assertNotEquals(a, b);
		assertTrue(a.startsWith("pre_"));
		assertTrue(a.endsWith(".txt"));
		// The four-argument form joins the prefix, the number and the MD5 of the third argument; a
		// null last part adds nothing, giving "p12" plus md5("s").
		assertEquals("p12" + DigestUtil.md5("s"), UniqueNameUtil.createUniqueName("p", 12L, "s", null));
	}
}
