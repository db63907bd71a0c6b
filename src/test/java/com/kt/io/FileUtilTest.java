/*
 * Exercises FileUtil and FileIOUtil: text I/O in MS932, file and directory copies, recursive
 * delete, temporary directories, name and extension helpers, and the hierarchical directory-name
 * builder.
 */
package com.kt.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesCopiesFindsAndDeletesFiles() throws Exception {
		File dir = tmp.newFolder("src");
		File text = new File(dir, "a.txt");
		assertTrue(FileIOUtil.writeText(text, "日本語テキスト", "MS932"));
		assertEquals("日本語テキスト", FileIOUtil.readText(text, "MS932"));
		new File(dir, "sub").mkdir();
		File copy = new File(dir, "sub/b.txt");
		assertTrue(FileUtil.copy(text, copy));
		assertEquals("日本語テキスト", FileIOUtil.readText(copy, "MS932"));
		// Passing a directory to copy returns false rather than throwing.
		assertFalse(FileUtil.copy(dir, copy));

		File dest = tmp.newFolder("dest");
		// An existing destination receives a subfolder named after the source, so dest/src/... is
		// created. findFile then counts the two files.
		assertTrue(FileUtil.copyDir(dir, dest));
		assertTrue(new File(dest, "src/sub/b.txt").isFile());
		assertEquals(2, FileUtil.findFile(dest));
		File fresh = new File(tmp.getRoot(), "fresh");
		// A destination that does not exist becomes the copy itself, so a.txt lands directly in
		// fresh.
		assertTrue(FileUtil.copyDir(dir, fresh));
		assertTrue(new File(fresh, "a.txt").isFile());

		assertTrue(FileUtil.deleteAll(dest));
		assertFalse(FileUtil.exists(dest.getPath()));
	}

	@Test
	public void copyDirRefusesAMissingSource() {
		try {
			FileUtil.copyDir(new File(tmp.getRoot(), "none"), tmp.getRoot());
			fail();
		} catch (FileNotFoundRuntimeException expected) {
		}
	}

	@Test
	public void createsTempDirsWithAPrefixOfThreeOrMore() {
		File a = FileUtil.createTempDir("abc", tmp.getRoot());
		File b = FileUtil.createTempDir("abc", tmp.getRoot());
		assertTrue(a.isDirectory());
		assertTrue(a.getName().startsWith("abc"));
		assertEquals(tmp.getRoot(), a.getParentFile());
		assertNotEquals(a, b);
		try {
			// A two-character prefix is rejected with IllegalArgumentException.
			FileUtil.createTempDir("ab");
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void splitsAndJoinsNames() {
		assertEquals("c.txt", FileUtil.getFileName("a\\b\\c.txt"));
		assertEquals("c.txt", FileUtil.getFileName("a/b/c.txt"));
		assertEquals("gz", FileUtil.getFileExt("a.tar.gz"));
		assertNull(FileUtil.getFileExt("noext"));
		assertTrue(FileUtil.isExtMatch("jpg png gif", "PNG"));
		assertFalse(FileUtil.isExtMatch("jpg png gif", "bmp"));
		assertEquals("a/b/c.txt", FileUtil.concatPath("a//b/", "/c.txt"));
		assertEquals("c.txt", FileUtil.concatPath(null, "c.txt"));
		assertEquals("a/b/c", FileUtil.concatPath(new String[] { "a", "b", "c" }));
	}

	@Test
	public void hierarchyDirNameRoundsDepthUpToTheStep() {
		// Depth 7 rounds up to 9, the next multiple of step 3, so 12345 is padded to 000012345.
		// Each level then takes 3 more leading digits: 000, then 000012, then 000012345.
		assertEquals("/000/000012/000012345", FileUtil.createHierarchyDirName(12345, 7, 3));
		assertEquals("/00/0012/001234", FileUtil.createHierarchyDirName(1234, 6, 2));
		// Depth 1 rounds up to 3, which gives one level. 12345 already has more than three digits,
		// so only its first three digits, 123, are used.
		assertEquals("/123", FileUtil.createHierarchyDirName(12345, 1, 3));
	}
}
