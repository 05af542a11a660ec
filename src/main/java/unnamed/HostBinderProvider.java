/*
 * Answers binder lookups by module name from the plugin framework, returning the host-side
 * implementation for each known name; empty and unknown names both yield null.
 */
package unnamed;

import com.qihoo360.replugin.IHostBinderFetcher;

import android.os.IBinder;
import android.text.TextUtils;

import com.wellatro.news.replugin.export.imp.HostImp;
import com.wellatro.news.replugin.export.imp.LoginCallbackImp;
import com.wellatro.news.replugin.export.imp.LoginImp;
import com.wellatro.news.replugin.export.imp.PushCallbackImp;
import com.wellatro.news.replugin.export.imp.ReportImp;
import com.wellatro.news.replugin.export.imp.ShareImp;
import com.wellatro.news.replugin.export.imp.ZhiboImp;
import com.wellatro.news.view.controller.imp.IVrPlayerCallbackImp;
import com.wellatro.news.util.LogUtils;

public class HostBinderProvider implements IHostBinderFetcher {
    /**
     * Eagerly created shared instance; getInstance returns this same object.
     */
    public static final HostBinderProvider instance = new HostBinderProvider();

    public static HostBinderProvider getInstance() {
        return instance;
    }

    @Override
    public IBinder query(String name) {
        IBinder result = null;
        LogUtils.d("HostBinder", "query module = " + name);

        // A null or empty name is rejected here, before the switch below, which would throw on a
        // null String.
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        // Most names get a fresh implementation object per query. IVrPlayerCallback and
        // ILoginCallback return their getInstance objects instead, so repeated queries for those
        // two share one binder.
        switch (name) {
            case "IShare":
                result = new ShareImp();
                break;

            case "IZhibo":
                result = new ZhiboImp();
                break;

            case "IReport":
                result = new ReportImp();
                break;

            case "ILogin":
                result = new LoginImp();
                break;

            case "IVrPlayerCallback":
                result = IVrPlayerCallbackImp.getInstance();
                break;

            case "IHost":
                result = new HostImp();
                break;

            case "ILoginCallback":
                result = LoginCallbackImp.getInstance();
                break;

            case "IPushCallback":
                result = new PushCallbackImp();
                break;

            // Unmatched names leave result null, so the caller gets no binder.
            default:
                break;
        }
        return result;
    }
}
