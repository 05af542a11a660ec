/*
 * init accepts the Application and performs no work.
 */
package com.wellatro.news.util.dev;

import android.app.Application;

public class DebugModeUtil {
    public static void init(Application context) {
    }
}
