package unnamed;

/**
 * Interface to be implemented by a view parent that supports column layout.
 */
public interface ColumnLayoutListener {

    /**
     * Receives the new width first and the previous width second.
     */
    void onSizeChanged(int newWidth, int oldWidth);

    int getColumnCount();
}
