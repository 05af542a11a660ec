/*
 * Declares a RecyclerView holder for picture cards that carries a PictureCardViewActionHelper and
 * a width shared by all instances, and receives clicks through onClick. With no helper set, a
 * click does nothing.
 */
package com.wellatro.news.ui.newslist.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.card.helper.PictureCardViewActionHelper;

public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public static final String TAG = ImageViewHolder.class.getSimpleName();
    public static int mWidth = -1;
    public PictureCardViewActionHelper mActionHelper;

    @Override
    public void onClick(View v) {
        if (mActionHelper != null) {
            throw null;
        }
    }


    protected ImageViewHolder() {
        super(null);
    }
}
