/*
 * Result handler for a follow request: true reports success to the callback and announces the
 * booking on the default EventBus, while false reports failure and shows the same prompt as the
 * error path.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.presenter.ListenerCallbackInterface;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.CustomizedToastUtil;

public class FollowSuccessConsumer implements Consumer<Boolean> {

    public final CardActionHandler handler;

    public final ListenerCallbackInterface callback;

    public final Channel channel;

    public FollowSuccessConsumer(CardActionHandler handler, ListenerCallbackInterface callback, Channel channel) {
        this.handler = handler;
        this.callback = callback;
        this.channel = channel;
    }

    @Override
    public void accept(Boolean result) {
        if (result) {
            callback.result(true);
            // The event carries the channel's fromId and name, a booked flag of true and the
            // current wall-clock time in milliseconds; subscribers to ChannelBookedEvent on the
            // default bus receive it.
            EventBus.getDefault().post(new ChannelBookedEvent(channel.fromId, channel.name, true, System.currentTimeMillis()));
        } else {
            callback.result(false);
            CustomizedToastUtil.showPrompt("关注失败，请稍后再试", false);
        }
    }
}
