package unnamed;

import com.wellatro.news.data.Channel;

/**
 * A channel provider that also exposes the WeMedia channel.
 */
public interface WeMediaChannelProvider extends BaseChannelProvider {
    /**
     * @return 自媒体（WeMedia）频道对象
     */
    Channel getWeMediaChannel();
}
