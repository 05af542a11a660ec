/*
 * Transformer for streams of UserFriend lists. It applies OnNextTrackingTransformer and then
 * FriendListSorter, so the sorter stage receives whatever the tracking stage passes on; swapping
 * the two compose calls reverses that order.
 */
package unnamed;

import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class UserFriendListTransformer implements ObservableTransformer<List<UserFriend>, List<UserFriend>> {
    @Override
    public ObservableSource<List<UserFriend>> apply(Observable<List<UserFriend>> upstream) {
        return upstream
                .compose(new OnNextTrackingTransformer<List<UserFriend>>())
                .compose(new FriendListSorter<List<UserFriend>>());
    }
}
