/*
 * Holds a process-wide Context and check flag in static fields; the getters and setters on
 * INSTANCE read and write those same statics, so every caller shares one value.
 */
package com.wellatro.yac.ftdevicefinger.core;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

public final class FtFingerApp {

    @Nullable
    public static Boolean checked;
    public static final FtFingerApp INSTANCE;
    @Nullable
    public static Context context;

    @Nullable
    public final Context getContext() {
        return context;
    }

    public final void setContext(@Nullable Context context) {
        FtFingerApp.context = context;
    }

    @Nullable
    public final Boolean getChecked() {
        return checked;
    }

    public final void setChecked(@Nullable Boolean checked) {
        FtFingerApp.checked = checked;
    }

    static {
        FtFingerApp instance = new FtFingerApp();
        INSTANCE = instance;
    }
}
