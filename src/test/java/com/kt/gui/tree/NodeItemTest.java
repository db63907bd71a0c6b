/*
 * Checks NodeItem and FolderItem layout, tree links, paths and painting. Sizes come from the
 * shared 12-point Dialog KFont. Painting is checked by counting pixels whose RGB exactly equals a
 * solid colour, so anti-aliased edge pixels never count.
 */
package com.kt.gui.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import jp.cynevex.kwt.KFont;

import org.junit.Test;

public class NodeItemTest {
	private static final KFont FONT = KFont.getFont("Dialog", Font.PLAIN, 12);

	private static BufferedImage icon(Color c, int w, int h) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics g = img.getGraphics();
		g.setColor(c);
		g.fillRect(0, 0, w, h);
		g.dispose();
		return img;
	}

	private static int count(BufferedImage img, Color c) {
		int n = 0;
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				if (img.getRGB(x, y) == c.getRGB()) {
					n++;
				}
			}
		}
		return n;
	}

	@Test
	public void sizesPathsAndPainting() {
		NodeItem plain = new NodeItem(null, "title", null, 2, FONT);
		// Width is the text width plus twice the margin of 2. Height is the font height plus 4.
		assertEquals(FONT.stringWidth("title") + 4, plain.getPosition().width);
		assertEquals(FONT.getHeight() + 4, plain.getPosition().height);
		assertEquals("none", new NodeItem(null, null, null, 0, FONT).getTitle());

		FolderItem root = new FolderItem(null, "root", icon(Color.green, 16, 40), icon(Color.blue, 16, 40), 2, FONT);
		// The 16-pixel icon and a gap of 2 add to the width. Height 44 is the 40-pixel icon height
		// plus 4, not the font height plus 4.
		assertEquals(FONT.stringWidth("root") + 4 + 16 + 2, root.getPosition().width);
		assertEquals(44, root.getPosition().height);

		NodeItem leaf = new NodeItem(null, "leaf", null, 2, FONT);
		root.addChild(leaf);
		assertSame(root, leaf.getParent());
		assertTrue(root.hasChild());
		// The path joins titles from the root with backslashes and then appends the given name.
		assertEquals("root\\leaf\\x", leaf.getPath("x"));
		assertSame(leaf, leaf.getSource());

		assertFalse(root.isOpen());
		root.flipOpen();
		assertTrue(root.isOpen());

		BufferedImage canvas = new BufferedImage(120, 50, BufferedImage.TYPE_INT_ARGB);
		root.setPosition(0, 0);
		// Painted while open: the first icon (green) appears and the second (blue) does not.
		root.paint(canvas.getGraphics());
		assertTrue(count(canvas, Color.green) > 0);
		assertEquals(0, count(canvas, Color.blue));
		assertTrue(count(canvas, Color.black) > 0);
		assertEquals(0, count(canvas, Color.red));

		root.flipOpen();
		root.setActive(true);
		canvas = new BufferedImage(120, 50, BufferedImage.TYPE_INT_ARGB);
		// After closing and setting active, both the second icon and red appear.
		root.paint(canvas.getGraphics());
		assertTrue(count(canvas, Color.blue) > 0);
		assertTrue(count(canvas, Color.red) > 0);
	}
}
