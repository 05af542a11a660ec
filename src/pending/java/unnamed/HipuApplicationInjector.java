/*
 * Sets the application's delegate field to the supplied ApplicationDelegate, replacing any earlier
 * value.
 */
package unnamed;

import com.wellatro.news.HipuApplication;

public final class HipuApplicationInjector implements InstanceInjector<HipuApplication> {

    public static void injectApplicationComponent(HipuApplication hipuApplication, ApplicationDelegate delegate) {
        hipuApplication.delegate = delegate;
    }
}
