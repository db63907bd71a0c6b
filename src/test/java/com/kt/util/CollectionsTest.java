/*
 * Exercises the util collections through their public calls: RefList adding, inserting, removing,
 * flipping, range deletion and wrapped indexing, its round trip through Java serialisation,
 * Vector2's wrapped indexes, and the read-only Hashtable and Properties views from KCollections.
 * The text helper flattens any KCollection by walking elementAt from 0 to size-1. The abcd helper
 * builds a fresh four-element list, so checks compare against a known list instead of sharing one.
 */
package com.kt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;
import java.util.Properties;

import org.junit.Test;

public class CollectionsTest {

	/**
	 * Joins the elements in index order using only size and elementAt, so it works for any
	 * KCollection implementation.
	 */
	private static String text(KCollection<String> list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			sb.append(list.elementAt(i));
		}
		return sb.toString();
	}

	private static RefList<String> abcd() {
		RefList<String> list = new RefList<String>();
		for (String s : new String[] { "a", "b", "c", "d" }) {
			list.addElement(s);
		}
		return list;
	}

	@Test
	public void refListAddsInsertsRemovesAndWraps() {
		RefList<String> list = abcd();
		// A null element is refused with false and leaves the list unchanged as abcd.
		assertFalse(list.addElement(null));
		assertEquals("abcd", text(list));
		// Indexes wrap modulo the size: on four elements index 4 gives index 0, and -1 gives the
		// last element.
		assertEquals("a", list.elementAt(4));
		assertEquals("d", list.elementAt(-1));
		assertEquals("a", list.firstElement());
		assertEquals("d", list.lastElement());

		list.insertElementAt("x", 1);
		assertEquals("abxcd", text(list));
		// Position 5 is past the end of the five-element list abxcd, so nothing is inserted and
		// null comes back.
		assertNull(list.insertElementAt("y", 5));
		// Removing x answers the item holding b, the element just before it; an absent value
		// answers null.
		assertEquals("b", list.removeElement("x").getObject());
		assertNull(list.removeElement("zz"));
		assertTrue(list.contains("c"));
		// Equality is by content, so after x is gone the list equals a freshly built abcd.
		assertEquals(abcd(), list.getCopy());

		// flip keeps the first element and reverses the rest: abcd becomes a followed by dcb.
		list.flip();
		assertEquals("adcb", text(list));
		RefList<String> one = new RefList<String>();
		one.addElement("a");
		one.flip();
		assertEquals("a", one.firstElement());

		list = abcd();
		// With true the end items are deleted as well, so items 1 to 2 of abcd go and ad remains.
		assertTrue(list.deleteAtoB(list.itemAt(1), list.itemAt(2), true));
		assertEquals("ad", text(list));
		list = abcd();
		// With false the same call on items 1 and 3 of abcd leaves only c.
		assertTrue(list.deleteAtoB(list.itemAt(1), list.itemAt(3), false));
		assertEquals("c", text(list));
		// An end item that is not in the list makes the call answer false.
		assertFalse(list.deleteAtoB(list.itemAt(0), new Item<String>("q"), true));

		list.removeAllElements();
		assertEquals(0, list.size());
		// An emptied list answers null for firstElement instead of throwing.
		assertNull(list.firstElement());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void refListSurvivesSerialisation() throws Exception {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bout);
		out.writeObject(abcd());
		out.close();
		RefList<String> back = (RefList<String>) new ObjectInputStream(new ByteArrayInputStream(bout.toByteArray())).readObject();
		// The list read back must equal a fresh abcd and share its hashCode, so both depend on
		// content and not on identity.
		assertEquals(abcd(), back);
		assertEquals("abcd", text(back));
		assertEquals(abcd().hashCode(), back.hashCode());
	}

	@Test
	public void vector2WrapsIndexes() {
		Vector2<String> v = new Vector2<String>();
		// An empty Vector2 answers null for index 0 instead of throwing.
		assertNull(v.elementAt(0));
		v.addElement("a");
		v.addElement("b");
		v.addElement("c");
		// With three elements indexes wrap modulo 3: 5 and -1 both reach index 2 (c), and -6
		// reaches index 0 (a).
		assertEquals("c", v.elementAt(5));
		assertEquals("c", v.get(-1));
		assertEquals("a", v.elementAt(-6));
		assertEquals(v, v.getCopy());
	}

	@Test
	public void unmodifiableTablesRefuseChangesAndReadThrough() {
		Hashtable<String, String> table = new Hashtable<String, String>();
		table.put("k", "v");
		// The view reads through to the live table, so a put on the backing table after wrapping
		// shows up in it.
		Hashtable view = KCollections.unmodifiableHashtable(table);
		table.put("k2", "v2");
		assertEquals("v2", view.get("k2"));
		assertEquals(2, view.size());
		assertTrue(view.containsKey("k"));
		try {
			// Changes through the view, and through its keySet, throw
			// UnsupportedOperationException.
			view.put("x", "y");
			fail();
		} catch (UnsupportedOperationException expected) {
		}
		try {
			view.keySet().remove("k");
			fail();
		} catch (UnsupportedOperationException expected) {
		}

		Properties props = new Properties();
		props.setProperty("name", "value");
		Properties pview = KCollections.unmodifiableProperties(props);
		assertEquals("value", pview.getProperty("name"));
		// The two-argument getProperty falls back to the given default when the key is absent.
		assertEquals("dflt", pview.getProperty("none", "dflt"));
		assertEquals("value", pview.get("name"));
		try {
			pview.setProperty("a", "b");
			fail();
		} catch (UnsupportedOperationException expected) {
		}
		try {
			pview.remove("name");
			fail();
		} catch (UnsupportedOperationException expected) {
		}
	}
}
