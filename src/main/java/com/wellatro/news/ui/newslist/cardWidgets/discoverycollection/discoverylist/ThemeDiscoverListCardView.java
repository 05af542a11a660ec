/*
 * Renders one theme-recommendation card for the list-view path: a 2:1 cover image, a title, and an
 * optional document count over a label. Clicks are turned into navigation plus two report events.
 * setItemData must run before a click does anything, since it stores the card and builds the
 * OnlineEntity that onClick submits. setActionHelper supplies the DiscoveryListCardActionHelper
 * that navigates. All sizes come from the static width, which is computed once when the class
 * loads.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discoverylist;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.data.ThemeRecommendSingleImageCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;

public class ThemeDiscoverListCardView extends NewsBaseCardView implements FeedUiController.ISupportPaddingAdjustment {
    /**
     * Shortest screen side minus card padding on both sides, so portrait and landscape give the
     * same size; e.g. 1080 px with 45 px padding gives 990. Being static final, it is computed
     * once at class load.
     */
    public static final int width = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
            - 2 * DensityUtil.dp2pxUsingDimenId(FeedUiController.getInstance().applyCardPadding());

    public YdRoundedImageView ivThemeImage;

    public ThemeRecommendSingleImageCard card;
    public DiscoveryListCardActionHelper mHelper;

    public Typeface typeface;
    public YdFrameLayout flLabelLayout;
    public YdTextView tvThemeRecommendNum;
    public YdTextView tvLabel;

    public OnlineEntity mOnlineEntity;

    public ThemeDiscoverListCardView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_theme_title);
        ivThemeImage = (YdRoundedImageView) findViewById(R.id.iv_theme_image);

        flLabelLayout = (YdFrameLayout) findViewById(R.id.fl_label_layout);
        tvThemeRecommendNum = (YdTextView) findViewById(R.id.tv_theme_recommend_num);
        tvLabel = (YdTextView) findViewById(R.id.tv);

        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) ivThemeImage.getLayoutParams();
        rlp.width = width;
        // The cover keeps a 2:1 ratio, so 990 gives 990×495, and the same size is handed to
        // setCustomizedImageSize.
        rlp.height = width / 2;
        ivThemeImage.setLayoutParams(rlp);
        ivThemeImage.setCustomizedImageSize(width, width / 2);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) flLabelLayout.getLayoutParams();
        // Integer division runs first, so the label scales in whole steps of width/330: 990/330 is
        // 3, giving 126×156, while 989/330 is 2, giving only 84×104.
        lp.width = width / 330 * 42;
        lp.height = width / 330 * 52;
        flLabelLayout.setLayoutParams(lp);

        // A new Typeface is loaded from assets for every view instance, using the activity from
        // the base class.
        typeface = Typeface.createFromAsset(mActivity.getAssets(), "fonts/DIN Alternate Bold.ttf");
        tvThemeRecommendNum.setTypeface(typeface);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.theme_discovery_list_common_horizontal_card;
    }

    public void setActionHelper(DiscoveryListCardActionHelper helper) {
        mHelper = helper;
    }

    public void setItemData(ListViewItemData data) {
        if (data != null && data.data != null) {
            card = (ThemeRecommendSingleImageCard) data.data;
            ivThemeImage.setImageUrl(card.albumCover, 5, false);
            tvTitle.setText(((Card) card).title);

            // Both branches set visibility and text size explicitly, so a reused view never keeps
            // the previous card's state; with no documents only the label shows, at the larger
            // size.
            if (card.docCnt == 0) {
                tvThemeRecommendNum.setVisibility(View.GONE);
                tvLabel.setTextSize(12);
            } else {
                tvThemeRecommendNum.setVisibility(View.VISIBLE);
                tvThemeRecommendNum.setText(String.valueOf(card.docCnt));
                tvLabel.setTextSize(10);
            }
            // The view itself is the listener, so taps reach onClick below.
            setOnClickListener(this);

            OnlineAlgoMeta algoMeta = null;
            if (!TextUtils.isEmpty(mCard.transInfo)) {
                algoMeta = new OnlineReport.OnlineAlgoMetaBuilder().transInfo("jsonstring", mCard.transInfo).build();
            }

            String action = card.mDisplayInfo != null ? card.mDisplayInfo.action : "";
            // Built once per bind and reused by every click report; id slot 1 carries the display
            // action, or an empty string when display info is missing.
            mOnlineEntity = new OnlineReport.OnlineEntityBuilder()
                    .id(1, action)
                    .cardId(((Card) card).id)
                    .cardType(card.cType)
                    .impid(card.impId)
                    .pageId(card.pageId)
                    .algoMeta(algoMeta)
                    .cardSubType(String.valueOf(((Card) card).displayType))
                    .build();

            String key = card.pageId + "_" + ((Card) card).id + "_" + card.impId + "_" + card.albumCover;
        }
    }

    @Override
    public void onClick(View v) {
        // Returns early when TimeUtil.isFastClick(500) reports true, so a quick second tap neither
        // navigates nor reports.
        if (TimeUtil.isFastClick(500)) {
            return;
        }
        if (card == null) {
            return;
        }
        // Without a helper the click still sends both reports but navigates nowhere; the reports
        // also fire when the helper returns early on an empty action.
        if (mHelper != null) {
            mHelper.onClick(card);
        }

        // Event 2502 with page 5001 and card 2000, tagged with the display action as channel id
        // and the card title as channel name.
        new Report.Builder(2502).page(5001).card(2000)
                .channelFromId(card.mDisplayInfo != null ? card.mDisplayInfo.action : "").impressionId(card.impId)
                .channelName(((Card) card).title).submit();
        // Online event 3 reuses the entity built by the last setItemData call.
        new OnlineReport.Builder(3).onlineEntity(mOnlineEntity).actionSrc(2).submit();
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

}
