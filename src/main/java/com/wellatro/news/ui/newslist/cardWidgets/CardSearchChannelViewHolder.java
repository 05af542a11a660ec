/*
 * A view holder form of the search channel card, with the same layout and the same click,
 * subscribe and report logic. Here the views are looked up once in the constructor, and data
 * arrives through onBindViewHolder. Binding stores the card and the keyword from the helper's
 * refresh data, picks the log id and action source, and then fillData sets the texts, the tap
 * route and the subscribe button state. Tapping opens the channel, the button books it through
 * GroupDataManager, and both actions are reported.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class CardSearchChannelViewHolder extends BaseItemViewHolderWithExtraData<RecommendChannelCard, IActionHelper<RecommendChannelCard>> {

    public RecommendChannelCard mCardData;
    public final TextView mChannelName1;
    public final TextView mBookInfo1;
    public String mKeyword;

    public final CenterIconTextView mBtnBook1;
    public final YdNetworkImageView mIcon1;

    public final TextView mCategory;
    public final View mChannel1;

    /**
     * Log id for the reports. Binding sets 27 for "searchchannellist" and 37 for "anti_ambiguity",
     * and other card types keep the value from this holder's earlier binds, which is 27 on a new
     * holder.
     */
    public int cardLogId = 27;

    /**
     * The views are final and looked up only once. The default icon is chosen from the night-mode
     * setting at construction, so a holder keeps that choice across binds.
     */
    public CardSearchChannelViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_search_channel, null);
        mIcon1 = findViewById(R.id.icon1);
        mBtnBook1 = findViewById(R.id.bookBtn1);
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

    public String mActionSrc;

    @Override
    public void onBindViewHolder(RecommendChannelCard card, ActionHelperRelatedData helper) {
        super.onBindViewHolder(card, helper);
        mCardData = card;
        mKeyword = helper.refreshData.keyword;
        if ("searchchannellist".equals(card.cType)) {
            cardLogId = 27;
        } else if ("anti_ambiguity".equals(mCardData.cType)) {
            cardLogId = 37;
        }
        mActionSrc = mCardData.category == null ? "CardSearchChannel" : "disambiguationCard";
        fillData();
    }

    /**
     * Runs on every bind. The item view's listener is replaced each time and reads mCardData when
     * tapped.
     */
    public final void fillData() {
        mChannelName1.setText(mCardData.name);
        mIcon1.setImageUrl(((Card) mCardData).image, 3, false);
        mBookInfo1.setText(mCardData.reason);
        mCategory.setText(mCardData.category);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportClickChannel(mCardData.channel);
                SearchActionTraceUtil.getInstance().setCurSearchEntry("channel_card_recommend");
                SearchActionTraceUtil.getInstance().createPendingEventId();

                // If the channel is known by name, the home activity jumps to its id. If not, the
                // card's own channel is opened. Without an Activity context there is no
                // navigation, only the report.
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

        boolean isBooked = GroupDataManager.getInstance().isChannelBooked(mCardData.channel);
        updateBookBtn(mBtnBook1, isBooked, mCardData.channel);

    }

    /**
     * The booked state removes the button's listener. The unbooked state installs one that books
     * the channel, and on result 0 calls this method again with true to show the subscribed style
     * and a dialog.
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
            bookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupDataManager.getInstance().createChannel(CommonBusinessModule.getInstance().currentGroupId, channel, "channelsearchlist", GroupDataManager.getInstance().getChannelInsertPosition(CommonBusinessModule.getInstance().currentGroupFromId), new GroupDataManager.OnChannelBookListener() {
                        @Override
                        public void onChannelBookResult(int res, Channel chn) {
                            if(res == 0) {
                                updateBookBtn(bookBtn, true, channel);
                                if (getContext() instanceof Activity) {
                                    ChannelUtil.showDialogWhenSubscribeChannel((Activity) getContext(), chn, null);
                                }
                            }
                        }

                    });
                    // Reported as soon as createChannel is called, without waiting for the result.
                    reportCreateChannel(channel);
                }
            });
        }
    }

    /**
     * The query-word report needs the icon's context to be a HipuBaseAppCompatActivity, which is
     * used as a ReportPage for the page id. The clickChannel event with the action source is
     * logged regardless.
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
     * Sends the book-channel report under the same guard. The createChannel event is logged
     * regardless.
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

}
