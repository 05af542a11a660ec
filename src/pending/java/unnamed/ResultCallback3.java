/*
 * Contract for delivering a NavigationPostcard along with its NavigationCallback, extending
 * ContextInitializer.
 */
package unnamed;

public interface ResultCallback3 extends ContextInitializer {

    void deliver(NavigationPostcard postcard, NavigationCallback callback);

}
