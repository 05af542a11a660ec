/*
 * Follow, unfollow, state sync and profile opening for the channel a WeMediaChannelProvider
 * supplies, all through the ChannelManager singleton. Follow and unfollow report the followed
 * state to the callback twice: right after the request is issued with true as second argument, and
 * again from the manager's completion callback with false. A null provider makes every method
 * return without touching the callback.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.data.Channel;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.util.CustomizedToastUtil;

public class WeMediaFollowAction implements FollowActionHandler<WeMediaChannelProvider>
{
    public final Context context;
    
    public WeMediaFollowAction(final Context context) {
        this.context = context;
    }
    
    /**
     * Only reads the current state and reports it with false as second argument.
     */
    @Override
    public void syncFollowState(final WeMediaChannelProvider weMediaChannelProvider, final Callback callback) {
        if (weMediaChannelProvider == null) {
            return;
        }
        final Channel weMediaChannel = weMediaChannelProvider.getWeMediaChannel();
        final boolean followed = ChannelManager.getInstance().isFollowed(weMediaChannel);
        if (callback != null) {
            callback.onFollowStateChanged(followed, false);
        }
    }
    
    @Override
    public void unfollow(final WeMediaChannelProvider weMediaChannelProvider, final Callback callback) {
        if (weMediaChannelProvider == null) {
            return;
        }
        if (weMediaChannelProvider.getWeMediaChannel() != null) {
            // State is checked on the stored channel found by fromId in group g181, not on the
            // provider's object; if none is found nothing is reported.
            final Channel channel = ChannelManager.getInstance().findChannel(weMediaChannelProvider.getWeMediaChannel().fromId, "g181");
            if (channel == null) {
                return;
            }
            ChannelManager.getInstance().unfollowChannel(channel, (ChannelManager.ChannelActionCallback)new ChannelManager.ChannelActionCallback() {
                @Override
                public void onComplete(final int code) {
                    if (callback != null) {
                        callback.onFollowStateChanged(ChannelManager.getInstance().isFollowed(channel), false);
                    }
                }
            });
            if (callback != null) {
                callback.onFollowStateChanged(ChannelManager.getInstance().isFollowed(channel), true);
            }
        }
    }
    
    @Override
    public void follow(final WeMediaChannelProvider weMediaChannelProvider, final Callback callback) {
        if (weMediaChannelProvider == null) {
            return;
        }
        // The user's own channel is refused: a prompt is shown and the callback gets false, true
        // without any request.
        final Channel weMediaChannel = weMediaChannelProvider.getWeMediaChannel();
        if (DataCacheManager.getInstance().isSelf(weMediaChannel)) {
            CustomizedToastUtil.showPrompt("\u4e0d\u53ef\u4ee5\u5173\u6ce8\u81ea\u5df1\u54e6~", false);
            callback.onFollowStateChanged(false, true);
            return;
        }
        if (weMediaChannel != null) {
            // The completion code and returned channel are ignored; state is re-read for the
            // provider's channel.
            ChannelManager.getInstance().followChannel("g181", weMediaChannel, "channel_news_list", 0, (ChannelManager.ChannelLoadCallback)new ChannelManager.ChannelLoadCallback() {
                @Override
                public void onComplete(final int code, final Channel channel) {
                    if (callback != null) {
                        callback.onFollowStateChanged(ChannelManager.getInstance().isFollowed(weMediaChannel), false);
                    }
                }
            });
            if (callback != null) {
                callback.onFollowStateChanged(ChannelManager.getInstance().isFollowed(weMediaChannel), true);
            }
        }
    }
    
    @Override
    public void openProfile(final WeMediaChannelProvider weMediaChannelProvider, final Callback callback) {
        if (weMediaChannelProvider == null) {
            return;
        }
        // Nothing opens for the user's own channel or a null channel; otherwise the profile screen
        // opens by fromId.
        final Channel weMediaChannel = weMediaChannelProvider.getWeMediaChannel();
        if (DataCacheManager.getInstance().isSelf(weMediaChannel)) {
            return;
        }
        if (weMediaChannel != null) {
            ProfileFeedActivityV2.launchActivity(this.context, weMediaChannel.fromId);
        }
    }
}
