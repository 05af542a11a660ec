/*
 * Wraps a single mutable string so it can be used as an AiPlayItem.
 */
package unnamed;

public class StringValueHolder implements AiPlayItem {

    public String value;

    public StringValueHolder(String value) {
        super();
        this.value = value;
    }

}
