/*
 * Single-method interface for anything that can supply a text string.
 */
package unnamed;

public interface TextProvider {
    String getText();
}
