package app.solver;

public final class ObjectArrayList<T> {
    /**
     * Capacity is fixed at 256, so size never exceeds items.length.
     */
    public final Object[] items = new Object[256];
    public int size;

    // Once the fixed-size array is full, further elements are ignored.
    public final void add(androidx.constraintlayout.core.ArrayRow iterator) {
        int count = this.size;
        Object[] objArr = this.items;
        if (count < objArr.length) {
            objArr[count] = iterator;
            this.size = count + 1;
        }
    }
}
