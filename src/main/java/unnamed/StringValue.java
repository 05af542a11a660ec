/*
 * A get/set contract for a single string value.
 */
package unnamed;

public interface StringValue {
    String getValue();
    void setValue(String string);
}
