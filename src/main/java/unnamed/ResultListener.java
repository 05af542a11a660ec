/*
 * Callback for typed results: success, loaded data, or an error with a type code and a message.
 */
package unnamed;

public interface ResultListener<T> {
    void onSuccess(T body);

    void onLoaded(T body);

    void onError(int type, String content);
}
