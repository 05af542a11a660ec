/*
 * Enforces length limits on the recommended wemedia list as responses pass through. Each emitted
 * Response is edited in place inside doOnNext, so downstream receives the same object with its
 * list emptied, trimmed or left as is.
 */
package com.wellatro.news.profile.domain.transformer;

import com.wellatro.news.data.Channel;
import com.wellatro.news.profile.domain.interactor.GetRecommendedWemediaTask;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.List;

public class RecommendedWemediaLengthTransformer implements ObservableTransformer<GetRecommendedWemediaTask.Response, GetRecommendedWemediaTask.Response>{

    @Override
    public ObservableSource<GetRecommendedWemediaTask.Response> apply(Observable<GetRecommendedWemediaTask.Response> upstream) {
        return upstream.doOnNext(new Consumer<GetRecommendedWemediaTask.Response>() {
            @Override
            public void accept(GetRecommendedWemediaTask.Response response) throws Exception {
                // This is the response's own list, not a copy, so clearing or trimming it changes
                // what every later observer of this response sees.
                List<Channel> recommendedWemedia = response.getRecommendedWemedia();
                // 推荐作者，少于4个，就隐藏整个列表。多于100个，就裁剪掉
                if (recommendedWemedia.size() >= 4) {
                    if (recommendedWemedia.size() > 100) {
                        // Clearing the subList view removes indices 100 up to the end from the
                        // backing list in one step.
                        recommendedWemedia.subList(100, recommendedWemedia.size()).clear();
                    }
                } else {
                    recommendedWemedia.clear();
                }
            }
        });
    }
}
