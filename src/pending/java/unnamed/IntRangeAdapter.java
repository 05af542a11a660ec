/*
 * Presents the inclusive integers from start to end as wheel items.
 */
package unnamed;

public class IntRangeAdapter implements WheelAdapter {
    public final int start;
    public final int end;

    public IntRangeAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getCount() {
        // Inclusive at both ends: 1 to 12 gives 12 items, while an end below start gives a count
        // of zero or less.
        return end - start + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= getCount()) {
            // Out-of-range positions return 0 rather than throwing.
            return 0;
        } else {
            return start + position;
        }
    }
}
