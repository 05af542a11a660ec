/*
 * Drives guest-account creation as a process-wide singleton. createGuestAccount checks the request
 * and tells the view and listener that creation started. It then starts CreateAccountUseCase, or,
 * if a run is already in flight, passes the new request to it. The observer in _createGuestAccount
 * turns the result into reports, an account-change notice, view and listener callbacks, and a
 * reset of the background relogin status. The isLogin flag keeps a second call from starting a
 * parallel run.
 */
package com.wellatro.news.ui.guide.newuser.presentation;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.ui.guide.GuestLoginApi;
import com.wellatro.news.ui.guide.newuser.guestAccout.ICreateGuestPresenter;
import com.wellatro.news.ui.guide.newuser.guestAccout.domain.CreateAccountUseCase;
import com.wellatro.news.ui.guide.newuser.guestAccout.domain.exception.CreateGuestException;
import com.wellatro.news.ui.guide.newuser.location.data.XiaomiAddressResponse;
import com.wellatro.news.ui.guide.newuser.location.domain.GetXiaomiAddressUseCase;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.Report;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public final class CreateGuestPresenter implements ICreateGuestPresenter {


    private static final String TAG = "NewUserLOg";
    private final CreateAccountUseCase createGuestAccountUseCase;
    private final GetXiaomiAddressUseCase getXiaomiAddressUseCase;
    /**
     * Holds views that are not LifecycleOwners, so the singleton does not keep them alive.
     */
    private WeakReference<ICreateGuestPresenter.ICreateGuestView> viewWeakReference;
    private WeakReference<CreateGuestListener> createGuestListenerWeakReference;
    /**
     * Strong reference, used only for views that are LifecycleOwners; destroy clears it.
     */
    private ICreateGuestPresenter.ICreateGuestView view;
    private LoginRequest mLoginRequest;
    /**
     * True from the start of a run until its onNext or onError.
     */
    private boolean isLogin;
    private XiaomiAddressResponse mAddressResponse;

    private CreateGuestPresenter(CreateAccountUseCase createGuestAccountUseCase,
                                 GetXiaomiAddressUseCase getXiaomiAddressUseCase ) {
        this.createGuestAccountUseCase = createGuestAccountUseCase;
        this.getXiaomiAddressUseCase = getXiaomiAddressUseCase;
    }

    /**
     * The holder class is initialised on first access, so the instance and its two use cases are
     * created lazily and only once.
     */
    public static CreateGuestPresenter getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void setView(ICreateGuestView iCreateGuestView) {
        // A null view is ignored and leaves the previous reference. Setting a LifecycleOwner does
        // not clear an older weak reference, but getCreateGuestView checks the strong one first.
        if (iCreateGuestView instanceof LifecycleOwner) {
            view = iCreateGuestView;
        } else if (iCreateGuestView != null) {
            viewWeakReference = new WeakReference<>(iCreateGuestView);
        }
    }

    public void setCreateGuestListener(CreateGuestListener createGuestListener) {
        // A null listener is ignored, so there is no way to detach a listener here; it only
        // disappears once it is garbage collected.
        if (createGuestListener != null) {
            this.createGuestListenerWeakReference = new WeakReference<>(createGuestListener);
        }
    }

    /**
     *
     * @param loginRequest 创建request
     */
    @Override
    public void createGuestAccount(LoginRequest loginRequest) {
        // A null request or a retry budget of zero or less does nothing, and no start callback
        // fires.
        if (loginRequest != null && loginRequest.getRetryMaxCount() > 0) {
            this.mLoginRequest = loginRequest;
            ICreateGuestPresenter.ICreateGuestView view = getCreateGuestView();
            if (view != null) {
                view.createGuestStartView();
            }
            ICreateGuestPresenter.CreateGuestListener listener = getCreateGuestListener();
            if (listener != null) {
                listener.onCreateGuestStart();
            }
            if (getLifecycleOwner() != null) {
                // Registers the presenter on the view's lifecycle, so only views that were set
                // strongly get lifecycle events.
                getLifecycleOwner().getLifecycle().addObserver(this);
            }
            LogUtils.v(TAG, "isLogin=" + isLogin);
            // When a run is already active, the new request only refills the running use case's
            // retry budget. The start callbacks above still fire a second time, but success or
            // failure is delivered once.
            if (!isLogin) {
                this.reportStartGuestUmengLog();

                isLogin = true;
                if (!Build.BRAND.equalsIgnoreCase("xiaomi")) {
                    mAddressResponse = null;
                    _createGuestAccount(this.mLoginRequest);
                } else {
                    mAddressResponse = null;
                    _createGuestAccount(this.mLoginRequest);
                }
            } else {
                updateCreateGuestRequest(mLoginRequest);
            }

        }
    }


    @Override
    public void create() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Clears only the view references. The listener, isLogin and any running request stay as
        // they are.
        viewWeakReference = null;
        view = null;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Only the strongly held view can be a lifecycle owner, because weakly held views are
        // never LifecycleOwners.
        if (view instanceof LifecycleOwner) {
            return (LifecycleOwner) view;
        }
        return null;
    }

    private void updateCreateGuestRequest(@NonNull LoginRequest newLoginRequest) {
        createGuestAccountUseCase.updateGuestRequest(newLoginRequest);
    }

    private void _createGuestAccount(final LoginRequest request) {
        LogUtils.d(TAG, "_createGuestAccount");
        createGuestAccountUseCase.execute(request, new DefaultDisposableObserver<LoginResponse>() {
            @Override
            public void onNext(LoginResponse loginResponse) {
                // Reports an automatic success, with the attempt count from getRetryCount as the
                // request count; for example, 1 when the first try succeeds.
                reportCreateGuestSuccessLog(true, loginResponse == null ? request.getRetryMaxCount() : loginResponse.getRetryCount());
                // Cleared before the callbacks, so a listener or view that calls
                // createGuestAccount again starts a new run.
                isLogin = false;
                ApiServiceManager.get(AccountApiService.class).notifyAccountChange(loginResponse.getAccountChangeInfo());
                ICreateGuestPresenter.ICreateGuestView view = getCreateGuestView();
                if (view != null) {
                    view.createGuestSuccessView(loginResponse);
                }
                ICreateGuestPresenter.CreateGuestListener listener = getCreateGuestListener();
                if (listener != null) {
                    listener.onCreateGuestSuccess(mLoginRequest, loginResponse);
                }
                LoginInBackGroundPresenter.getInstance().resetReloginStatus();
            }

            @Override
            public void onError(Throwable exception) {
                isLogin = false;
                LoginResponse loginResponse = null;
                // Only a CreateGuestException carries a response. Any other error leaves it null,
                // which skips the failure report and logs error code -1.
                if (exception instanceof CreateGuestException) {
                    loginResponse = ((CreateGuestException) exception).loginResponse;
                }
                reportCreateGuestFailedLog(loginResponse);
                ICreateGuestPresenter.ICreateGuestView view = getCreateGuestView();
                if (view != null) {
                    view.createGuestFailedView(loginResponse);
                }
                ICreateGuestPresenter.CreateGuestListener listener = getCreateGuestListener();
                if (listener != null) {
                    listener.onCreateGuestFailed(mLoginRequest, loginResponse);
                }
                reportLog(loginResponse == null ? -1 : loginResponse.getErrcode());
                LoginInBackGroundPresenter.getInstance().resetReloginStatus();
            }
        });
    }


    public void reportCreateGuestSuccessLog(final boolean isAuto, final int requestTimes) {
        // An empty position is reported when no request has been stored yet.
        String apiPosition = this.mLoginRequest == null ? "" : this.mLoginRequest.getLoginPosition();
        ReportGuestFirstEnterOnlineUtils.CreateUidPbData.Builder builder = new ReportGuestFirstEnterOnlineUtils.CreateUidPbData.Builder();
        builder.success(true)
                .reason(isAuto ? "auto" : "retry")
                .code(0)
                .requestTimes(requestTimes)
                .apiName(GuestLoginApi.LOGIN_AS_GUEST.getApiName())
                .apiPosition(apiPosition);

        // The follow-up result call is made only when reportOnlineCreateGuest returns true.
        if (ReportGuestFirstEnterOnlineUtils.reportOnlineCreateGuest(builder.build())) {
            umengCreateGuestResultInfo(0, apiPosition);
        }
    }
    private void reportCreateGuestFailedLog(final LoginResponse response) {
        if (response == null) {
            return;
        }
        int errorCode = response.getErrcode();
        String apiPosition = this.mLoginRequest == null ? "" : this.mLoginRequest.getLoginPosition();
        ReportGuestFirstEnterOnlineUtils.CreateUidPbData.Builder builder = new ReportGuestFirstEnterOnlineUtils.CreateUidPbData.Builder();
        builder.success(false)
                .reason(response.getMessage())
                .code(errorCode)
                .requestTimes(response.getRetryCount())
                .apiName(GuestLoginApi.LOGIN_AS_GUEST.getApiName())
                .apiPosition(apiPosition);

        if (ReportGuestFirstEnterOnlineUtils.reportOnlineCreateGuest(builder.build())) {
            umengCreateGuestResultInfo(errorCode, apiPosition);
        }
    }

    /**
     * Submits a report under a fixed id with the error code as its only extra parameter.
     */
    private static void reportLog(int errorCode) {
        Report.Builder reportBuilder = new Report.Builder(3721);
        reportBuilder.extraParams("error_code", errorCode);
        reportBuilder.submit();
    }

    private void reportStartGuestUmengLog() {

    }

    private static void umengCreateGuestResultInfo(final int errorCode, final String position) {

    }

    private ICreateGuestPresenter.ICreateGuestView getCreateGuestView() {
        // Prefers the strong view. A weakly held view may have been collected, which gives null,
        // so callers check before use.
        if (view != null) {
            return view;
        } else if (viewWeakReference != null) {
            return viewWeakReference.get();
        }
        return null;
    }

    private ICreateGuestPresenter.CreateGuestListener getCreateGuestListener() {
        if (createGuestListenerWeakReference != null) {
            return createGuestListenerWeakReference.get();
        }
        return null;
    }



    /**
     * Builds both use cases to work on the io scheduler and deliver results on the Android main
     * thread.
     */
    public static class InstanceHolder {
        public static final CreateGuestPresenter instance = new CreateGuestPresenter(
                new CreateAccountUseCase(Schedulers.io(), AndroidSchedulers.mainThread()),
                new GetXiaomiAddressUseCase(Schedulers.io(), AndroidSchedulers.mainThread()));
    }
}
