/*
 * Mutable single-string value type implementing AiPlayItem.
 */
package unnamed;

public class StringHolder3 implements AiPlayItem {
    public String value;
}
