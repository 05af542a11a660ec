/*
 * A recycler view holder for the same promotion card layout, with the same binding and click
 * handling as WellaTroHaoPromotionCardView. Views are looked up and listeners wired once in the
 * constructor, which is why those fields are final. onBindViewHolder stores the card and fills the
 * title and images through showItemData. A click reports the event, then switches to the follow
 * tab or opens the discover web page depending on UserConfig's guide-success flag, using the
 * holder's context.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.newslist.data.WellaTroHaoPromotionCard;
import com.wellatro.terra.BaseViewHolder;

import com.wellatro.news.preference.UserConfig;
import com.wellatro.report.Report;

/**
 * 一点号的卡片，用于引导用户关注一点号的。
 */
public class WellaTroHaoPromotionViewHolder extends BaseViewHolder<WellaTroHaoPromotionCard> implements View.OnClickListener {
    /**
     * Holds the card from the latest non-null bind; onClick takes its channel and impression ids
     * from it.
     */
    public WellaTroHaoPromotionCard promotionCard;
    public final View clickView;
    public final TextView titleView;
    public final YdNetworkImageView backgroundImage;
    public final YdNetworkImageView titleImage;

    public WellaTroHaoPromotionViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_yidianhao_promotion_view);

        clickView = findViewById(R.id.bannerView);
        clickView.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.banner_title);
        backgroundImage = (YdNetworkImageView) findViewById(R.id.backgroundImage);
        titleImage = (YdNetworkImageView) findViewById(R.id.titleImage);

        // Hidden, yet given the same listener, so it would route clicks like the banner.
        findViewById(R.id.iv_close).setVisibility(View.GONE);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }


    @Override
    public void onBindViewHolder(WellaTroHaoPromotionCard card) {
        // A null card is skipped, so the previous card and view contents stay in place and onClick
        // keeps using that card.
        if (card == null) return;

        promotionCard = card;
        showItemData();
    }

    /**
     * Same handling as WellaTroHaoPromotionCardView. Both the banner and the hidden close button
     * take the same path.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bannerView:
            case R.id.iv_close:
                // The flag picks the destination: true goes to the follow tab, false to the
                // discover web page.
                boolean isSuccess = UserConfig.getInstance().getYidianhaoGuideSuccess();
                new Report.Builder(801)
                        .page(17).card(705)
                        .channelFromId(((Card) promotionCard).channelFromId)
                        .channelId(((Card) promotionCard).channelId)
                        .groupId("g181")
                        .groupFromId("g181")
                        .impressionId(promotionCard.impId).submit();
                if (isSuccess) {
                    // The tab switch happens only when the holder's context is
                    // NavibarHomeActivity; otherwise the click just reports.
                    if (getContext() instanceof NavibarHomeActivity) {
                        ((NavibarHomeActivity) getContext()).switchToBottomTabWith(BottomTabType.FOLLOW);
                    }
                } else {
                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                            .setUrl("http://m.feedapp.example/mp/discover")
                            .toolbarType("top")
                            .title("一点号"));
                }
                break;
        }
    }

    /**
     * An empty title or URL skips its setter, so a recycled holder keeps the text or image from
     * its earlier bind.
     */
    public final void showItemData() {
        titleView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(promotionCard.mPromotionTitle)) {
            titleView.setText(promotionCard.mPromotionTitle);
        }

        if (!TextUtils.isEmpty(promotionCard.bgUrl)) {
            backgroundImage.setImageUrl(promotionCard.bgUrl, 0, false);
        }

        titleImage.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(promotionCard.titleImageUrl)) {
            titleImage.setImageUrl(promotionCard.titleImageUrl, 0, false);
        }
    }
}
