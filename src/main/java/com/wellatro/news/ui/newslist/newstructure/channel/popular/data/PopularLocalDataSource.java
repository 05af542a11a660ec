/*
 * Local cache for the popular channel. Every request maps to one fixed file under the internal
 * cache base path, so reads and writes for any request share a single file. Saving also publishes
 * the channel's list to GlobalDataCache and marks it changed. Cache validity is judged from the
 * first card's timestamp and from RefreshControlUtil's update check.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.data;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ReadChannelCacheRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRequest;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.thor.annotation.UserScope;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;

@UserScope
public class PopularLocalDataSource extends BaseChannelLocalDataSource<ReadChannelCacheRequest, PopularChannelRequest> {
    @Inject
    public PopularLocalDataSource() {
    }

    @Override
    public void saveItemListToFile(List<Card> saveList, PopularChannelRequest request){
        // After the base save, the global cache receives request.channel.newsList, not saveList,
        // and is flagged as changed.
        super.saveItemListToFile(saveList, request);
        GlobalDataCache.getInstance().mBestNewsList = request.channel.newsList;
        GlobalDataCache.getInstance().mbBestNewsListChanged = true;
    }

    @Override
    public String createCacheFilePath(ReadChannelCacheRequest request) {
        // Both overloads return the same path, so a cache read by a ReadChannelCacheRequest finds
        // what a PopularChannelRequest wrote.
        return createCacheFilePath();
    }

    @Override
    public String createCacheFilePath(PopularChannelRequest request) {
        return createCacheFilePath();
    }

    private String createCacheFilePath() {
        return StorageUtil.getInternalCacheBasePath() + "/bestNewsListv4";
    }

    @Override
    public boolean isCacheValidateFail(Channel localChannel) {
        // A true result means the cache fails validation, which covers a missing channel or an
        // empty list.
        if (localChannel == null) {
            return true;
        }

        if (localChannel.newsList.isEmpty()) {
            return true;
        }

        // Only the first card's date is checked, using the "yyyy-MM-dd HH:mm:ss" format. A
        // non-ContentCard, a null date or a parse error leaves -1, and age is then ignored.
        Card firstCard = localChannel.newsList.get(0);
        long firstCardTime = -1;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (firstCard instanceof ContentCard) {
                String date = ((ContentCard) firstCard).date;
                if (date != null) {
                    firstCardTime = sdf.parse(date).getTime();
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        // The cache has timed out when the first card is older than the POPULAR_CHANNELS threshold
        // in milliseconds.
        boolean isCacheTimeOut = firstCardTime != -1
                && (System.currentTimeMillis() - firstCardTime) > RefreshControlUtil.OPERATION.POPULAR_CHANNELS.threshold;

        // Even a fresh cache fails validation when the POPULAR_NEWS refresh check says an update
        // is needed.
        return isCacheTimeOut || RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.POPULAR_NEWS, false);
    }
}
