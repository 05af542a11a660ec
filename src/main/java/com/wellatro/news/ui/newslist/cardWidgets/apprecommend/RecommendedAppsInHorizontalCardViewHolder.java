/*
 * Shows the same title-plus-horizontal-apps card as a RecyclerView holder. The view lookups, font
 * size, spacing, layout manager and adapter are set up once in the constructor and reused across
 * binds. onBindViewHolder only replaces the title text and passes the card's children to the
 * existing adapter through updateData.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.AppsInHorizontalAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.HeightDetectedLinearLayoutManager;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.data.RecommendedAppsInHorizontalCard;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.terra.BaseViewHolder;

public class RecommendedAppsInHorizontalCardViewHolder extends BaseViewHolder<RecommendedAppsInHorizontalCard> {
    public int cardLogId = 0;
    public final TextView mTitleView;
    public final AppsInHorizontalAdapter appsAdapter;

    public RecommendedAppsInHorizontalCardViewHolder(ViewGroup parent) {
        super(parent, 2131558747);
        mTitleView = (TextView) findViewById(2131366627);
        mTitleView.setTextSize(FontUtil.getAdjustFixedFontSize(13.0f));

        RecyclerView listRecyclerView = (RecyclerView) findViewById(2131363719);
        // Same density-scaled spacing as the card view: density 2.0 gives 4 and 30 px.
        float density = DensityUtil.getDensity();
        listRecyclerView.addItemDecoration(
                new HorizontalSpaceItemDecoration((int) (density * 2), (int) (density * 15)));
        listRecyclerView.setLayoutManager(
                new HeightDetectedLinearLayoutManager(ContextUtil.getContext(), RecyclerView.HORIZONTAL, false));
        appsAdapter = new AppsInHorizontalAdapter(getContext());
        listRecyclerView.setAdapter(appsAdapter);
    }

    @Override
    public void onBindViewHolder(RecommendedAppsInHorizontalCard recommendedAppsInHorizontalCard) {
        mTitleView.setText(recommendedAppsInHorizontalCard.title);
        // The adapter is reused, so a recycled holder shows the new card's apps through updateData
        // instead of getting a new adapter.
        appsAdapter.updateData(recommendedAppsInHorizontalCard.getChildren());
    }
}
