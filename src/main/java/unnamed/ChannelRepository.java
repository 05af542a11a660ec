/*
 * Channel source that emits a list per district id, returns Single results for subscribe and
 * unsubscribe, and offers synchronous lookups.
 */
package unnamed;

import com.wellatro.news.data.Channel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ChannelRepository {

    Observable<List<Channel>> loadChannels(String districtId);

    Single<Boolean> subscribe(Channel channel);

    Single<Boolean> unsubscribe(Channel likedChannel);

    Channel getChannelById(String channelId);

    boolean hasChannel(Channel channel);
}
