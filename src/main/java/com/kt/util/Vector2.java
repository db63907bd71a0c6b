/*
 * A Vector whose index reads wrap around its size, so every int index maps to an element, plus a
 * copy method.
 */
package com.kt.util;

import java.io.Serializable;
import java.util.Vector;

public class Vector2<E> extends Vector<E> implements KCollection<E>, Serializable {

    public Vector2(int initialCapacity) {
        super(initialCapacity);
    }

    public Vector2() {
        super();
    }

    // Out-of-range indexes wrap around the vector size
    public synchronized E elementAt(int index) {
        // An empty vector returns null instead of throwing. With size 3, index 4 reads element 1
        // and index -1 reads element 2.
        if (size() == 0) {
            return null;
        }

        if (index >= size()) {
            while (index >= size()) {
                index -= size();
            }
        } else if (index < 0) {
            while (index < 0) {
                index += size();
            }
        }

        return super.elementAt(index);
    }

    public synchronized E get(int index) {
        return elementAt(index);
    }

    public Vector2<E> getCopy() {
        Vector2<E> ret = new Vector2<E>(size());
        // The copy holds the same element references, in the same order.
        for (int i = 0; i < size(); i++) {
            ret.addElement(elementAt(i));
        }
        return ret;
    }

}
