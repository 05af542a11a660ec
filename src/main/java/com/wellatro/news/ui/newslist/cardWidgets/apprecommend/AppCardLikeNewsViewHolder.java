/*
 * Binds an AppCardLikeNews card into a layout whose single-image view with a dynamic bottom panel
 * does the drawing, and opens the related app when the card is clicked. The constructor wires that
 * panel view with this holder as click listener and with a bottom-panel factory. showItemData lets
 * the base class bind first, then hands the card, its image and the shared action helper to that
 * view. onClick marks the title read and calls openApp.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.BottomPanelFactoryAccordingToDisplayScope;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.SingleImageWithDynamicBottomPanelView;
import com.wellatro.news.ui.newslist.data.AppCardLikeNews;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.CustomizedToastUtil;

public class AppCardLikeNewsViewHolder extends NewsBaseViewHolder<AppCardLikeNews, CommonNewsCardViewHelper<AppCardLikeNews>> {
    public SingleImageWithDynamicBottomPanelView<AppCardLikeNews, CommonNewsCardViewHelper<AppCardLikeNews>, CommonNewsCardViewHelper<AppCardLikeNews>>
            singleImageWithDynamicBottomPanelView;

    /**
     * Reset only when the card's cType matches one of the two known values case-insensitively;
     * otherwise it keeps whatever value it last held.
     */
    public String reportCtype = "recommend_appcard_view_newslike";

    public AppCardLikeNewsViewHolder(ViewGroup parent) {
        super(parent, R.layout.ydy_card_app_related, new CommonNewsCardViewHelper<AppCardLikeNews>());

        singleImageWithDynamicBottomPanelView = (SingleImageWithDynamicBottomPanelView) findViewById(R.id.view_single_image_dynamic_bottom);
        singleImageWithDynamicBottomPanelView.setOnClickListener(this);
        singleImageWithDynamicBottomPanelView.setBottomPanelFactory(new BottomPanelFactoryAccordingToDisplayScope<>());
    }

    @Override
    public void showItemData() {
        super.showItemData();
        singleImageWithDynamicBottomPanelView.onBindData(card, card.image, actionHelper, actionHelper);
    }

    @Override
    public void onClick(View v) {
        // Only a click from a view whose id is R.id.text reaches openApp; clicks from any other id
        // are ignored here.
        if (v.getId() == R.id.text) {
            if (card == null) {
                return;
            }
            singleImageWithDynamicBottomPanelView.getTitleView().changeReadState(true);
            openApp();
        }
    }

    public void openApp() {
        if (card == null) {
            return;
        }
        if (card.cType.equalsIgnoreCase("recommend_appcard_view_newslike")) {
            reportCtype = "recommend_appcard_view_newslike";
        }
        if (card.cType.equalsIgnoreCase("recommend_appcard_add_newslike")) {
            reportCtype = "recommend_appcard_add_newslike";
        }

        // Registers the related doc id with CacheUtil before launching, and only when one is
        // present.
        if (!TextUtils.isEmpty(card.relevant_docId)) {
            CacheUtil.setForceDocId(card.relevant_docId);
        }
        Context context = getContext();
        // Launching needs an Activity; any other context only shows an error prompt and nothing is
        // opened.
        if (context instanceof Activity) {
            NavibarHomeActivity.launchToGroup((Activity) context, card.app_id, null, false);
        } else {
            CustomizedToastUtil.showPrompt(context.getString(R.string.wellatro_video_runtime_exception), true);
        }
    }
}
