/*
 * Immutable key and value string pair, set once through the constructor.
 */
package unnamed;

public class StringPair extends DefaultRefreshPresenter {
    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
    public final String key, value;
}
