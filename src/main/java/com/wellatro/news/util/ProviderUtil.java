/*
 * Builds a FileProvider authority by appending "." and the given name to the package name.
 */
package com.wellatro.news.util;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context, String providerName) {
        return context.getPackageName() + "." + providerName;
    }

}
