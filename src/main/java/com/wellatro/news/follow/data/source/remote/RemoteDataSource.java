/*
 * Wraps the following, follower, follow and unfollow network tasks as RxJava Observables. Each
 * method's subscribe step builds a BaseTaskListener, configures an API task and dispatches it. The
 * listener then turns the finished task into either one value followed by completion, or one
 * ApiException. Failure is checked at two levels, first a non-zero error code on the task result
 * and then an unsuccessful API result, and each carries its own code into the exception. Every
 * emission is guarded by isDisposed, so a subscriber that has gone away receives nothing.
 */
package com.wellatro.news.follow.data.source.remote;

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.follow.data.api.CreateFollowingApi;
import com.wellatro.news.follow.data.api.DeleteFollowingApi;
import com.wellatro.news.follow.data.api.GetFollowerApi;
import com.wellatro.news.follow.data.api.GetFollowingApi;
import com.wellatro.news.follow.data.entity.UserFollowerListEntity;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class RemoteDataSource {
    public Observable<List<UserFriend>> getUserFollowings(final String utk) {
        // The task is created when getUserFollowings is called, not inside subscribe, so every
        // subscription to the returned Observable sets its own listener on this same instance and
        // dispatches it.
        final GetFollowingApi apiTask = new GetFollowingApi(null);

        return Observable.create(new ObservableOnSubscribe<List<UserFriend>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<UserFriend>> e) {
                BaseTaskListener listener = new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // The instanceof check also guards the casts below; a task of another
                        // type, or a non-zero error code on the task's result, ends the stream
                        // with onError.
                        boolean success = task instanceof GetFollowingApi && (task.getResult().getErrorCode() == 0);
                        if (!success) {
                            if (!e.isDisposed()) {
                                e.onError(new ApiException(task.getResult().getErrorCode()));
                            }
                            return;
                        } else {
                            // A zero task error code only means the request finished; the API
                            // result can still report failure with its own code, which is passed
                            // on.
                            if (((GetFollowingApi) task).getAPIResult().isSuccessful()) {
                                if (!e.isDisposed()) {
                                    // onNext and onComplete share one disposal check, so a
                                    // subscriber gets either the list with completion or nothing
                                    // at all.
                                    e.onNext(((GetFollowingApi) task).getFollowingList());
                                    e.onComplete();
                                }
                                return;
                            } else {
                                if (!e.isDisposed()) {
                                    e.onError(new ApiException(((GetFollowingApi) task).getAPIResult().getErrorCode()));
                                }
                                return;
                            }
                        }
                    }
                };
                // Listener and utk must be set before dispatch, since the listener is what
                // receives the finished task.
                apiTask.setListener(listener);
                apiTask.setUtkParams(utk);
                apiTask.dispatch();

            }
        });
    }

    /**
     * Fetches one page of followers and emits the list together with the hasMore flag, wrapped in
     * a UserFollowerListEntity. A single params value is sent as the utk; otherwise params[0] and
     * params[1] are sent as a user-name or nick-name pair, depending on isUseUserName. skipCount
     * is passed through unchanged to the task.
     */
    public Observable<UserFollowerListEntity> getUserFollowers(final boolean isUseUserName, final int skipCount, final String... params) {
        return Observable.create(new ObservableOnSubscribe<UserFollowerListEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<UserFollowerListEntity> e) {
                BaseTaskListener listener = new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        boolean success = task instanceof GetFollowerApi && (task.getResult().getErrorCode() == 0);
                        if (!success) {
                            if (!e.isDisposed()) {
                                e.onError(new ApiException(task.getResult().getErrorCode()));
                            }
                            return;
                        } else {
                            if (((GetFollowerApi) task).getAPIResult().isSuccessful()) {
                                if (!e.isDisposed()) {
                                    // hasMore is read from the same finished task, so the caller
                                    // can decide whether to ask for another page.
                                    e.onNext(new UserFollowerListEntity(((GetFollowerApi) task).getFollowerList(), ((GetFollowerApi) task).hasMore()));
                                    e.onComplete();
                                }
                                return;
                            } else {
                                if (!e.isDisposed()) {
                                    e.onError(new ApiException(((GetFollowerApi) task).getAPIResult().getErrorCode()));
                                }
                                return;
                            }
                        }
                    }
                };

                final GetFollowerApi followerTask = new GetFollowerApi(listener);
                if (params.length == 1) {
                    followerTask.setUtkParams(params[0]);
                } else {
                    if (isUseUserName) {
                        followerTask.setUserNameParams(params[0], params[1]);
                    } else {
                        followerTask.setNickNameParams(params[0], params[1]);
                    }
                }

                followerTask.setSkipCount(skipCount);
                followerTask.dispatch();
            }
        });
    }

    /**
     * Follows the user identified by utk, emits the following list returned by the create task,
     * and then completes. Errors are ApiExceptions carrying the task or API error code, which
     * FollowingTaskErrorTipsTransformer can map to specific exceptions.
     */
    public Observable<List<UserFriend>> createNewFollowing(final String utk) {
        return Observable.create(new ObservableOnSubscribe<List<UserFriend>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<UserFriend>> e) {
                BaseTaskListener listener = new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        boolean success = task instanceof CreateFollowingApi && (task.getResult().getErrorCode() == 0);
                        if (!success) {
                            if (!e.isDisposed()) {
                                e.onError(new ApiException(task.getResult().getErrorCode()));
                            }
                            return;
                        }

                        if (((CreateFollowingApi) task).getAPIResult().isSuccessful()) {
                            if (!e.isDisposed()) {
                                e.onNext(((CreateFollowingApi) task).getFollowingList());
                                e.onComplete();
                            }
                        } else {
                            if (!e.isDisposed()) {
                                e.onError(new ApiException(((CreateFollowingApi) task).getAPIResult().getErrorCode()));
                            }
                        }

                    }
                };
                // A new task is built inside subscribe, so each subscription sends its own
                // request.
                CreateFollowingApi task = new CreateFollowingApi(listener);
                task.setUtkParams(utk);
                task.dispatch();
            }
        });
    }

    /**
     * Mirrors createNewFollowing for unfollowing: it dispatches DeleteFollowingApi for utk and, on
     * success, emits the following list that task returns.
     */
    public Observable<List<UserFriend>> deleteOldFollowing(final String utk) {
        return Observable.create(new ObservableOnSubscribe<List<UserFriend>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<UserFriend>> e) {
                BaseTaskListener listener = new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        boolean success = task instanceof DeleteFollowingApi && (task.getResult().getErrorCode() == 0);
                        if (!success) {
                            if (!e.isDisposed()) {
                                e.onError(new ApiException(task.getResult().getErrorCode()));
                            }
                            return;
                        }
                        if (((DeleteFollowingApi) task).getAPIResult().isSuccessful()) {
                            if (!e.isDisposed()) {
                                e.onNext(((DeleteFollowingApi) task).getFollowingList());
                                e.onComplete();
                            }
                        } else {
                            if (!e.isDisposed()) {
                                e.onError(new ApiException(((DeleteFollowingApi) task).getAPIResult().getErrorCode()));
                            }
                        }

                    }
                };

                DeleteFollowingApi task = new DeleteFollowingApi(listener);
                task.setUtkParams(utk);
                task.dispatch();
            }
        });
    }


}
