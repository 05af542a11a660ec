/*
 * Shows a navigation card's content list as a horizontal strip of image channels and routes taps
 * on its items. Each bind gives the strip a new RecommendedImageChannelAdapter built around this
 * holder, so item taps come back through doWhat. doWhat sends URL items whose actionId contains
 * one fixed host fragment to LTLoginActionHelper, and every other item to the shared click helper
 * with log id 35. The click helper's related data is refreshed on each bind before any tap on that
 * card can reach it.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.wellatro.news.ui.newslist.RecommendedImageChannelAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.navi.widgets.FullContentNaviUtils;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.omni.FullContentNaviClickHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LTLoginActionHelper;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.terra.BaseViewHolderWithExtraData;

public class FullContentNaviRecommendMoreImageChannelCardViewHolder extends BaseViewHolderWithExtraData<FullContentNaviCard, ActionHelperRelatedData> implements RecommendedImageChannelAdapter.FullContentNaviItemProcess {

    public RecyclerView mListRecyclerView;
    /**
     * Card id handed to the click helper on every delegated click from this card.
     */
    public int cardLogId = 35;
    /**
     * Shared per holder and re-pointed at the current card's related data in onBindViewHolder, so
     * clicks report against the card bound most recently.
     */
    public FullContentNaviClickHelper mDelegate = new FullContentNaviClickHelper("recTabs");
    public YdLinearLayout mContainer;

    public FullContentNaviRecommendMoreImageChannelCardViewHolder(ViewGroup parent) {
        super(parent, 2131559033);
        initWidgets();
    }

    /**
     * Runs only from the constructor. Each call adds another item decoration, so calling it again
     * would stack the spacing. Both gap sizes come from dimension resources converted to pixels
     * and then passed through getRealSize.
     */
    public final void initWidgets() {
        mContainer = (YdLinearLayout) findViewById(R.id.container);
        mListRecyclerView = (RecyclerView) findViewById(2131363719);
        mListRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(FullContentNaviUtils.getRealSize(DensityUtil.dp2pxUsingDimenId(2131165529)), FullContentNaviUtils.getRealSize(DensityUtil.dp2pxUsingDimenId(2131165533))));
        mListRecyclerView.setLayoutManager(new LinearLayoutManager(ContextUtil.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onBindViewHolder(FullContentNaviCard data, ActionHelperRelatedData relatedData) {
        mDelegate.updateRelatedData(relatedData);
        // A new adapter on every bind means no item state from the previously bound card survives
        // into this one.
        RecommendedImageChannelAdapter adapter = new RecommendedImageChannelAdapter(this);
        adapter.setData(data.contentList);
        mListRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mListRecyclerView.setVisibility(View.VISIBLE);
        // Background and padding are derived from the card data on each bind, so a recycled holder
        // does not keep the last card's styling.
        FullContentNaviUtils.changeBgAndPadding(mContainer, data);
    }

    @Override
    public void doWhat(FullContentNaviItem item) {
        // Needs all three conditions: the URL template, a non-null actionId and the host fragment.
        // A URL item with a null actionId falls through to the click helper.
        if (item.template == FullContentNaviItem.TEMPLATE.URL && item.actionId != null && item.actionId.contains("apply.sportsportal.example")) {
            new LTLoginActionHelper(getContext()).doWhat(item);
        } else {
            mDelegate.onClick(getContext(), item, cardLogId);
        }
    }
}
