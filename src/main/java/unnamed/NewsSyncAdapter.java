package unnamed;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.fetchnews.NewsFetchService;

/**
 * Sync adapter handed out by KeepAliveSyncService. A sync run by the system starts the
 * background fetch service, as the alarm and job wake-ups do.
 */
public class NewsSyncAdapter extends AbstractThreadedSyncAdapter {

    private static final String TAG = "NewsSyncAdapter";

    public NewsSyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        LogUtils.d(TAG, "onPerformSync account = " + (account == null ? null : account.name));
        NewsFetchService.startService(getContext(), "sync");
    }
}
