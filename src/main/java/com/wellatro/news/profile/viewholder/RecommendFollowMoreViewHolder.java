/*
 * Row holder built from a fixed layout resource and the given parent, with no helper.
 */
package com.wellatro.news.profile.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class RecommendFollowMoreViewHolder extends BaseViewHolder {

    public RecommendFollowMoreViewHolder(@NonNull ViewGroup itemView) {
        super(null, 2131560025, itemView);
    }
}
