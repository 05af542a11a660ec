/*
 * Keeps a process-wide nullable Context in a static field, set through the singleton's setContext
 * for other code to read.
 */
package com.wellatro.yac.ftintegrity.core;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

public final class FtIntegrityApp {
    @Nullable
    public static Context context;
    public static final FtIntegrityApp INSTANCE = new FtIntegrityApp();

    public final void setContext(@Nullable Context context) {
        FtIntegrityApp.context = context;
    }
}
