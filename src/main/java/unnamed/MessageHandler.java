/*
 * Callback for a plain message and for a result paired with a message.
 */
package unnamed;

public interface MessageHandler {
    void handleMessage(String message);

    void handleResult(Object result, String message);
}
