/*
 * Tests AbstFile's in-memory buffer: writing text lines and reading them back, and copying raw
 * bytes in and out. It also tests the static path splitting, which accepts both slash kinds and
 * returns the platform separator.
 */
package com.kt.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;

public class AbstFileTest {

	@Test
	public void writesLinesAndReadsThemBack() {
		AbstFile file = new AbstFile();
		file.openNewFileToBuffer("dir/sub/name.txt", "UTF-8");
		file.writeStringToBufferln("一行目");
		file.writeStringToBuffer("two");
		file.closeNewFileToBuffer();
		assertEquals("name.txt", file.getName());

		file.openReadFileFromBuffer("UTF-8");
		assertTrue(file.ready());
		assertEquals("一行目", file.readLineFromBuffer());
		// The last line has no line terminator but is still read. The following null marks the
		// end.
		assertEquals("two", file.readLineFromBuffer());
		assertNull(file.readLineFromBuffer());
		file.closeReadFileFromBuffer();
		assertFalse(file.ready());
	}

	@Test
	public void copiesBytesThroughTheBuffer() {
		// The 5000 bytes cycle through every byte value, so any lost or altered byte fails the
		// array comparison.
		byte[] data = new byte[5000];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		AbstFile file = new AbstFile();
		assertTrue(file.inputStreamToBuffer(new ByteArrayInputStream(data), "x/y.bin"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertTrue(file.BufferToOutputStream(out));
		assertArrayEquals(data, out.toByteArray());
		assertEquals("x" + File.separator + "y.bin", file.getPath());
	}

	@Test
	public void splitsPaths() {
		char s = File.separatorChar;
		assertEquals("a" + s + "b", AbstFile.getParent("a/b\\c.txt"));
		assertNull(AbstFile.getParent("c.txt"));
		assertEquals("c.txt", AbstFile.getFile("a/b/c.txt"));
		// A path ending in a separator has no file part, and the whole input comes back rather
		// than an empty string.
		assertEquals("a/", AbstFile.getFile("a/").replace(s, '/'));
		assertEquals("c", AbstFile.getFileNonExt("a/b/c.txt"));
		assertNull(AbstFile.getFileNonExt("a/b/c"));
		// Duplicate separators at the join collapse to one, and an empty second part leaves a
		// trailing separator.
		assertEquals("a" + s + "b" + s + "c", AbstFile.getCreatePath("a/b//", "//c"));
		assertEquals(s + "a", AbstFile.getCreatePath(String.valueOf(s), "a"));
		assertEquals("a" + s, AbstFile.getCreatePath("a", ""));
	}
}
