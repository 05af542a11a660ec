package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.wellatro.news.util.SchemeUtil;

import io.reactivex.Observable;

import org.json.JSONObject;

public class JsNativeActionHandler implements ResultLoader {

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
    public Observable<ActionResult> load(BaseJsMessageInfo messageInfo) {
        String eventId = messageInfo.eventId;
        if (TextUtils.equals(eventId, "clipboard")) {
            return copyToClipboard(messageInfo);

        } else if (TextUtils.equals(eventId, "goBack")) {
            return finishCurrentActivity(messageInfo);

        } else if (TextUtils.equals(eventId, "makeACall")) {
            return makeCall(messageInfo);
        }

        return Observable.just(new ActionResult(ActionConstants.UNKNOWN_ACTION));
    }

    public final Observable<ActionResult> finishCurrentActivity(BaseJsMessageInfo messageInfo) {
        return Observable.create(emitter -> {
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            if (activity != null) {
                activity.finish();
                emitter.onNext(new ActionResult.SchemeResultBuilder()
                        .setData(null)
                        .build());

            } else {
                emitter.onNext(new ActionResult.SchemeResultBuilder()
                        .setError(-1, "failed, stack top ac is null")
                        .build());
            }
        });
    }

    public final Observable<ActionResult> copyToClipboard(BaseJsMessageInfo messageInfo) {

        return Observable.create(emitter -> {
            JSONObject params = messageInfo.params;
            String content = params.optString("content");
            ClipboardHelper.copy(content);
            emitter.onNext(new ActionResult.SchemeResultBuilder()
                    .setData(null)
                    .build());
        });
    }

    public final Observable<ActionResult> makeCall(BaseJsMessageInfo messageInfo) {
        return Observable.create(emitter -> {
            JSONObject params = messageInfo.params;
            String phoneNum = params.optString("phoneNum");
            SchemeUtil.p(AppContext.get(), "tel:" + phoneNum);
            emitter.onNext(new ActionResult.SchemeResultBuilder().setData(null).build());
        });
    }
}
