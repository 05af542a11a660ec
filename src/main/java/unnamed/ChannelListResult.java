/*
 * Holds a channel list response: the raw JSON, the channel lists and a more-pages flag. Of the
 * interface getters, only getResultList reads a field, returning channels; the other getters
 * return constant zero or false, while isHasMore reads the hasMore field.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.Channel;

import java.util.List;

import org.json.JSONObject;

public class ChannelListResult implements INewsListResponse<Channel> {

    public JSONObject json;
    public List<Channel> channels;
    public List<Channel> cachedChannels;
    public boolean hasMore;


    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public int getRefreshCount() {
        return 0;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public int getChannelRefreshType() {
        return 0;
    }

    @Override
    public List<Channel> getResultList() {
        return channels;
    }

}
