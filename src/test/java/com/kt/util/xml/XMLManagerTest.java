/*
 * Round-trips an ObjectFolder tree through XMLWriter and XMLManager. The tree helper builds a
 * fixed tree with an int, strings holding XML special characters, and nested and empty folders;
 * assertSameTree compares names, node kinds, values and child order recursively. Loading is
 * checked from an AbstFile buffer, a stream and a file path, XMLWriter2 must match XMLWriter's
 * text, and hand-written layouts must parse. Write errors must propagate, and missing or empty
 * input must load as false.
 */
package com.kt.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kt.io.AbstFile;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.StringWriter;
import java.io.Writer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XMLManagerTest {
	/**
	 * TemporaryFolder gives each test its own directory and removes it afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each call builds a new tree, so the expected tree and the written tree never share nodes.
	 */
	private static ObjectFolder tree() {
		ObjectFolder root = new ObjectFolder("root");
		ObjectFolder.addNodeInt(root, "count", 3);
		ObjectFolder a = root.addFolderFromPath("a");
		// The title holds <, > and a double quote, so the writer must escape them for the text to
		// read back.
		ObjectFolder.addNodeString(a, "title", "x < y > z \"q\"");
		ObjectFolder.addNodeString(a, "plain", "hello world");
		a.addFolderFromPath("b/c");
		root.addFolderFromPath("d");
		return root;
	}

	/** 同じ木か(名前、値、順序) */
	private static void assertSameTree(ObjectNode expected, ObjectNode actual) {
		assertEquals(expected.getName(), actual.getName());
		assertEquals(expected instanceof ObjectFolder, actual instanceof ObjectFolder);
		if (expected instanceof ObjectFolder) {
			ObjectFolder e = (ObjectFolder) expected;
			ObjectFolder a = (ObjectFolder) actual;
			assertEquals(e.getChildlen().size(), a.getChildlen().size());
			for (int i = 0; i < e.getChildlen().size(); i++) {
				assertSameTree(e.getChildlen().elementAt(i), a.getChildlen().elementAt(i));
			}
		} else {
			// Values are compared with equals, so the int 3 must read back as the same type, not
			// as the string "3".
			assertEquals(expected.getObject(), actual.getObject());
		}
	}

	@Test
	public void writtenTreeReadsBackThroughEveryLoad() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XMLWriter.write(tree(), "", new PrintStream(out, true));
		byte[] xml = out.toByteArray();
		// The raw bytes must not contain "x < y", which proves that < was escaped in the output.
		assertFalse(new String(xml).contains("x < y"));

		XMLManager manager = new XMLManager();
		AbstFile buffer = new AbstFile();
		buffer.setData(xml);
		// load answers true on success, and getTree then returns the parsed root.
		assertTrue(manager.load(buffer));
		assertSameTree(tree(), manager.getTree());

		manager = new XMLManager();
		assertTrue(manager.load(new ByteArrayInputStream(xml)));
		assertSameTree(tree(), manager.getTree());

		File file = tmp.newFile("tree.xml");
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(xml);
		fos.close();
		manager = new XMLManager();
		assertTrue(manager.load(file.getPath()));
		assertSameTree(tree(), manager.getTree());
	}

	@Test
	public void writer2AndWriterGiveTheSameText() throws Exception {
		StringWriter w1 = new StringWriter();
		StringWriter w2 = new StringWriter();
		XMLWriter.write(tree(), "", w1, "UTF-8");
		XMLWriter2.write(tree(), "", w2, "UTF-8");
		// Both writers, given a Writer and an encoding name, must produce identical text.
		assertEquals(w1.toString(), w2.toString());

		AbstFile buffer = new AbstFile();
		buffer.setData(w2.toString().getBytes("UTF-8"));
		XMLManager manager = new XMLManager();
		// The same buffer loads with an explicit encoding name.
		assertTrue(manager.load(buffer, "UTF-8"));
		assertSameTree(tree(), manager.getTree());
	}

	@Test
	public void handWrittenLayoutsAreRead() throws Exception {
		// 見出しとコメント、複数行・タブ区切りの属性、最終行のタグの後の続き
		String[] xmls = { "<?xml version='1.0'?>\n<!-- a comment -->\n<root>\n <item name=\"v\" type=\"t\"/>\n</root>\n",
				"<root>\n<item\nname=\"v\"\ttype=\"t\"\n/></root>" };
		for (String xml : xmls) {
			XMLManager manager = new XMLManager();
			assertTrue(manager.load(new ByteArrayInputStream(xml.getBytes("UTF-8"))));
			ObjectFolder root = manager.getTree();
			assertEquals("root", root.getName());
			// Each element becomes a folder named after it, and its attributes become string nodes
			// inside that folder.
			ObjectFolder item = (ObjectFolder) root.getNode("item");
			assertEquals("v", ObjectNode.getNodeString(item.getNode("name")));
			assertEquals("t", ObjectNode.getNodeString(item.getNode("type")));
		}
	}

	/**
	 * write runs on a writer that is already closed, and the test passes only if the resulting
	 * IOException reaches the caller.
	 */
	@Test(expected = IOException.class)
	public void writeErrorsReachTheCaller() throws Exception {
		Writer closed = new OutputStreamWriter(new ByteArrayOutputStream());
		closed.close();
		XMLWriter.write(tree(), "", closed);
	}

	@Test
	public void missingOrEmptyInputIsNotLoaded() {
		// A path to a file that does not exist and a zero-byte stream both load as false.
		assertFalse(new XMLManager().load(new File(tmp.getRoot(), "none.xml").getPath()));
		assertFalse(new XMLManager().load(new ByteArrayInputStream(new byte[0])));
	}
}
