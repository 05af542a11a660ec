/*
 * Creates the account and one process-wide sync adapter when the service is created, then returns
 * that adapter's binder to every client that binds.
 */
package com.wellatro.news.util.fetchnews;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

import unnamed.NewsSyncAdapter;
import unnamed.ServiceUtils;

/**
 * Sync service that exposes a shared sync adapter binder.
 */
public class KeepAliveSyncService extends Service {

    private static NewsSyncAdapter mSyncAdapter = null;

    private static final Object mSyncAdapterLocker = new Object();

    @Override
    public void onCreate() {
        super.onCreate();

        ServiceUtils.setupAccount(this, "account");

        // The lock and null check mean only one adapter is ever built, even across instances.
        // onBind depends on onCreate having already run.
        synchronized (mSyncAdapterLocker) {
            if (mSyncAdapter == null) {
                mSyncAdapter = new NewsSyncAdapter(getApplicationContext(), true, true);
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mSyncAdapter.getSyncAdapterBinder();
    }
}
