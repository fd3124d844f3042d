/*
 * ListIterator that reads and writes straight through to a backing List. index is the cursor
 * between elements, and last holds the position that next() or previous() returned, which remove()
 * and set() then use. add() inserts at the cursor and steps past the new element.
 */
package app.util.collect;

import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayListIterator implements ListIterator, KMappedMarker {
    public final List list;
    public int index;
    public int last;

    /**
     * The start index is not checked here, so an out-of-range value only fails when next() or
     * previous() calls list.get.
     */
    public ArrayListIterator(int i, List list) {
        this.list = list;
        this.index = i;
    }

    @Override
    public final void add(Object obj) {
        this.list.add(this.index, obj);
        this.index++;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        int i = this.index;
        this.index = i + 1;
        this.last = i;
        return this.list.get(i);
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        int i = this.index - 1;
        this.index = i;
        this.last = i;
        return this.list.get(i);
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    /**
     * Removes the element that next() or previous() returned last; the cursor moves back only when
     * that element stood before it.
     */
    @Override
    public final void remove() {
        this.list.remove(this.last);
        // Example: after next() returns element 2, index is 3 and last is 2, so removal moves
        // index to 2. After previous(), index and last are equal, so index stays.
        if (this.last < this.index) this.index--;
    }

    @Override
    public final void set(Object obj) {
        // Replaces the element that next() or previous() returned last.
        this.list.set(this.last, obj);
    }
}
