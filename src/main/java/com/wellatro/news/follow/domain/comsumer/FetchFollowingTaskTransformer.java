/*
 * Adapts a following-list stream by caching each emitted list through
 * SaveFollowingListToLocalTransformer, which writes it only when utk matched the active account at
 * construction time.
 */
package com.wellatro.news.follow.domain.comsumer;

import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class FetchFollowingTaskTransformer implements ObservableTransformer<List<UserFriend>, List<UserFriend>> {
    public final String utk;

    public FetchFollowingTaskTransformer(String utk) {
        this.utk = utk;
    }

    @Override
    public ObservableSource<List<UserFriend>> apply(Observable<List<UserFriend>> upstream) {
        return upstream.compose(new SaveFollowingListToLocalTransformer<List<UserFriend>>(utk));
    }
}
