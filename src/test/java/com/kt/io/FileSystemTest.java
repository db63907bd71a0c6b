/*
 * Packs a directory tree into a FileSystem and serialises it with getTransData. It then restores
 * it into a second instance with setTransData and looks files up by name and by path.
 */
package com.kt.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.kt.util.tree.ObjectFolder;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSystemTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void packsFilesAndGivesTheirBytesBack() throws Exception {
		File base = tmp.getRoot();
		byte[] png = new byte[] { (byte) 0x89, 'P', 'N', 'G', 0, '<', '"', (byte) 0xff };
		FileIOUtil.bytesToFile(new File(base, "a.txt"), "hello".getBytes("UTF-8"));
		FileIOUtil.bytesToFile(new File(base, "skip.doc"), "no".getBytes("UTF-8"));
		new File(base, "sub").mkdir();
		FileIOUtil.bytesToFile(new File(base, "sub/b.PNG"), png);

		FileSystem fs = new FileSystem(base.getPath());
		// The extension list keeps a.txt and sub/b.PNG and leaves out skip.doc. It matches without
		// regard to case and descends into sub.
		fs.addFileSystem("*", true, new String[] { "txt", "png" });
		byte[] trans = fs.getTransData();
		assertNotNull(trans);

		FileSystem copy = new FileSystem();
		copy.setTransData(trans);
		assertArrayEquals("hello".getBytes("UTF-8"), copy.searchNode(null, "a.txt"));
		// A search from the root (null folder) finds a file in a subfolder, with the name compared
		// regardless of case.
		assertArrayEquals(png, copy.searchNode(null, "B.png"));
		assertArrayEquals(png, copy.searchNode((ObjectFolder) copy.getRootFolder().getNode("sub"), "b.png"));
		assertNull(copy.searchNode(null, "skip.doc"));
		assertNotNull(copy.getTargetNode("sub/b.PNG"));
		// A path naming a folder gives null.
		assertNull(copy.getTargetNode("sub"));
	}
}
