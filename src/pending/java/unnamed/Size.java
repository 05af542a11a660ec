package unnamed;

/**
 * Mutable float width and height pair.
 */
public class Size {
    public float width;
    public float height;

    /**
     * New {@link Size} with both width or height = 1
     */
    public Size() {
        this(1, 1);
    }

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Use to compare with the given width and height
     *
     * @param width
     *            IN: width
     * @param height
     *            IN: height
     * @return TRUE if both sizes are the same
     */
    public boolean matches(float width, float height) {
        // Uses exact float equality, so values that differ only by rounding do not match.
        return this.width == width && this.height == height;
    }

    /**
     * Use to get the {@link Size#width}
     *
     * @return {@link #width} value
     */
    public float getWidth() {
        return this.width;
    }

    /**
     * Use to get the {@link Size#height}
     *
     * @return {@link #height} value
     */
    public float getHeight() {
        return this.height;
    }


    /**
     * Use to set the {@link Size} size
     *
     * @param width
     *            IN: {@link #width}
     * @param height
     *            IN: {@link #height}
     */
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }


    /**
     * Convert the {@link Size} as string [width x height]
     *
     * @return {@link String}
     */
    @Override
    public String toString() {
        // Floats print with a decimal part. For example, the default size prints as 1.0x1.0.
        return this.getWidth() + "x" + this.getHeight();
    }
}
