/*
 * Implements the IZhibo binder stub so the live plugin can call back into the host. It grants a
 * comment coin through CoinHelper, and it routes Migu URL results to the listener that
 * MiguShortVideoManager has registered for a miguId. It also broadcasts favorite changes on the
 * default EventBus and stores them through MiguHistoryHelper.
 */
package com.wellatro.news.replugin.export.imp;

import android.os.RemoteException;
import android.text.TextUtils;

import com.wellatro.news.event.migu.MiguFavoriteChannelEvent;
import com.wellatro.news.event.migu.MiguFavoriteMovieEvent;
import com.wellatro.news.plugexport.IZhibo;
import com.wellatro.news.ui.newslist.newstructure.migutv.historydb.MiguHistoryHelper;
import com.wellatro.news.util.CoinHelper;
import com.wellatro.news.video.migu.MiguShortVideoManager;

import org.greenrobot.eventbus.EventBus;

public class ZhiboImp extends IZhibo.Stub {

    @Override
    public boolean tryGetCoinForComment() {
        // A new CoinHelper is created on each call, and its result is returned directly to the
        // plugin.
        return new CoinHelper().tryGetCoinForComment();
    }

    @Override
    public void onFetchMiguUrlSuccess(String miguId, String url)
            throws RemoteException {
        // When no listener is registered for miguId, the converted URL is dropped.
        if (MiguShortVideoManager.getInstance().getOnUrlConvertListener(miguId) != null) {
            MiguShortVideoManager.getInstance().getOnUrlConvertListener(miguId).onSuccess(url);
        }
    }

    @Override
    public void onFetchMiguUrlFailed(String miguId, String errorMsg)
            throws RemoteException {
        // As with success, an error for an id with no registered listener is ignored.
        if (MiguShortVideoManager.getInstance().getOnUrlConvertListener(miguId) != null) {
            MiguShortVideoManager.getInstance().getOnUrlConvertListener(miguId).onError(errorMsg);
        }
    }

    @Override
    public void onFavorite(int type, String id, int favorite)
            throws RemoteException {

        // An empty or null id stops the call before any event is posted or any history is changed.
        if (TextUtils.isEmpty(id)) {
            return;
        }

        // Type 1 handles channels and type 2 handles movies; any other type does nothing. The
        // event carries the raw favorite int, but the stored status is true only when favorite
        // equals 1, so a value of 2 is stored as not favorited.
        switch (type) {
            case 1:
                EventBus.getDefault().post(new MiguFavoriteChannelEvent(id, favorite));
                MiguHistoryHelper.getInstance().updateChannelFavoriteStatus(id, favorite == 1);
                break;

            case 2:
                EventBus.getDefault().post(new MiguFavoriteMovieEvent(id, favorite));
                MiguHistoryHelper.getInstance().updateMovieFavoriteStatus(id, favorite == 1);

                break;

        }


    }
}
