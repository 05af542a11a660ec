/*
 * Subscribes the user to a channel through ChannelManager and reports the outcome both to an
 * optional callback and with a toast. execute checks that the activity and channel are present and
 * that ChannelManager allows subscribing. It then flags we-media channels, calls onStart, fills in
 * the activity's currentGroupId and hands subscribeListener to subscribe. The listener treats code
 * 0 as success, and isWeMedia picks which prompt id it shows.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.ChannelAction;

/**
 * 关注频道的执行体
 */
public class ChannelFollowTask implements ChannelAction {

    public final HipuBaseAppCompatActivity activity;

    public final Channel channel;

    public final ChannelAction.Callback callback;

    public boolean isWeMedia;

    public ChannelFollowTask(HipuBaseAppCompatActivity activity, Channel channel, ChannelAction.Callback callback){
        this.activity = activity;
        this.channel = channel;
        this.callback = callback;
    }

    public final ChannelManager.ChannelActionCallback subscribeListener = new ChannelManager.ChannelActionCallback() {
        @Override
        public void onResult(int code) {
            // Failure handling by code: values above 699 show an API-failure toast with that code,
            // for example 703. Code 5 shows nothing beyond the callback, and every other nonzero
            // code shows the generic failure prompt.
            if (code == 0) {
                if (null != callback) {
                    callback.onSuccess(channel);
                }
                CustomizedToastUtil.showPrompt(isWeMedia ? 2131886543 : 2131886534, true);
            } else {
                if (null != callback) {
                    callback.onFailure();
                }
                if (code > 699) {
                    CustomizedToastUtil.showApiFailed(code);
                } else if(code != 5) {
                    CustomizedToastUtil.showPrompt(isWeMedia ? 2131886542 : 2131886533, false);
                }
            }
        }
    };

    @Override
    public void execute() {
        // Returns without calling any callback method, so onStart fires only when a subscribe
        // request is actually made.
        if(activity == null || channel == null) return;
        if (!ChannelManager.getInstance().canSubscribe(channel)) {
            return;
        }

        if (Channel.isWeMediaChannel(channel)) {
            // isWeMedia is only ever set to true and never reset, so running this task again keeps
            // the flag.
            isWeMedia = true;
        }


        if(null != callback) {
            callback.onStart();
        }
        // Keeps an existing group id and fills an empty one from CommonModule's fromSource before
        // subscribing.
        activity.currentGroupId = TextUtils.isEmpty(activity.currentGroupId) ? CommonModule.getInstance().fromSource : activity.currentGroupId;
        ChannelManager.getInstance().subscribe(channel, subscribeListener);
    }
}
