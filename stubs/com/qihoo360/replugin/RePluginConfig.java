// Stand-in for RePlugin (com.qihoo360.replugin, not served by any registry): the plugin host answers that no plugin is installed.
package com.qihoo360.replugin;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class RePluginConfig {
    private RePluginCallbacks callbacks;
    private RePluginEventCallbacks eventCallbacks;
    private boolean useHostClassIfNotFound;
    private boolean verifySign;
    private final Set<String> hostClassBlackList = new HashSet<>();
    /** Where "p-n-*.jar" plugins are installed: the host's files folder, set when the host attaches. */
    File pnInstallDir;

    public RePluginConfig setCallbacks(RePluginCallbacks callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    public RePluginCallbacks getCallbacks() {
        return callbacks;
    }

    public RePluginConfig setEventCallbacks(RePluginEventCallbacks eventCallbacks) {
        this.eventCallbacks = eventCallbacks;
        return this;
    }

    public RePluginEventCallbacks getEventCallbacks() {
        return eventCallbacks;
    }

    public RePluginConfig setUseHostClassIfNotFound(boolean use) {
        this.useHostClassIfNotFound = use;
        return this;
    }

    public boolean isUseHostClassIfNotFound() {
        return useHostClassIfNotFound;
    }

    public RePluginConfig setVerifySign(boolean verify) {
        this.verifySign = verify;
        return this;
    }

    public boolean getVerifySign() {
        return verifySign;
    }

    public RePluginConfig addHostClsInBlackList(String className) {
        hostClassBlackList.add(className);
        return this;
    }

    public File getPnInstallDir() {
        return pnInstallDir;
    }
}
