/*
 * Error handler for a follow request: it reports false to the callback, then shows a short failure
 * prompt; the stored handler is never read here.
 */
package unnamed;

import com.wellatro.news.presenter.ListenerCallbackInterface;

import io.reactivex.functions.Consumer;
import com.wellatro.news.util.CustomizedToastUtil;

public class FollowErrorConsumer implements Consumer<Throwable> {

    public final CardActionHandler handler;

    public final ListenerCallbackInterface callback;

    public FollowErrorConsumer(CardActionHandler handler, ListenerCallbackInterface callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        // The callback is told first, so listeners learn of the failure before the prompt is
        // shown.
        callback.result(false);
        CustomizedToastUtil.showPrompt("关注失败，请稍后再试", false);
    }
}
