/*
 * Base card view for a channel-subscription result on the search result page. Subclasses build
 * their widgets in initWidget and fill them in showItemData, while this class handles sharing,
 * subscribing (book) and unsubscribing (delete) for the bound channel. The constructors' init
 * reads the source type, and the push metadata for push-opened pages, from the hosting
 * SearchResultPageActivity; setItemData then binds a ChannelSubscribeCard and its channel. Book
 * and delete requests go through the GroupDataManager singleton and report back through listener
 * callbacks, which drive the abstract onActionStart, onActionSuccess and onActionFail hooks. Most
 * actions do nothing unless the context is a SearchResultPageActivity and a channel is bound.
 */
package com.wellatro.news.ui.newslist.cardWidgets.channel;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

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
import com.wellatro.news.ui.newslist.data.ChannelSubscribeCard;
import com.wellatro.news.ui.offline.BlockedImageDownloadApi;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.BaseShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.ChannelShareDataAdapter;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

public abstract class ChannelSubscribeBaseCardView extends YdRelativeLayout implements View.OnClickListener {

    public static final String TAG = ChannelSubscribeBaseCardView.class.getSimpleName();

    public Context mContext;
    /**
     * Stays 1 unless the context is a SearchResultPageActivity, in which case init replaces it
     * with the activity's source type.
     */
    public int mSourceType = 1;
    public ChannelSubscribeCard mCard;
    public Channel mChannel;
    /**
     * Read only when mSourceType is 26 and null otherwise; afterBookSuccess skips the push report
     * while it is null.
     */
    public PushMeta mPushMeta;
    public ChannelSubscribeBaseCardView(Context context) {
        super(context);
        init(context);
    }

    public ChannelSubscribeBaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChannelSubscribeBaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this before any binding, so the source type and push metadata are
     * read once, at construction. initWidget runs last so subclasses can rely on mContext already
     * being set.
     */
    public final void init(Context context) {
        mContext = context;
        if (mContext instanceof SearchResultPageActivity) {
            mSourceType = ((SearchResultPageActivity) mContext).getSourceType();
            // source type 26: the page was opened from a push
            if (mSourceType == 26) {
                mPushMeta = ((SearchResultPageActivity) mContext).getPushMeta();
            }
        }
        initWidget();
    }

    /**
     * A card that is not a ChannelSubscribeCard is ignored and the previous binding stays in
     * place. A card without a channel still replaces mCard and sets mChannel to null, but skips
     * rendering and the scroll event.
     */
    public void setItemData(@NonNull Card itemData, int position) {
        if (!(itemData instanceof ChannelSubscribeCard)) {
            return;
        }
        mCard = (ChannelSubscribeCard) itemData;
        mChannel = mCard.channel;
        if (mChannel == null) {
            return;
        }

        showItemData();

        // Posted on the default EventBus with the value 2 after each bind that has a channel.
        SearchResultPageScrollEvent event = new SearchResultPageScrollEvent(2);
        EventBus.getDefault().post(event);
    }

    public abstract void initWidget();

    public abstract void showItemData();

    /**
     * The bottom sheet needs a FragmentActivity to host it. getShareFragment can return null, and
     * then nothing is shown.
     */
    public void onShareChannel() {
        if (!(mContext instanceof FragmentActivity)) {
            return;
        }

        BaseBottomSheetDialogFragment shareFragment = getShareFragment();
        if (shareFragment != null) {
            shareFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), null);
        }
    }

    /**
     * Returns null unless the context is the search result page and a channel is bound. If the
     * channel has any image, that image is chosen and fetched into the cache in the background
     * before the sheet is built.
     */
    private ShareFragment getShareFragment() {
        if (mContext instanceof SearchResultPageActivity && mChannel != null) {
            if (!TextUtils.isEmpty(mChannel.image) || !TextUtils.isEmpty(mChannel.adImage)
                    || !TextUtils.isEmpty(mChannel.adShareLogo)) {
                String imgUrl = mChannel.image;
                boolean isADImage = false;
                // The order is adShareLogo, then adImage, then image. Example: with both image and
                // adShareLogo set, imgUrl becomes adShareLogo and isADImage is true, so the
                // rewrite below is skipped.
                if (!TextUtils.isEmpty(mChannel.adShareLogo)) {
                    imgUrl = mChannel.adShareLogo;
                    isADImage = true;
                } else if (!TextUtils.isEmpty(mChannel.adImage)) {
                    imgUrl = mChannel.adImage;
                    isADImage = true;
                }

                // Only a plain channel image that is not already a direct URL goes onto the
                // image-service prefix. A URL starting with http is URL-encoded first, so ':'
                // becomes %3A and '/' becomes %2F; any other path is appended unchanged.
                if (!StorageUtil.isImageADirectUrl(imgUrl) && !isADImage) {
                    if (imgUrl.startsWith("http")) {
                        try {
                            imgUrl = "http://img.newsapp.example/image/" + URLEncoder.encode(imgUrl, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            // A failed encoding cancels the whole share, so onShareChannel shows
                            // nothing.
                            return null;
                        }
                    } else {
                        imgUrl = "http://img.newsapp.example/image/" + imgUrl;
                    }
                }

                final String finalImgUrl = imgUrl;
                final String fileName = StorageUtil.getCacheFileName(finalImgUrl, 3, null);
                // The download is handed to ThreadUtils.exec instead of running on the calling
                // thread. The existence check skips the download when the cache file is already
                // there.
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

            // Computed even when the channel has no image; the adapter uses it to mark a
            // push-opened share.
            boolean isFromPush = mSourceType == 26;

            BaseShareDataAdapter dataAdapter = new ChannelShareDataAdapter(mChannel);
            dataAdapter.setFromPush(isFromPush);

            return ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                    .shareDataAdapter(dataAdapter)
                    .actionSrc("PageContentList"));
        }
        return null;
    }

    /**
     * Does nothing for a channel that GroupDataManager already reports as booked, so taps on a
     * booked channel are ignored. The activity's mShowBookShareDialogDone flag is cleared right
     * after the request starts.
     */
    public void onBookChannel(View view) {
        if (!(mContext instanceof SearchResultPageActivity) || mChannel == null) {
            return;
        }

        if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            return;
        }

        SearchResultPageActivity activity = (SearchResultPageActivity) mContext;
        actionBook(mChannel);
        activity.mShowBookShareDialogDone = false;
    }

    /**
     * Unsubscribes only a channel that GroupDataManager reports as booked.
     */
    public void onDeleteChannel(View view) {
        if (!(mContext instanceof SearchResultPageActivity) || mChannel == null) {
            return;
        }

        if (!GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            return;
        }

        actionDelete(mChannel);
    }

    /**
     * Casts mContext without checking it, so callers must first make sure it is a
     * SearchResultPageActivity, as onDeleteChannel does. onActionSuccess runs before the null
     * check on c. Failures above 699 show the API-failure toast with the code, code 5 shows
     * nothing, and any other failure shows a prompt.
     */
    public final void actionDelete(final Channel c) {
        SearchResultPageActivity activity = (SearchResultPageActivity) mContext;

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
     * Calls onActionStart, then sends the createChannel request into the current group at the
     * position GroupDataManager picks for currentGroupFromId, then reports. The result is routed
     * to mBookListener. The guard checks mChannel, not c.
     */
    public final void actionBook(Channel c) {
        if (!(mContext instanceof SearchResultPageActivity) || mChannel == null) {
            return;
        }

        SearchResultPageActivity activity = (SearchResultPageActivity) mContext;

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

        // A temporary Card that only carries the group ids into the booking report.
        Card card = new Card();
        card.groupFromId = activity.currentGroupFromId;
        card.groupId = activity.currentGroupId;

        ContentValues values = new ContentValues();
        int actionId;
        // Pages reached from a web view report webViewDiscover with action 300; all others report
        // searchResultView with 1020.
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
     * Empty hook that runs after a successful delete, with the deleted channel.
     */
    public void afterDeleteSuccess(Channel c) {
    }

    /**
     * Receives the channel returned on success. For push-opened pages it also logs the push
     * subscription. When the returned channel has an id, the bound mChannel takes that id, and
     * also its shareId if mChannel has none, and a ChannelBookedEvent is posted.
     */
    public void afterBookSuccess(Channel c) {
        if (!(mContext instanceof SearchResultPageActivity) || mChannel == null) {
            return;
        }
        SearchResultPageActivity activity = (SearchResultPageActivity) mContext;

        if (mSourceType == 26 && mPushMeta != null) {
            YdReportHelper.reportBookPushChannel(activity.getPageEnumId(), mChannel, mPushMeta, TimeUtil.getCurrentTimeForLog());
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
     * Shared by every actionBook call. A success with a null channel returns before
     * onActionSuccess. Any other success updates the view, runs afterBookSuccess and then shows
     * the subscribe dialog. Failures follow the same code rules as actionDelete, but with a
     * different prompt.
     */
    public final GroupDataManager.OnChannelBookListener mBookListener = new GroupDataManager.OnChannelBookListener() {
        @Override
        public void onChannelBookResult(int errorCode, Channel channel) {
            if (!(mContext instanceof SearchResultPageActivity) || mChannel == null) {
                return;
            }
            SearchResultPageActivity activity = (SearchResultPageActivity) mContext;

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
     * Submits report 801 with page 38 and card 1020 for the bound channel. It uses the app-wide
     * current group ids from CommonBusinessModule, not the activity's, and an empty impressionId
     * when no card is bound. mChannel is read directly, so a channel must be bound first.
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
