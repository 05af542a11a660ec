/*
 * Serves the active account's cached following list as an Observable that emits at most once and
 * then completes, so a caller can try the cache before the network. Nothing is emitted when no
 * account is active, when the requested utk is not the active account's, when RefreshControlUtil
 * reports that a refresh is due, or when the cached list is null.
 */
package com.wellatro.news.follow.data.source.local;

import android.text.TextUtils;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.util.RefreshControlUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class LocalDataSource {
    public Observable<List<UserFriend>> getUserFollowings(final String utk) {
        return Observable.create(new ObservableOnSubscribe<List<UserFriend>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UserFriend>> e) {
                HipuAccount currentAccount = GlobalDataCache.getInstance().getActiveAccount();
                // Completing without an item signals that there is no cached data, not an error.
                if (currentAccount == null) {
                    if (!e.isDisposed()) {
                        e.onComplete();
                    }
                    return;
                }

                boolean forceRequest = true;
                if (TextUtils.equals(currentAccount.utk, utk)
                        && !(RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.REFRESH_USER_FOLLOWING, forceRequest))
                        && GlobalDataCache.getInstance().mFollowingFriends != null) {
                    if (!e.isDisposed()) {
                        e.onNext(GlobalDataCache.getInstance().mFollowingFriends);
                    }
                }

                if (!e.isDisposed()) {
                    e.onComplete();
                }
            }
        });
    }
}
