package com.wellatro.news;

/** What the core modules ask of the plugin host. */
public interface IPluginCallback {
    /** True when the installed plugin is older than the version given. */
    boolean isLowVersion(String pluginName, int version);
}
