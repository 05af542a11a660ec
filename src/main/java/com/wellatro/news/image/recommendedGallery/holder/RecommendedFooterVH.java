package com.wellatro.news.image.recommendedGallery.holder;

import android.view.View;

import com.wellatro.news.ui.comment.data.BaseHolder;

/**
 * The footer row after the recommended galleries; its layout is fixed, so nothing is bound.
 */
public class RecommendedFooterVH extends BaseHolder {
    public RecommendedFooterVH(View itemView) {
        super(itemView);
    }
}
