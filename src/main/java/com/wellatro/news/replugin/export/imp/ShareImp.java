package com.wellatro.news.replugin.export.imp;

import android.os.Binder;

/**
 * The host's binder for plugins that ask HostBinder for "IShare". No file names a member of IShare, so
 * it answers the interface descriptor (what a plugin's IShare.Stub.asInterface checks) and no call.
 */
public class ShareImp extends Binder {
    public static final String DESCRIPTOR = "com.wellatro.news.plugexport.IShare";

    public ShareImp() {
        attachInterface(null, DESCRIPTOR);
    }
}
