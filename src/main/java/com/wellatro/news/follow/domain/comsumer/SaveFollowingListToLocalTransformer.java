/*
 * Side-effect transformer that lets each value pass through unchanged. When the value is a
 * following list, it stores it as the active account's list in GlobalDataCache, marks the cache as
 * changed, records the refresh time that LocalDataSource checks, and writes the list to file. The
 * utk constructor decides once, at construction, whether the stream belongs to the active account;
 * the no-argument constructor always treats it as current.
 */
package com.wellatro.news.follow.domain.comsumer;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 保存关注列表到本地数据
 */
public class SaveFollowingListToLocalTransformer<Response> implements ObservableTransformer<Response, Response> {
    public boolean isCurrentAccount;

    public SaveFollowingListToLocalTransformer(String utk) {
        HipuAccount hipuAccount = GlobalDataCache.getInstance().getActiveAccount();
        isCurrentAccount = hipuAccount != null ? TextUtils.equals(utk, hipuAccount.utk) : false;
    }

    public SaveFollowingListToLocalTransformer() {
        this.isCurrentAccount = true;
    }

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response followingUserList) throws Exception {
                if (!isCurrentAccount) {
                    return;
                }

                // Response is a generic type that is erased at runtime, so the value is checked
                // here: only an empty List, or a List whose first element is a UserFriend, is
                // saved, and any other value is ignored.
                if (followingUserList instanceof List) {
                    List<UserFriend> value = ((List<UserFriend>) followingUserList);
                    if (value.isEmpty() || value.get(0) instanceof UserFriend) {
                        GlobalDataCache.getInstance().mbFollowingFriendsChanged = true;
                        GlobalDataCache.getInstance().mFollowingFriends = value;
                        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.REFRESH_USER_FOLLOWING);
                        GlobalDataCache.getInstance().saveUserFollowingFriendsToFile();
                    }
                }
            }
        });
    }
}
