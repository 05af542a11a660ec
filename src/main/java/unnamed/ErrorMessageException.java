/*
 * Wraps a caller-supplied message in a public, mutable string field.
 */
package unnamed;

public class ErrorMessageException extends DefaultRefreshPresenter {
    public String message;
    public ErrorMessageException(String message) {
        this.message = message;
    }
}
