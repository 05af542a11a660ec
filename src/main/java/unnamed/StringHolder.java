/*
 * Mutable wrapper around a single string whose public field can be reassigned after construction.
 */
package unnamed;

public class StringHolder {
    public String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
