/*
 * Updates refresh bookkeeping as list responses pass through. Each successful response either
 * records the last operation time for the popular or hot channel, or marks any other channel as
 * needing an update by its id. An error on a Yidianhao channel resets the stored last fetch time
 * to 0L. Both hooks only observe the stream, so responses and errors flow on unchanged.
 */
package com.wellatro.news.ui.newslist.newstructure.common.domain.transformer;

import com.wellatro.news.data.Channel;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.thor.domain.bean.RefreshResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

/**
 * 更新刷新列表对应时间
 */
public class UpdateRefreshTimestampTransformer<Response extends RefreshResponse> implements ObservableTransformer<Response, Response> {

    public final Channel channel;
    public final String groupFromId;

    public UpdateRefreshTimestampTransformer(Channel channel, String groupFromId) {
        this.channel = channel;
        this.groupFromId = groupFromId;
    }

    @Override
    public ObservableSource<Response> apply(Observable<Response> responseObservable) {
        return responseObservable.doOnNext(new Consumer<RefreshResponse>() {
            @Override
            public void accept(RefreshResponse refreshResponse) {
                // Popular is checked before hot, so a channel that matches both is recorded only
                // as popular.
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
                    CacheUtil.setLastYidianhaoFetchContentTime(0L);
                }
            }
        });
    }

}
