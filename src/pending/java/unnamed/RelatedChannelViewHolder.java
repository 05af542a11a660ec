/*
 * Binds one related channel row under a document and handles its two taps: the follow button
 * subscribes to the channel and the row opens it. Subscription state lives in
 * channelItem.subscribed, which bind, the follow handler, updateFollowButton and the event handler
 * all read or set; once it is true, this class never clears it. The loading flag blocks repeat
 * follow taps while a subscribe request is in flight. Both taps log through EventLogger and
 * ReportProxy with docId and the source type, and both are turned away with a toast when the
 * related-channel feature is off.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.ContextUtil;

public class RelatedChannelViewHolder extends RecyclerView.ViewHolder {
    public YdNetworkImageView image;
    public TextView title;
    public TextView subtitle;
    public TextView followButton;
    public View container;
    public ImageView mediaIcon;
    public View topLine;
    public View bottomLine;

    /**
     * Passed as the source type in every channel event this holder logs.
     */
    public int sourceType = 105;
    public String docId;
    public ChannelData2 channelItem;
    public boolean loading;

    /**
     * The host screen supplies the page id for logs and the action source for subscribe requests,
     * and it is the launch context for opening a channel.
     */
    public final HipuBasedCommentActivity activity;

    public RelatedChannelViewHolder(View itemView, HipuBasedCommentActivity activity) {
        super(itemView);

        this.activity = activity;

        image = (YdNetworkImageView) itemView.findViewById(R.id.iv_channel_image);
        title = (TextView) itemView.findViewById(R.id.tv_channel_name);
        subtitle = (TextView) itemView.findViewById(R.id.tv_channel_subtitle);

        followButton = (TextView) itemView.findViewById(R.id.switcher);
        // Field initialisers run before this constructor body, so the listener fields are already
        // non-null here.
        followButton.setOnClickListener(followClickListener);

        container = itemView.findViewById(R.id.container);
        container.setOnClickListener(channelClickListener);

        mediaIcon = itemView.findViewById(R.id.v_channel_icon);
        // Stays hidden until bind sees a media channel.
        mediaIcon.setVisibility(View.GONE);

        topLine = itemView.findViewById(R.id.v_top_line);
        bottomLine = itemView.findViewById(R.id.v_bottom_line);

    }

    public final View.OnClickListener followClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!DeprecatedCardUtils.isFeatureEnabled()) {
                CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.related_channel_subscription_disabled), false);
                return;
            }
            // Ignores taps while a subscribe request is outstanding, so one tap sends at most one
            // request.
            if (loading) {
                return;
            }

            // The local flag is checked first; the channel manager is asked only when that flag is
            // false.
            boolean isSubscribed = channelItem.subscribed;
            if (!isSubscribed) {
                isSubscribed = ChannelManager.getInstance().isChannelSubscribed(channelItem);
            }

            // has subscribed to this channel
            if (isSubscribed) {
                // If the channel is already subscribed elsewhere, the flag and button are synced
                // without sending a request.
                if (!channelItem.subscribed) {
                    channelItem.subscribed = true;
                }
                RelatedChannelViewHolder.refreshFollowState(RelatedChannelViewHolder.this);
                return;
            }

            Channel star = channelItem.toChannel();
            Context context = v.getContext();
            String groupId;
            // Inside the news screen the group comes from the activity's current group; anywhere
            // else it comes from the shared module's source.
            if (context instanceof NewsActivity) {
                groupId = ((HipuBaseAppCompatActivity) context).currentGroupId;
            } else {
                groupId = CommonModule.getInstance().fromSource;
            }

            // Set before the call and cleared only in the callback, whatever the error code.
            loading = true;
            ChannelManager.getInstance().subscribeChannel(
                    groupId,
                    star,
                    RelatedChannelViewHolder.getActivity(RelatedChannelViewHolder.this).getActionSrc(),
                    ChannelManager.getInstance().getSourceOf(groupId),
                    new ChannelManager.ChannelLoadCallback() {
                        @Override
                        public void onLoaded(int errorCode, Channel channel) {
                            loading = false;
                            if (errorCode == 0) {
                                // Follow-up handling runs only on success with a returned channel,
                                // only if the item was not marked subscribed in the meantime, and
                                // only when the host is an Activity.
                                if (channel != null &&
                                        !RelatedChannelViewHolder.this.channelItem.subscribed &&
                                        RelatedChannelViewHolder.getActivity(RelatedChannelViewHolder.this) instanceof Activity) {
                                    ChannelSubscribeHelper.handleSubscribed(RelatedChannelViewHolder.getActivity(RelatedChannelViewHolder.this), channel, null);
                                }
                            }
                        }
                    });

            // The create-channel report is sent as soon as the request starts, before its result
            // is known.
            RelatedChannelViewHolder.reportCreateChannelFromDoc(RelatedChannelViewHolder.this, "docRelatedChannels");
        }
    };

    public final View.OnClickListener channelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!DeprecatedCardUtils.isFeatureEnabled()) {
                CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.related_channel_subscription_disabled), false);
                return;
            }

            // A row with no channel or with an empty id does nothing.
            if (channelItem == null || TextUtils.isEmpty(channelItem.id)) {
                return;
            }

            RelatedChannelViewHolder.this.openRelatedChannel();
        }
    };

    /**
     * Rebinding replaces the channel, so a holder reused for another row starts from that row's
     * subscribed flag.
     */
    public void bind(ChannelData2 channelData2, String docId, boolean isLastItem) {
        this.docId = docId;
        this.channelItem = channelData2;
        image.setImageUrl(channelData2.image, 4, false);
        title.setText(channelData2.name);
        subtitle.setText(channelData2.bookCount);
        if (TextUtils.isEmpty(channelData2.docTitle)) {
            // With no document title, the bottom margin is set equal to the top margin; the other
            // margins stay as they were.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.topMargin);
        }

        // channelItem.type must be non-null, because equals is called on it.
        if (channelItem.type.equals("media")) {
            mediaIcon.setVisibility(View.VISIBLE);
        } else {
            mediaIcon.setVisibility(View.GONE);
        }

        // Only the last item changes the divider lines; other rows keep whatever visibility they
        // had.
        if (isLastItem) {
            topLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.GONE);
        }

        updateFollowButton();
    }

    public static HipuBasedCommentActivity getActivity(RelatedChannelViewHolder holder) {
        return holder.activity;
    }

    public static void refreshFollowState(RelatedChannelViewHolder holder) {
        holder.updateFollowButton();
    }

    public static void reportCreateChannelFromDoc(RelatedChannelViewHolder holder, String actionSrc) {
        holder.reportCreateChannel(actionSrc);
    }

    /**
     * Builds a bare channel from the item's id, from-id and name, and a source card from the
     * shared module's source and channel id, then logs them. Without an activity the detail event
     * is skipped, but the action event is always sent.
     */
    public final void reportCreateChannel(String actionSrc) {
        Channel channel = new Channel();
        channel.id = channelItem.id;
        channel.fromId = channelItem.fromId;
        channel.name = channelItem.name;

        Card srcCard = new Card();
        srcCard.groupId = CommonModule.getInstance().fromSource;
        srcCard.groupFromId = CommonModule.getInstance().channelId;
        if (activity != null) {
            EventLogger.reportChannelCardDetail(activity.getPageEnumId(), sourceType,
                    channel, srcCard, null, docId, null);
        }

        ReportProxy.reportActionEvent(ContextUtil.getContext(), "createChannel", actionSrc);
    }

    public void openRelatedChannel() {
        Channel channel = new Channel();
        channel.id = channelItem.id;
        channel.fromId = channelItem.fromId;
        channel.name = channelItem.name;

        Card srcCard = new Card();
        srcCard.groupId = CommonModule.getInstance().fromSource;
        srcCard.groupFromId = CommonModule.getInstance().channelId;
        if (activity != null) {
            EventLogger.reportChannelEventFull(activity.getPageEnumId(), sourceType, channel,
                    srcCard, null, docId, CommonModule.getInstance().fromSource,
                    CommonModule.getInstance().channelId, null);
        }
        ReportProxy.reportActionEvent(ContextUtil.getContext(), "clickChannel", "docRelatedChannels");

        // Navigation uses the item's own converted channel, not the bare one built for logging.
        ChannelNavigator.launchSearch(activity, channelItem.toChannel());
    }

    public final void updateFollowButton() {
        // The manager is asked as a fallback, and a positive answer is written back into the item.
        boolean isSubscribed = channelItem != null &&
                (channelItem.subscribed || ChannelManager.getInstance().isChannelSubscribed(channelItem));
        if (isSubscribed) {
            channelItem.subscribed = true;
        }
        // The followed style uses fixed resources; the unfollowed style takes its background from
        // the current skin.
        if (channelItem.subscribed) {
            followButton.setText(R.string.related_channel_followed);
            followButton.setTextColor(followButton.getResources().getColor(R.color.channel_follow_text_color_active));
            followButton.setBackgroundResource(R.drawable.channel_follow_bg_active);
        } else {
            followButton.setText(R.string.related_channel_follow);
            followButton.setBackgroundResource(SkinResource.getInstance().getIconColor());
            followButton.setTextColor(ResourceUtil.getColor(R.color.white_100));
        }
        // The pressed state mirrors subscription, so a followed button stays drawn as pressed.
        followButton.setPressed(channelItem.subscribed);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // Only an enabled ConfigEntry whose doc id equals the channel name marks the row as
        // followed; other events are ignored.
        if (event instanceof ConfigEntry) {
            ConfigEntry entry = (ConfigEntry) event;
            if (entry.isEnabled()) {
                if (TextUtils.equals(entry.getDocId(), channelItem.name)) {
                    this.channelItem.subscribed = true;
                    updateFollowButton();
                }
            }
        }
    }
}
