/*
 * Global static holders: a DEBUG flag and a plugin callback, set and read through static
 * accessors.
 */
package com.wellatro.news;

public class CoreModule {

    public static boolean DEBUG;
    public static IPluginCallback pluginCallback;

    public static IPluginCallback getPluginCallback() {
        return pluginCallback;
    }

    public static void setPluginCallback(IPluginCallback pluginCB) {
        pluginCallback = pluginCB;
    }

}
