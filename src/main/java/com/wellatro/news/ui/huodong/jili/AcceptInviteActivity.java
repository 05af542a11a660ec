/*
 * Checks an invite code, then opens a screen with no transition that looks up the inviter for that
 * code and forwards to the invite page. launch() first rejects three cases (promotion off, the
 * user's own code, a code already bound), toasting the reason only on request, and passes the code
 * and a clipboard flag as extras. onCreate shows a loading dialog and requests the inviter's info.
 * Only a response with both nickname and profile opens the invite page through JiliUtil. Every
 * other outcome shows a toast, except errors with code 201, and then finishes.
 */
package com.wellatro.news.ui.huodong.jili;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.apidatasource.api.jili.JiliApi;
import com.wellatro.apidatasource.api.jili.response.GetInfoByInviteCodeResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.ApiException;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.YdUtil;

import io.reactivex.functions.Consumer;

public class AcceptInviteActivity extends AppCompatActivity {
    private static final String KEY_CODE = "code";
    private static final String KEY_CLEAR_CLIPBOARD = "clear_clipboard";

    /**
     * Read from the intent in onCreate. When true, the success callback calls YdUtil.setCopyText
     * with an empty string.
     */
    private boolean needClearClipboard;

    /**
     * Same as the four-argument overload with needClearClipboard set to false.
     */
    public static void launch(Context context, String code, boolean toastWhenInvalid) {
        launch(context, code, toastWhenInvalid, false);
    }

    public static void launch(Context context, String code, boolean toastWhenInvalid, boolean needClearClipboard) {
        // The checks run in this order and each one returns early. toastWhenInvalid only decides
        // whether the reason is shown, not whether the launch is skipped.
        if (!JiliUtil.isJiliEnabled()) {
            if (toastWhenInvalid) {
                ToastUtils.showShort(context, "活动已结束");
            }
            return;
        }

        // TextUtils.equals treats two nulls as equal, so a null code also stops here while no own
        // invite code has been stored.
        if (TextUtils.equals(code, JiliUtil.getInviteCode())) {
            if (toastWhenInvalid) {
                ToastUtils.showShort(context, "自己不可以邀请自己呦");
            }
            return;
        }

        if (JiliUtil.isBindInviteCode()) {
            if (toastWhenInvalid) {
                ToastUtils.showShort(context, "已经绑定过邀请码");
            }
            return;
        }

        Intent intent = new Intent(context, AcceptInviteActivity.class);
        intent.putExtra(KEY_CODE, code);
        intent.putExtra(KEY_CLEAR_CLIPBOARD, needClearClipboard);
        // The next line casts context to Activity, so callers must pass an Activity or a
        // ClassCastException is thrown. (0, 0) turns off the enter animation.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String code = intent.getStringExtra(KEY_CODE);
        needClearClipboard = intent.getBooleanExtra(KEY_CLEAR_CLIPBOARD, false);

        YdLoadingDialog dialog = new YdLoadingDialog(this);
        dialog.setText("检测到邀请码...");
        dialog.show();
        // The default-retry transformer delivers results on the main thread, which both consumers
        // rely on to dismiss the dialog and finish.
        ApiGenerator.createApi(JiliApi.class).getInfoByInviteCode(code, "fission")
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .subscribe(new Consumer<GetInfoByInviteCodeResponse>() {
                    @Override
                    public void accept(GetInfoByInviteCodeResponse response) throws Exception {
                        dialog.dismiss();
                        String errorTip = null;

                        // Only the success callback clears the clipboard, and it does so before
                        // the info checks, so the clipboard is cleared even when the info turns
                        // out to be incomplete.
                        if (needClearClipboard) {
                            YdUtil.setCopyText("");
                        }
                        // Each failed check sets errorTip. Only info with a non-empty nickname and
                        // profile reaches goInvitePage, which returns before the toast below.
                        GetInfoByInviteCodeResponse.Info info = response.getInfo();
                        if (info == null) {
                            errorTip = "获取邀请人信息失败";
                        } else {
                            String nickname = info.getNickname();
                            String profile = info.getProfile();
                            if (TextUtils.isEmpty(nickname)) {
                                errorTip = "获取邀请人昵称失败";
                            } else if (TextUtils.isEmpty(profile)) {
                                errorTip = "获取邀请人头像失败";
                            } else {
                                // The entrance is null, so goInvitePageInner adds only the
                                // invitation_code parameter.
                                JiliUtil.goInvitePage(AcceptInviteActivity.this, code, null);
                                finish();
                                return;
                            }
                        }
                        ToastUtils.showShort(ContextUtil.getContext(), errorTip);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dialog.dismiss();
                        // An ApiException with errorCode 201 sets needToastError to false and the
                        // screen closes silently. Any other throwable, or any other code, goes
                        // through JiliUtil.toastError.
                        boolean needToastError = !(throwable instanceof ApiException && ((ApiException) throwable).errorCode == 201);
                        if (needToastError) {
                            JiliUtil.toastError(throwable);
                        }
                        finish();
                    }
                });
    }

    /**
     * The empty override swallows Back, so the screen can only end through finish() in one of the
     * request callbacks.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void finish() {
        // Every exit path, including those in the callbacks, goes through here, so none of them
        // plays a close animation.
        super.finish();
        overridePendingTransition(0, 0);
    }
}
