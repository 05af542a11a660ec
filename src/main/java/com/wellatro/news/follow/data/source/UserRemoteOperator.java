/*
 * A process-wide singleton that serves the UserDataSource calls plus blacklist changes. Followings
 * are read from the local source first and from the remote source only if local gives nothing.
 * Follower lists and follow changes go straight to the remote source. The accusation report wraps
 * a callback-based API task in an Observable, and blacklist changes are passed to the account API
 * service.
 */
package com.wellatro.news.follow.data.source;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.follow.data.entity.UserFollowerListEntity;
import com.wellatro.news.follow.data.source.local.LocalDataSource;
import com.wellatro.news.follow.data.source.remote.RemoteDataSource;
import com.wellatro.news.profile.data.api.ReportUserAccuseApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * UserRemoteOperator gets following data from LocalDataSource first and falls back to
 * RemoteDataSource; the other operations go to RemoteDataSource.
 */

public class UserRemoteOperator implements UserDataSource {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public volatile static UserRemoteOperator instance = null;

    public final LocalDataSource mLocalDataSource;
    public final RemoteDataSource mRemoteDataSource;

    public static UserRemoteOperator getInstance() {
        if (instance == null) {
            synchronized (UserRemoteOperator.class) {
                if (instance == null) {
                    instance = new UserRemoteOperator();
                }
            }
        }
        return instance;
    }

    public UserRemoteOperator() {
        mLocalDataSource = new LocalDataSource();
        mRemoteDataSource = new RemoteDataSource();
    }

    @Override
    public Observable<List<UserFriend>> getUserFollowings(String utk) {
        // concat subscribes to the remote source only after the local one completes, and first
        // takes the first list emitted and then disposes. If local emits, the network is never
        // hit. If both complete empty, the new empty ArrayList is emitted. An error from local
        // ends the stream without trying remote.
        return Observable.concat(
                mLocalDataSource.getUserFollowings(utk),
                mRemoteDataSource.getUserFollowings(utk)
        ).first(new ArrayList<>()).toObservable();
    }

    @Override
    public Observable<UserFollowerListEntity> getUserFollowers(boolean isUseUserName, int skipCount, String... param) {
        return mRemoteDataSource.getUserFollowers(isUseUserName, skipCount, param);
    }

    @Override
    public Observable<List<UserFriend>> createNewFollowing(String utk) {
        return mRemoteDataSource.createNewFollowing(utk);
    }

    @Override
    public Observable<List<UserFriend>> deleteOldFollowing(String utk) {
        return mRemoteDataSource.deleteOldFollowing(utk);
    }

    @Override
    public Observable<Boolean> accuseUser(final String utk, final String content) {
        // Each subscription builds and dispatches a new report task, so subscribing twice sends
        // two reports.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> e) {
                ReportUserAccuseApi reportUserAccuseApi = new ReportUserAccuseApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // Any other task type is reported as an error carrying no message.
                        if (!(task instanceof ReportUserAccuseApi)) {
                            if (!e.isDisposed()) {
                                e.onError(new Throwable());
                            }
                            return;
                        }
                        int code = task.getResult().getErrorCode();
                        ReportUserAccuseApi reportUserAccuseApi = (ReportUserAccuseApi) task;
                        // The isDisposed checks keep results from being emitted after the
                        // subscriber has gone. The value is true only when the error code is 0 and
                        // the API result is also successful.
                        if (!e.isDisposed()) {
                            e.onNext(code == 0 && reportUserAccuseApi.getAPIResult().isSuccessful());
                            e.onComplete();
                        }
                    }
                });
                reportUserAccuseApi.setParam(utk, content);
                reportUserAccuseApi.dispatch();
            }
        });
    }

    /**
     * Pass-through to the account service. These calls do not touch the local or remote follow
     * sources.
     */
    public Observable<Boolean> addUserToBlackList(final String utk) {
        return ApiServiceManager.get(AccountApiService.class).addToBlackList(utk);
    }

    public Observable<Boolean> removeUserFromBlackList(final String utk) {
        return ApiServiceManager.get(AccountApiService.class).removeFromBlackList(utk);
    }
}
