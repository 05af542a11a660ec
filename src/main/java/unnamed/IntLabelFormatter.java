/*
 * Converts an int value into a display label string.
 */
package unnamed;

public interface IntLabelFormatter {
    String toLabel(int value);
}
