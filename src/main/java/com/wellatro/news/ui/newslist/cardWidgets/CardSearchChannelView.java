/*
 * Displays one recommended channel from search results as a card, with name, icon, reason,
 * category and a subscribe button. setItemData stores the card and keyword, picks the log id and
 * action source, then calls initWidgets to look up the child views and fillData to bind them, in
 * that order, because fillData reads the fields initWidgets assigns. Tapping the card reports the
 * click and opens either the already known channel by id or a channel page built from the card.
 * The subscribe button books the channel through GroupDataManager and switches to the subscribed
 * look once the booking result is 0.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellatro.customwidgets.textview.CenterIconTextView;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class CardSearchChannelView extends YdLinearLayout implements View.OnClickListener,
        FeedUiController.ISupportPaddingAdjustment {

    public RecommendChannelCard mCardData;
    public TextView mChannelName1;
    public TextView mBookInfo1;
    public String mKeyword;

    public CenterIconTextView mBtnBook1;
    public YdNetworkImageView mIcon1;

    public TextView mCategory;
    public View mChannel1;

    /**
     * Log id passed to the query-word and book-channel reports. setItemData sets 27 for
     * "searchchannellist" cards and 37 for "anti_ambiguity" cards, and any other type keeps the
     * value already held, which is 27 on a new view.
     */
    public int cardLogId = 27;
    public CardSearchChannelView(Context context) {
        this(context, null);
    }

    public CardSearchChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardSearchChannelView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation is handed to the FeedUiController singleton. Every constructor calls this, so the
     * child views exist before initWidgets runs findViewById.
     */
    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
    }

    public String mActionSrc;
    public void setItemData(Card card, String keyword) {
        // The cast throws ClassCastException if the card is not a RecommendChannelCard.
        mCardData = (RecommendChannelCard) card;
        if ("searchchannellist".equals(card.cType)) {
            cardLogId = 27;
        } else if ("anti_ambiguity".equals(card.cType)) {
            cardLogId = 37;
        }
        // A card with no category is logged as "CardSearchChannel", and one with a category as
        // "disambiguationCard". The value becomes the actionSrc parameter of the clickChannel
        // event.
        mActionSrc = mCardData.category == null ? "CardSearchChannel" : "disambiguationCard";
        mKeyword = keyword;
        initWidgets();
        fillData();
    }

    /**
     * Must run before fillData, because these lookups fill the fields that fillData and the report
     * methods use. The default icon, shown until an image loads, follows the night-mode setting
     * read at this call.
     */
    public final void initWidgets() {
        mIcon1 = (YdNetworkImageView)findViewById(R.id.icon1);
        mBtnBook1 = (CenterIconTextView)findViewById(R.id.bookBtn1);
        mChannelName1 = findViewById(R.id.top_table_header_title);
        mBookInfo1 = findViewById(R.id.bookInfo1);
        mChannel1 = findViewById(R.id.topTable1);
        mCategory = findViewById(R.id.classify);
        if(NightModeConfig.getInstance().getNightMode()) {
            mIcon1.setDefaultImageResId(R.drawable.channel_book_night);
        } else {
            mIcon1.setDefaultImageResId(R.drawable.channel_book);
        }
    }

    public final void fillData() {
        mChannelName1.setText(mCardData.name);
        // The card is cast to Card to read its image URL field.
        mIcon1.setImageUrl(((Card) mCardData).image, 3, false);
        mBookInfo1.setText(mCardData.reason);
        mCategory.setText(mCardData.category);
        // The listener covers the whole card and replaces any earlier one. It reads mCardData when
        // tapped, so it always acts on the most recently bound card.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported and the search trace entry and pending event id are set
                // before navigation starts.
                reportClickChannel(mCardData.channel);
                SearchActionTraceUtil.getInstance().setCurSearchEntry("channel_card_recommend");
                SearchActionTraceUtil.getInstance().createPendingEventId();

                // A name lookup among the known channels decides the route. Null opens the card's
                // own channel object through ChannelRouter, and otherwise the home activity jumps
                // to the known channel's id. Both routes need an Activity context; with any other
                // context the tap only reports.
                Channel channel = GroupDataManager.getInstance().getChannelByName(mCardData.name);
                if (channel == null) {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        ChannelRouter.launchNormalChannel((Activity) context, mCardData.channel, "");
                    }
                } else {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        NavibarHomeActivity.launchToChannel((Activity) getContext(), channel.id, false);
                    }
                }
            }
        });

        // The button state comes from the booked check on the card's channel, made at bind time.
        boolean isBooked = GroupDataManager.getInstance().isChannelBooked(mCardData.channel);
        updateBookBtn(mBtnBook1, isBooked, mCardData.channel);

    }

    /**
     * In the booked state the button shows the subscribed text and style and its click listener is
     * removed, so it cannot subscribe again. In the unbooked state it shows "subscribe" and gets a
     * listener that books the channel. The booking callback calls this method again with true to
     * switch between the two states.
     */
    public final void updateBookBtn(final CenterIconTextView bookBtn, boolean isBooked, final Channel channel) {
        if(isBooked){
            bookBtn.setText(R.string.subscribed);
            bookBtn.setTextColor(getResources().getColor(R.color.search_channel_item_subscribed_text_color));
            bookBtn.setBackgroundResource(R.drawable.shape_solid_radius12_transparent_stroke_4b4b4b_btn_bg);
            bookBtn.setOnClickListener(null);
        } else {
            bookBtn.setText(R.string.subscribe);
            bookBtn.setTextColor(getResources().getColor(R.color.search_channel_item_need_subscribed_text_color));
            bookBtn.setBackgroundResource(SkinLoaderProvider.getInstance().getShapeSolidRadius12SkinSecondaryBtnBg());
            bookBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Books into the current group at the insert position for the current
                    // group-from id, with "channelsearchlist" as the source. The listener receives
                    // the outcome.
                    GroupDataManager.getInstance().createChannel(CommonBusinessModule.getInstance().currentGroupId, channel, "channelsearchlist", GroupDataManager.getInstance().getChannelInsertPosition(CommonBusinessModule.getInstance().currentGroupFromId), new GroupDataManager.OnChannelBookListener() {
                        @Override
                        public void onChannelBookResult(int res, Channel chn) {
                            // Only result 0 switches the button and shows the subscribe dialog.
                            // Any other result leaves the subscribe state in place, so the user
                            // can tap again.
                            if(res == 0) {
                                updateBookBtn(bookBtn, true, channel);
                                if (getContext() instanceof Activity) {
                                    ChannelUtil.showDialogWhenSubscribeChannel((Activity) getContext(), chn, null);
                                }
                            }
                        }

                    });
                    // Runs as soon as createChannel is called, without waiting for its result.
                    reportCreateChannel(channel);
                }
            });
        }
    }

    /**
     * The detailed query-word report runs only when the icon's context is a
     * HipuBaseAppCompatActivity, which is cast to ReportPage to get the page id. The clickChannel
     * event is logged in every case.
     */
    public final void reportClickChannel(Channel channel) {
        if (mIcon1 != null) {
            Context context = mIcon1.getContext();
            if (context != null && context instanceof HipuBaseAppCompatActivity) {
                YdReportHelper.reportQueryWord(((ReportPage) context).getPageEnumId(), cardLogId, channel, mCardData, mKeyword, null);
            }
        }
        ReportProxy.logEventWithParam(getContext(), "clickChannel", "actionSrc", mActionSrc);
    }

    /**
     * Uses the same guard as reportClickChannel, but sends the book-channel report. The
     * createChannel event is logged in every case.
     */
    public final void reportCreateChannel(Channel channel) {
        if (mIcon1 != null) {
            Context context = mIcon1.getContext();
            if (context != null && context instanceof HipuBaseAppCompatActivity) {
                YdReportHelper.reportBookChannel(((ReportPage) context).getPageEnumId(), cardLogId, channel, mCardData, mKeyword, null, null);
            }
        }
        ReportProxy.logEvent(getContext(), "createChannel");
    }

    /**
     * Returns at once if no card has been bound. A channel unknown by name is opened through
     * ChannelRouter.searchChannel with a Channel built from the card, and a known one is opened
     * through the home activity by id. The clickNewsRecChn event is logged either way.
     */
    @Override
    public void onClick(View v) {
        if (mCardData == null) {
            return;
        }
        Channel channel = GroupDataManager.getInstance().getChannelByName(mCardData.name);
        if(channel == null){
            //没订阅过，跳转到查看频道
            channel = new Channel();
            // Only these four fields are copied from the card onto the new Channel.
            channel.id = mCardData.id;
            channel.fromId = mCardData.channelFromId;
            channel.name = mCardData.name;
            channel.impid = mCardData.impId;
            Context context = getContext();
            if (context instanceof Activity) {
                ChannelRouter.searchChannel((Activity) context, channel);
            }
        } else {
            Context context = getContext();
            if (context instanceof Activity) {
                NavibarHomeActivity.launchToChannel((Activity) context, channel.id, false);
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("logmeta", mCardData.log_meta);
        contentValues.put("impid", mCardData.impId);
        contentValues.put("impid", mCardData.impId);
        contentValues.put("logmeta", mCardData.log_meta);
        contentValues.put("itemid", ((Card) mCardData).id);
        contentValues.put("actionSrc", "newslistview");
        ReportProxy.logEvent(getContext(), "clickNewsRecChn");

    }

    /**
     * The same layout resource that CardSearchChannelViewHolder uses.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.card_search_channel;
    }

    @Override
    public void adjustCardViewPadding() {

    }
}
