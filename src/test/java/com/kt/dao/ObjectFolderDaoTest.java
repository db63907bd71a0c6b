/*
 * Round-trips a small tree with Japanese names and XML-special characters through ObjectFolderDao.
 * Each combination of plain or gzip output with the default or UTF-8 encoding is run.
 */
package com.kt.dao;

import static org.junit.Assert.assertEquals;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ObjectFolderDaoTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ObjectFolder saveAndLoad(boolean gzip, String encoding) throws Exception {
		ObjectFolder root = new ObjectFolder("設定");
		ObjectFolder user = root.addFolderFromPath("利用者");
		ObjectFolder.addNodeString(user, "名前", "山田太郎");
		// The memo value contains angle brackets, so escaping on save and load is exercised.
		ObjectFolder.addNodeString(user, "memo", "「表」<ソ>");

		File file = tmp.newFile();
		ObjectFolderDao dao = new ObjectFolderDao();
		dao.setOutput(file, gzip);
		if (encoding == null) {
			dao.save(root);
		} else {
			dao.save(root, encoding);
		}
		// Ties the first byte of the file being 0x1f to the gzip flag, so plain output must start
		// with some other byte.
		assertEquals(gzip, new FileInputStream(file).read() == 0x1f);

		dao = new ObjectFolderDao();
		dao.setInput(file);
		// The one-argument save is read back as MS932, so the test passes only if that output
		// decodes under this charset.
		return dao.load(encoding == null ? "MS932" : encoding);
	}

	private static void assertJapanese(ObjectFolder loaded) {
		assertEquals("設定", loaded.getName());
		ObjectFolder user = (ObjectFolder) loaded.getNode("利用者");
		assertEquals("山田太郎", ObjectNode.getNodeString(user.getNode("名前")));
		assertEquals("「表」<ソ>", ObjectNode.getNodeString(user.getNode("memo")));
	}

	@Test
	public void savesAndLoadsPlainAndGzipInBothEncodings() throws Exception {
		assertJapanese(saveAndLoad(false, null));
		assertJapanese(saveAndLoad(true, null));
		assertJapanese(saveAndLoad(false, "UTF-8"));
		assertJapanese(saveAndLoad(true, "UTF-8"));
	}
}
