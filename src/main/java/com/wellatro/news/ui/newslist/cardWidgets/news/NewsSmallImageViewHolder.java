/*
 * Small-image news holder that runs the base binding, then positions the container with the ID
 * used by both showItemData and showFeaturedReviews and sets the image panel's bottom padding,
 * choosing the values by whether the bottom panel sits in its inner container. It then attaches a
 * QualityReviewsView to that container. updateComplexListCardPadding and newsShowFeedBackForbidden
 * call the base showItemData directly, so they skip the margin, padding and review steps of this
 * class's showItemData. Clicks on "list" cards open PushNewsListPageActivity.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseSmallImageViewHolder;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.PushNewsListPageActivity;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListData;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;

public class NewsSmallImageViewHolder extends NewsBaseSmallImageViewHolder<News, CommonNewsCardViewHelper<News>> {

    /**
     * Both paddings are resolved from dimension resources once per holder, when it is constructed;
     * showItemData picks one of them on each bind.
     */
    public final int innerPanelPaddingBottom = ResourceUtil.getDimensionPixelSize(2131166187);
    public final int outerPanelPaddingBottom = ResourceUtil.getDimensionPixelSize(2131166186);

    public NewsSmallImageViewHolder(View itemView, CommonNewsCardViewHelper<News> cardViewHelper) {
        super(itemView, cardViewHelper);
    }

    public NewsSmallImageViewHolder(ViewGroup parent) {
        super(parent, 2131558954, new CommonNewsCardViewHelper<News>());
    }

    @Override
    public void showItemData() {
        super.showItemData();
        // The same view is cast to FrameLayout in showFeaturedReviews and its params to
        // LinearLayout.LayoutParams here, so it must be a FrameLayout whose parent is a
        // LinearLayout or these casts throw.
        View rootAdLayout = findViewById(2131363497);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootAdLayout.getLayoutParams();

        // 根据底部面板是否在内部容器中，调整边距和下内边距
        if (singleImageWithDynamicBottomPanelView.isInInnerBottomPanelContainer()) {
            // Inner case: a negative top margin of 13dp pulls the container up over the panel,
            // with 15dp on each side and 13dp below, and the panel gets innerPanelPaddingBottom.
            layoutParams.setMargins(DensityUtil.dp2px(15), DensityUtil.dp2px(-13), DensityUtil.dp2px(15), DensityUtil.dp2px(13));
            singleImageWithDynamicBottomPanelView.setPadding(singleImageWithDynamicBottomPanelView.getPaddingLeft(),
                    singleImageWithDynamicBottomPanelView.getPaddingTop(),
                    singleImageWithDynamicBottomPanelView.getPaddingRight(),
                    innerPanelPaddingBottom);
        } else {
            // Outer case differs only by a smaller overlap, a top margin of -10dp instead of
            // -13dp, and the outer bottom padding; the side and bottom margins are the same.
            layoutParams.setMargins(DensityUtil.dp2px(15), DensityUtil.dp2px(-10), DensityUtil.dp2px(15), DensityUtil.dp2px(13));
            singleImageWithDynamicBottomPanelView.setPadding(singleImageWithDynamicBottomPanelView.getPaddingLeft(),
                    singleImageWithDynamicBottomPanelView.getPaddingTop(),
                    singleImageWithDynamicBottomPanelView.getPaddingRight(),
                    outerPanelPaddingBottom);
        }

        // The params are changed in place, so they are set back on the view to make it lay out
        // with the new margins.
        rootAdLayout.setLayoutParams(layoutParams);


        showFeaturedReviews();
    }

    /**
     * Zeroes the right padding and rebinds through the base showItemData only, so the margins,
     * bottom padding and reviews from this class's showItemData are not reapplied.
     */
    public void updateComplexListCardPadding() {
        singleImageWithDynamicBottomPanelView.setPadding(
                singleImageWithDynamicBottomPanelView.getPaddingLeft(),
                singleImageWithDynamicBottomPanelView.getPaddingTop(),
                0,
                singleImageWithDynamicBottomPanelView.getPaddingBottom()
        );
        super.showItemData();
    }

    /**
     * Writes the flag onto the bound card and rebinds through the base, again skipping this
     * class's margin, padding and review steps.
     */
    public void newsShowFeedBackForbidden(boolean showFeedBackForbidden) {
        card.newsFeedBackFobidden = showFeedBackForbidden;
        super.showItemData();
    }

    @Override
    public void clickDoc() {
        // The return stops the base from also handling a click that was routed to the list page;
        // without a view or context the base clickDoc runs instead.
        if (card.cTypeIs("list") && itemView != null && itemView.getContext() != null) {
            final PushNewsListData data = new PushNewsListData(card.id, "", null);
            final Intent intent = new Intent(itemView.getContext(), PushNewsListPageActivity.class);
            intent.putExtra("push_news_list_data", data);
            itemView.getContext().startActivity(intent);
            return;
        }
        super.clickDoc();
    }

    public void showFeaturedReviews() {
        FrameLayout singleImageWithDynamicBottomPanelViewLinearLayout = (FrameLayout) findViewById(2131363497);

        // A new QualityReviewsView is created on each bind with the card, the container and the
        // helper cast to NewsBaseCardViewHelper, and no reference to it is kept here.
        new QualityReviewsView(getContext(), card, singleImageWithDynamicBottomPanelViewLinearLayout, (NewsBaseCardViewHelper) actionHelper);
    }
}
