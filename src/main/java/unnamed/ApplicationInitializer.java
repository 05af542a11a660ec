/*
 * Static application initialization hook whose body currently performs no work.
 */
package unnamed;

import android.app.Application;

public class ApplicationInitializer {

    public static void initialize(Application application) {
    }
}
