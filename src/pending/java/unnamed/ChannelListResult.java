package unnamed;

import com.wellatro.news.data.Channel;

import java.util.List;

import org.json.JSONObject;

public class ChannelListResult implements CardPage<Channel> {

    public JSONObject json;
    public List<Channel> channels;
    public List<Channel> cachedChannels;
    public boolean hasMore;


    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public int getTotalCount() {
        return 0;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public int getPageIndex() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public List<Channel> getChannels() {
        return channels;
    }

}
