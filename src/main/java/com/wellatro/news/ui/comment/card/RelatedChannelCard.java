/*
 * Shows one related channel under an article, with its icon, name, subscriber count, a media flag
 * and a subscribe button, and handles subscribing to it and opening it. onBind stores the
 * BottomChannel and doc id that every later click, report and refresh reads. A subscribe tap
 * either asks GroupDataManager to create the channel, with isBooking allowing only one request at
 * a time, or, if the channel is already booked, marks it and redraws. updateBookState draws the
 * button, and the EventBus handler also calls it when a booked event names this channel. A tap on
 * the row reports the click and routes to the channel page.
 */
package com.wellatro.news.ui.comment.card;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.BottomChannel;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.ReportProxy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RelatedChannelCard extends RecyclerView.ViewHolder {
    public final HipuBasedCommentActivity mContext;
    public String mDocId;
    public BottomChannel mChannel;

    public TextView channelName;
    public YdNetworkImageView imgIcon;
    public ImageView typeFlag;
    public TextView subscribeCount;
    public TextView subscribeBtn;
    public View bottomDivider;
    public View channel;
    /**
     * True while a createChannel request from this holder is outstanding; it is set before the
     * request and cleared in the callback whatever the status.
     */
    public boolean isBooking;
    public int cardLogId = 105;
    public View itemBottomDivider;

    /**
     * The click listeners assigned here are field initializers, which run right after super(), so
     * they are non-null by this point; the type flag stays hidden until onBind decides.
     */
    public RelatedChannelCard(View itemView, HipuBasedCommentActivity context) {
        super(itemView);
        mContext = context;
        imgIcon = itemView.findViewById(R.id.img_channel_icon);
        channelName = itemView.findViewById(R.id.txt_channel_name);
        subscribeCount = itemView.findViewById(R.id.txt_subscribe_count);
        subscribeBtn = itemView.findViewById(R.id.btn_subscribe);
        subscribeBtn.setOnClickListener(mSubscribeClickListener);
        channel = itemView.findViewById(R.id.ll_channel);
        channel.setOnClickListener(mRelatedChannelClickListener);
        typeFlag = itemView.findViewById(R.id.type_flag);
        typeFlag.setVisibility(View.GONE);
        bottomDivider = itemView.findViewById(R.id.bottom_divider);
        itemBottomDivider = itemView.findViewById(R.id.item_bottom_divider);
    }

    /**
     * Must run before any click, since the listeners and updateBookState read mChannel and mDocId,
     * which are set here.
     */
    public void onBind(final BottomChannel bottomChannel, String docId, boolean isBottom) {

        mDocId = docId;
        mChannel = bottomChannel;
        imgIcon.setImageUrl(bottomChannel.image, 4, false);
        channelName.setText(bottomChannel.chnName);
        subscribeCount.setText(bottomChannel.bookCount);
        // Without a doc title, the bottom margin is set equal to the top margin, and the left,
        // right and top margins stay as they were.
        if (TextUtils.isEmpty(bottomChannel.docTitle)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) channel.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.topMargin);
        }
        // Only the exact, case-sensitive type "media" shows the flag, and mChannel.type must be
        // non-null.
        if (mChannel.type.equals("media")) {
            typeFlag.setVisibility(View.VISIBLE);
        } else {
            typeFlag.setVisibility(View.GONE);
        }
        // Only a bottom row changes the dividers; when isBottom is false neither divider is
        // touched, so both keep the visibility they already had.
        if (isBottom){
            bottomDivider.setVisibility(View.VISIBLE);
            itemBottomDivider.setVisibility(View.GONE);
        }
        updateBookState();
    }

    /**
     * A fresh Channel carrying only id, fromId and name is built for the report, along with a Card
     * holding the app-wide current group. The booking report needs mContext, while the
     * createChannel event is logged in any case.
     */
    public final void reportCreateChn(String enterFrom) {
        Channel channel = new Channel();
        channel.id = mChannel.chnId;
        channel.fromId = mChannel.fromId;
        channel.name = mChannel.chnName;
        Card card = new Card();
        card.groupId = CommonBusinessModule.getInstance().currentGroupId;
        card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        if (mContext != null) {
            YdReportHelper.reportBookChannel(mContext.getPageEnumId(), cardLogId, channel, card, null, mDocId, null);
        }
        ReportProxy.logEvent(ContextUtil.getApplicationContext(),
                "createChannel", enterFrom);
    }


    public final View.OnClickListener mSubscribeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!NetworkUtil.isNetworkAvailable()) {
                CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.network_unavailable_message), false);
                return;
            }

            // Being offline and having a request outstanding both end the tap before any state
            // changes.
            if (isBooking) {
                return;
            }
            // The channel counts as subscribed if either the bound item says so or the group
            // manager already has it.
            boolean isSubChn = mChannel.isBooked || GroupDataManager.getInstance().isChannelBooked(mChannel);

            if (!isSubChn) {
                final Channel channel = mChannel.getChannel();

                // The group id comes from the tapping activity when it is a NewsActivity, and
                // otherwise from the app-wide current group.
                final String currentGroupId;
                Context context = v.getContext();
                if (context instanceof NewsActivity) {
                    currentGroupId = ((HipuBaseAppCompatActivity) context).currentGroupId;
                } else {
                    currentGroupId = CommonBusinessModule.getInstance().currentGroupId;
                }

                isBooking = true;
                // The insert position for the new channel is requested from the manager for the
                // same group id.
                GroupDataManager.getInstance().createChannel(currentGroupId, channel, mContext.getActionSrc(),
                        GroupDataManager.getInstance().getChannelInsertPosition(currentGroupId),
                        new GroupDataManager.OnChannelBookListener() {
                            @Override
                            public void onChannelBookResult(int status, Channel bookedChannel) {
                                isBooking = false;
                                // A failed or empty result only clears isBooking. The button is
                                // not redrawn in this callback; it changes through
                                // updateBookState, for example from onEventMainThread.
                                if (status != 0 || bookedChannel == null) {
                                    return;
                                }
                                // The subscribe dialog is shown only if the bound item was not
                                // already flagged as booked.
                                if (!mChannel.isBooked && mContext instanceof Activity) {
                                    ChannelUtil.showDialogWhenSubscribeChannel(mContext, bookedChannel, null);
                                }
                            }
                        });
                // The report is sent right after the request is issued, before its result is
                // known.
                reportCreateChn("docRelatedChannels");
            } else {
                // Here the manager already has the channel but the item's flag may still be false,
                // so the flag is brought up to date and the button redrawn.
                if (!mChannel.isBooked) {
                    mChannel.isBooked = true;
                }
                updateBookState();
            }
        }
    };

    /**
     * Booked state only moves from false to true here: a true from either source is copied into
     * mChannel.isBooked, and nothing clears it. The pressed state mirrors the flag, so a booked
     * button stays pressed.
     */
    public final void updateBookState() {

        final boolean isSubChn = mChannel != null && (mChannel.isBooked || GroupDataManager.getInstance().isChannelBooked(mChannel));
        if (isSubChn) {
            mChannel.isBooked = true;
        }
        if (mChannel.isBooked) {
            subscribeBtn.setText(R.string.subscribed);
            subscribeBtn.setTextColor(subscribeBtn.getResources().getColor(R.color.subscribe_btn_color));
            subscribeBtn.setBackgroundResource(R.drawable.subscribed);
        } else {
            subscribeBtn.setText(R.string.subscribe);
            subscribeBtn.setBackgroundResource(SkinLoaderProvider.getInstance().getShapeSolidRadius12SkinSecondaryBtnBg());
            subscribeBtn.setTextColor(ResourceUtil.getColor(R.color.channel_button_subscribe));
        }
        subscribeBtn.setPressed(mChannel.isBooked);

    }

    public final View.OnClickListener mRelatedChannelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!NetworkUtil.isNetworkAvailable()) {
                CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.network_unavailable_message), false);
                return;
            }

            // Rows without a channel id do nothing when tapped.
            if (mChannel != null && !TextUtils.isEmpty(mChannel.chnId)) {
                showChannel();
            }
        }
    };

    /**
     * As in reportCreateChn, a separate Channel is built only for reporting, while routing uses
     * mChannel.getChannel() instead.
     */
    public void showChannel() {
        Channel channel = new Channel();
        channel.id = mChannel.chnId;
        channel.fromId = mChannel.fromId;
        channel.name = mChannel.chnName;
        Card card = new Card();
        card.groupId = CommonBusinessModule.getInstance().currentGroupId;
        card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        if (mContext != null) {
            YdReportHelper.reportClickChannel(mContext.getPageEnumId(), cardLogId, channel, card, null, mDocId, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId, null);
        }
        ReportProxy.logEvent(ContextUtil.getApplicationContext(),
                "clickChannel", "docRelatedChannels");

        ChannelRouter.searchChannel(mContext, mChannel.getChannel());
    }

    /**
     * Runs on the main thread for each IBaseEvent delivered while this holder is registered with
     * EventBus. Only booked events whose channel name equals the bound chnName update the row, and
     * unbooking events are ignored, so the button never reverts here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof ChannelBookedEvent) {
            final ChannelBookedEvent channelBookedEvent = (ChannelBookedEvent) event;
            if (channelBookedEvent.isBooked() &&
                    TextUtils.equals(channelBookedEvent.getChnName(), mChannel.chnName)) {
                mChannel.isBooked = true;
                updateBookState();
            }
        }
    }
}
