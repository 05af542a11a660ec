/*
 * Provides three device actions: copying text to the clipboard, finishing the top activity and
 * opening the dialer. Each runs on subscription and emits one response. An action it does not know
 * returns an ACTION_NOT_FOUND response instead of an error.
 */
package com.wellatro.protocal.service;

import android.app.Activity;
import android.text.TextUtils;

import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.protocal.ServiceRequest;
import com.wellatro.protocal.ServiceResponse;

import io.reactivex.Observable;

/**
 * 一点系统功能
 */
public class YdSystemService implements IService {
    /**
     * Lazily created singleton, published through a volatile field and a class lock.
     */
    public static volatile YdSystemService INSTANCE;

    public static YdSystemService getInstance() {
        if (INSTANCE == null) {
            synchronized (YdSystemService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YdSystemService();
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public Observable<ServiceResponse> call(final ServiceRequest request) {
        String action = request.action;
        if (TextUtils.equals(action, "clipboard")) {
            return doClipBoardAction(request);
        } else if (TextUtils.equals(action, "goBack")) {
            return doActivityFinish(request);
        } else if (TextUtils.equals(action, "makeACall")) {
            return doMakePhoneCall(request);
        }

        // An unknown action is reported in the response body, so subscribers receive onNext rather
        // than onError.
        return Observable.just(new ServiceResponse(ServiceConstants.ACTION_NOT_FOUND));
    }

    public final Observable<ServiceResponse> doClipBoardAction(final ServiceRequest request) {
        return Observable.create((emitter) -> {
            // A missing "content" param becomes the empty string, and that empty string is copied.
            String copyText = request.params.optString("content");
            YdUtil.setCopyText(copyText);
            // Success carries a null payload. The same pattern is used by the other two actions.
            emitter.onNext(new ServiceResponse.Builder().successResult(null).build());
        });
    }

    public final Observable<ServiceResponse> doActivityFinish(final ServiceRequest request) {
        return Observable.create((emitter) -> {
            // Only the current top activity is finished. If none is tracked, error -1 is emitted
            // instead.
            Activity currentTopAc = AppStateObservable.getInstance().getTopActivity();
            if (currentTopAc != null) {
                currentTopAc.finish();
                emitter.onNext(new ServiceResponse.Builder().successResult(null).build());
            } else {
                emitter.onNext(new ServiceResponse.Builder().errorResult(-1, "failed, stack top ac is null").build());
            }
        });
    }

    public final Observable<ServiceResponse> doMakePhoneCall(final ServiceRequest request) {
        return Observable.create((emitter -> {
            String phoneNumber = request.params.optString("phoneNum");
            // The number is appended to "tel:" as given, so "12345" becomes "tel:12345". A missing
            // param becomes just "tel:". Success is emitted regardless of what the dialer does.
            SchemeUtil.openDialWithUrl(ContextUtil.getApplicationContext(), "tel:" + phoneNumber);
            emitter.onNext(new ServiceResponse.Builder().successResult(null).build());
        }));
    }
}
