/*
 * List view holder for a channel-subscription card on the search result page, handling share,
 * subscribe (book) and unsubscribe (delete) for the bound channel. onBindViewHolder stores the
 * card and channel, lets the subclass render through showItemData and posts a scroll event. The
 * share and book paths read the source type and push metadata from relatedData.refreshData, so
 * they depend on a prior bind. Book and delete requests go through the GroupDataManager singleton
 * and report back through listeners that drive the abstract onActionStart, onActionSuccess and
 * onActionFail hooks. Most actions do nothing unless getContext() is a SearchResultPageActivity
 * and a channel is bound.
 */
package com.wellatro.news.ui.newslist.cardWidgets.channel;

import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.event.ui.SearchResultPageScrollEvent;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.ChannelSubscribeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.offline.BlockedImageDownloadApi;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.BaseShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.ChannelShareDataAdapter;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

public abstract class ChannelSubscribeBaseCardViewHolder extends BaseItemViewHolderWithExtraData<ChannelSubscribeCard, IActionHelper<ChannelSubscribeCard>>
        implements View.OnClickListener, YdProgressButton.OnButtonClickListener {

    public static final String TAG = ChannelSubscribeBaseCardView.class.getSimpleName();

    public ChannelSubscribeCard mCard;
    public Channel mChannel;

    /**
     * Set once by tryShowLocalDaoliuDialog and never cleared in this class, so later binds of the
     * same holder skip it.
     */
    public boolean hasShowLoalDaoliuDialog;

    public ChannelSubscribeBaseCardViewHolder(ViewGroup viewGroup, int layoutRes) {
        super(viewGroup, layoutRes, null);
    }

    @Override
    public void onBindViewHolder(ChannelSubscribeCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        mCard = card;
        mChannel = card.channel;
        if (mChannel == null) {
            return;
        }

        showItemData();

        // Posted on the default EventBus with the value 2 each time a card with a channel is
        // bound.
        SearchResultPageScrollEvent event = new SearchResultPageScrollEvent(2);
        EventBus.getDefault().post(event);

        tryShowLocalDaoliuDialog();
    }

    // only marks the dialog as shown; nothing is displayed here
    public final void tryShowLocalDaoliuDialog() {
        if (hasShowLoalDaoliuDialog) {
            return;
        }
        hasShowLoalDaoliuDialog = true;
    }

    /**
     * Called only after mChannel has been checked as non-null, so subclasses can read it directly.
     */
    public abstract void showItemData();

    /**
     * The context must be a FragmentActivity to host the sheet. A null result from
     * getShareFragment means nothing is shown.
     */
    public void onShareChannel() {
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }

        BaseBottomSheetDialogFragment shareFragment = getShareFragment();
        if (shareFragment != null) {
            shareFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
        }
    }

    /**
     * Needs the search result page and a bound channel, and returns null otherwise. The share
     * image is taken from adShareLogo, then adImage, then image. Example: with only adImage set,
     * imgUrl is adImage, isADImage is true and no rewrite happens.
     */
    public final ShareFragment getShareFragment() {
        if (getContext() instanceof SearchResultPageActivity && mChannel != null) {
            if (!TextUtils.isEmpty(mChannel.image) || !TextUtils.isEmpty(mChannel.adImage)
                    || !TextUtils.isEmpty(mChannel.adShareLogo)) {
                String imgUrl = mChannel.image;
                boolean isADImage = false;
                if (!TextUtils.isEmpty(mChannel.adShareLogo)) {
                    imgUrl = mChannel.adShareLogo;
                    isADImage = true;
                } else if (!TextUtils.isEmpty(mChannel.adImage)) {
                    imgUrl = mChannel.adImage;
                    isADImage = true;
                }

                // A non-direct channel image gets the image-service prefix. Inputs starting with
                // http are URL-encoded first, so ':' becomes %3A and '/' becomes %2F; other paths
                // are appended unchanged.
                if (!StorageUtil.isImageADirectUrl(imgUrl) && !isADImage) {
                    if (imgUrl.startsWith("http")) {
                        try {
                            imgUrl = "http://img.newsapp.example/image/" + URLEncoder.encode(imgUrl, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            // An encoding failure cancels the share entirely.
                            return null;
                        }
                    } else {
                        imgUrl = "http://img.newsapp.example/image/" + imgUrl;
                    }
                }

                final String finalImgUrl = imgUrl;
                final String fileName = StorageUtil.getCacheFileName(finalImgUrl, 3, null);
                // Handed to ThreadUtils.exec; the existence check skips the download when the
                // cache file already exists. The sheet is built without waiting for it.
                ThreadUtils.exec(new Runnable() {

                    @Override
                    public void run() {
                        File file = new File(fileName);
                        if (!file.exists()) {
                            BlockedImageDownloadApi imageDownloadApi = new BlockedImageDownloadApi();
                            imageDownloadApi.downloadImage(finalImgUrl, fileName, false);
                        }
                    }
                });
            }

            // 26 is the same source value that afterBookSuccess checks before reporting a push
            // subscription.
            boolean isFromPush = relatedData.refreshData.sourceType == 26;

            BaseShareDataAdapter dataAdapter = new ChannelShareDataAdapter(mChannel);
            dataAdapter.setFromPush(isFromPush);

            return ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                    .shareDataAdapter(dataAdapter)
                    .actionSrc("PageContentList"));
        }
        return null;
    }

    /**
     * Ignored when the channel is already booked. Otherwise it starts booking and then clears the
     * activity's mShowBookShareDialogDone flag.
     */
    public void onBookChannel(View view) {
        if (!(getContext() instanceof SearchResultPageActivity) || mChannel == null) {
            return;
        }

        if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            return;
        }

        SearchResultPageActivity activity = (SearchResultPageActivity) getContext();
        actionBook(mChannel);
        activity.mShowBookShareDialogDone = false;
    }

    /**
     * Acts only on a channel that GroupDataManager reports as booked.
     */
    public void onDeleteChannel(View view) {
        if (!(getContext() instanceof SearchResultPageActivity) || mChannel == null) {
            return;
        }

        if (!GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            return;
        }

        actionDelete(mChannel);
    }

    /**
     * The cast is unchecked, so the caller must already have verified the context, as
     * onDeleteChannel does. Success calls onActionSuccess even before the null check on c. Failure
     * codes above 699 show the API-failure toast, code 5 shows nothing, and any other code shows a
     * prompt.
     */
    public final void actionDelete(final Channel c) {
        SearchResultPageActivity activity = (SearchResultPageActivity) getContext();

        onActionStart();
        GroupDataManager.getInstance().deleteChannel(c, new GroupDataManager.OnChannelDeleteListener() {
            @Override
            public void onChannelDelete(int errorCode) {
                if (errorCode == 0) {
                    onActionSuccess();
                    if (c == null) return;
                    afterDeleteSuccess(c);
                    CustomizedToastUtil.showPrompt(2131886541, true);
                } else {
                    onActionFail();
                    if (errorCode > 699) {
                        CustomizedToastUtil.showApiFailed(errorCode);
                    } else if (errorCode != 5) {
                        CustomizedToastUtil.showPrompt(2131886540, false);
                    }
                }
            }
        });
    }

    /**
     * Order matters: onActionStart runs before the createChannel request, so the subclass can show
     * progress before any callback. The request inserts c into currentGroupId at the position
     * derived from currentGroupFromId, and its result is routed to mBookListener.
     */
    public final void actionBook(Channel c) {
        if (!(getContext() instanceof SearchResultPageActivity) || mChannel == null) {
            return;
        }

        SearchResultPageActivity activity = (SearchResultPageActivity) getContext();

        onActionStart();

        GroupDataManager.getInstance().createChannel(activity.currentGroupId, c,
                "channel_news_list",
                GroupDataManager.getInstance().getChannelInsertPosition(activity.currentGroupFromId),
                new GroupDataManager.OnChannelBookListener() {
                    @Override
                    public void onChannelBookResult(int errorCode, Channel c) {
                        mBookListener.onChannelBookResult(errorCode, c);
                    }
                });

        // Holds only the group ids, for the booking report.
        Card card = new Card();
        card.groupFromId = activity.currentGroupFromId;
        card.groupId = activity.currentGroupId;

        ContentValues values = new ContentValues();
        int actionId;
        // The action source and id reported depend on whether the page came from a web view: 300
        // with webViewDiscover, or else 1020 with searchResultView.
        if (activity.mbFromWebView) {
            values.put("actionSrc", "webViewDiscover");
            ReportProxy.logEventWithParam(ContextUtil.getApplicationContext(), "createChannel", "actionSrc", "webViewDiscover");
            actionId = 300;
        } else {
            values.put("actionSrc", "searchResultView");
            ReportProxy.logEventWithParam(ContextUtil.getApplicationContext(), "createChannel", "actionSrc", "searchResultView");
            actionId = 1020;
        }
        YdReportHelper.reportBookChannel(activity.getPageEnumId(), actionId, c, card, null, null, values);
    }

    public abstract void onActionStart();

    public abstract void onActionSuccess();

    public abstract void onActionFail();

    /**
     * Empty hook that subclasses may override; it runs after a successful delete.
     */
    public void afterDeleteSuccess(Channel c) {
    }

    /**
     * Runs on a successful book with the returned channel. A push report is sent only when the
     * bound source type is 26 and push metadata exists. A returned id replaces mChannel's id, and
     * a shareId is copied only when mChannel has none.
     */
    public void afterBookSuccess(Channel c) {
        if (!(getContext() instanceof SearchResultPageActivity) || mChannel == null) {
            return;
        }
        SearchResultPageActivity activity = (SearchResultPageActivity) getContext();

        PushMeta pushMeta = relatedData.refreshData.pushMeta;
        if (relatedData.refreshData.sourceType == 26 && pushMeta != null) {
            YdReportHelper.reportBookPushChannel(activity.getPageEnumId(), mChannel, pushMeta, TimeUtil.getCurrentTimeForLog());
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "SubscribePushChannel");
        }

        if (!TextUtils.isEmpty(c.id)) {
            mChannel.id = c.id;
            if (mChannel.shareId == null && c.shareId != null) {
                mChannel.shareId = c.shareId;
            }
            ChannelBookedEvent event = new ChannelBookedEvent(c.id, c.name, true);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * One listener shared by all book requests. A success with a null channel returns before any
     * hook. Any other success calls onActionSuccess, afterBookSuccess and then the subscribe
     * dialog. Failures call onActionFail and choose a toast by error code, as actionDelete does.
     */
    public final GroupDataManager.OnChannelBookListener mBookListener = new GroupDataManager.OnChannelBookListener() {
        @Override
        public void onChannelBookResult(int errorCode, Channel channel) {
            if (!(getContext() instanceof SearchResultPageActivity) || mChannel == null) {
                return;
            }
            SearchResultPageActivity activity = (SearchResultPageActivity) getContext();

            if (errorCode == 0) {
                if (channel == null) return;
                onActionSuccess();
                afterBookSuccess(channel);

                ChannelUtil.showDialogWhenSubscribeChannel(activity, channel, null);
            } else {
                onActionFail();
                if (errorCode > 699) {
                    CustomizedToastUtil.showApiFailed(errorCode);
                } else if (errorCode != 5) {
                    CustomizedToastUtil.showPrompt(2131886514, false);
                }
            }

            GroupDataManager.getInstance().isChannelBooked(channel);
        }
    };

    /**
     * Submits report 801 with page 38 and card 1020 using CommonBusinessModule's current group
     * ids. The impression id is empty when mCard is null. mChannel is dereferenced directly, so a
     * channel must already be bound.
     */
    public void sendLaunchToChannelLog() {
        String groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        String groupId = CommonBusinessModule.getInstance().currentGroupId;
        String impId = "";
        if (mCard != null) {
            impId = mCard.impId;
        }

        Report.Builder builder = new Report.Builder(801)
                .page(38)
                .card(1020)
                .channelFromId(mChannel.fromId)
                .channelId(mChannel.id)
                .channelName(mChannel.name)
                .groupFromId(groupFromId)
                .groupId(groupId)
                .impressionId(impId);
        builder.submit();
    }
}
