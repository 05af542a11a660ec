/*
 * A RelativeLayout that inflates the promotion card layout into itself, wires its views on the
 * first data set and fills a title and two network images from a WellaTroHaoPromotionCard.
 * setItemData is the entry point: it stores the card, runs initWidgets once and then bindData, so
 * onClick can later read the stored card. A click on the banner or close view submits a report
 * event with the card's channel and impression ids. It then either switches the home activity to
 * the follow tab, when UserConfig's guide-success flag is set, or opens the discover page in a web
 * view.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.newslist.data.WellaTroHaoPromotionCard;

import com.wellatro.news.preference.UserConfig;
import com.wellatro.report.Report;

/**
 * 一点号的卡片，用于引导用户关注一点号的。
 */
public class WellaTroHaoPromotionCardView extends RelativeLayout implements View.OnClickListener {
    /**
     * Captured in init; onClick uses it both for the home activity check and to build the web view
     * intent.
     */
    public Context context;
    /**
     * Holds the card from the last accepted setItemData call and stays null until then; bindData
     * and onClick read it.
     */
    public WellaTroHaoPromotionCard promotionCard;
    public View bannerView;
    public YdNetworkImageView backgroundImage;
    public YdNetworkImageView titleImage;
    public TextView titleView;
    /**
     * Set on the first initWidgets call so view lookups and listener wiring run once per view,
     * however often setItemData is called.
     */
    public boolean initialized;

    public WellaTroHaoPromotionCardView(Context context) {
        super(context);
        init(context);
    }

    public WellaTroHaoPromotionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WellaTroHaoPromotionCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        // Inflating with this as root makes the layout's views children of this view, which is
        // what lets the later findViewById calls find them.
        LayoutInflater.from(context).inflate(R.layout.card_yidianhao_promotion_view, this);
    }

    public final void initWidgets() {
        if (initialized) {
            return;
        }

        initialized = true;
        bannerView = findViewById(R.id.bannerView);
        bannerView.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.banner_title);
        backgroundImage = (YdNetworkImageView) findViewById(R.id.backgroundImage);
        titleImage = (YdNetworkImageView) findViewById(R.id.titleImage);

        // The close view stays hidden but still gets this listener, so onClick treats it exactly
        // like the banner.
        findViewById(R.id.iv_close).setVisibility(View.GONE);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    /**
     * Needs initWidgets to have run and promotionCard to be set. An empty title or URL skips its
     * setter, so a reused view keeps its earlier text or image.
     */
    public final void bindData() {
        titleView.setVisibility(GONE);
        if (!TextUtils.isEmpty(promotionCard.mPromotionTitle)) {
            titleView.setText(promotionCard.mPromotionTitle);
        }

        if (!TextUtils.isEmpty(promotionCard.bgUrl)) {
            backgroundImage.setImageUrl(promotionCard.bgUrl, 0, false);
        }

        titleImage.setVisibility(GONE);
        if (!TextUtils.isEmpty(promotionCard.titleImageUrl)) {
            titleImage.setImageUrl(promotionCard.titleImageUrl, 0, false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bannerView:
            case R.id.iv_close:
                // Read before reporting; true leads to the follow tab, false to the discover web
                // page.
                boolean isSuccess = UserConfig.getInstance().getYidianhaoGuideSuccess();
                // Event 801, page 17, card 705 and group g181 are fixed; only the channel and
                // impression ids come from the card.
                new Report.Builder(801)
                        .page(17).card(705)
                        .channelFromId(((Card) promotionCard).channelFromId)
                        .channelId(((Card) promotionCard).channelId)
                        .groupId("g181")
                        .groupFromId("g181")
                        .impressionId(promotionCard.impId).submit();
                if (isSuccess) {
                    // Outside NavibarHomeActivity a click in the success case only submits the
                    // report.
                    if (context instanceof NavibarHomeActivity) {
                        ((NavibarHomeActivity) context).switchToBottomTabWith(BottomTabType.FOLLOW);
                    }
                } else {
                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                            .setUrl("http://m.feedapp.example/mp/discover")
                            .toolbarType("top")
                            .title("一点号"));
                }
                break;
        }
    }

    public void setItemData(Card card) {
        // Any other card type is ignored, leaving the widgets and earlier data unchanged.
        if (!(card instanceof WellaTroHaoPromotionCard)) {
            return;
        }

        promotionCard = (WellaTroHaoPromotionCard) card;
        initWidgets();
        bindData();
    }
}
