/*
 * Fetches one page of a talk feed from the remote API and turns it into a TalkFeedApiResponse
 * through a single reactive chain. The request is built from the caller's query map plus the
 * client info JSON. It then passes through the shared error-handling and retry policy, is parsed
 * from JSON, and any error left over goes to the news-list exception handler. The class keeps no
 * state, so one instance can serve every call in its scope.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.data;

import com.wellatro.apidatasource.api.channel.response.TalkFeedApiResponse;
import com.wellatro.apidatasource.api.talk.TalkApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.newslist.TalkFeedApiJsonParser;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.NewsListApiExceptionHandler;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

@RefreshScope
public class TalkFeedRemoteDataSource {

    @Inject
    public TalkFeedRemoteDataSource() {

    }

    public Observable<TalkFeedApiResponse> queryTalkFeed(QueryMap queryMap) {

        return ApiGenerator.createApi(TalkApi.class).queryTalkFeed(queryMap, CommonBusinessModule.getInstance().getClientInfoJsonObject())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, TalkFeedApiResponse>() {
                    @Override
                    public TalkFeedApiResponse apply(JSONObject jsonObject) {
                        return new TalkFeedApiJsonParser().parseFromJson(jsonObject);
                    }
                })
                .onErrorResumeNext(new NewsListApiExceptionHandler());
    }
}
