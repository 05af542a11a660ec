package com.wellatro.player.bean.base;

import java.io.Serializable;

/**
 * The artist, or author, of a music item.
 */
public class BaseArtistItem implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
