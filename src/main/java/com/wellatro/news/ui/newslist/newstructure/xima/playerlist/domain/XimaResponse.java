package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain;

import com.wellatro.thor.domain.bean.RefreshResponse;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

/**
 * The tracks of an album in the player list.
 */
public class XimaResponse extends RefreshResponse<Track> {

    public XimaResponse(List<Track> itemList, int newItemCount, boolean hasMore) {
        super(itemList, newItemCount, hasMore);
    }
}
