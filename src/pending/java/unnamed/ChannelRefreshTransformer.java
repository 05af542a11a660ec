/*
 * Attaches side effects to a refresh stream without changing what passes through. Each response
 * records refresh bookkeeping in RefreshControlUtil for the channel, and an error resets
 * AudioPlaybackState's elapsed time to 0 for one kind of channel.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.util.RefreshControlUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import com.wellatro.thor.domain.bean.RefreshResponse;

public class ChannelRefreshTransformer<Response extends RefreshResponse> implements ObservableTransformer<Response, Response> {
    public final Channel channel;
    public final String  refreshSource;

    public ChannelRefreshTransformer(Channel channel, String refreshSource) {
        this.channel = channel;
        this.refreshSource = refreshSource;
    }

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        // The consumer is typed on RefreshResponse, which every Response type argument extends, so
        // it accepts any emitted item.
        return upstream.doOnNext(new Consumer<RefreshResponse>() {
            @Override
            public void accept(RefreshResponse response) {
                // Popular is tested before hot, so a channel matching both saves only the popular
                // time. Any other channel is marked by its id instead.
                if (Channel.isPopularChannel(channel)) {
                    RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.POPULAR_NEWS);
                } else if (Channel.isHotChannel(channel)) {
                    RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.HOT_NEWS);
                } else {
                    RefreshControlUtil.saveIndividualChannelNeedUpdate(channel.id);
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (Channel.isYidianhaoChannel(channel)) {
                    AudioPlaybackState.setElapsedMillis(0L);
                }
            }
        });
    }
}
