/*
 * Reads the weather location name from LocationInfoDataProvider and wraps it in an
 * XiaomiAddressResponse. buildUserCaseObservable only logs and delegates to the static
 * _GetXiaomiLocation, so the source can also be built without a use-case instance.
 */
package com.wellatro.news.ui.guide.newuser.location.domain;

import androidx.annotation.NonNull;

import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.cleanmvp.UseCase;
import com.wellatro.data.DataProviderManager;
import com.wellatro.news.data.provider.LocationInfoDataProvider;
import com.wellatro.news.ui.guide.newuser.location.data.XiaomiAddressResponse;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;

public class GetXiaomiAddressUseCase extends UseCase< EmptyRequest, XiaomiAddressResponse> {


    public GetXiaomiAddressUseCase(@NonNull Scheduler threadExecutor, @NonNull Scheduler postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public Observable<XiaomiAddressResponse> buildUserCaseObservable(EmptyRequest emptyRequest) {
        LogUtils.d("NewUserLOg", "getLocation=");
        return _GetXiaomiLocation();
    }

    public static Observable<XiaomiAddressResponse> _GetXiaomiLocation() {
        // Without a context the provider is not queried; an empty name is emitted at once and the
        // stream completes.
        if (ContextUtil.getContext() == null) {
            return Observable.just(new XiaomiAddressResponse(""));
        }
        return Observable.create(new ObservableOnSubscribe<XiaomiAddressResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<XiaomiAddressResponse> e) {
                // The provider is read on the subscribing thread at subscription time, not when
                // the observable is built; this source emits one value and does not call
                // onComplete.
                String location = DataProviderManager.get(LocationInfoDataProvider.class).getWeatherLocationName();

                if (e.isDisposed()) {
                    return;
                }
                e.onNext(new XiaomiAddressResponse(location));
            }
        });
    }

}
