package com.wellatro.news.ui.newslist.themechannel;

import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.cardWidgets.picturegallery.PictureGalleryOutsideChannelBigPictureViewHolder;

import unnamed.FontSizeHelper;

/**
 * PictureGallery (a big picture)
 */
public class ThemeChannelPictureGalleryBigPictureViewHolder extends PictureGalleryOutsideChannelBigPictureViewHolder {

    public ThemeChannelPictureGalleryBigPictureViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindImages() {
        super.bindImages();

        // Set after super.bindImages() so this size wins over any size the parent applies.
        titleView.setTextSize(FontSizeHelper.getTextSize());
    }
}
