/*
 * Single-method callback that is handed an Activity when one is attached.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityAttached(Activity activity);

}
