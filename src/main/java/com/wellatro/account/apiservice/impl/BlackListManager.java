/*
 * Keeps an in-memory blacklist and syncs it with the server through AccountApi. queryBlackList
 * replaces the whole list when a fetch succeeds. Add and remove return cold Observables that, once
 * subscribed and answered, change the local list by one user. getBlackList never returns null and
 * creates an empty list on demand.
 */
package com.wellatro.account.apiservice.impl;

import com.wellatro.account.api.AccountApi;
import com.wellatro.beehive.annotation.scope.ApplicationScope;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.data.blacklist.Blacklist;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import javax.inject.Inject;

@ApplicationScope
public class BlackListManager {

    /**
     * Null until the first successful query, an explicit set, or a getBlackList call.
     */
    public Blacklist blackList;

    @Inject
    public BlackListManager() {

    }

    public void queryBlackList() {
        // Nothing is returned to the caller, and the list is replaced only inside onSuccess, so a
        // failed fetch leaves the current list as it was.
        ApiGenerator.createApi(AccountApi.class).queryBlackList("blocklist")
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .subscribe(new ApiListenerWrapper<Blacklist>() {
                    @Override
                    public void onSuccess(Blacklist o) {
                        blackList = o;
                    }
                });
    }

    public Blacklist getBlackList() {
        if (blackList == null) {
            blackList = new Blacklist();
        }
        return blackList;
    }

    public void setBlackList(Blacklist blackList) {
        this.blackList = blackList;
    }

    public Observable<Boolean> addToBlackList(final String utk) {
        return ApiGenerator.createApi(AccountApi.class).addToBlackList("block", utk)
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .zipWith(Observable.just(utk), new BiFunction<Blacklist, String, Boolean>() {
                    @Override
                    public Boolean apply(Blacklist blacklist, String s) throws Exception {
                        getBlackList().addDirtyUser(utk);
                        return true;
                    }
                });
    }

    public Observable<Boolean> removeFromBlackList(final String utk) {
        return ApiGenerator.createApi(AccountApi.class).removeFromBlackList("unblock", utk)
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .zipWith(Observable.just(utk), new BiFunction<Blacklist, String, Boolean>() {
                    // Follows the same pattern as add: the local removal happens only after the
                    // server replies.
                    @Override
                    public Boolean apply(Blacklist blacklist, String s) throws Exception {
                        getBlackList().removeUser(utk);
                        return true;
                    }
                });
    }
}
