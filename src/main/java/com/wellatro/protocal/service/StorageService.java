/*
 * Routes storage requests to one of two Storage objects, an in-memory one or a disk-backed one,
 * picked by the "type" option. Each entry is addressed by scope, category and the first key of the
 * request params. The "get", "del" and "append" actions run at once and return a ready Observable.
 * "listen" registers a callback on the first subscribe and emits one response when it fires. Any
 * other action yields an error Observable.
 */
package com.wellatro.protocal.service;

import android.text.TextUtils;

import com.wellatro.protocal.ServiceManager;
import com.wellatro.protocal.ServiceRequest;
import com.wellatro.protocal.ServiceResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONException;
import org.json.JSONObject;

public class StorageService implements IService {
    /**
     * Lazily created singleton; the double-checked lock relies on this field being volatile.
     */
    public static volatile StorageService service;
    public Storage mem = new Storage(new MemoryMedia());
    public Storage disk = new Storage(new DiskMedia());

    public static StorageService getInstance() {
        if (service == null) {
            synchronized (StorageService.class) {
                if (service == null) {
                    service = new StorageService();
                }
            }
        }
        return service;
    }

    @Override
    public Observable<ServiceResponse> call(final ServiceRequest request) {
        String action = request.action;
        // Missing options fall back to defaults: scope "global", type "mem" and cate
        // "default-cate".
        final String scope = request.options.optString("scope", "global");
        final String type = request.options.optString("type", "mem");
        final String cate = request.options.optString("cate", "default-cate");
        // Only the exact string "mem" selects memory. Any other type, such as "disk" or a typo,
        // goes to disk.
        final Storage storage = TextUtils.equals(type, "mem") ? mem : disk;
        // Only the first param key is used, and further keys are ignored. With empty params,
        // next() throws NoSuchElementException out of call().
        final String key = request.params.keys().next();
        // A missing or non-string value becomes the empty string, and this value is passed on to
        // get, listen and append.
        final String finalValue = request.params.optString(key, "");
        final ServiceResponse rsp = new ServiceResponse();

        if (TextUtils.equals(action, "get")) {
            return Observable.just(rsp.success(storage.get(scope, cate, key, finalValue)));
        } else if (TextUtils.equals(action, "set")) {
            return Observable.just(rsp);
        } else if (TextUtils.equals(action, "listen")) {
            // Nothing is registered until subscription. Each subscriber adds its own listener.
            return Observable.create(new ObservableOnSubscribe<ServiceResponse>() {
                @Override
                public void subscribe(final ObservableEmitter<ServiceResponse> emitter) throws Exception {
                    storage.listen(scope, cate, key, new OnValueDifferent(finalValue) {
                        @Override
                        public void value(String newValue, int trigger) throws JSONException {
                            JSONObject o = new JSONObject();
                            o.put(key, newValue);
                            // A single value is emitted and then the stream completes, so a listen
                            // subscription delivers at most one change.
                            emitter.onNext(rsp.success(o));
                            emitter.onComplete();
                        }
                    });
                }
            });
        } else if (TextUtils.equals(action, "del")) {
            storage.del(scope, cate, key);
            return Observable.just(rsp);
        } else if (TextUtils.equals(action, "append")) {
            storage.append(scope, cate, key, finalValue);
            return Observable.just(rsp);
        }

        return Observable.error(new ServiceManager.ActionNotFoundException());
    }
}
