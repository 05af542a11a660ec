/*
 * Abstract holder of four long edge coordinates for a rectangle.
 */
package unnamed;

public abstract class Bounds {
    public long left;
    public long top;
    public long right;
    public long bottom;
}
