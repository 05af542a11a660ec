package unnamed;

import android.os.Handler;

import com.wellatro.news.ui.settings.FavoriteSyncWorker;

/**
 * Marks the favourites of one action type (1 normal docs, 10 jokes) as out of date after a like
 * made outside the list, so the next favourites sync fetches them anew. Runs on the caller's
 * thread; a non-null callback is posted to the handler when done.
 */
public class RefreshTask implements Runnable {
    public final Handler handler;
    public final Runnable callback;
    public final int actionType;

    public RefreshTask(Handler handler, Runnable callback, int actionType) {
        this.handler = handler;
        this.callback = callback;
        this.actionType = actionType;
    }

    @Override
    public void run() {
        FavoriteSyncWorker.saveLastTimeStamp(0, actionType);
        if (callback != null && handler != null) {
            handler.post(callback);
        }
    }
}
