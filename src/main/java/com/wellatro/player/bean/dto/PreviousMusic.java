/*
 * Serializable holder that pairs one music item with two lengths, completeLength and totalLength.
 * Each is reachable as a public field and through a getter and setter; the generics tie the item
 * type M to its artist type A.
 */
package com.wellatro.player.bean.dto;

import com.wellatro.player.bean.base.BaseArtistItem;
import com.wellatro.player.bean.base.BaseMusicItem;

import java.io.Serializable;

public class PreviousMusic<M extends BaseMusicItem<A>, A extends BaseArtistItem> implements Serializable {
    public M musicItem;
    public long completeLength;
    public long totalLength;

    public M getMusicItem() {
        return musicItem;
    }

    public void setMusicItem(M musicItem) {
        this.musicItem = musicItem;
    }

    public long getCompleteLength() {
        return completeLength;
    }

    /**
     * The int argument widens into the long field, so this setter cannot store values above
     * Integer.MAX_VALUE.
     */
    public void setCompleteLength(int completeLength) {
        this.completeLength = completeLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }
}
