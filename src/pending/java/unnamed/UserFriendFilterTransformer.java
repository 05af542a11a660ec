/*
 * A stream step that passes each emitted friend list through a FriendListSorter built with the
 * given keyword.
 */
package unnamed;

import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class UserFriendFilterTransformer implements ObservableTransformer<List<UserFriend>, List<UserFriend>> {
    public final String keyword;

    public UserFriendFilterTransformer(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public ObservableSource<List<UserFriend>> apply(Observable<List<UserFriend>> upstream) {
        // Each applied stream gets its own sorter; only the keyword is shared.
        return upstream.compose(new FriendListSorter<>(keyword));
    }
}
