/*
 * Binds the same theme-recommendation card as ThemeDiscoverListCardView, but on the view-holder
 * path. The base class receives the layout and a fresh DiscoveryListCardActionHelper.
 * onBindViewHolder fills the views, builds the OnlineEntity and hands it to CardExposeReporter for
 * exposure tracking. Clicks go through the inherited actionHelper for navigation and then submit
 * two reports. mCard and mOnlineEntity are replaced on every bind, so a recycled holder reports
 * the card it currently shows.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discoverylist;

import com.jalrelia.wellatro.R;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.ThemeRecommendSingleImageCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;

public class ThemeDiscoverListViewHolder extends BaseItemViewHolderWithExtraData<ThemeRecommendSingleImageCard, DiscoveryListCardActionHelper>
        implements View.OnClickListener {
    /**
     * Same formula as ThemeDiscoverListCardView.width: the shorter screen side minus padding on
     * both sides, fixed at class load.
     */
    public static final int width = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
            - 2 * DensityUtil.dp2pxUsingDimenId(FeedUiController.getInstance().applyCardPadding());

    public YdRoundedImageView ivThemeImage;
    public ThemeRecommendSingleImageCard mCard;
    public Typeface typeface;
    public YdFrameLayout flLabelLayout;
    public YdTextView tvThemeRecommendNum;
    public YdTextView tvLabel;
    public YdTextView tvTitle;
    public OnlineEntity mOnlineEntity;

    public ThemeDiscoverListViewHolder(ViewGroup root) {
        // Each holder gets its own action helper, which the base class exposes as actionHelper for
        // onClick.
        super(root, R.layout.theme_discovery_list_common_horizontal_card, DiscoveryListCardActionHelper.createFrom());
        initView();
    }

    @Override
    public void onBindViewHolder(ThemeRecommendSingleImageCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        mCard = card;
        // card must be non-null, since it is dereferenced without a check.
        ivThemeImage.setImageUrl(card.albumCover, 5, false);
        tvTitle.setText(((Card) mCard).title);

        // Visibility and text size are reset in both branches because holders are recycled; e.g. a
        // card with docCnt 7 shows "7" over a size-10 label, and a following card with 0 hides the
        // count and uses size 12.
        if (mCard.docCnt == 0) {
            tvThemeRecommendNum.setVisibility(View.GONE);
            tvLabel.setTextSize(12);
        } else {
            tvThemeRecommendNum.setVisibility(View.VISIBLE);
            tvThemeRecommendNum.setText(String.valueOf(mCard.docCnt));
            tvLabel.setTextSize(10);
        }
        itemView.setOnClickListener(this);

        OnlineAlgoMeta algoMeta = null;
        // Algorithm metadata is attached only when transInfo is non-empty; otherwise the entity
        // carries null.
        if (!TextUtils.isEmpty(mCard.transInfo)) {
            algoMeta = new OnlineReport.OnlineAlgoMetaBuilder().transInfo("jsonstring", mCard.transInfo).build();
        }
        String action = mCard.mDisplayInfo != null ? mCard.mDisplayInfo.action : "";
        mOnlineEntity = new OnlineReport.OnlineEntityBuilder()
                .id(1, action)
                .cardId(((Card) mCard).id)
                .cardType(mCard.cType)
                .impid(mCard.impId)
                .pageId(mCard.pageId)
                .algoMeta(algoMeta)
                .cardSubType(String.valueOf(((Card) mCard).displayType))
                .build();

        // Joins page id, card id, impression id and cover URL with underscores, e.g.
        // "p1_42_i9_cover.jpg". That key and the refresh's uniqueId are passed to
        // storageCardViewInfo, so relatedData and its refreshData must be non-null.
        String key = mCard.pageId + "_" + ((Card) mCard).id + "_" + mCard.impId + "_" + mCard.albumCover;
        CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData.uniqueId, key, mOnlineEntity);
    }

    public final void initView() {
        tvTitle = (YdTextView) findViewById(R.id.tv_theme_title);
        ivThemeImage = (YdRoundedImageView) findViewById(R.id.iv_theme_image);
        flLabelLayout = (YdFrameLayout) findViewById(R.id.fl_label_layout);
        tvThemeRecommendNum = (YdTextView) findViewById(R.id.tv_theme_recommend_num);
        tvLabel = (YdTextView) findViewById(R.id.tv);

        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) ivThemeImage.getLayoutParams();
        rlp.width = width;
        rlp.height = width / 2;
        ivThemeImage.setLayoutParams(rlp);
        ivThemeImage.setCustomizedImageSize(width, width / 2);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) flLabelLayout.getLayoutParams();
        // Integer division comes first: width 990 gives 990/330 = 3, so the label is 126×156, and
        // any width below 330 gives 0.
        lp.width = width / 330 * 42;
        lp.height = width / 330 * 52;
        flLabelLayout.setLayoutParams(lp);

        // Loaded from assets once per holder through itemView's context.
        typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/DIN Alternate Bold.ttf");
        tvThemeRecommendNum.setTypeface(typeface);
    }

    @Override
    public void onClick(View v) {
        // Returns early when TimeUtil.isFastClick(500) reports true, so a quick second tap neither
        // navigates nor reports.
        if (TimeUtil.isFastClick(500)) {
            return;
        }
        if (mCard == null) {
            return;
        }
        // Navigation comes first; both reports are submitted even when the helper is absent or
        // ignores the card.
        if (actionHelper != null) {
            actionHelper.onClick(mCard);
        }

        new Report.Builder(2502).page(5001).card(2000)
                .channelFromId(mCard.mDisplayInfo != null ? mCard.mDisplayInfo.action : "").impressionId(mCard.impId)
                .channelName(((Card) mCard).title).submit();
        new OnlineReport.Builder(3).onlineEntity(mOnlineEntity)
                .actionSrc(2).submit();
    }
}
