/*
 * Turns a LoginRequest into a guest-account creation attempt that is retried on failure.
 * buildUserCaseObservable stores the request and its retry budget. Each subscription then calls
 * _createGuest, which maps the helper's success or failure callback to a LoginResponse value or a
 * CreateGuestException. retryWhen lowers the shared counter on each error and resubscribes while
 * budget remains. getRetryCount reads that counter inside the callbacks to record which attempt
 * produced a response.
 */
package com.wellatro.news.ui.guide.newuser.guestAccout.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.ui.guide.GuestAccountUtil;
import com.wellatro.news.ui.guide.LoginFinishListenerWrapper;
import com.wellatro.news.ui.guide.newuser.guestAccout.domain.exception.CreateGuestException;
import com.wellatro.news.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

public class CreateAccountUseCase extends UseCase<LoginRequest, LoginResponse> {

    /**
     * Retry budget left, shared by the retry handler and getRetryCount; updateGuestRequest resets
     * it even while a run is in progress.
     */
    public final AtomicInteger maxRetryCount = new AtomicInteger(2);
    public LoginRequest loginRequest;
    public int maxCount;


    public CreateAccountUseCase(@NonNull Scheduler threadExecutor, @NonNull Scheduler postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * The presenter also calls this while a run is in flight, which refills that run's budget;
     * attempts already under way keep using the request captured by buildUserCaseObservable.
     */
    public void updateGuestRequest(@NonNull LoginRequest newLoginRequest) {
        this.loginRequest = newLoginRequest;
        maxRetryCount.set(newLoginRequest.getRetryMaxCount());
        this.maxCount = loginRequest.getRetryMaxCount();
        LogUtils.v("NewUserLOg", "maxCount=" + maxCount);
    }

    @Override
    public Observable<LoginResponse> buildUserCaseObservable(@Nullable final LoginRequest request) {
        // A null request leaves the old budget in place; _createGuest then returns an empty
        // source, so the stream completes with no value and no retry.
        if (request != null) {
            updateGuestRequest(request);
        }

        return Observable.just(maxRetryCount).flatMap(new Function<AtomicInteger, ObservableSource<LoginResponse>>() {

            @Override
            public ObservableSource<LoginResponse> apply(AtomicInteger atomicInteger) {
                LogUtils.v("NewUserLOg", "atomicInteger=" + atomicInteger.get());
                return _createGuest(request);
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<AtomicInteger>>() {

            @Override
            public ObservableSource<AtomicInteger> apply(Observable<Throwable> throwableObservable) {
                return throwableObservable.flatMap(new Function<Throwable, ObservableSource<AtomicInteger>>() {
                    @Override
                    public ObservableSource<AtomicInteger> apply(Throwable throwable) {
                        LogUtils.v("NewUserLOg", "maxRetryCount.get()" + maxRetryCount.get());
                        // getAndDecrement tests the value before lowering it, so a budget of 3
                        // allows four attempts: errors see 3, 2 and 1 and retry, then 0 passes the
                        // error on and leaves the counter at -1.
                        if (maxRetryCount.getAndDecrement() > 0) {
                            return Observable.just(maxRetryCount);
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                });
            }
        });
    }

    public final ObservableSource<LoginResponse> _createGuest(final LoginRequest request) {
        if (request == null) {
            return Observable.empty();
        }
        return Observable.create(new ObservableOnSubscribe<LoginResponse>() {

            @Override
            public void subscribe(@NonNull final ObservableEmitter<LoginResponse> e) {
                // Each subscription, including every retry, builds its own helper and listener, so
                // each attempt's callbacks reach only its own emitter.
                GuestAccountUtil accountUtil = new GuestAccountUtil(null);
                accountUtil.setListener(new LoginFinishListenerWrapper() {
                    @Override
                    public void onLoginSuccess(AccountChangeInfo accountChangeInfo) {
                        if (e.isDisposed()) {
                            return;
                        }
                        LoginResponse loginResponse = new LoginResponse.Builder()
                                .errcode(0)
                                .message("")
                                .retryCount(getRetryCount())
                                .accountChangeInfo(accountChangeInfo)
                                .build();
                        e.onNext(loginResponse);
                    }

                    @Override
                    public void onLoginFail(int retCode, String retMsg) {
                        if (e.isDisposed()) {
                            return;
                        }
                        LoginResponse loginResponse = new LoginResponse.Builder()
                                .errcode(retCode)
                                .message(retMsg)
                                .retryCount(getRetryCount())
                                .build();
                        // Failure is sent as an error so that retryWhen sees it; the response
                        // rides inside the exception for the presenter to unpack.
                        e.onError(new CreateGuestException(loginResponse));
                    }
                });
                accountUtil.setAddress(request.getAddress());
                accountUtil.createGuestAccount();

            }
        });
    }

    /**
     * 获取与max值的差值
     */
    public final int getRetryCount() {
        // Attempt k runs while the counter is maxCount - (k - 1), so this gives k. With maxCount
        // 3, attempts 1 and 2 report 1 because k is below maxCount, attempt 3 reports 3 and
        // attempt 4 reports 4.
        int retryCount = maxCount - maxRetryCount.get() + 1;
        if (retryCount < maxCount) {
            return 1;
        }
        return retryCount;
    }

}
