/*
 * Callback for a result: fresh data, cached data, or an error with a status code and message.
 */
package unnamed;

public interface ResultListener2<T> {

    void onSuccess(T data);

    void onCache(T data);

    void onError(int status, String msg);
}
