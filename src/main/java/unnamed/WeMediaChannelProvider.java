/*
 * IWeMediaInfo extended with one accessor that returns a Channel.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.data.IWeMediaInfo;

public interface WeMediaChannelProvider extends IWeMediaInfo {
    /**
     * @return 自媒体（WeMedia）频道对象
     */
    Channel getWeMediaChannel();
}
