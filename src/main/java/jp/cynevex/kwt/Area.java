/*
 * Float bounding box that grows to cover each point or area given to it. maximize resets it to an
 * inverted, empty state, so the first update sets both bounds. setArea fills it from two corners
 * or copies another area, and isInner tests a point against the bounds with the edges included.
 */
package jp.cynevex.kwt;

import java.io.Serializable;

/**
 * XY範囲を表すクラス
 */
public class Area implements Serializable
{

    public float minX, minY;

    public float maxX, maxY;

    public void maximize()
    {
        // Infinite min and negative-infinite max: no point is inner in this state, and the first
        // point sets both min and max.
        minY = Float.POSITIVE_INFINITY;
        minX = Float.POSITIVE_INFINITY;
        maxY = Float.NEGATIVE_INFINITY;
        maxX = Float.NEGATIVE_INFINITY;
    }

    public void setArea(float minA, float minB, float maxA, float maxB)
    {
        // Corners may come in any order: setArea(5,0,1,3) yields min (1,0) and max (5,3).
        maximize();
        updateMinMax(minA, minB);
        updateMinMax(maxA, maxB);
    }

    public void setArea(Area a)
    {
        minX = a.minX;
        minY = a.minY;
        maxX = a.maxX;
        maxY = a.maxY;
    }

    public void updateMinMax(Area a)
    {
        updateMinMax(a.minX, a.minY);
        updateMinMax(a.maxX, a.maxY);
    }

    public void updateMinMax(float a, float b)
    {
        // Each bound is tested on its own. A NaN input fails every comparison, so it leaves finite
        // bounds unchanged.
        minX = minX > a ? a : minX;
        minY = minY > b ? b : minY;
        maxX = maxX < a ? a : maxX;
        maxY = maxY < b ? b : maxY;
    }

    public boolean isInner(float x, float y)
    {
        if (!(maxX >= x && x >= minX))
        {
            return false;
        }
        if (!(maxY >= y && y >= minY))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // floatToIntBits is used here and in equals, so both treat NaN as equal to NaN and 0.0 as
        // different from -0.0.
        result = prime * result + Float.floatToIntBits(maxX);
        result = prime * result + Float.floatToIntBits(maxY);
        result = prime * result + Float.floatToIntBits(minX);
        result = prime * result + Float.floatToIntBits(minY);
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        Area other = (Area) obj;
        if (Float.floatToIntBits(minX) != Float.floatToIntBits(other.minX))
        {
            return false;
        }
        if (Float.floatToIntBits(minY) != Float.floatToIntBits(other.minY))
        {
            return false;
        }
        if (Float.floatToIntBits(maxX) != Float.floatToIntBits(other.maxX))
        {
            return false;
        }
        if (Float.floatToIntBits(maxY) != Float.floatToIntBits(other.maxY))
        {
            return false;
        }
        return true;
    }
}
