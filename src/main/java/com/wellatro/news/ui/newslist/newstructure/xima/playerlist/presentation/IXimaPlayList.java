package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

/**
 * Plays a track list from the given index.
 */
public interface IXimaPlayList {

    void playList(List<Track> trackList, int playIndex);
}
