/*
 * Handles "toast" events from a LogPayload by showing either a system Toast or an app-styled
 * prompt, and reports success as a ServiceResponse observable. load routes only the "toast" event
 * id to showToast and returns null for every other id, so callers must handle a null observable.
 * The toast type is read from payload.extras, while content, position and success come from
 * payload.params.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import io.reactivex.Observable;
import com.wellatro.protocal.ServiceResponse;
import com.wellatro.protocal.service.ServiceConstants;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ContextUtil;

public class ToastHandler implements ResultLoader {

    public static volatile ToastHandler instance;

    public static ToastHandler getInstance() {
        if (instance == null) {
            synchronized (ToastHandler.class) {
                if (instance == null) {
                    instance = new ToastHandler();
                }
            }
        }
        return instance;
    }

    /**
     * type - 非必填 toast类型，自定义toast，系统toast, 默认系统toast（system）
     * success - 非必填
     * params :
     * content - 必填 toast文案
     * position - 非必填 toast在屏幕的位置，固定的几种,   top ,center , bottom
     */
    @Override
    public Observable<ServiceResponse> load(LogPayload payload) {
        if (TextUtils.equals(payload.eventId, "toast")) {
            return showToast(payload);
        }
        return null;
    }

    public final Observable<ServiceResponse> showToast(LogPayload payload) {
        String type = payload.extras.optString("type", "system");
        String position = payload.params.optString("position", "center");
        String content = payload.params.optString("content");
        // With null content nothing is shown, yet success is still returned.
        if (content == null) {
            return Observable.just(ServiceConstants.SUCCESS_RESULT);
        }
        if (TextUtils.equals(type, "system")) {
            Toast toast = Toast.makeText(ContextUtil.getContext(), content, Toast.LENGTH_SHORT);
            // Any position other than "bottom" or "top", including the "center" default, centers
            // the toast with zero offsets.
            int gravity = Gravity.CENTER;
            if (TextUtils.equals(position, "bottom")) {
                gravity = Gravity.BOTTOM;
            } else if (TextUtils.equals(position, "top")) {
                gravity = Gravity.TOP;
            }
            toast.setGravity(gravity, 0, 0);
            toast.show();
        } else {
            // Every type other than "system" uses the custom prompt, with success defaulting to
            // true.
            boolean isSuccess = payload.params.optBoolean("success", true);
            CustomizedToastUtil.showPrompt(content, isSuccess);
        }
        return Observable.just(ServiceConstants.SUCCESS_RESULT);
    }
}
