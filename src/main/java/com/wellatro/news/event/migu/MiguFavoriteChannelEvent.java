package com.wellatro.news.event.migu;

import com.wellatro.news.event.IBaseEvent;

/**
 * A channel's favourite state changed in the live plugin; favoriteStatus 1 means favourited.
 */
public class MiguFavoriteChannelEvent implements IBaseEvent {
    public String prdCountID;
    public int favoriteStatus;

    public MiguFavoriteChannelEvent(String prdCountID, int favoriteStatus) {
        this.prdCountID = prdCountID;
        this.favoriteStatus = favoriteStatus;
    }
}
