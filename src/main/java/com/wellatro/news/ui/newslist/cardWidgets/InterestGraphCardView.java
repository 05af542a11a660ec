/*
 * Renders an interest-graph feed card as a self-inflating LinearLayout and turns a tap on the card
 * into channel navigation plus two report events. Construction inflates the layout. The first
 * setItemData looks up the child views, and every setItemData copies the card's image, name,
 * subscriber count, article title and channel list into them. The bound card is kept in
 * mInterestGraphCard so onClick can read its ids, which means a card must be bound before the view
 * can be clicked.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.navi.ListNaviTabCardView;
import com.wellatro.news.ui.newslist.data.InterestGraphCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class InterestGraphCardView extends LinearLayout implements View.OnClickListener,
        FeedUiController.ISupportLayoutReplacement {
    /**
     * Set once initWidgets has looked up the child views, so later binds skip both the lookups and
     * the base font sizes.
     */
    public boolean mbViewInited;
    /**
     * Night-mode flag read once at construction; nothing in this class refreshes it when the mode
     * later changes.
     */
    public boolean mbNightMode;

    public YdNetworkImageView ivImage;
    public TextView tvName;
    public TextView tvIntroduction;
    public ImageView ivClickMore;
    public TextView tvSubscriber;

    public InterestGraphCard mInterestGraphCard;

    public ListNaviTabCardView mlistNaviTabCardView;
    /**
     * Card type value passed to Report.Builder.card on every click.
     */
    public int cardLogId = 43;

    public InterestGraphCardView(Context context) {
        this(context, null);
    }

    public InterestGraphCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public InterestGraphCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Reads the night-mode flag and asks FeedUiController to inflate this view's layout into it;
     * child views are looked up later, on the first setItemData, not here.
     */
    public final void init(Context context) {
        mbNightMode = NightModeConfig.getInstance().getNightMode();
        FeedUiController.getInstance().inflateLayout(this);
    }

    public int getLayoutId() {
        return 2131558881;
    }

    /**
     * Alternative layout value for ISupportLayoutReplacement; InterestGraphViewHolder inflates
     * this same value in its constructor.
     */
    @Override
    public int getNewStyleId() {
        return 2131558882;
    }

    /**
     * Base font sizes come from FontUtil with fixed inputs, but showItemData later replaces the
     * name size in SP with the list text size. The card itself, not a child view, receives clicks.
     */
    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }

        mbViewInited = true;
        this.ivImage = (YdNetworkImageView) findViewById(R.id.image);
        this.tvName = (TextView) this.findViewById(R.id.name);
        this.tvSubscriber = (TextView) findViewById(R.id.subscriber);
        this.ivClickMore = (ImageView) findViewById(R.id.click_more);
        this.tvIntroduction = (TextView) findViewById(R.id.introduction);

        this.mlistNaviTabCardView = (ListNaviTabCardView) findViewById(R.id.rl_list_navi_bar);

        tvName.setTextSize(FontUtil.getAdjustFixedFontSize(17));
        tvSubscriber.setTextSize(FontUtil.getAdjustFixedFontSize(10));
        tvIntroduction.setTextSize(FontUtil.getAdjustFixedFontSize(13));

        this.setOnClickListener(this);
    }

    /**
     * Cards of any other type are ignored and leave the previous binding on screen.
     */
    public void setItemData(Card data) {
        if (data instanceof InterestGraphCard) {
            this.mInterestGraphCard = (InterestGraphCard) data;
            initWidgets();
            showItemData();
        }
    }

    /**
     * Empty fields use INVISIBLE rather than GONE so the hidden text keeps its space and the
     * layout does not shift from card to card.
     */
    public final void showItemData() {
        showChnImage();
        if (TextUtils.isEmpty(this.mInterestGraphCard.name)) {
            tvName.setVisibility(View.INVISIBLE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            String nameStr = this.mInterestGraphCard.name;
            // Names longer than seven characters are cut: "ABCDEFGHIJ" (10 chars) shows as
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

    /**
     * The image is hidden either when ImageUtil says not to download images or when the card has
     * no image URL.
     */
    public final void showChnImage() {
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

    /**
     * chnList must be non-null. When it is empty the tab bar is not touched here and keeps
     * whatever state it already had.
     */
    public final void showNaviList() {
        if (!mInterestGraphCard.chnList.isEmpty()) {
            mlistNaviTabCardView.setInterestGraphCard();
            mlistNaviTabCardView.setData(this.mInterestGraphCard.chnList);
        }
    }

    /**
     * Navigation happens only when from_id is non-empty, but the log event and the report are sent
     * on every click.
     */
    @Override
    public void onClick(View v) {
        // The target channel uses from_id as both its id and its fromId.
        Channel channel = new Channel();
        channel.name = this.mInterestGraphCard.name;
        channel.id = mInterestGraphCard.from_id;
        channel.fromId = channel.id;
        if (!TextUtils.isEmpty(mInterestGraphCard.from_id)) {
            // If the current group is found and is docBookable the channel opens through
            // searchChannel, otherwise as a normal channel with an empty third argument;
            // getContext() must be an Activity or the cast throws.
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
        ReportProxy.logEvent(getContext(), "openNaviBanner");

        // New report logic
        int pageEnumId = 0;
        // Page id stays 0 unless the host is a HipuBaseAppCompatActivity, whose page id is then
        // read through ReportPage.
        if (getContext() instanceof HipuBaseAppCompatActivity) {
            ReportPage baseActivity = ((ReportPage) getContext());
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
