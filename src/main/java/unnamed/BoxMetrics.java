package unnamed;

/**
 * Mutable holder for a box's width, height, top and bottom margins and corner radius. All values
 * are zero until set, and their units are whatever callers store.
 */
public class BoxMetrics {
    public int width = 0;
    public int height = 0;
    public int marginTop = 0;
    public int marginBottom = 0;
    /**
     * marginTop and radius have setters only; readers use the public fields.
     */
    public int radius = 0;

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getMarginBottom() {
        return this.marginBottom;
    }

    public void setHeight(int h) {
        this.height = h;
    }

    public void setMarginTop(int mt) {
        this.marginTop = mt;
    }

    public void setWidth(int w) {
        this.width = w;
    }

    public void setMarginBottom(int mb) {
        this.marginBottom = mb;
    }

    public void setRadius(int r) {
        this.radius = r;
    }
}
