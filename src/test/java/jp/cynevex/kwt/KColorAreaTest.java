/*
 * Checks KColor's conversion between a Color and "r,g,b" text, its null-tolerant isDiff, and Area
 * as a bounding box. setArea orders the corners into minimum and maximum, isInner includes the
 * edges, updateMinMax grows the box by a point or by another area, and equals and hashCode follow
 * the bounds.
 */
package jp.cynevex.kwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

public class KColorAreaTest {

    @Test
    public void colourToStringAndBack() {
        Color c = KColor.getColorFromRGBString("10,20,30");
        assertEquals(new Color(10, 20, 30), c);
        assertEquals("10,20,30", KColor.getColorRGBString(c));
        // A non-numeric component gives null rather than throwing, and a null colour gives a null
        // string.
        assertNull(KColor.getColorFromRGBString("10,x,30"));
        assertNull(KColor.getColorRGBString(null));
    }

    @Test
    public void isDiffHandlesNulls() {
        assertFalse(KColor.isDiff(null, null));
        assertTrue(KColor.isDiff(Color.red, null));
        assertTrue(KColor.isDiff(null, Color.red));
        // A KColor with alpha 10 and red's components is not different from opaque red, so the
        // alpha of 10 does not count here.
        assertFalse(KColor.isDiff(new KColor(255, 0, 0, 10), Color.red));
        assertTrue(KColor.isDiff(Color.red, KColor.darkYellow));
    }

    @Test
    public void areaGrowsAndContains() {
        Area a = new Area();
        // The corners (10,40) and (0,20) are sorted into minX 0, minY 20, maxX 10 and maxY 40.
        a.setArea(10, 40, 0, 20);
        assertEquals(0f, a.minX, 0);
        assertEquals(20f, a.minY, 0);
        assertEquals(10f, a.maxX, 0);
        assertEquals(40f, a.maxY, 0);
        // Edges are inside: (0,40) is a corner, (5,41) lies above maxY and (-1,30) lies left of
        // minX.
        assertTrue(a.isInner(0, 40));
        assertFalse(a.isInner(5, 41));
        assertFalse(a.isInner(-1, 30));

        // Growing by (-5,50) stretches the box so that the point itself is inside.
        a.updateMinMax(-5, 50);
        assertTrue(a.isInner(-5, 50));

        Area b = new Area();
        b.setArea(a);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Growing b to (100,0) makes it differ; merging b into a makes the two areas equal again.
        b.updateMinMax(100, 0);
        assertNotEquals(a, b);
        a.updateMinMax(b);
        assertEquals(a, b);
    }
}
