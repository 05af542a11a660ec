/*
 * Starts a system settings screen. On API 14 and above it uses the general settings action; below
 * that it uses an explicit component in the settings app. A null context starts nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

public class SettingsNavigator {
    public static void openWirelessSettings(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        } else {
            // Below API 14 the intent has no action, so this component alone picks the target
            // screen.
            ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
            intent.setComponent(comp);
        }
        if (context != null) {
            context.startActivity(intent);
        }
    }
}
