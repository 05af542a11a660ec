/*
 * Builds a list row from the fake insight layout and makes it invisible, so the row still takes up
 * its space but shows nothing.
 */
package com.wellatro.news.ui.newslist.cardWidgets.insightrecommend;

import android.view.View;
import android.view.ViewGroup;

import com.jalrelia.wellatro.R;
import com.wellatro.news.profile.viewholder.BaseViewHolder;

import io.reactivex.annotations.NonNull;

public class InsightFakeViewHolder extends BaseViewHolder {

    public InsightFakeViewHolder(@NonNull ViewGroup parent) {
        super(null, R.layout.item_insight_fake, parent);
        itemView.setVisibility(View.INVISIBLE);
    }
}
