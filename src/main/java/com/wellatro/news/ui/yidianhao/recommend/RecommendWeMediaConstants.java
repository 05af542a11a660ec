/*
 * Helpers for the recommended channel feature: one opens the channel discovery page in the in-app
 * web view, and two filter lists sized around the adapter's 15-item display. RemoveFollowedWemedia
 * changes a list in place by dropping channels the user has already booked.
 * RemoveRedundantCacheWemedia maps a list to an Observable, failing on short lists when asked and
 * truncating long ones.
 */
package com.wellatro.news.ui.yidianhao.recommend;

import android.content.Context;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

public class RecommendWeMediaConstants {
    public static void launchWeMediaPlaze(Context context) {
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                .url("http://m.newsportal.example/mp/discover")
                .toolbarType("top")
                .title("一点号"));
    }

    /**
     * 列表数量超过展示数量时,剔除已关注的频道
     */
    public static class RemoveFollowedWemedia implements Consumer<List<Channel>> {
        @Override
        public void accept(List<Channel> channelList) throws Exception {
            // Lists of 15 or fewer are left untouched even if they contain booked channels. With
            // more, every booked channel is removed, so 20 items with 6 booked leave 14, below the
            // display size. Removal goes through the iterator, so the list must support remove.
            if (channelList != null && channelList.size() > 15) {
                Iterator<Channel> iterator = channelList.iterator();
                while (iterator.hasNext()) {
                    Channel channel = iterator.next();
                    if (GroupDataManager.getInstance().isChannelBooked(channel)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * 去掉不和要求的数量
     */
    public static class RemoveRedundantCacheWemedia implements Function<List<Channel>, ObservableSource<List<Channel>>> {
        public boolean throwExceptionWhenResultIsNotEnough;

        public RemoveRedundantCacheWemedia(boolean throwExceptionWhenResultIsNotEnough) {
            this.throwExceptionWhenResultIsNotEnough = throwExceptionWhenResultIsNotEnough;
        }

        @Override
        public ObservableSource<List<Channel>> apply(List<Channel> channelList) throws Exception {
            // Fewer than 4 items fails the stream with a RuntimeException only when the flag is
            // set; otherwise the list is emitted as it is, even with 3 items.
            if (channelList == null || channelList.size() < 4) {
                if (throwExceptionWhenResultIsNotEnough) {
                    return Observable.error(new RuntimeException());
                }
            } else if (channelList.size() > 100) {
                // Keeps the first 100 items as a subList view backed by the input list.
                channelList = channelList.subList(0, 100);
            }
            return Observable.just(channelList);
        }
    }
}
