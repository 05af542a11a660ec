/*
 * Opens the comment input UI on the current top activity for the "faceKeyboard" action and reports
 * what the user does. Submitted text is emitted as a success holding "content". Dismissal is
 * emitted as an error with code -1, but only for accounts whose type is non-zero. Nothing is
 * emitted when there is no top activity or it is not an AppCompatActivity.
 */
package com.wellatro.protocal.service;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.comment.utils.CommentHelper;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.protocal.ServiceRequest;
import com.wellatro.protocal.ServiceResponse;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一点app工具类的service_group
 */
public class YdAppToolService implements IService {
    /**
     * Lazily created singleton, published through a volatile field under double-checked locking.
     */
    public static volatile YdAppToolService INSTANCE;

    public static YdAppToolService getInstance() {
        if (INSTANCE == null) {
            synchronized (YdAppToolService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YdAppToolService();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<ServiceResponse> call(final ServiceRequest request) {
        if (TextUtils.equals(request.action, "faceKeyboard")) {
            return doOpenKeyBoardAction(request);
        }

        return null;
    }

    public final Observable<ServiceResponse> doOpenKeyBoardAction(final ServiceRequest request) {
        return Observable.create(emitter -> {
            // The type defaults to 1. Only type 2 passes true as the first argument to
            // launchAddCommentUI.
            int type = request.params.optInt("type", 1);
            String placeholder = request.params.optString("placeholder");
            Activity currentTopAc = AppStateObservable.getInstance().getTopActivity();
            // Without a suitable top activity, the Observable never emits.
            if (currentTopAc != null && currentTopAc instanceof AppCompatActivity) {
                CommentHelper helper = new CommentHelper((AppCompatActivity) currentTopAc);
                // The submit callback fires per submission. Each one emits a response whose JSON
                // holds the entered text under "content".
                helper.launchAddCommentUI(type == 2 ? true : false, placeholder, (String content) -> {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("content", content);
                        emitter.onNext(new ServiceResponse.Builder().successResult(jsonObject).build());
                    } catch (JSONException e) {
                        // If the JSON put fails, the error is only logged and nothing is emitted
                        // for that submission.
                        LogUtils.printStackTrace(e);
                    }
                }, (DialogInterface dialog1) -> {
                    // 键盘被取消, 返回 cancel 事件
                    if (GlobalDataCache.getInstance().getActiveAccount().accountType != 0) {
                        // The cancel error is emitted only when the active account's type is
                        // non-zero. For type 0, dismissal sends nothing.
                        emitter.onNext(new ServiceResponse.Builder().errorResult(-1, "user canceled the keyboard").build());
                    }
                });
            }
        });
    }

}
