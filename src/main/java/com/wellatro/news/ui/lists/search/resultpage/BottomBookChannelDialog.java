/*
 * A bottom bar on the search result page that shows a channel name and a button to subscribe to or
 * unsubscribe from that channel through GroupDataManager. init takes the channel, the source type
 * and, for source 26, the push metadata from the host SearchResultPageActivity; with any other
 * context it inflates nothing and leaves the views null. A click on the bar or the button goes to
 * booking or deleting according to the button's selected state, and the async results move the
 * button through progress, success or fail and show toasts. While attached, it listens for
 * ChannelBookedEvent, swaps mChannel for the group's stored instance and resyncs the button.
 */
package com.wellatro.news.ui.lists.search.resultpage;

import com.jalrelia.wellatro.R;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomBookChannelDialog extends YdLinearLayout implements View.OnClickListener,
        YdProgressButton.OnButtonClickListener {

    /**
     * Null when the view is built with any other context; the booking paths return early in that
     * case.
     */
    public SearchResultPageActivity mActivity;

    public View mWholeView;
    public YdTextView mBookDesc;
    public YdProgressButton mBookBtn;

    /**
     * Can be replaced in checkInfo by the group's stored Channel object, so later booked checks
     * use the server-side id.
     */
    public Channel mChannel;

    /**
     * Read from the activity; the value 26 turns on loading mPushMeta and the push-specific report
     * after a successful booking.
     */
    public int mSourceType;
    public PushMeta mPushMeta;

    public BottomBookChannelDialog(Context context) {
        this(context, null);
    }

    public BottomBookChannelDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomBookChannelDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The early return skips inflation, so mBookBtn stays null and updateSubscribeButton's null
     * guard matters.
     */
    public final void init(Context context) {
        if (context instanceof SearchResultPageActivity) {
            mActivity = (SearchResultPageActivity) context;
            mSourceType = mActivity.getSourceType();
            mChannel = mActivity.getChannel();
            if (mSourceType == 26) {
                mPushMeta = mActivity.getPushMeta();
            }
        } else {
            return;
        }

        LayoutInflater.from(context).inflate(R.layout.layout_bottom_book_channel_dialog, this);

        mBookDesc = (YdTextView) findViewById(R.id.book_desc);
        mBookBtn = (YdProgressButton) findViewById(R.id.book_button);
        mWholeView = findViewById(R.id.layout_bottom_book);
        mBookBtn.setOnButtonClickListener(this);
        mWholeView.setOnClickListener(this);

        // Selected means booked; onClick and the button's own callbacks rely on this to choose
        // between deleting and booking.
        if (mChannel != null) {
            mBookDesc.setText(mChannel.name);
            if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
                mBookBtn.setSelected(true);
            } else {
                mBookBtn.setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A click anywhere on the bar goes to deleting only when the button shows booked; a null
        // button falls through to booking.
        if (mBookBtn != null && mBookBtn.getSelectedState()) {
            onDeleteChannel(v);
        } else {
            onBookChannel(v);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if the same subscriber registers twice, so registration is checked first
        // in case the view is attached again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onBookChannel(View v) {
        if (mActivity == null || mChannel == null) {
            return;
        }
        // A channel that is already booked sends no request.
        if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            return;
        }
        actionBook(mChannel);
        // The activity flag is reset as soon as the request is sent, before its result arrives.
        mActivity.mShowBookShareDialogDone = false;
    }

    public final void actionBook(final Channel c) {
        if (mActivity == null || mChannel == null) {
            return;
        }

        // The button shows progress until mBookListener sets success or fail.
        mBookBtn.start();

        // The channel is inserted into the activity's current group at the position from
        // getChannelInsertPosition, and the result is forwarded to mBookListener.
        GroupDataManager.getInstance().createChannel(mActivity.currentGroupId, c, "channel_news_list",
                GroupDataManager.getInstance().getChannelInsertPosition(mActivity.currentGroupId), new GroupDataManager.OnChannelBookListener() {
                    @Override
                    public void onChannelBookResult(int resultCode, Channel chn) {
                        mBookListener.onChannelBookResult(resultCode, chn);
                    }
                });

        Card card = new Card();
        card.groupFromId = mActivity.currentGroupFromId;
        card.groupId = mActivity.currentGroupId;
        ContentValues cv = new ContentValues();
        // A booking that came from a web view is reported with actionSrc "webViewDiscover" and
        // type 300; any other booking uses sendBookChannelLog's type 301.
        if (mActivity.mbFromWebView) {
            cv.put("actionSrc", "webViewDiscover");
            ReportProxy.logEventWithParam(mActivity, "createChannel", "actionSrc", "webViewDiscover");
            YdReportHelper.reportBookChannel(mActivity.getPageEnumId(), 300, c, card, null, null, cv);
        } else {
            sendBookChannelLog();
        }
    }

    public GroupDataManager.OnChannelBookListener mBookListener = new GroupDataManager.OnChannelBookListener() {
        @Override
        public void onChannelBookResult(int resultCode, Channel chn) {
            if (mActivity == null || mChannel == null) {
                return;
            }

            // On failure, codes above 699 (for example 701) get the API-failure toast with that
            // code, code 5 gets no toast, and any other code (for example 3) gets the generic
            // failure prompt.
            if (resultCode == 0) {    //0 表示订阅成功.

                // A success with a null channel returns before the button leaves its progress
                // state.
                if (chn == null) {
                    return;
                }

                mBookBtn.success();
                afterBookSuccess(chn);
                ChannelUtil.showDialogWhenSubscribeChannel(mActivity, chn, null);
            } else {
                mBookBtn.fail();
                if (resultCode > 699) {
                    CustomizedToastUtil.showApiFailed(resultCode);
                } else if (resultCode != 5) {
                    CustomizedToastUtil.showPrompt(R.string.channel_subscribe_failed, false);
                }
            }

            GroupDataManager.getInstance().isChannelBooked(chn);
        }
    };

    public void afterBookSuccess(Channel chn) {
        if (mActivity == null || mChannel == null) {
            return;
        }

        // Sent only when the page was opened from a push (source 26) and its metadata was loaded.
        if (mSourceType == 26 && mPushMeta != null) {
            YdReportHelper.reportBookPushChannel(mActivity.getPageEnumId(), mChannel, mPushMeta, TimeUtil.getCurrentTimeForLog());
            ReportProxy.logEvent(mActivity, "SubscribePushChannel");
        }

        // The server-assigned id and, if there is no local one, the shareId are copied into
        // mChannel. The posted event also reaches this view, which triggers checkInfo and a button
        // refresh. An empty id skips all of this.
        if (!TextUtils.isEmpty(chn.id)) {
            mChannel.id = chn.id;

            if (null == mChannel.shareId && null != chn.shareId) {
                mChannel.shareId = chn.shareId;
            }
            EventBus.getDefault().post(new ChannelBookedEvent(chn.id, chn.name, true));
        }
    }

    public void onDeleteChannel(View v) {
        if (mChannel == null) {
            return;
        }

        if (!GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            return;
        }

        actionDelete(mChannel);
    }

    /**
     * Codes are handled as in booking. On success, a null channel stops before afterDeleteSuccess
     * and the toast.
     */
    public final void actionDelete(final Channel c) {
        mBookBtn.start();
        GroupDataManager.getInstance().deleteChannel(c, new GroupDataManager.OnChannelDeleteListener() {
            @Override
            public void onChannelDelete(int resultCode) {
                if (resultCode == 0) {    //0 表示取消订阅成功.
                    mBookBtn.success();
                    if (c == null) {
                        return;
                    }
                    afterDeleteSuccess(c);
                    CustomizedToastUtil.showPrompt(R.string.channel_unsubscribe_success, true);
                } else {
                    mBookBtn.fail();
                    if (resultCode > 699) {
                        CustomizedToastUtil.showApiFailed(resultCode);
                    } else if (resultCode != 5) {
                        CustomizedToastUtil.showPrompt(R.string.channel_unsubscribe_failed, false);
                    }
                }
            }

        });
    }

    /**
     * Runs after a successful unsubscribe and before the success toast; it does nothing here and
     * can be overridden.
     */
    public void afterDeleteSuccess(Channel c) { }

    /**
     * A view report (1905, page 38, card 1019) taken from show. The group ids come from
     * CommonBusinessModule, not from the activity, and mChannel must be non-null.
     */
    public final void sendViewDialogLog() {
        String groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        String groupId = CommonBusinessModule.getInstance().currentGroupId;

        new Report.Builder(1905).page(38)
                .card(1019)
                .channelFromId(mChannel.fromId)
                .channelId(mChannel.id)
                .channelName(mChannel.name)
                .groupFromId(groupFromId)
                .groupId(groupId)
                .submit();
    }

    /**
     * A booking report (301, page 38, card 1020) with the same channel and group fields as the
     * view report.
     */
    public final void sendBookChannelLog() {
        String groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        String groupId = CommonBusinessModule.getInstance().currentGroupId;

        new Report.Builder(301).page(38)
                .card(1020)
                .channelFromId(mChannel.fromId)
                .channelId(mChannel.id)
                .channelName(mChannel.name)
                .groupFromId(groupFromId)
                .groupId(groupId)
                .submit();
    }

    /**
     * The button's own selected and unselected callbacks go through the same routing as onClick.
     */
    @Override
    public void onClickInSelectedState(View v) {
        onDeleteChannel(v);
    }

    @Override
    public void onClickInUnSelectedState(View v) {
        onBookChannel(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelBookedEvent event) {
        if (event == null) {
            return;
        }

        checkInfo();

        updateSubscribeButton();
    }

    /**
     * A channel with no fromId is matched by name in the current group's list, and one with a
     * fromId is looked up among the user's channels. The result is given back to the activity, so
     * both hold the same instance.
     */
    public final void checkInfo() {
        if (mChannel == null) {
            return;
        }

        if (TextUtils.isEmpty(mChannel.fromId)) {
            checkKeywordInfo();
        } else {
            checkChannelInfo();
        }

        if (mActivity != null) {
            mActivity.setChannel(mChannel);
        }
    }

    public final void checkKeywordInfo() {
        String groupId = CommonBusinessModule.getInstance().currentGroupId;

        List<Channel> groupChannelList = GroupDataManager.getInstance().getGroupChannelList(groupId);
        if (groupChannelList == null) {
            return;
        }

        for (Channel channel : groupChannelList) {
            if (TextUtils.equals(channel.name, mChannel.name)) {
                // The page's unshareFlag and unSubscribable are carried onto the stored object
                // before it replaces mChannel. The first name match wins, and with no match
                // mChannel is kept.
                channel.unshareFlag = mChannel.unshareFlag;
                channel.unSubscribable = mChannel.unSubscribable;
                mChannel = channel;
                break;
            }
        }
    }

    public final void checkChannelInfo() {
        String groupId = CommonBusinessModule.getInstance().currentGroupId;

        Channel channel = GroupDataManager.getInstance().getUserChannel(mChannel.fromId);
        if (channel != null) {
            // As in checkKeywordInfo, the page's flags are kept on the stored channel; when the
            // lookup returns null, mChannel is kept.
            channel.unshareFlag = mChannel.unshareFlag;
            channel.unSubscribable = mChannel.unSubscribable;
            mChannel = channel;
        }
    }

    /**
     * The button state is refreshed before the 300 ms slide-in, so it shows the current booked
     * status when it appears.
     */
    public void show() {
        updateSubscribeButton();
        sendViewDialogLog();
        AnimationUtil.doSlideInFromBottomAnimation(this, 300, null, AnimationUtil.InterpolatorType.DEC);
    }

    public void hide() {
        updateSubscribeButton();
        AnimationUtil.doSlideOutToBottomAnimation(this, 300, null, AnimationUtil.InterpolatorType.DEC);
    }

    /**
     * Reached before init's inflation or for a non-activity context, where the button is still
     * null.
     */
    public void updateSubscribeButton() {
        if (mBookBtn == null) {
            return;
        }

        if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            mBookBtn.setSelected(true);
        } else {
            mBookBtn.setSelected(false);
        }
    }
}
