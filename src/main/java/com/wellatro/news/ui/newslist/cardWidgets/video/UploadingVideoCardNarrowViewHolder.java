/*
 * Subclass whose behavior is all inherited from BaseUploadingVideoViewHolder; it only passes its
 * own fixed constant to the base constructor.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.view.ViewGroup;

public class UploadingVideoCardNarrowViewHolder extends BaseUploadingVideoViewHolder {
    public UploadingVideoCardNarrowViewHolder(ViewGroup parent) {
        super(parent, 2131559075);
    }
}
