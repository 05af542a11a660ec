package com.wellatro.news.replugin.export.imp;

import android.os.Binder;

/**
 * The host's binder for plugins that ask HostBinder for "IHost". No file names a member of IHost, so
 * it answers the interface descriptor (what a plugin's IHost.Stub.asInterface checks) and no call.
 */
public class HostImp extends Binder {
    public static final String DESCRIPTOR = "com.wellatro.news.plugexport.IHost";

    public HostImp() {
        attachInterface(null, DESCRIPTOR);
    }
}
