/*
 * Serves host binders in a process that does not register HostBinder directly. It binds to
 * HostBinderService and asks its IBinderFetcher for each module name. Results are cached in
 * binderMap by name. The fetcher reference is set when the service connects and is cleared,
 * together with the cache, when it disconnects.
 */
package com.wellatro.news.replugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.qihoo360.replugin.IHostBinderFetcher;
import com.wellatro.news.plugexport.IBinderFetcher;
import com.wellatro.news.util.ContextUtil;

import java.util.HashMap;
import java.util.Map;

public class HostBinderDummy implements IHostBinderFetcher{
    public final Map<String, IBinder> binderMap = new HashMap<>();
    public IBinderFetcher iBinderFetcher ;
    @Override
    public IBinder query(final String module) {
        if (TextUtils.isEmpty(module)) {
            return null;
        }
        // A cached entry is returned without contacting the service, even when the stored value is
        // a null from an earlier fetch.
        if(binderMap.containsKey(module)){
            synchronized (binderMap) {
                return binderMap.get(module);
            }
        }
        // If a fetcher is already connected, the binder is fetched synchronously here. A
        // RemoteException leaves the name uncached.
        if(iBinderFetcher != null){
            try {
                binderMap.put(module,iBinderFetcher.query(module));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(ContextUtil.getContext(), HostBinderService.class);
        // bindService runs with a new connection on every cache miss, even when a fetcher already
        // exists. Binding is asynchronous, so onServiceConnected fills binderMap later. The return
        // below only sees what is in the map at this moment.
        ContextUtil.getContext().bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                iBinderFetcher = IBinderFetcher.Stub.asInterface(service);
                try {
                    binderMap.put(module,iBinderFetcher.query(module));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Every cached binder is dropped and the fetcher is nulled, so the next lookup for
                // any name goes through bindService again.
                binderMap.clear();
                iBinderFetcher = null ;
            }
        }, Context.BIND_AUTO_CREATE);
        return binderMap.get(module);
    }


}
