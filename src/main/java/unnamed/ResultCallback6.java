/*
 * Callback with a success signal and an error signal that carries a message.
 */
package unnamed;

public interface ResultCallback6 {
    void onSuccess();
    void onError(String message);
}
