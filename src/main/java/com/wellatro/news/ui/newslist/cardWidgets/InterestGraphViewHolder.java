/*
 * View holder that inflates its layout and looks up its child views in the constructor, then on
 * each bind copies an interest-graph card's image, name, subscriber count, title and channel tabs
 * into them. A click on the listening child builds a Channel from the bound card and navigates
 * when the card has a from_id. It then sends a log event and a 701 report. mInterestGraphCard
 * holds the last non-null card bound, and onClick reads it.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.app.Activity;
import android.content.ContentValues;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.cardWidgets.navi.ListNaviTabCardView;
import com.wellatro.news.ui.newslist.data.InterestGraphCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolder;

/**
 * Holder form of InterestGraphCardView for the same card. It binds and reports the same way, but
 * a card without channels hides the tab bar, and only one child view takes clicks.
 */
public class InterestGraphViewHolder extends BaseViewHolder<InterestGraphCard> implements View.OnClickListener {

    public YdNetworkImageView ivImage;
    public TextView tvName;
    public TextView tvIntroduction;
    public ImageView ivClickMore;
    public TextView tvSubscriber;

    public InterestGraphCard mInterestGraphCard;

    public ListNaviTabCardView mlistNaviTabCardView;
    /**
     * Card type value sent to Report.Builder.card on every click.
     */
    public int cardLogId = 43;

    /**
     * Uses the same layout value as InterestGraphCardView.getNewStyleId; views are looked up right
     * away, so no init guard is needed.
     */
    public InterestGraphViewHolder(ViewGroup parent) {
        super(parent, 2131558882);
        initWidgets();
    }

    /**
     * Base font sizes come from FontUtil with fixed inputs; showItemData replaces the name size in
     * SP on every bind.
     */
    public final void initWidgets() {
        this.ivImage = (YdNetworkImageView) findViewById(R.id.image);
        this.tvName = (TextView) this.findViewById(R.id.name);
        this.tvSubscriber = (TextView) findViewById(R.id.subscriber);
        this.ivClickMore = (ImageView) findViewById(R.id.click_more);
        this.tvIntroduction = (TextView) findViewById(R.id.introduction);

        this.mlistNaviTabCardView = (ListNaviTabCardView) findViewById(R.id.rl_list_navi_bar);

        tvName.setTextSize(FontUtil.getAdjustFixedFontSize(17));
        tvSubscriber.setTextSize(FontUtil.getAdjustFixedFontSize(10));
        tvIntroduction.setTextSize(FontUtil.getAdjustFixedFontSize(13));

        // Clicks are wired only to divider_item_1, not to the item root.
        findViewById(R.id.divider_item_1).setOnClickListener(this);
    }

    /**
     * A null card is skipped, so the views keep showing the previous card.
     */
    @Override
    public void onBindViewHolder(InterestGraphCard data) {
        if (data != null) {
            mInterestGraphCard = data;
            showItemData();
        }
    }

    /**
     * Hidden fields use INVISIBLE so their space is kept and rows line up from card to card.
     */
    public final void showItemData() {
        showChnImage();
        if (TextUtils.isEmpty(this.mInterestGraphCard.name)) {
            tvName.setVisibility(View.INVISIBLE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            String nameStr = this.mInterestGraphCard.name;
            // Names over seven characters become the first seven plus "...": "ABCDEFGHI" shows as
            // "ABCDEFG...".
            if (nameStr.length() > 7) {
                nameStr = nameStr.substring(0, 7) + "...";
            }
            tvName.setText(nameStr);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize()));
        }
        if (TextUtils.isEmpty(this.mInterestGraphCard.bookcount)) {
            tvSubscriber.setVisibility(View.INVISIBLE);
        } else {
            tvSubscriber.setVisibility(View.VISIBLE);
            tvSubscriber.setText(this.mInterestGraphCard.bookcount);
        }
        if (TextUtils.isEmpty(this.mInterestGraphCard.article_title)) {
            tvIntroduction.setVisibility(View.INVISIBLE);
        } else {
            tvIntroduction.setVisibility(View.VISIBLE);
            tvIntroduction.setText(this.mInterestGraphCard.article_title);
        }

        showNaviList();
    }

    public final void showChnImage() {
        // The image is hidden when downloads are off or when the card has no image URL.
        if (!ImageUtil.shouldDownloadImage()) {
            this.ivImage.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(((Card) this.mInterestGraphCard).image)) {
            this.ivImage.setVisibility(View.VISIBLE);
            if (((Card) this.mInterestGraphCard).image.startsWith("http:")) {
                this.ivImage.setImageUrl(((Card) this.mInterestGraphCard).image, 1, true);
            } else {
                this.ivImage.setImageUrl(((Card) this.mInterestGraphCard).image, 1, false);
            }
        } else {
            this.ivImage.setVisibility(View.GONE);
        }
    }

    public final void showNaviList() {
        // chnList must be non-null. When it is empty, the tab bar is hidden.
        if (!mInterestGraphCard.chnList.isEmpty()) {
            mlistNaviTabCardView.setVisibility(View.VISIBLE);
            mlistNaviTabCardView.setInterestGraphCard();
            mlistNaviTabCardView.setData(this.mInterestGraphCard.chnList);
        } else {
            mlistNaviTabCardView.setVisibility(View.GONE);
        }
    }

    /**
     * Navigation needs a non-empty from_id, while the log event and the report are sent on every
     * click either way.
     */
    @Override
    public void onClick(View v) {
        Channel channel = new Channel();
        channel.name = this.mInterestGraphCard.name;
        channel.id = mInterestGraphCard.from_id;
        channel.fromId = channel.id;
        if (!TextUtils.isEmpty(mInterestGraphCard.from_id)) {
            // A found, docBookable current group routes through searchChannel; otherwise the
            // channel opens normally with an empty third argument. getContext() has to be an
            // Activity for these casts.
            Group group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(CommonBusinessModule.getInstance().currentGroupId);
            if (group != null && group.docBookable) {
                ChannelRouter.searchChannel((Activity) getContext(), channel);
            } else {
                ChannelRouter.launchNormalChannel((Activity) getContext(), channel, "");
            }
        }

        ContentValues ads = new ContentValues();
        if (!TextUtils.isEmpty(this.mInterestGraphCard.log_meta)) {
            ads.put("logmeta", this.mInterestGraphCard.log_meta);
        }
        if (!TextUtils.isEmpty(this.mInterestGraphCard.impId)) {
            ads.put("impid", this.mInterestGraphCard.impId);
        }
        ads.put("itemid", ((Card) mInterestGraphCard).id);
        // Logged against the application context, whereas InterestGraphCardView passes its own
        // context.
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "openNaviBanner");

        // New report logic
        int pageEnumId = 0;
        // pageEnumId stays 0 when the host is not a HipuBaseAppCompatActivity.
        if (getContext() instanceof HipuBaseAppCompatActivity) {
            HipuBaseAppCompatActivity baseActivity = ((HipuBaseAppCompatActivity) getContext());
            pageEnumId = baseActivity.getPageEnumId();
        }
        new Report.Builder(701)
                .page(pageEnumId)
                .card(cardLogId)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .channelId(((Card) mInterestGraphCard).channelId)
                .impressionId(this.mInterestGraphCard.impId)
                .submit();
    }
}
