/*
 * Hosts one news channel as a full page: it reads a ChannelData from the "channel_data" extra,
 * shows the title, share and subscribe buttons, and puts a channel list fragment into fl_wrapper.
 * Subscribing and unsubscribing go through GroupDataManager, and on success the activity rebuilds
 * channelData with a new sourceType and swaps in a fresh fragment through replaceFragment, which
 * also records currentFragment. Each fragment reports channel changes back to onUpdate, which
 * refreshes the toolbar buttons and title. A delayed check started in onCreate waits until the
 * shown fragment's list has items before offering LocalDaoliuDialog for the channel. If the
 * subscription state changed an odd number of times, back first opens NavibarHomeActivity at the
 * channel.
 */
package com.wellatro.news.ui.newslist.newstructure.channelpage;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.localapp.dialog.LocalDaoliuDialog;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelUnbookEvent;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal.SingleNormalChannelFragment;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.ChannelShareDataAdapter;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshPageView;
import com.wellatro.thor.util.TextUtils;
import com.wellatro.video.view.FloatView;

import org.greenrobot.eventbus.EventBus;

public class SingleNormalChannelPageActivity extends BaseRefreshPageActivity implements View.OnClickListener, YdProgressButton.OnButtonClickListener,
        IChannelPresenter.OnChannelInfoUpdateListener, IPageTimeEventExtraParams {
    /**
     * Subscription changes replace this object rather than edit it, except for the id reset in
     * onUnSubscribeSuccess; each fragment gets the value current when it was created.
     */
    public ChannelData channelData;
    private ImageView shareBtn;
    private TextView channelTitle;
    private View backButton;
    private YdProgressButton channelBook;
    /**
     * Set only by replaceFragment; the delayed dialog check reads it to find the fragment shown
     * now.
     */
    Fragment currentFragment;
    /**
     * Flipped on each successful subscribe or unsubscribe, so subscribing and then unsubscribing
     * leaves it false again; onBackPressed redirects home only while it is true.
     */
    private boolean isChannelBookStatusChanged;
    /**
     * Counts the rescheduled dialog checks made while the fragment's adapter is still null;
     * nothing resets it.
     */
    int tryCount;

    @Override
    public int getPageEnumId(){
        // With no ChannelData this falls back to the base page id; otherwise the id follows
        // whether the channel is booked right now, so it can change after a subscribe or
        // unsubscribe.
        if (channelData != null){
            if (GroupDataManager.getInstance().isChannelBooked(channelData.channel)){
                return 40;
            }
            return 48;
        }

        return super.getPageEnumId();
    }

    @Override
    public int getCustomToolbarLayoutId(){
        return R.layout.inc_toolbar_with_share;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_page_container);

        // Filled by launchNormalChannelActivity from the caller's channel and its source info.
        channelData = (ChannelData) getIntent().getSerializableExtra("channel_data");

        channelTitle = findViewById(R.id.channelTitle);
        shareBtn = findViewById(R.id.shareBtn);
        channelBook = findViewById(R.id.channelBook);
        backButton = findViewById(R.id.backButton);
        initVideoComponent((FloatView) findViewById(R.id.floatView));

        backButton.setOnClickListener(this);
        channelBook.setOnButtonClickListener(this);

        // Opening with action source "mAppICon" hides the subscribe button; onUpdate applies the
        // same rule again whenever it sets visibility.
        if (channelData != null &&
                !TextUtils.isEmpty(channelData.actionSource) &&
                channelData.actionSource.equals("mAppICon")
        ) {
            channelBook.setVisibility(View.GONE);
        } else {
            channelBook.setVisibility(View.VISIBLE);
        }

        shareBtn.setOnClickListener(this);
        // Sets the buttons and title from the passed channel before any fragment reports back.
        onUpdate(channelData.channel);

        // Both branches build the same fragment type; what differs comes from channelData at that
        // moment.
        if (GroupDataManager.getInstance().isChannelBooked(channelData.channel)) {
            replaceFragment(createBookedChannelFragment());
        } else {
            replaceFragment(createUnBookedChannelFragment());
        }
        // These report listeners come from the base activity and may be absent; when present they
        // get the push metadata so video reports carry it.
        if (videoReportListener != null) {
            videoReportListener.setPushMeta(channelData.pushMeta);
        }
        if (vrVideoReportListener != null) {
            vrVideoReportListener.setPushMeta(channelData.pushMeta);
        }

        tryShowLocalDaoliuDialogDelay();
    }

    /**
     * Runs 200 ms later on the UI thread so the fragment has had time to make its adapter. While
     * the adapter is null it reschedules itself; starting from tryCount 0 it gives up on the
     * seventh null result, after six retries. A non-empty adapter shows the dialog at once, an
     * empty RecyclerView adapter gets an observer that waits for items, and an empty adapter of
     * any other kind, or a fragment that is not an IRefreshPageView, gets no dialog.
     */
    void tryShowLocalDaoliuDialogDelay() {
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                if (currentFragment instanceof IRefreshPageView) {
                    final IRefreshAdapter adapter = ((IRefreshPageView) currentFragment).createRefreshAdapter();
                    if (adapter == null) {
                        if (tryCount > 5) {
                            return;
                        }

                        tryCount++;
                        tryShowLocalDaoliuDialogDelay();
                        return;
                    }
                    if (!adapter.isEmpty()) {
                        tryShowLocalDaoliuDialog();
                    } else if (adapter instanceof RecyclerView.Adapter) {
                        ((RecyclerView.Adapter) adapter).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                            @Override
                            public void onChanged() {
                                tryShowDialog();
                            }

                            @Override
                            public void onItemRangeInserted(int positionStart, int itemCount) {
                                tryShowDialog();
                            }

                            // Reacts to whole-list changes and insertions; once the list holds
                            // items it shows the dialog and unregisters itself, so each observer
                            // offers it once.
                            private void tryShowDialog() {
                                if (!adapter.isEmpty()) {
                                    tryShowLocalDaoliuDialog();

                                    ((RecyclerView.Adapter) adapter).unregisterAdapterDataObserver(this);
                                }
                            }
                        });
                    }
                }
            }

            private void tryShowLocalDaoliuDialog() {
                LocalDaoliuDialog.tryShowFromChannel(SingleNormalChannelPageActivity.this, channelData.channel);

            }
        }, 200L);
    }

    @Override
    public void onClick(View v){
        if (v == backButton) {
            onBackClicked();
        } else if (v == shareBtn) {
            onShareClicked();
        }
    }

    public void onBackClicked(){
        onBackPressed();
    }

    @Override
    public void onBackPressed(){
        // Returns home at the channel's fromId only when the net subscription state changed, then
        // finishes as usual.
        if (isChannelBookStatusChanged){
            NavibarHomeActivity.launchToChannel(this, channelData.channel.fromId, false);
        }
        super.onBackPressed();
    }

    /**
     * Share data is built from channelData's current channel, so after a subscribe the returned
     * channel is shared.
     */
    public void onShareClicked(){
        ChannelShareDataAdapter shareDataAdapter = new ChannelShareDataAdapter(channelData.channel);
        ShareFragment.newInstance(new ShareFragment.ArgumentBuilder().shareDataAdapter(shareDataAdapter)).show(getSupportFragmentManager(), null);
    }

    /**
     * Unsubscribe path, taken when the button is in its selected state; ignored if the channel is
     * no longer booked.
     */
    @Override
    public void onClickInSelectedState(View view){
        if (!GroupDataManager.getInstance().isChannelBooked(channelData.channel)) {
            return;
        }

        // Prefers the user's own copy of the channel, found by id and group fromId, so
        // deleteChannel gets that record; the passed channel is kept when none is found.
        Channel channelBookedInfo = GroupDataManager.getInstance().getUserChannel(channelData.channel.id, channelData.groupFromId);
        if (channelBookedInfo != null) {
            channelData.channel = channelBookedInfo;
        }

        // The button stays in progress until the delete callback calls success or fail.
        channelBook.start();
        GroupDataManager.getInstance().deleteChannel(channelData.channel, new GroupDataManager.OnChannelDeleteListener() {
            @Override
            public void onChannelDelete(int errorCode){
                // The result can arrive after the page started finishing; buttons and fragment are
                // then left alone.
                if (isFinishing()) {
                    return;
                }

                // Error code 0 means success; any other code goes to the failure toast.
                if (errorCode == 0){
                    channelBook.success();
                    onUnSubscribeSuccess();
                } else {
                    channelBook.fail();
                    ChannelPageUtil.showUnSubscribeFailToast(errorCode);
                }
            }
        });
    }

    /**
     * ChannelUnbookEvent carries the channel's id before the reset below. The rebuilt ChannelData
     * gets source type 37, and its channel's id is set to its fromId, so the new unbooked fragment
     * is built on the fromId.
     */
    public void onUnSubscribeSuccess(){
        isChannelBookStatusChanged = ! isChannelBookStatusChanged;
        CustomizedToastUtil.showPrompt(R.string.unsubscribe_success, true);
        EventBus.getDefault().post(new ChannelUnbookEvent(channelData.channel.id, channelData.channel.name, false));
        channelData = ChannelData.newBuilder(channelData).sourceType(37).build();
        Channel channel = channelData.channel;
        channel.id = channel.fromId;
        replaceFragment(createUnBookedChannelFragment());
    }

    /**
     * Subscribe path; ignored if already booked. The subscription is reported before the request,
     * so a failed request is still reported, and the channel is inserted at the position
     * GroupDataManager picks for the group fromId.
     */
    @Override
    public void onClickInUnSelectedState(View view){
        if (GroupDataManager.getInstance().isChannelBooked(channelData.channel)) return;
        channelBook.start();
        ChannelData cd = this.channelData;
        ChannelPageUtil.reportSubscribeChannel(cd.channel, cd.groupId, cd.groupFromId, cd.actionSource);
        GroupDataManager.getInstance().createChannel(channelData.groupId, channelData.channel, "channel_news_list",
                GroupDataManager.getInstance().getChannelInsertPosition(channelData.groupFromId), new GroupDataManager.OnChannelBookListener() {
                    @Override
                    public void onChannelBookResult(int resultCode, Channel channel){
                        if (isFinishing()) {
                            return;
                        }

                        // A null channel counts as failure whatever resultCode is, and shows the
                        // toast for code -1.
                        if (channel == null) {
                            channelBook.fail();
                            ChannelPageUtil.showSubscribeFailToast(-1);
                        } else {
                            if (resultCode == 0) {
                                channelBook.success();
                                onSubscribeSuccess(channel);
                            } else {
                                channelBook.fail();
                                ChannelPageUtil.showSubscribeFailToast(resultCode);
                            }
                        }
                    }
                });
    }

    /**
     * Uses the channel handed back by the callback rather than the passed one, with source type 1,
     * so the booked fragment shows the subscribed channel.
     */
    public void onSubscribeSuccess(Channel channel){
        isChannelBookStatusChanged = !isChannelBookStatusChanged;
        ChannelUtil.showDialogWhenSubscribeChannel(this, channel, null);
        channelData = ChannelData.newBuilder(channelData).channel(channel).sourceType(1).build();
        replaceFragment(createBookedChannelFragment());
    }

    /**
     * Records the fragment first so the dialog check sees the one now shown;
     * commitAllowingStateLoss lets the swap run even when a subscribe callback lands after the
     * activity state was saved.
     */
    private void replaceFragment(Fragment targetFragment){
        this.currentFragment = targetFragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_wrapper, targetFragment).commitAllowingStateLoss();
    }

    /**
     * Registers this activity as the channel-info listener so the fragment's updates reach
     * onUpdate.
     */
    private Fragment createBookedChannelFragment(){
        Fragment targetFragment = createFragmentWithTheme();
        if (targetFragment instanceof IChannelPresenter.IChannelView) {
            ((IChannelPresenter.IChannelView) targetFragment).setOnChannelInfoUpdateListener(this);
        }
        return targetFragment;
    }

    /**
     * Built exactly like the booked fragment; the difference lies in channelData at call time.
     */
    private Fragment createUnBookedChannelFragment(){
        Fragment targetFragment = createFragmentWithTheme();
        if (targetFragment instanceof IChannelPresenter.IChannelView) {
            ((IChannelPresenter.IChannelView) targetFragment).setOnChannelInfoUpdateListener(this);
        }
        return targetFragment;
    }

    /**
     * KuaiShou video channels get KuaiShouChannelFragment and every other channel
     * SingleNormalChannelFragment, both fed the current channelData.
     */
    public Fragment createFragmentWithTheme(){
        return Channel.isKuaiShouVideoChannel(channelData.channel) ?
                KuaiShouChannelFragment.newInstance(channelData) :
                SingleNormalChannelFragment.newInstance(channelData);
    }

    /**
     * Share shows only if the channel can be shared. Subscribe shows only if the channel can be
     * subscribed, the version check does not hide it and the action source is not "mAppICon"; its
     * selected state follows whether the channel is booked in the group from getBelongGroupFromId.
     */
    @Override
    public void onUpdate(Channel channel){
        if (channel.canBeShared()) {
            shareBtn.setVisibility(View.VISIBLE);
        } else {
            shareBtn.setVisibility(View.GONE);
        }

        if (channel.canSubscribe() && !ReportVersionUtil.needHideSubscribeButton()) {
            if (channelData != null && TextUtils.equals(channelData.actionSource, "mAppICon")) {
                channelBook.setVisibility(View.GONE);
            } else {
                channelBook.setVisibility(View.VISIBLE);
            }
            if (GroupDataManager.getInstance().isChannelBookedInGroup(channel, getBelongGroupFromId())) {
                channelBook.setSelected(true);
            } else {
                channelBook.setSelected(false);
            }

            // The rule and margin are added to the existing params and never removed, so once
            // moved the button stays right-aligned even if share shows later.
            if (shareBtn.getVisibility() == View.GONE) {
                // 分享按钮隐藏时候,+频道在全屏显示位置居于最右
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) channelBook.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.setMargins(0, 0, DensityUtil.dp2px(15.0f), 0);
                channelBook.setLayoutParams(lp);
            }
        } else {
            channelBook.setVisibility(View.GONE);
        }
        // An empty name keeps whatever title is already shown.
        if (!TextUtils.isEmpty(channel.name)) {
            channelTitle.setText(channel.name);
        }
    }

    /**
     * Takes the app-wide current group fromId, falling back to "g181" when none is set.
     */
    public String getBelongGroupFromId() {
        String currentGroupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        if (android.text.TextUtils.isEmpty(currentGroupFromId)) {
            return "g181";
        }
        return currentGroupFromId;
    }

    /**
     * Adds no extra parameters to offline page-time reports.
     */
    @Override
    public void addOfflineEventParams(Report.Builder builder) {

    }

    /**
     * Puts channelData in the "channel_data" extra read by onCreate; if no activity handles the
     * intent the error is only logged.
     */
    public static void launchNormalChannelActivity(Activity activity, ChannelData channelData){
        try {
            Intent intent = new Intent(activity, SingleNormalChannelPageActivity.class);
            intent.putExtra("channel_data", channelData);
            activity.startActivity(intent);
        }catch (ActivityNotFoundException e){
            LogUtils.printStackTrace(e);
        }
    }

    public YdProgressButton getChannelBookBtn() {
        return channelBook;
    }

    @Override
    public int getOnlinePage(){
        return 7;
    }
}
