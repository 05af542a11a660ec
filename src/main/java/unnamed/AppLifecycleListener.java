/*
 * Callbacks for application start and for moving between the foreground and the background.
 */
package unnamed;

public interface AppLifecycleListener {

    void onAppStart();

    void onAppForeground();

    void onAppBackground();

}
