/*
 * Keeps one app-wide blacklist in memory and in step with the server. loadBlacklist fetches the
 * whole list and replaces the held one. blockUser and unblockUser each send one change; once the
 * server responds, they update the held list locally and emit true. getBlacklist creates an empty
 * Blacklist on first use, so readers get an object before any load finishes.
 */
package unnamed;

import com.wellatro.beehive.annotation.scope.ApplicationScope;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.data.blacklist.Blacklist;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import javax.inject.Inject;

@ApplicationScope
public class BlacklistManager {
    public Blacklist blacklist;

    @Inject
    public BlacklistManager() {
    }

    /**
     * Creates an empty list lazily, so reads before the first load, or after setBlacklist(null),
     * still return a non-null object.
     */
    public Blacklist getBlacklist() {
        if (this.blacklist == null) {
            this.blacklist = new Blacklist();
        }
        return this.blacklist;
    }

    public void loadBlacklist() {
        // On success the response replaces the held object, so local additions and removals made
        // before it arrived are no longer in the list the manager holds.
        ApiGenerator.createApi(AccountApi.class).getBlacklist("blocklist").compose(ApiDispatcher.<Blacklist>applyObserveOnMainThreadWithDefaultRetry(null)).subscribe(new DefaultSubscriber<Blacklist>() {
            @Override
            public void onSuccess(Blacklist blacklist) {
                BlacklistManager.this.setBlacklist(blacklist);
            }
        });
    }

    public void setBlacklist(Blacklist blacklist) {
        this.blacklist = blacklist;
    }

    public Observable<Boolean> unblockUser(String userId) {
        // Zipping with a one-item Observable of the id pairs it with the first response, so true
        // is emitted at most once. The response body is ignored, and the id is removed locally
        // only after the server answers.
        return ApiGenerator.createApi(AccountApi.class).getBlacklistByUtk("unblock", userId).compose(ApiDispatcher.<Blacklist>applyObserveOnMainThreadWithDefaultRetry(null)).zipWith(Observable.just(userId), new BiFunction<Blacklist, String, Boolean>() {
            @Override // io.reactivex.functions.BiFunction
            public Boolean apply(Blacklist blacklist, String id) throws Exception {
                BlacklistManager.this.getBlacklist().removeUser(id);
                return true;
            }
        });
    }

    public Observable<Boolean> blockUser(String userId) {
        // Works like unblockUser, but records the id through addDirtyUser instead of reloading the
        // list.
        return ApiGenerator.createApi(AccountApi.class).getBlacklistWithUtk("block", userId).compose(ApiDispatcher.<Blacklist>applyObserveOnMainThreadWithDefaultRetry(null)).zipWith(Observable.just(userId), new BiFunction<Blacklist, String, Boolean>() {
            @Override // io.reactivex.functions.BiFunction
            public Boolean apply(Blacklist blacklist, String id) throws Exception {
                BlacklistManager.this.getBlacklist().addDirtyUser(id);
                return true;
            }
        });
    }
}
