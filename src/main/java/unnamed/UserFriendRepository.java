/*
 * Wraps a cache lookup of the active account's following friends in an Observable that does its
 * work again on each subscription. It emits the cached list only when three things hold: the uid
 * equals the account's utk, the refresh check reports no update is needed, and the cache is
 * non-null. Otherwise it completes without items. The emitted list is the shared cache object
 * itself.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import android.text.TextUtils;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.util.RefreshControlUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class UserFriendRepository {

    public Observable<List<UserFriend>> fetchFriends(final String uid) {
        return Observable.create(new ObservableOnSubscribe<List<UserFriend>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UserFriend>> emitter) {
                HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
                // Without an active account there is nothing to compare the uid against, so the
                // stream completes empty.
                if (account == null) {
                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                    return;
                }

                if (TextUtils.equals(account.utk, uid) && !RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.REFRESH_USER_FOLLOWING, true)) {
                    if (GlobalDataCache.getInstance().mFollowingFriends != null) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(GlobalDataCache.getInstance().mFollowingFriends);
                        }
                    }
                }
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            }
        });
    }
}
