package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.util.RefreshControlUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class UserFriendRepository {

    /**
     * With no account, completes without emitting. Emits the cached friends only when uid matches
     * the signed-in user, the refresh check says no refresh is needed, and a cached list exists.
     * Completes in every case.
     */
    public Observable<List<UserFriend>> fetchFriends(final String uid) {
        return Observable.create(new ObservableOnSubscribe<List<UserFriend>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UserFriend>> emitter) {
                HipuAccount account = DataCacheManager.getInstance().getAccount();
                if (account == null) {
                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                    return;
                }

                if (TextUtils.equals(account.utk, uid) && !RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.REFRESH_USER_FOLLOWING, true)) {
                    if (DataCacheManager.getInstance().friends != null) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(DataCacheManager.getInstance().friends);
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
