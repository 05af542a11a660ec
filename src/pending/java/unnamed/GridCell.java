/*
 * TimedCacheBase subclass built from a width, a height and a live duration; it adds row and column
 * indexes, which stay zero until their setters run.
 */
package unnamed;

public class GridCell extends TimedCacheBase {

    public int rowIndex;
    public int columnIndex;

    public GridCell(int width, int height, long liveDuration) {
        super(width, height, liveDuration);
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }
}
