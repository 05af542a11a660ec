package com.wellatro.news.event.migu;

import com.wellatro.news.event.IBaseEvent;

/**
 * A movie's favourite state changed in the live plugin; favoriteStatus 1 means favourited.
 */
public class MiguFavoriteMovieEvent implements IBaseEvent {
    public String docId;
    public int favoriteStatus;

    public MiguFavoriteMovieEvent(String docId, int favoriteStatus) {
        this.docId = docId;
        this.favoriteStatus = favoriteStatus;
    }
}
