/*
 * Read-only contract exposing the lower and upper bound of an integer range.
 */
package unnamed;

public interface IntRange2 {

    int getMin();

    int getMax();
}
