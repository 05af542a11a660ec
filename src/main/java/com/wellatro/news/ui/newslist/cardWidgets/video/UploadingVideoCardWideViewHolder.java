/*
 * Subclass that is the same as the narrow holder except for the fixed constant it passes to the
 * BaseUploadingVideoViewHolder constructor.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.view.ViewGroup;

public class UploadingVideoCardWideViewHolder extends BaseUploadingVideoViewHolder {
    public UploadingVideoCardWideViewHolder(ViewGroup parent) {
        super(parent, 2131559076);
    }
}
