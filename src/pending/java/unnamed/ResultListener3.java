/*
 * Single-method callback that is handed a ParseContext.
 */
package unnamed;

public interface ResultListener3 {
    void onResult(ParseContext parseContext);
}
