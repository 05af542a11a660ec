/*
 * Exposes HostBinder to other processes. Each bind returns a new IBinderFetcher stub whose query
 * forwards the module name to the shared HostBinder. HostBinderDummy binds here.
 */
package com.wellatro.news.replugin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.wellatro.news.plugexport.IBinderFetcher;

public class HostBinderService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        IBinderFetcher.Stub retBinder =
                new IBinderFetcher.Stub() {

                    @Override
                    public IBinder query(String module) {
                        return HostBinder.getInstance().query(module);
                    }
                } ;
        return retBinder ;
    }
}
