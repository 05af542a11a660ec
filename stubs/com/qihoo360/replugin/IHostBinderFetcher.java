// Stand-in for RePlugin (com.qihoo360.replugin, not served by any registry): the plugin host answers that no plugin is installed.
package com.qihoo360.replugin;

import android.os.IBinder;

public interface IHostBinderFetcher {
    IBinder query(String module);
}
