package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data;

import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Reads the track list that the player keeps of the album being played.
 */
public class XimaLocalDataSource {

    public Observable<ArrayList<Track>> readItemListFromFileCache() {
        return Observable.fromCallable(new Callable<ArrayList<Track>>() {
            @Override
            public ArrayList<Track> call() throws Exception {
                List<Track> playList = XimaPlayerHelper.getInstance().getPlayList();
                return playList == null ? new ArrayList<Track>() : new ArrayList<>(playList);
            }
        });
    }
}
