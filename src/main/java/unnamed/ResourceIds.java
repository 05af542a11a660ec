/*
 * Looks up resource ids by name and type in the app's own package; getIdentifier returns 0 when
 * nothing matches.
 */
package unnamed;

import android.content.Context;

public class ResourceIds {
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getViewId(Context context, String name) {
        return getResourceId(context, name, "id");
    }

    public static int getRawId(Context context, String name) {
        return getResourceId(context, name, "raw");
    }
}
