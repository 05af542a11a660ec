/*
 * Static methods that each make one call into n0, all synchronized on PluginLoader2.class so they
 * run one at a time. findPlugin wraps a non-null m0 result in a PluginHandle and returns null
 * otherwise.
 */
package unnamed;

import android.content.Context;

import ms.bz.bd.c.Pgl.m0;
import ms.bz.bd.c.Pgl.n0;

public final class PluginLoader2 {

    public static synchronized boolean isPluginEnabled(Context context, PluginConfig config) {
        return n0.e(context, config.getOptions());
    }

    public static synchronized PluginHandle findPlugin(String pluginId) {
        m0 pluginDescriptor = n0.b(pluginId);
        if (pluginDescriptor != null) {
            return new PluginHandle(pluginDescriptor);
        }
        return null;
    }

    public static synchronized void releasePlugin(String pluginId) {
        n0.d(pluginId);
    }
}
