package com.wellatro.news.ui.newslist.themechannel;

import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.cardWidgets.picturegallery.PictureGalleryOutsideChannelBigPictureViewHolder;

import com.wellatro.news.util.FontUtil;

/**
 * PictureGallery (a big picture)
 */
public class ThemeChannelPictureGalleryBigPictureViewHolder extends PictureGalleryOutsideChannelBigPictureViewHolder {

    public ThemeChannelPictureGalleryBigPictureViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void _showItemData() {
        super._showItemData();

        // Set after super._showItemData() so this size wins over any size the parent applies.
        titleView.setTextSize(FontUtil.getListTextSize());
    }
}
