/*
 * Wraps four friend-list API tasks in RxJava Observables that share one flow. On subscription a
 * new task gets a TaskFinishListener, is configured and executed. onAllFinish then checks the
 * task's result code, then the API result's success flag, and only then emits the payload. The
 * class holds no state, so subscriptions are independent, and every emitter call happens on
 * whichever thread invokes onAllFinish.
 */
package unnamed;

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Each method wraps a callback-based API task in an Observable. All of them emit one value and
 * then complete, or emit one error.
 */
public class UserFriendRepository2 {

    /**
     * Every subscription creates and runs a new request.
     */
    public Observable<List<UserFriend>> fetchFriendsA(final String userDocid) {
        // Observable.create defers all work, so calling fetchFriendsA alone sends no request;
        // subscribing twice sends two.
        return Observable.create(new ObservableOnSubscribe<List<UserFriend>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<UserFriend>> emitter) {
                // Checks run in order. A nonzero task code becomes ApiException(code), and an
                // unsuccessful API result becomes ApiException with the API's code. Otherwise the
                // list is emitted and the stream completes.
                FollowingListApi api = new FollowingListApi(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // The task-level code is read first; 0 lets the API result be checked, and
                        // any other value, say 5, ends the stream with ApiException(5).
                        ResultCode resultCode = task.getResult();
                        int code = resultCode.getCode();
                        // The cast holds because this listener is attached only to the
                        // FollowingListApi created in this subscription.
                        FollowingListApi mTask = (FollowingListApi) task;
                        if (code != 0) {
                            // Disposing only suppresses delivery. The running request is not
                            // stopped here.
                            if (!emitter.isDisposed())
                                emitter.onError(new ApiException(code));
                            // Returning keeps an error from being followed by the success path
                            // below.
                            return;
                        }
                        // Only reached with task code 0; the API can still report failure here, so
                        // a task code of 0 does not by itself mean success.
                        BaseResult baseResult = mTask.getApiResult();
                        if (!baseResult.isSuccess()) {
                            if (!emitter.isDisposed())
                                emitter.onError(new ApiException(baseResult.getCode()));
                            return;
                        }
                        // If the subscriber disposed while the request was running, the result
                        // arrives here and is dropped.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(mTask.getUserFriends());
                            emitter.onComplete();
                        }
                    }
                });
                // The user id is set before execute, since execute starts the request.
                api.setUserId(userDocid);
                api.execute();
            }
        });
    }

    /**
     * Same checks and order as fetchFriendsA, but the request is a UserFriendListApi and the
     * emitted list comes from getFriends().
     */
    public Observable<List<UserFriend>> fetchFriendsB(final String userDocid) {
        return Observable.create(new ObservableOnSubscribe<List<UserFriend>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<UserFriend>> emitter) {
                UserFriendListApi api = new UserFriendListApi(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        ResultCode resultCode = task.getResult();
                        int code = resultCode.getCode();
                        // The cast holds because this listener belongs only to the
                        // UserFriendListApi built in this subscription.
                        UserFriendListApi mTask = (UserFriendListApi) task;
                        if (code != 0) {
                            if (!emitter.isDisposed())
                                emitter.onError(new ApiException(code));
                            return;
                        }
                        BaseResult baseResult = mTask.getApiResult();
                        if (!baseResult.isSuccess()) {
                            if (!emitter.isDisposed())
                                emitter.onError(new ApiException(baseResult.getCode()));
                            return;
                        }
                        if (!emitter.isDisposed()) {
                            emitter.onNext(mTask.getFriends());
                            emitter.onComplete();
                        }
                    }
                });
                api.setUserId(userDocid);
                api.execute();
            }
        });
    }

    // 分页
    public Observable<UserFriendPage> fetchFriendsC(final boolean following, final int count, final String... params) {
        // Emits one UserFriendPage per subscription; the varargs params choose the request kind.
        return Observable.create(new ObservableOnSubscribe<UserFriendPage>() {
            @Override
            public void subscribe(final ObservableEmitter<UserFriendPage> emitter) {
                UserFriendPageApi api = new UserFriendPageApi(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        ResultCode resultCode = task.getResult();
                        int code = resultCode.getCode();
                        UserFriendPageApi mTask = (UserFriendPageApi) task;
                        if (code != 0) {
                            if (!emitter.isDisposed())
                                emitter.onError(new ApiException(code));
                            return;
                        }
                        BaseResult baseResult = mTask.getApiResult();
                        if (!baseResult.isSuccess()) {
                            if (!emitter.isDisposed())
                                emitter.onError(new ApiException(baseResult.getCode()));
                            return;
                        }
                        if (!emitter.isDisposed()) {
                            // The page bundles the friends list with its paging info.
                            UserFriendPage userFriendPage = new UserFriendPage(mTask.getUserFriends(), mTask.getPageInfo());
                            emitter.onNext(userFriendPage);
                            emitter.onComplete();
                        }
                    }
                });
                // One param is taken as a user id and the following flag is ignored. Two or more
                // pass the first two to the following or follower setter and ignore the rest, so
                // fetchFriendsC(true, 20, "a", "b") calls setFollowingParams("a", "b") and then
                // setCount(20). With no params, params[0] throws inside subscribe, which
                // Observable.create delivers as onError.
                if (params.length == 1) {
                    api.setUserId(params[0]);
                } else {
                    if (following)
                        api.setFollowingParams(params[0], params[1]);
                    else
                        api.setFollowerParams(params[0], params[1]);
                }
                // count is applied in both branches.
                api.setCount(count);
                api.execute();
            }
        });
    }

    public Observable<List<UserFriend>> fetchFriendsD(final String userDocid) {
        // Every subscription creates its own api instance and sets its listener before executing.
        return Observable.create(new ObservableOnSubscribe<List<UserFriend>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<UserFriend>> emitter) {
                // Here the listener is passed as null to the constructor and then attached through
                // setListener.
                FollowingListApi2 api = new FollowingListApi2(null);
                api.setListener(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        ResultCode resultCode = task.getResult();
                        int code = resultCode.getCode();
                        // The cast holds because the listener set below is attached only to this
                        // FollowingListApi2 instance.
                        FollowingListApi2 mTask = (FollowingListApi2) task;
                        if (code != 0) {
                            if (!emitter.isDisposed())
                                emitter.onError(new ApiException(code));
                            return;
                        }
                        BaseResult baseResult = mTask.getApiResult();
                        if (!baseResult.isSuccess()) {
                            if (!emitter.isDisposed())
                                emitter.onError(new ApiException(baseResult.getCode()));
                            return;
                        }
                        if (!emitter.isDisposed()) {
                            // Emits getUserFriends() from the FollowingListApi2 task, after the
                            // same code and success checks as the other methods.
                            emitter.onNext(mTask.getUserFriends());
                            emitter.onComplete();
                        }
                    }
                });
                api.setUserId(userDocid);
                api.execute();
            }
        });
    }

}
