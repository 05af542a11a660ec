package com.wellatro.news.follow.domain.comsumer;

import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * 关注之后：把错误码转换为相应的异常，并把服务端返回的关注列表保存到本地
 */
public class CreateFollowingTaskTransformer implements ObservableTransformer<List<UserFriend>, List<UserFriend>> {
    @Override
    public ObservableSource<List<UserFriend>> apply(Observable<List<UserFriend>> upstream) {
        return upstream.compose(new FollowingTaskErrorTipsTransformer<List<UserFriend>>())
                .compose(new SaveFollowingListToLocalTransformer<List<UserFriend>>());
    }
}
