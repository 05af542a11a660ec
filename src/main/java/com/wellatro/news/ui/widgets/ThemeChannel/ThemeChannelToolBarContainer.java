/*
 * Runs the toolbar of a theme channel page: back, share, subscribe toggle and title. Constructors
 * wire the click handlers and capture the current group ids. setData stores the channel and
 * activity, renders, and registers on EventBus, and onDestroy is the matching call that
 * unregisters and drops the activity. The subscribe button books or deletes through
 * GroupDataManager; results come back to mBookListener or to the inline delete listener, which
 * update the button, post events and show toasts. checkInfo swaps mChannel for the manager's own
 * instance while carrying over unshareFlag and unSubscribable, so later booked checks query that
 * instance.
 */
package com.wellatro.news.ui.widgets.ThemeChannel;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.event.channel.ChannelUnbookEvent;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.BaseShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.ChannelShareDataAdapter;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThemeChannelToolBarContainer extends YdLinearLayout implements View.OnClickListener {

    public ImageView mButtonBack;
    public ImageView mShareBtn;
    public YdProgressButton mChannelBook;
    public TextView mChannelTitle;

    public Channel mChannel;
    public Activity activity;
    public boolean mbFromWebView;
    /**
     * Once a channel with unshareFlag is seen this becomes false, and nothing in this class sets
     * it back to true.
     */
    public boolean mShareable = true;
    /**
     * Compared against 26 when sharing, to mark the share as coming from a push.
     */
    public int mSourceType = 1;
    public String currentGroupId = "";
    public String currentGroupFromId = "";

    public ThemeChannelToolBarContainer(Context context) {
        super(context);
        init(context);
    }

    public ThemeChannelToolBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThemeChannelToolBarContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Initialize views here.
     */
    public final void init(Context context) {
        inflate(getContext(), R.layout.layout_theme_channel_toolbar, this);
        mButtonBack = findViewById(R.id.theme_channel_toolbar_back);
        mButtonBack.setOnClickListener(this);

        mShareBtn = findViewById(R.id.theme_channel_toolbar_share);
        mShareBtn.setOnClickListener(this);

        mChannelBook = findViewById(R.id.theme_channel_toolbar_book);
        mChannelTitle = findViewById(R.id.theme_channel_toolbar_title);
        // Selected state means booked: a click while selected unsubscribes, and a click while
        // unselected subscribes.
        mChannelBook.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View v) {
                onDeleteChannel();
            }

            @Override
            public void onClickInUnSelectedState(View v) {
                onBookChannel();
            }
        });
        // Captured once at construction; actionBook uses these copies, while checkKeywordInfo
        // reads the live group id.
        currentGroupId = CommonBusinessModule.getInstance().currentGroupId;
        currentGroupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
    }

    /**
     * Given channel info to the tool bar at the very first time of creating the view.
     */
    public void setData(@NonNull Channel channel, @NonNull Activity activity, int sourceId, boolean isFromWebView){
        // Most methods dereference mChannel, so setData has to run before them. Registration comes
        // after the first render.
        this.activity = activity;
        this.mChannel = channel;
        this.mSourceType = sourceId;
        mbFromWebView = isFromWebView;
        setChannelData();
        EventBus.getDefault().register(this);
    }

    /**
     * Render the views of toolbar based on channel data
     */
    public final void setChannelData() {
        if (!TextUtils.isEmpty(mChannel.name) && mChannelTitle != null) {
            mChannelTitle.setText(mChannel.name);
        }

        updateShareIcon();
        updateBookIcon();
    }

    public final void updateShareIcon() {
        if (mShareBtn == null) {
            return;
        }

        // Example: unshareFlag true sets mShareable to false and hides the button. Later calls
        // then keep it hidden, even if the flag is cleared.
        if (mChannel.unshareFlag) {
            mShareable = false;
            mShareBtn.setVisibility(INVISIBLE);
        }

        // The button is visible only when sharing is allowed, canShare holds, and both id and name
        // are non-empty. INVISIBLE keeps the button's space in the layout.
        if (mShareable && mChannel.canShare()) {
            if (!TextUtils.isEmpty(mChannel.id) && !TextUtils.isEmpty(mChannel.name)) {
                mShareBtn.setVisibility(VISIBLE);
            } else {
                // no share without channel id and name
                mShareBtn.setVisibility(INVISIBLE);
            }
        } else {
            mShareBtn.setVisibility(INVISIBLE);
        }
    }

    public final void updateBookIcon(){
        if (mChannelBook == null) {
            return;
        }
        // For a subscribable channel, the selected state mirrors whether the manager reports it
        // booked.
        if (mChannel.canSubscribe()) {
            mChannelBook.setVisibility(VISIBLE);
            if (GroupDataManager.getInstance()
                    .isChannelBooked(mChannel)) {
                mChannelBook.setSelected(true);
            } else {
                mChannelBook.setSelected(false);
            }
        } else {
            // align the share button with the parent's right edge
            if (mShareBtn != null && mShareBtn.getVisibility() == VISIBLE) {
                // When the channel cannot be subscribed, a visible share button is pinned to the
                // parent's right edge with a 3dp right margin. This cast requires the share button
                // to sit in a RelativeLayout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mShareBtn.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.setMargins(0, 0, DensityUtil.dp2px(3), 0);
            }
        }
    }

    /**
     * Whether the activity is gone or finishing
     */
    public final boolean isActivityDestroy() {
        // The activity is null after onDestroy, so back and share clicks become no-ops from then
        // on.
        return activity == null || activity.isFinishing();
    }

    /**
     * Clean up references and event bus
     */
    public void onDestroy(){
        activity = null;
        // The guard covers the case where onDestroy runs without setData ever having registered
        // this view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.theme_channel_toolbar_back:
                if (!isActivityDestroy())
                    activity.finish();
                break;
            case R.id.theme_channel_toolbar_share:
                shareBasedOnChannel();
                break;
        }
    }

    /**
     * Share to other platforms based on channel info
     */
    public final void shareBasedOnChannel() {
        if (mChannel == null || TextUtils.isEmpty(mChannel.id) || TextUtils.isEmpty(mChannel.name) || isActivityDestroy()) {
            return;
        }
        BaseShareDataAdapter dataAdapter = new ChannelShareDataAdapter(mChannel);
        // Source type 26 marks the shared data as coming from a push.
        dataAdapter.setFromPush(mSourceType == 26);

        ShareFragment.newInstance(new ShareFragment.ArgumentBuilder().shareDataAdapter(dataAdapter).cardType(0))
                .show(((FragmentActivity) (activity)).getSupportFragmentManager(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelBookedEvent event) {
        if (event == null) {
            return;
        }
        // The swap to the manager's instance comes first, so the booked check below queries that
        // instance.
        checkInfo();
        if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            mChannelBook.setSelected(true);
        } else {
            mChannelBook.setSelected(false);
        }
    }

    public final void checkInfo(){
        if (mChannel == null) {
            return;
        }
        // A channel without fromId is matched by name in the current group; otherwise it is looked
        // up among the user's channels by fromId.
        if (TextUtils.isEmpty(mChannel.fromId)) {
            checkKeywordInfo();
        } else {
            checkChannelInfo();
        }
    }

    public final void checkKeywordInfo(){
        // Reads the group id live rather than using the value captured at construction.
        String groupId = CommonBusinessModule.getInstance().currentGroupId;
        List<Channel> channelList = GroupDataManager.getInstance().getGroupChannelList(groupId);
        if (channelList == null) return;
        for (Channel c : channelList) {
            // The first name match wins. The local flags are copied onto it before it replaces
            // mChannel, so the share and subscribe rules survive the swap.
            if (TextUtils.equals(c.name, mChannel.name)) {
                c.unshareFlag = mChannel.unshareFlag;
                c.unSubscribable = mChannel.unSubscribable;
                mChannel = c;
                break;
            }
        }
    }

    public final void checkChannelInfo(){
        // If no user channel exists for the fromId, mChannel stays as it was.
        Channel tempChannel = GroupDataManager.getInstance().getUserChannel(mChannel.fromId);
        if (tempChannel != null) {
            tempChannel.unshareFlag = mChannel.unshareFlag;
            tempChannel.unSubscribable = mChannel.unSubscribable;
            mChannel = tempChannel;
        }
    }

    public void setRatio(float ratio) {
        // The title fades opposite to the header; for example, a ratio of 0.25 gives the title an
        // alpha of 0.75.
        mChannelTitle.setAlpha(1 - ratio);
    }


    public void onResume(){
        // Refreshes from the manager before re-rendering, so booking changes made elsewhere while
        // paused show up here.
        checkInfo();
        setChannelData();
    }

    public final void onBookChannel() {
        if (mChannel == null) {
            return;
        }
        // An already booked channel is ignored, so repeat clicks do not send a second create
        // request.
        if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            return;
        }
        actionBook(mChannel);
    }

    /**
     * Add this channel to user's subscriptions
     */
    public final void actionBook(Channel c){
        if (mChannel == null || isActivityDestroy()) {
            return;
        }
        // Puts the button into its progress state; mBookListener later ends it with success or
        // fail.
        mChannelBook.start();
        GroupDataManager.getInstance().createChannel(currentGroupId, c, "channel_news_list",
                GroupDataManager.getInstance().getChannelInsertPosition(currentGroupFromId), new GroupDataManager.OnChannelBookListener() {
            @Override
            public void onChannelBookResult(int error, Channel createdChannel) {
                mBookListener.onChannelBookResult(error, createdChannel);
            }
        });

        // The report is built and sent right after the request is issued, without waiting for its
        // result.
        Card card = new Card();
        card.groupFromId = currentGroupFromId;
        card.groupId = currentGroupId;
        ContentValues values = new ContentValues();
        int sourcePageId;
        // A WebView origin reports source page 300 and actionSrc webViewDiscover; any other origin
        // reports 302 and searchResultView.
        if (mbFromWebView) {
            sourcePageId = 300;
            values.put("actionSrc", "webViewDiscover");
            ReportProxy.logEventWithParam(getContext(), "createChannel", "actionSrc", "webViewDiscover");
        } else {
            sourcePageId = 302;
            values.put("actionSrc", "searchResultView");
            ReportProxy.logEventWithParam(getContext(), "createChannel", "actionSrc", "searchResultView");
        }
        // The report is sent only for a HipuBaseAppCompatActivity host, and its page id is read
        // through ReportPage.
        if (activity instanceof HipuBaseAppCompatActivity) {
            YdReportHelper.reportBookChannel(((ReportPage) activity).getPageEnumId(), sourcePageId, c, card, null, null, values);
        }
    }

    /**
     * Created when the view is constructed; it receives create results forwarded from actionBook.
     */
    public final GroupDataManager.OnChannelBookListener mBookListener = new GroupDataManager.OnChannelBookListener() {
        @Override
        public void onChannelBookResult(final int error, final Channel chn) {
            if (mChannel == null) {
                return;
            }

            // Error 0 means success. A null channel returns before the button or the manager is
            // touched.
            if (error == 0) {
                if (chn == null) {
                    return;
                }
                mChannelBook.success();
                checkInfo();
                afterBookSuccess(chn);
                if (!isActivityDestroy()) {
                    ChannelUtil.showDialogWhenSubscribeChannel(activity, chn, null);
                }
            } else {
                mChannelBook.fail();
                // error > 699, api failed
                if (error > 699) {
                    CustomizedToastUtil.showApiFailed(error);
                } else if (error == 5) {
                    // user has book this channel already
                } else {
                    CustomizedToastUtil.showPrompt(R.string.channel_toast_book_failed_unknown, false);
                }
            }
            GroupDataManager.getInstance().isChannelBooked(chn);
        }
    };

    public void afterBookSuccess(Channel chn) {
        if (mChannel == null) {
            return;
        }
        // The server id is copied only when non-empty, and shareId is filled only when it was
        // missing. The posted event reaches this view's own subscriber, which refreshes the
        // button.
        if (!TextUtils.isEmpty(chn.id)) {
            mChannel.id = chn.id;
            if (mChannel.shareId == null && chn.shareId != null) {
                mChannel.shareId = chn.shareId;
            }
            EventBus.getDefault().post(new ChannelBookedEvent(chn.id, chn.name, true));
        }
    }

    public void onDeleteChannel() {
        if (mChannel == null) {
            return;
        }
        // Only a channel the manager reports as booked is deleted.
        if (!GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            return;
        }
        actionDelete(mChannel);
    }

    public final void actionDelete(final Channel chn){
        // The progress state starts before the request; the delete listener ends it with success
        // or fail.
        mChannelBook.start();
        GroupDataManager.getInstance().deleteChannel(chn, new GroupDataManager.OnChannelDeleteListener() {
            @Override
            public void onChannelDelete(int error) {
                if (error == 0) {
                    if (chn == null) {
                        return;
                    }
                    mChannelBook.success();
                    checkInfo();
                    // ChannelUnbookEvent has no subscriber in this class, so the button's state
                    // here comes from success() and checkInfo.
                    EventBus.getDefault().post(new ChannelUnbookEvent(chn.id, chn.name, false));
                    CustomizedToastUtil.showPrompt(R.string.channel_toast_unbook_succeed, true);
                } else {
                    mChannelBook.fail();
                    // error > 699, api failed
                    if (error > 699) {
                        CustomizedToastUtil.showApiFailed(error);
                    } else if (error == 5) {
                        // channel was unbooked already
                    } else {
                        CustomizedToastUtil.showPrompt(R.string.channel_toast_unbook_failed_unknown, false);
                    }
                }
            }
        });
    }
}
