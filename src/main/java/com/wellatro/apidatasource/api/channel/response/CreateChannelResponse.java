/*
 * Holds the result of a channel create call as a news-list response whose items are the created
 * channels. The paging methods are fixed at 0 and false, so a consumer sees one page with nothing
 * more to load; the public fields are not set here.
 */
package com.wellatro.apidatasource.api.channel.response;

import com.wellatro.news.data.Channel;

import java.util.List;

import org.json.JSONObject;

public class CreateChannelResponse implements INewsListResponse<Channel> {
    public JSONObject createChannelResponseJson;
    public boolean isChannelException;
    public List<Channel> created_channels;
    public List<Channel> failed_channels;

    @Override
    public List<Channel> getResultList() {
        return created_channels;
    }

    @Override
    public int getRefreshCount() {
        return 0;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public int getChannelRefreshType() {
        return 0;
    }

    public boolean isChannelException() {
        return isChannelException;
    }
}
