/*
 * Subscribes the activity to a channel that ChannelManager does not hold yet and reports the
 * outcome to a listener. execute checks its preconditions, signals onStart, copies the current
 * group ids from CommonModule onto the activity, and asks ChannelManager to add the channel. The
 * result is forwarded to channelListener, which notifies the listener and then either finishes the
 * subscription or shows a failure toast. The static accessors let the anonymous callbacks reach
 * the fields.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.CustomizedToastUtil;

public class ChannelSubscriber implements SubscribeTask {
    public final HipuBaseAppCompatActivity activity;
    public final Channel channel;
    public final SubscribeTask.Listener listener;
    public final String listTag;
    /**
     * Success needs code 0 and a non-null channel; a null channel returns with no callback at all.
     * On any other code, onFailure comes first. Code 5 then shows nothing, 700 or above shows the
     * API-failure toast with the code, and every other code shows a fixed prompt.
     */
    public final ChannelManager.ChannelLoadCallback channelListener = new ChannelManager.ChannelLoadCallback() {
        @Override
        public void onResult(int code, Channel c) {
            if (getActivity(ChannelSubscriber.this) != null && getChannel(ChannelSubscriber.this) != null) {
                if (code == 0) {
                    if (c == null) {
                        return;
                    }

                    if (getListener(ChannelSubscriber.this) != null) {
                        getListener(ChannelSubscriber.this).onSuccess(c);
                    }

                    // Runs after onSuccess, so the listener has been told before the subscribed
                    // handling starts.
                    ChannelSubscribeHelper.handleSubscribed(getActivity(ChannelSubscriber.this), c, null);
                } else {
                    if (getListener(ChannelSubscriber.this) != null) {
                        getListener(ChannelSubscriber.this).onFailure();
                    }

                    if (code > 699) {
                        CustomizedToastUtil.showApiFailed(code);
                    } else if (code != 5) {
                        CustomizedToastUtil.showPrompt(2131886507, false);
                        return;
                    }
                }

            }
        }
    };

    public ChannelSubscriber(HipuBaseAppCompatActivity activity, Channel channel, SubscribeTask.Listener listener) {
        this.activity = activity;
        this.channel = channel;
        this.listener = listener;
        this.listTag = "channel_news_list";
    }

    public static ChannelManager.ChannelLoadCallback getChannelListener(ChannelSubscriber subscriber) {
        return subscriber.channelListener;
    }

    public static HipuBaseAppCompatActivity getActivity(ChannelSubscriber subscriber) {
        return subscriber.activity;
    }

    public static Channel getChannel(ChannelSubscriber subscriber) {
        return subscriber.channel;
    }

    public static SubscribeTask.Listener getListener(ChannelSubscriber subscriber) {
        return subscriber.listener;
    }

    @Override
    public void execute() {
        if (this.activity != null && this.channel != null) {
            // If the channel is already present, or the activity or channel is null, nothing
            // happens and the listener gets no callback.
            if (!ChannelManager.getInstance().hasChannel(this.channel)) {
                if (this.listener != null) {
                    this.listener.onStart();
                }

                // Both fields are written before addChannel because its group id and group lookup
                // read them back.
                this.activity.currentGroupId = CommonModule.getInstance().fromSource;
                this.activity.currentGroupFromId = CommonModule.getInstance().channelId;
                ChannelManager.getInstance().addChannel(this.activity.currentGroupId, this.channel, this.listTag, ChannelManager.getInstance().getGroupByFromId(this.activity.currentGroupFromId), new ChannelManager.ChannelLoadCallback() {
                    @Override
                    public void onResult(int result, Channel channel) {
                        getChannelListener(ChannelSubscriber.this).onResult(result, channel);
                    }
                });
            }
        }
    }
}
