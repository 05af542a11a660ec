/*
 * Builds the fixed header bar of a theme channel page, with back, share, title and subscribe
 * controls. setData must run before any button is used. It stores the host activity and the
 * channel, then calls updateData. updateData refreshes the subscribe state, which may overwrite
 * the channel's id and fromId, and then the share icon, which also repositions the subscribe
 * button. Back and share clicks go through onClick. The progress button calls bookChannel or
 * deleteChannel depending on its selected state. Their callbacks finish the button animation, show
 * toasts, refresh via updateData and post a ChannelBookedEvent on EventBus.
 */
package com.wellatro.news.ui.widgets.ThemeChannel;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.BaseShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.ChannelShareDataAdapter;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;

/**
 * 主题频道固定头部
 */
public class ThemeKuaishouLandingPageToolBar extends YdLinearLayout implements View.OnClickListener {

    /**
     * Host used for back navigation and for showing the share dialog; it is null until setData,
     * and isActivityDestroy treats null as destroyed.
     */
    public Activity activity;
    public ImageView mButtonBack;
    public ImageView mShareBtn;
    public YdProgressButton mChannelBook;
    public TextView mChannelTitle;
    /**
     * Shared by every method here and changed in place: prepareBookChannel and prepareShareChannel
     * may rewrite its id and fromId.
     */
    public Channel mChannel;

    public int mSourceType = 1;
    public boolean mbFromWebView;

    /**
     * Group that a booked channel is inserted into; setData replaces an empty or null value with a
     * fixed default group id.
     */
    public String subscribeGroupId = "";

    public ThemeKuaishouLandingPageToolBar(Context context) {
        super(context);
        init(context);
    }

    public ThemeKuaishouLandingPageToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThemeKuaishouLandingPageToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view and wires the listeners. Share and subscribe start
     * invisible until updateData decides whether to show them.
     */
    public final void init(Context context) {
        inflate(getContext(), 2131560392, this);

        mButtonBack = (ImageView) findViewById(2131362369);
        mButtonBack.setOnClickListener(this);
        mShareBtn = (ImageView) findViewById(2131366114);
        mShareBtn.setOnClickListener(this);
        mChannelTitle = (TextView) findViewById(2131367062);
        mChannelBook = findViewById(2131362657);
        // The selected state means the channel is already booked, so a click while selected
        // unsubscribes and a click while unselected subscribes.
        mChannelBook.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View view) {
                deleteChannel();
            }

            @Override
            public void onClickInUnSelectedState(View view) {
                bookChannel();
            }
        });
        mShareBtn.setVisibility(View.INVISIBLE);
        mChannelBook.setVisibility(View.INVISIBLE);
    }

    /**
     * mChannel must be assigned before updateData, which dereferences it. The title is set last,
     * from the name as it stands after updateData.
     */
    public void setData(@NonNull Channel channel, @NonNull Activity activity, int sourceType, boolean bFromWebView, String subscribeGroupId) {
        this.activity = activity;
        this.subscribeGroupId = TextUtils.isEmpty(subscribeGroupId) ? "g181" : subscribeGroupId;

        mChannel = channel;
        updateData(channel.id);
        mSourceType = sourceType;
        mbFromWebView = bFromWebView;

        setChannelTitle();
    }

    /**
     * Booking status runs first because prepareBookChannel may fill in the channel id from the
     * user's stored channel, and the share check reads that id.
     */
    public final void updateData(String channelId) {
        updateChannelBookStatus(channelId);
        updateShareIcon();
    }

    /**
     * prepareShareChannel first copies fromId into an empty id, so a channel known only by fromId
     * can still be shared. The icon shows only when id and name are both non-empty and canShare()
     * is true. changeBookButtonLayout must follow because it reads the share icon's new
     * visibility.
     */
    public final void updateShareIcon() {
        if (mShareBtn == null || mChannel == null) {
            return;
        }
        prepareShareChannel();
        if (TextUtils.isEmpty(mChannel.id) || TextUtils.isEmpty(mChannel.name) || !mChannel.canShare()) {
            mShareBtn.setVisibility(View.INVISIBLE);
        } else {
            mShareBtn.setVisibility(View.VISIBLE);
        }
        changeBookButtonLayout();
    }

    /**
     * Places the subscribe button left of the share icon when that icon is visible, otherwise
     * against the parent's right edge. Before API 17 there is no removeRule, so addRule with 0
     * clears the rule instead. The cast requires the parent to be a RelativeLayout, and the method
     * returns early if no layout params are set yet.
     */
    public final void changeBookButtonLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mChannelBook.getLayoutParams();
        if (params == null) {
            return;
        }

        if (mShareBtn.getVisibility() == View.VISIBLE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            }
            params.addRule(RelativeLayout.LEFT_OF, 2131366114);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.removeRule(RelativeLayout.LEFT_OF);
            } else {
                params.addRule(RelativeLayout.LEFT_OF, 0);
            }
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }

    /**
     * The id is looked up among the user's stored channels. mChannel must be non-null here. The
     * button is hidden when fromId is empty; otherwise it shows only if canSubscribe() is true,
     * and its selected state mirrors whether GroupDataManager reports the channel as booked.
     */
    public final void updateChannelBookStatus(String nickId) {
        if (mChannelBook == null) {
            return;
        }
        prepareBookChannel(nickId);
        if (TextUtils.isEmpty(mChannel.fromId)) {
            mChannelBook.setVisibility(View.INVISIBLE);
        } else {
            mChannelBook.setVisibility(mChannel.canSubscribe() ? VISIBLE : INVISIBLE);
            if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
                mChannelBook.setSelected(true);
            } else {
                mChannelBook.setSelected(false);
            }
        }
    }

    /**
     * When a stored channel exists for this id, its id and fromId replace the current ones, so
     * later booking checks, deletion and sharing use the stored identifiers. When none exists,
     * mChannel is left as it is.
     */
    public final void prepareBookChannel(String nickId) {
        Channel ch = GroupDataManager.getInstance().getUserChannel(nickId);
        if (ch != null) {
            mChannel.id = ch.id;
            mChannel.fromId = ch.fromId;
        }
    }

    /**
     * Fades the title as the ratio grows, and hides it fully once the ratio passes 0.5. For
     * example, 0.3 gives alpha 0.7, 0.5 gives 0.5, and 0.6 is raised to 1, giving alpha 0.
     */
    public void setRatio(float ratio) {
        if (ratio > 0.5) {
            ratio = 1f;
        }
        mChannelTitle.setAlpha(1f - ratio);
    }

    public final void setChannelTitle() {
        if (mChannelTitle != null) {
            mChannelTitle.setText(mChannel.name);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Back is forwarded only while the activity exists and is not
        // finishing.
        int i = v.getId();
        if (i == 2131362369) {
            if (!isActivityDestroy()) {
                activity.onBackPressed();
            }
        } else if (i == 2131366114) {
            shareBasedOnChannel();
        }
    }

    /**
     * Falls back to fromId when id is empty, so sharing and the share-icon check have an id to
     * use.
     */
    public final void prepareShareChannel() {
        if (mChannel != null && TextUtils.isEmpty(mChannel.id)) {
            mChannel.id = mChannel.fromId;
        }
    }

    /**
     * Sharing needs both a non-empty id and a non-empty name; otherwise the click does nothing.
     * The dialog is shown through the support fragment manager, so the host must be a
     * FragmentActivity. The push flag is copied only when the host is a HipuBaseAppCompatActivity.
     */
    public final void shareBasedOnChannel() {
        prepareShareChannel();
        if (mChannel != null && !TextUtils.isEmpty(mChannel.id) && !TextUtils.isEmpty(mChannel.name)) {
            if (isActivityDestroy()) {
                return;
            }
            BaseShareDataAdapter dataAdapter = new ChannelShareDataAdapter(mChannel);
            if (activity instanceof HipuBaseAppCompatActivity) {
                dataAdapter.setFromPush(((HipuBaseAppCompatActivity) activity).isPush());
            }
            ShareFragment shareFragment = ShareFragment.newInstance(
                    new ShareFragment.ArgumentBuilder().shareDataAdapter(dataAdapter).cardType(0)
                            .actionSrc("PageThemeImageText "));
            shareFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
        }
    }

    /**
     * Treats a missing activity or one that is finishing as destroyed.
     */
    public final boolean isActivityDestroy() {
        return null == activity || activity.isFinishing();
    }

    /**
     * Does nothing when there is no channel or it is already booked. start() puts the button into
     * progress before the asynchronous create. The channel is inserted at the position
     * GroupDataManager reports for subscribeGroupId.
     */
    public final void bookChannel() {
        if (mChannel == null) {
            return;
        }

        if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            return;
        }

        mChannelBook.start();
        GroupDataManager.getInstance().createChannel(
                subscribeGroupId, mChannel,
                "immersiveVideo",
                GroupDataManager.getInstance().getChannelInsertPosition(subscribeGroupId),
                new GroupDataManager.OnChannelBookListener() {
                    @Override
                    public void onChannelBookResult(int result, Channel channel) {
                        // A result of 0 means success. If the callback gives no channel, only the
                        // success animation runs, with no toast, refresh, event or report.
                        // Otherwise the returned channel's id drives the refresh and the event.
                        if (result == 0) {
                            mChannelBook.success();
                            if (channel == null) {
                                return;
                            }
                            CustomizedToastUtil.showPrompt(
                                    ResourceUtil.getString(2131887958), true);
                            updateData(channel.id);
                            EventBus.getDefault().post(new ChannelBookedEvent(channel.id, channel.name, true));
                            new Report.Builder(301)
                                    .channelId(channel.id)
                                    .channelFromId(channel.fromId)
                                    .channelName(channel.name)
                                    .submit();
                        } else {
                            // Failure mapping: codes above 699 go to showApiFailed, code 5 shows
                            // nothing, and any other code shows a generic prompt. For example, 700
                            // reaches showApiFailed, 5 is silent and 3 shows the prompt.
                            mChannelBook.fail();
                            if (result > 699) {
                                CustomizedToastUtil.showApiFailed(result);
                            } else if (result != 5) {
                                CustomizedToastUtil.showPrompt(2131886514, false);
                            }
                        }
                    }
                });
    }

    /**
     * Runs only while the channel is booked, so a stale selected state cannot trigger a delete.
     */
    public final void deleteChannel() {
        if (!GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            return;
        }
        mChannelBook.start();
        GroupDataManager.getInstance().deleteChannel(mChannel, new GroupDataManager.OnChannelDeleteListener() {
            @Override
            public void onChannelDelete(int result) {
                if (result == 0) {
                    mChannelBook.success();
                    // If GroupDataManager still reports the channel as booked after a successful
                    // delete, the method stops without refreshing, posting the unbooked event or
                    // reporting.
                    if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
                        return;
                    }
                    mChannelBook.success();
                    updateData(mChannel.id);
                    EventBus.getDefault().post(new ChannelBookedEvent(mChannel.id, mChannel.name, false));
                    new Report.Builder(304)// 取消关注
                            .channelId(mChannel.id)
                            .channelFromId(mChannel.fromId)
                            .channelName(mChannel.name)
                            .submit();
                    CustomizedToastUtil.showPrompt(2131886541, true);
                } else {
                    // Same failure mapping as booking: above 699 goes to the API failure toast, 5
                    // is silent, and anything else shows a generic prompt.
                    mChannelBook.fail();
                    if (result > 699) {
                        CustomizedToastUtil.showApiFailed(result);
                    } else if (result != 5) {
                        CustomizedToastUtil.showPrompt(2131886540, false);
                    }
                }
            }
        });
    }
}
