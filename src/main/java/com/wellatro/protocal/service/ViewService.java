/*
 * Shows a toast for the "toast" action. A "system" type uses the platform Toast, placed by
 * position. Any other type goes to CustomizedToastUtil with a success flag. Both paths return the
 * shared success result right away.
 */
package com.wellatro.protocal.service;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.protocal.ServiceRequest;
import com.wellatro.protocal.ServiceResponse;

import io.reactivex.Observable;

public class ViewService implements IService {
    public static volatile ViewService INSTANCE;

    public static ViewService getInstance() {
        if (INSTANCE == null) {
            synchronized (ViewService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewService();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<ServiceResponse> call(ServiceRequest request) {
        if (TextUtils.equals(request.action, "toast")) {
            return toast(request);
        }
        return null;
    }

    public final Observable<ServiceResponse> toast(ServiceRequest request) {
        // The toast kind comes from options, while position, content and the success flag come
        // from params.
        String type = request.options.optString("type", "system");
        String position = request.params.optString("position", "center");
        String content = request.params.optString("content");
        if (content == null) return Observable.just(ServiceConstants.SUCCESS_RESULT);

        if (TextUtils.equals(type, "system")) {
            Toast toast = Toast.makeText(ContextUtil.getApplicationContext(), content, Toast.LENGTH_SHORT);
            // Position mapping: "bottom" gives BOTTOM and "top" gives TOP. Anything else, a
            // missing value included, stays CENTER.
            int gravity = Gravity.CENTER;
            if (TextUtils.equals(position, "bottom")) {
                gravity = Gravity.BOTTOM;
            } else if (TextUtils.equals(position, "top")) {
                gravity = Gravity.TOP;
            }
            // Zero offsets place the toast exactly at the chosen gravity edge or center.
            toast.setGravity(gravity, 0, 0);
            toast.show();
            return Observable.just(ServiceConstants.SUCCESS_RESULT);
        } else { // custom toast

            // A missing "success" flag defaults to true.
            CustomizedToastUtil.showPrompt(
                    content, request.params.optBoolean("success", true));

            return Observable.just(ServiceConstants.SUCCESS_RESULT);
        }
    }
}
