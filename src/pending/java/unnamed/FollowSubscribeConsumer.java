/*
 * Subscription hook that puts each new Disposable into the CompositeDisposable owned by the
 * handler's playback listener, so it is held with that listener's other subscriptions.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FollowSubscribeConsumer implements Consumer<Disposable> {

    public final CardActionHandler handler;

    public FollowSubscribeConsumer(CardActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Disposable disposable) {
        VideoPlaybackListener.getDisposables(handler.playbackListener).add(disposable);
    }
}
