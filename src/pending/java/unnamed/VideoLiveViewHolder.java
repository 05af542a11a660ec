/*
 * RecyclerView holder for the author row of a live video card: source name, avatar, level icon,
 * follow button and bookable marker. bind fills the views and builds the Channel that follow,
 * unfollow and click reporting act on, so bind must run before any click. UGC cards route the
 * follow button through likeHelper. Other cards subscribe and unsubscribe through ChannelManager,
 * with results arriving in callbacks and, on main-thread EventBus delivery, as ConfigEntry events
 * that select the button and update channel.id.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.report.card.CardReporter;
import com.wellatro.news.util.ResourceUtil;

public class VideoLiveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CardReporter.ReportContext, YdProgressButton.OnButtonClickListener {
    public final Context context;
    public final TextView sourceView;
    public final YdRoundedImageView avatarView;
    public final YdNetworkImageView levelIconView;
    public final YdProgressButton followButton;
    public final View bookableView;

    /**
     * Its onCardDismissed is what a click on the source name or avatar triggers.
     */
    public final ContentCardListener clickHelper;
    /**
     * Loads, performs and cancels the follow state for UGC cards, with this holder passed as the
     * callback target.
     */
    public final NetworkGuardedPresenter likeHelper;

    public VideoLiveCard liveCard;
    public Channel channel;
    /**
     * Last state given to onStateChanged without the silent flag; it decides whether a UGC follow
     * click cancels or performs.
     */
    public boolean selected;

    public VideoLiveViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        sourceView = itemView.findViewById(R.id.tv_video_news_source);
        avatarView = itemView.findViewById(R.id.iv_source_avatar);
        avatarView.setRounded(true);
        levelIconView = itemView.findViewById(R.id.level_icon);
        followButton = itemView.findViewById(R.id.title_follow);
        bookableView = itemView.findViewById(R.id.layout_bookable);

        clickHelper = new CardActionHandler2(itemView.getContext());
        likeHelper = new NetworkGuardedPresenter(itemView.getContext());
        followButton.setOnButtonClickListener(this);
    }

    /**
     * The author text prefers the collection author, then the we-media channel name, then the UGC
     * nickname, then the card source. Only the last of these makes the name clickable.
     */
    public void bind(VideoLiveCard card) {
        liveCard = card;
        if (card == null) return;
        boolean isUgc = liveCard.getUgcInfo() != null;
        boolean isUcCard = liveCard.getWeMediaChannel() != null;
        boolean isCustom = liveCard.getCollectionInfo() != null;

        // author
        if (isCustom) sourceView.setText(liveCard.getCollectionInfo().getAuthor());
        else if (isUcCard) sourceView.setText(liveCard.getWeMediaChannel().name);
        else if (isUgc) sourceView.setText(liveCard.getUgcInfo().nikeName);
        else if (!TextUtils.isEmpty(liveCard.source)) {
            sourceView.setText(liveCard.source);
            sourceView.setOnClickListener(this);
        }

        // avatar
        if (isCustom)
            avatarView.setImageUrl(liveCard.getCollectionInfo().getProfile(), 4, false);
        else if (isUgc && !TextUtils.isEmpty(liveCard.getUgcInfo().profile)) {
            boolean local = liveCard.getUgcInfo().profile.startsWith("http");
            avatarView.setImageUrl(liveCard.getUgcInfo().profile, 4, local);
        } else {
            avatarView.setImageUrl(liveCard.sourcePic, 4, false);
            avatarView.setOnClickListener(this);
            levelIconView.setImageResource(ImageResources.getRankIconRes(liveCard.weMediaPlusV));
        }
        // Rebuilt on every bind, so the channel always matches the card now shown.
        channel = buildChannel();

        // Follow info
        if (isCustom) followButton.setVisibility(View.GONE);
        else {
            followButton.setVisibility(View.VISIBLE);
            updateFollowState();
        }
        if (isUgc) {
            likeHelper.load(card, this);
        }
        // The bookable marker depends on the user's cached group for the current group id, not on
        // the card.
        Group group = DataCacheManager.getInstance().getUserDataCache().getGroupById(CommonModule.getInstance().groupId);
        if (group != null && group.docBookable) {
            bookableView.setVisibility(View.VISIBLE);
        } else {
            bookableView.setVisibility(View.GONE);
        }
    }

    /**
     * Reports only for we-media channels. The event 34 is sent with a Card that carries just the
     * type "video_live" and the current group ids, plus the channel's fromId as env_channel_id.
     */
    public void reportChannelClick(Context context) {
        if (Channel.isWeMediaChannel(channel)) {
            ContentValues values = new ContentValues();
            values.put("env_channel_id", channel.fromId);
            Card card = new Card();
            card.cType = "video_live";
            card.groupFromId = CommonModule.getInstance().groupFromId;
            card.groupId = CommonModule.getInstance().groupId;

            EventLogger.reportChannelEventFull(34, 0, channel, card, null, null, CommonModule.getInstance().groupId, CommonModule.getInstance().groupFromId, values);
        }
    }

    /**
     * Author type "source" hides the button but keeps its layout space, and skips the subscription
     * check. Otherwise the selected look mirrors ChannelManager's subscription state.
     */
    public final void updateFollowState() {
        if ("source".equalsIgnoreCase(liveCard.authorDType)) {
            followButton.setVisibility(View.INVISIBLE);
            return;
        }
        if (isChannelSubscribed(channel))
            followButton.setSelected(true);
        else
            followButton.setSelected(false);
    }

    @Override
    public void onStateChanged(boolean isSelect, boolean silent) {
        if (!silent) {
            selected = isSelect;
        }
        followButton.stop();
        followButton.setSelected(isSelect);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_source_avatar:
            case R.id.tv_video_news_source: {
                // Clicks do nothing when the author type is "source", matching the hidden follow
                // button.
                if ("source".equalsIgnoreCase(liveCard.authorDType)) {
                    return;
                }
                // 点击 源 || 头像
                if (itemView.getContext() instanceof Activity) {
                    clickHelper.onCardDismissed(liveCard);
                    reportChannelClick(context);
                }
                break;
            }
        }
    }

    @Override
    public void onClickInSelectedState(View v) {
        if (!NetworkChecker.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.network_error_check_try_again), false);
            return;
        }
        if (!isChannelSubscribedSafe(channel) || TextUtils.isEmpty(channel.id)) return;
        Group group = DataCacheManager.getInstance().getUserDataCache().getGroupById("g181");
        if (group == null) return;
        followButton.start();
        ChannelManager.getInstance().removeChannel(channel, new ChannelManager.ChannelActionCallback() {
            @Override
            public void onResult(int result) {
                if (result == 0) {
                    channel.id = channel.fromId;
                    followButton.stop();
                } else {
                    followButton.fail();
                }
            }
        });
    }

    @Override
    public void onClickInUnSelectedState(View v) {
        if (liveCard.getUgcInfo() != null) {
            if (selected) {
                followButton.start();
                likeHelper.cancel(liveCard, this);
            } else {
                followButton.start();
                likeHelper.perform(liveCard, this);
            }
        } else {
            final Context ctx = itemView.getContext();
            String currentGroupId = null;
            if (ctx instanceof NewsActivity) currentGroupId = ((HipuBaseAppCompatActivity) ctx).currentGroupId;
            String actionSrc = "";
            if (ctx instanceof HipuBasedCommentActivity)
                actionSrc = ((HipuBasedCommentActivity) ctx).getActionSrc();
            final boolean isWeMedia = Channel.isWeMediaChannel(channel);
            Group group = DataCacheManager.getInstance().getUserDataCache().getGroupById("g181");
            if (isWeMedia && group == null) return;
            followButton.start();
            ChannelManager.getInstance().addChannel(isWeMedia ? group.id : currentGroupId,
                    channel, actionSrc, ChannelManager.getInstance().getGroupExtra(currentGroupId), new ChannelManager.ChannelLoadCallback() {
                        @Override
                        public void onResult(int loadResult, Channel loadedChannel) {
                            // On success a ConfigEntry is posted, which onEventMainThread uses to
                            // select the button and copy the new id.
                            if (loadResult == 0) {
                                EventBus.getDefault().post(new ConfigEntry(loadedChannel.id, loadedChannel.name, true));
                            } else {
                                followButton.fail();
                            }
                            // We-media follows end here, with no toast and no subscribe hook. For
                            // the others, results above 699 are shown as API errors (700 calls
                            // showApiFailed(700)), and other non-zero results get the generic
                            // failure prompt.
                            if (isWeMedia) return;
                            if (loadResult == 0) {
                                if (ctx instanceof Activity)
                                    ChannelSubscribeHelper.onSubscribed((Activity) ctx, loadedChannel, null);
                                CustomizedToastUtil.showPrompt(R.string.subscribe_success, true);
                            } else if (loadResult > 699) {
                                CustomizedToastUtil.showApiFailed(loadResult);
                            } else {
                                CustomizedToastUtil.showPrompt(R.string.subscribe_fail_due_to_unknown_reasons, false);
                            }
                        }
                    });

            // The report is sent right after the request is made, before its result is known.
            if (isWeMedia) {
                Card card = new Card();
                card.groupFromId = CommonModule.getInstance().groupFromId;
                card.groupId = CommonModule.getInstance().groupId;
                card.cType = "video_live";

                EventLogger.reportChannelCardDetail(34, 0, channel, card, null, null, null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof ConfigEntry) {
            followButton.stop();
            ConfigEntry entry = (ConfigEntry) event;
            if (entry.isEnabled()
                    && TextUtils.equals(entry.getName(), channel.name)) {
                followButton.setSelected(true);
                channel.id = entry.getId();
            }
        }
    }

    /**
     * The name comes from sourceName, else source, else "". If ChannelManager already knows a
     * channel for sourceId, that channel's id is used; otherwise sourceId itself.
     */
    public final Channel buildChannel() {
        String source;
        if (!TextUtils.isEmpty(liveCard.sourceName)) {
            source = liveCard.sourceName;
        } else if (!TextUtils.isEmpty(liveCard.source)) {
            source = liveCard.source;
        } else {
            source = "";
        }
        Channel channel = new Channel();
        channel.name = source;
        channel.image = liveCard.sourcePic;
        Channel existed = ChannelManager.getInstance().findChannel(liveCard.sourceId);
        if (existed == null)
            channel.id = liveCard.sourceId;
        else
            channel.id = existed.id;
        channel.fromId = liveCard.sourceFromId;
        channel.type = liveCard.sourceType;
        channel.summary = liveCard.sourceSummary;
        return channel;
    }

    public final boolean isChannelSubscribed(Channel channel) {
        return ChannelManager.getInstance().isSubscribed(channel);
    }

    /**
     * Unlike isChannelSubscribed, this one returns false for a null channel, such as before bind
     * has run.
     */
    public final boolean isChannelSubscribedSafe(Channel channel) {
        return channel != null && ChannelManager.getInstance().isSubscribed(channel);
    }
}
