/*
 * Creates Cache2 instances: a NoOpCache by default, or a ContextCache built around a given
 * Context.
 */
package unnamed;

import android.content.Context;

public class ComponentFactory2 {
    public static Cache2 createDefault() {
        return new NoOpCache();
    }

    public static Cache2 createWithContext(Context context) {
        return new ContextCache(context);
    }
}
