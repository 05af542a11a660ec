// Stand-in for RePlugin (com.qihoo360.replugin, not served by any registry): the plugin host answers that no plugin is installed.
package com.qihoo360.replugin.component.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Queries a provider. With no plugin installed every uri belongs to the host, so it asks it. */
public final class PluginProviderClient {
    private PluginProviderClient() {
    }

    public static Cursor query(Context context, Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder) {
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
