/*
 * Builds ObjectFolder trees of named value nodes and subfolders and checks path creation with
 * either separator, case-insensitive lookup, the typed value helpers on ObjectNode, the
 * duplicate-name rule, sorting, and ObjectFolderUtil's depth-limited folder searches and "@"
 * paths. The names helper turns node collections into name lists so that both order and content
 * are compared.
 */
package com.kt.util.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kt.util.ObjectFolderUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class ObjectFolderTest {

	/**
	 * Keeps the collection's iteration order so list comparisons also check ordering.
	 */
	private static List<String> names(Collection<? extends ObjectNode> nodes) {
		List<String> list = new ArrayList<String>();
		for (ObjectNode n : nodes) {
			list.add(n.getName());
		}
		return list;
	}

	@Test
	public void buildsFindsAndSortsATree() {
		ObjectFolder root = new ObjectFolder("root");
		// Both "/" and "\" separate path parts, and the same path in other case returns the same
		// folder, so matching ignores case.
		ObjectFolder c = root.addFolderFromPath("a/b\\c");
		assertSame(c, root.addFolderFromPath("A/B/C"));
		ObjectFolder.addNodeString(c, "name", "deep");
		ObjectFolder.addNodeString(root, "name", "top");
		// A null string value adds no node, which getNode("none") confirms below.
		ObjectFolder.addNodeString(root, "none", null);
		ObjectFolder.addNodeInt(root, "int", 42);
		ObjectFolder.addNodeFloat(root, "float", 1.5f);
		ObjectFolder.addNodeBool(root, "bool", true);

		assertNull(root.getNode("none"));
		// Missing folders along the path are created, so c's grandparent is the folder a.
		assertSame(root.getNode("a"), c.getParent().getParent());
		// The two-argument getNode with false does not find the folder a that the one-argument
		// form finds.
		assertNull(root.getNode("a", false));
		// The case-insensitive findNode answers the top-level value rather than the deeper "deep"
		// node.
		assertEquals("top", ObjectNode.getNodeString(root.findNode("NAME")));
		assertEquals("deep", ObjectNode.getNodeString(((ObjectFolder) root.getNode("a")).findNode("name")));
		assertNull(root.findNode("missing"));

		assertEquals(42, ObjectNode.getNodeInt(root.getNode("int")));
		assertEquals(1.5f, ObjectNode.getNodeFloat(root.getNode("float")), 0);
		assertEquals(1.5, ObjectNode.getNodeDouble(root.getNode("float")), 0);
		assertTrue(ObjectNode.getNodeBool(root.getNode("bool")));
		assertTrue(ObjectNode.isIntObject(root.getNode("int")));
		assertFalse(ObjectNode.isIntObject(root.getNode("float")));
		// isFloatObject is true for an int node, but false for a string one.
		assertTrue(ObjectNode.isFloatObject(root.getNode("int")));
		assertFalse(ObjectNode.isFloatObject(root.getNode("name")));
		assertTrue(ObjectNode.isBoolObject(root.getNode("bool")));
		assertFalse(ObjectNode.isBoolObject(root.getNode("int")));
		assertFalse(ObjectNode.isStringObject(root.getNode("a")));
		// A string value read as an int gives 0 instead of throwing.
		assertEquals(0, ObjectNode.getNodeInt(root.getNode("name")));

		root.addFolderFromPath("z");
		// A name differing only in case is added as a second node, not replaced; getNamedElement
		// finds both, and answers null, not an empty vector, when nothing matches.
		ObjectFolder.addNodeString(root, "NAME", "second");
		Vector<ObjectNode> named = root.getNamedElement("name");
		assertEquals(2, named.size());
		assertNull(root.getNamedElement("nothing"));

		// Folders come first, then value nodes, each group in insertion order: a and z, then name,
		// int, float, bool and NAME.
		root.sortFolder();
		assertEquals("[a, z, name, int, float, bool, NAME]", names(root.getChildlen()).toString());
	}

	@Test
	public void addChildRefusesSameNameUnlessAsked() {
		ObjectFolder root = new ObjectFolder("root");
		root.addChild(new ObjectNode("k", "1"));
		// A second child with an existing name is ignored unless the extra argument is true.
		root.addChild(new ObjectNode("k", "2"));
		assertEquals(1, root.getChildlen().size());
		root.addChild(new ObjectNode("k", "2"), true);
		assertEquals(2, root.getChildlen().size());

		Vector<ObjectNode> all = new Vector<ObjectNode>();
		root.addFolderFromPath("f").addChild(new ObjectNode("inner", "3"));
		// Value nodes are collected depth first across subfolders, while folders such as f are
		// left out: k, k, inner.
		root.getAllChildNode(all);
		assertEquals("[k, k, inner]", names(all).toString());
		root.removeAllElements();
		assertEquals(0, root.getChildlen().size());
	}

	@Test
	public void utilCollectsAndFindsChildFolders() {
		ObjectFolder root = new ObjectFolder("root");
		// The tree holds folders a, a/x, a/x/a, b and b/a, with the name value in a/x.
		root.addFolderFromPath("a/x/a");
		root.addFolderFromPath("b/a");
		ObjectFolder.addNodeString(root.addFolderFromPath("a/x"), "name", "found");

		// Depth 1 gives the top folders; depth 2 adds each one's children in pre-order; no limit
		// gives all five folders, and depth 0 gives none.
		assertEquals("[a, b]", names(ObjectFolderUtil.collectChildFolders(root, 1)).toString());
		assertEquals("[a, x, b, a]", names(ObjectFolderUtil.collectChildFolders(root, 2)).toString());
		assertEquals(5, ObjectFolderUtil.collectChildFolders(root).size());
		assertEquals(0, ObjectFolderUtil.collectChildFolders(root, 0).size());
		// Matching is by name at any depth: three folders are named a, and two of them lie within
		// depth 2.
		assertEquals(3, ObjectFolderUtil.findChildFolders(root, "a").size());
		assertEquals(2, ObjectFolderUtil.findChildFolders(root, 2, "a").size());

		// "@" marks the last part as a value node name; a leading slash and an unknown folder part
		// still resolve to the same node.
		assertEquals("found", ObjectNode.getNodeString(ObjectFolderUtil.findChildNode(root, "a/x/@name")));
		assertEquals("found", ObjectNode.getNodeString(ObjectFolderUtil.findChildNode(root, "/a/missing/x/@name")));
		assertNull(ObjectFolderUtil.findChildNode(root, "b/@name"));
		// A path ending at a folder, not at an "@" value, answers null.
		assertNull(ObjectFolderUtil.findChildNode(root, "a/x"));
	}
}
