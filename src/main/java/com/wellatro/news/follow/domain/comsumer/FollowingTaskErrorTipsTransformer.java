/*
 * Replaces any ApiException in a follow or unfollow stream with a domain exception chosen by its
 * error code, and lets other throwables pass through unchanged. The stream still ends with an
 * error either way, because every branch returns Observable.error.
 */
package com.wellatro.news.follow.domain.comsumer;

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.follow.domain.exception.CommonFollowingException;
import com.wellatro.news.follow.domain.exception.FollowingExceedMaximumLimitException;
import com.wellatro.news.follow.domain.exception.FollowingInBlackListException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 消费关注/取消关注的异常错误，按错误码转换为相应的异常
 */
public class FollowingTaskErrorTipsTransformer<Response> implements ObservableTransformer<Response, Response> {
    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Response>>() {
            @Override
            public ObservableSource<? extends Response> apply(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    int errorCode = ((ApiException) throwable).errorCode;
                    // Any code not listed, such as 500, falls to CommonFollowingException, so the
                    // numeric code is dropped and downstream can only tell these three categories
                    // apart.
                    switch (errorCode) {
                        // 关注数超过上限
                        case 651:
                            return Observable.error(new FollowingExceedMaximumLimitException());
                        // 黑名单相关的错误码
                        case 653:
                        case 654:
                            return Observable.error(new FollowingInBlackListException());
                        default:
                            return Observable.error(new CommonFollowingException());
                    }
                }
                return Observable.error(throwable);
            }
        });
    }
}
