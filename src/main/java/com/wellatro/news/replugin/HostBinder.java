/*
 * Maps a module name asked for through RePlugin's host-binder lookup to a host-side IBinder
 * implementation. The one shared instance is registered directly by PlugInterfaceMgr and is also
 * reached from HostBinderService, which forwards lookups made from other processes.
 */
package com.wellatro.news.replugin;

import android.os.IBinder;
import android.text.TextUtils;

import com.qihoo360.replugin.IHostBinderFetcher;
import com.wellatro.news.replugin.export.imp.HostImp;
import com.wellatro.news.replugin.export.imp.LoginCallbackImp;
import com.wellatro.news.replugin.export.imp.LoginImp;
import com.wellatro.news.replugin.export.imp.PushCallbackImp;
import com.wellatro.news.replugin.export.imp.ReportImp;
import com.wellatro.news.replugin.export.imp.ShareImp;
import com.wellatro.news.replugin.export.imp.ZhiboImp;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.view.controller.imp.IVrPlayerCallbackImp;

public class HostBinder implements IHostBinderFetcher {
    /**
     * Created eagerly when the class loads. getInstance and HostBinderService both hand out this
     * same object.
     */
    public static final HostBinder instance = new HostBinder();

    public static HostBinder getInstance(){
        return instance;
    }

    @Override
    public IBinder  query(String module) {
        LogUtils.d("HostBinder", "query module = " + module);
        // Null or empty names return null before the switch. This also keeps a null String out of
        // the switch, where it would throw a NullPointerException.
        if(TextUtils.isEmpty(module)){
            return null ;
        }
        // Most cases build a new binder on every call. ILoginCallback and IVrPlayerCallback
        // instead return their classes' getInstance() results. Any unlisted name gets null.
        switch (module){
            case "ILogin":
                IBinder imp = new LoginImp();
                return imp ;
            case "IPushCallback":
                return new PushCallbackImp();
            case "ILoginCallback":
                return LoginCallbackImp.getInstance();
            case "IVrPlayerCallback":
                return  IVrPlayerCallbackImp.getInstance();
            case "IZhibo":
                return new ZhiboImp();
            case "IHost":
                return new HostImp();
            case "IShare":
                return new ShareImp();
            case "IReport":
                return new ReportImp();
            default:
                return null ;
        }
    }
}
