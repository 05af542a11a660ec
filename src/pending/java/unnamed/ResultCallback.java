/*
 * Callback, also a ContextInitializer, that receives a NavigationPostcard together with its
 * ResultType.
 */
package unnamed;

public interface ResultCallback extends ContextInitializer {
    void onResult(NavigationPostcard response, ResultType type);
}
