/*
 * Handles native actions requested from JavaScript through one shared instance. load() picks a
 * handler by the message's event id and returns an Observable that performs the action and emits
 * one ServiceResponse. The action runs when the Observable is subscribed, not when load() is
 * called. An unknown id gets an action-not-found response right away.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.protocal.ServiceResponse;
import com.wellatro.protocal.service.ServiceConstants;

import io.reactivex.Observable;

import org.json.JSONObject;

public class JsNativeActionHandler implements ResultLoader {

    /**
     * volatile, together with the double check in getInstance, lets every thread see the lazily
     * created instance fully built, and the lock is taken only while it is still null.
     */
    public static volatile JsNativeActionHandler instance;

    public static JsNativeActionHandler getInstance() {
        if (instance == null) {
            synchronized (JsNativeActionHandler.class) {
                if (instance == null) {
                    instance = new JsNativeActionHandler();
                }
            }
        }

        return instance;
    }

    @Override
    public Observable<ServiceResponse> load(LogPayload messageInfo) {
        String eventId = messageInfo.eventId;
        if (TextUtils.equals(eventId, "clipboard")) {
            return copyToClipboard(messageInfo);

        } else if (TextUtils.equals(eventId, "goBack")) {
            return finishCurrentActivity(messageInfo);

        } else if (TextUtils.equals(eventId, "makeACall")) {
            return makeCall(messageInfo);
        }

        // Event ids are compared exactly, so a null id or a different case such as "Clipboard"
        // lands here.
        return Observable.just(new ServiceResponse(ServiceConstants.ACTION_NOT_FOUND));
    }

    public final Observable<ServiceResponse> finishCurrentActivity(LogPayload messageInfo) {
        return Observable.create(emitter -> {
            // Only the top activity is finished; with none on record, the caller gets error code
            // -1 instead.
            Activity activity = AppStateObservable.getInstance().getTopActivity();
            if (activity != null) {
                activity.finish();
                emitter.onNext(new ServiceResponse.Builder()
                        .successResult(null)
                        .build());

            } else {
                emitter.onNext(new ServiceResponse.Builder()
                        .errorResult(-1, "failed, stack top ac is null")
                        .build());
            }
        });
    }

    public final Observable<ServiceResponse> copyToClipboard(LogPayload messageInfo) {

        return Observable.create(emitter -> {
            JSONObject params = messageInfo.params;
            // A missing "content" key copies an empty string, since optString falls back to "".
            String content = params.optString("content");
            YdUtil.setCopyText(content);
            emitter.onNext(new ServiceResponse.Builder()
                    .successResult(null)
                    .build());
        });
    }

    public final Observable<ServiceResponse> makeCall(LogPayload messageInfo) {
        return Observable.create(emitter -> {
            JSONObject params = messageInfo.params;
            String phoneNum = params.optString("phoneNum");
            // The number is joined to the tel: scheme as given; for example phoneNum "123" opens
            // the dialer with tel:123.
            SchemeUtil.openDialWithUrl(ContextUtil.getContext(), "tel:" + phoneNum);
            emitter.onNext(new ServiceResponse.Builder().successResult(null).build());
        });
    }
}
