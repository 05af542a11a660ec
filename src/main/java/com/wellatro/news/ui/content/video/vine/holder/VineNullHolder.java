package com.wellatro.news.ui.content.video.vine.holder;

import android.content.Context;

/**
 * The holder of an item type the vine list does not know: an empty view that shows nothing.
 */
public class VineNullHolder extends VineBaseHolder<Object> {

    public VineNullHolder(Context context) {
        super(context);
    }

    @Override
    public void setData(Object data) {
        // an unknown item has nothing to show
    }
}
