package com.wellatro.news.plugin;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.wellatro.news.IPluginCallback;

/** Answers the core modules from the plugins that RePlugin holds. */
public class PluginCallbackImp implements IPluginCallback {

    /** A plugin that is not installed is not low; an installed one is when its version is below. */
    @Override
    public boolean isLowVersion(String pluginName, int version) {
        PluginInfo info = RePlugin.getPluginInfo(pluginName);
        return info != null && info.getVersion() < version;
    }
}
