/*
 * Publishes a text post with optional pictures, sending mToken, the content, picture data and an
 * extra parameter string from the launching intent. Unlike the home-page variant, it does no login
 * or binding check before dispatch. It relies on the server's answer instead: code 25 opens the
 * mobile-binding screen, and code 38 triggers a token refresh.
 */
package com.wellatro.news.ui.newthememode.ui.reboot.publish.duanneirong;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.api.ugc.UgcPublishRebootApi;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.publishjoke.BasePublishActivity;
import com.wellatro.news.util.CustomizedToastUtil;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

public class RebootPublishDuanneirongActivity extends BasePublishActivity {

    /**
     * Intent extra key whose value is forwarded unchanged to setExtraApiParams; if the launcher
     * omits it, getStringExtra yields null.
     */
    public static final String PARAM = "param";

    @Override
    public void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        vContent.setHint("分享你的身边事");
    }

    @Override
    public void callPublishApi() {
        // mToken is sent as is. Only the code-38 branch below refreshes it, and that refresh does
        // not resend the post.
        UgcPublishRebootApi api = new UgcPublishRebootApi(mToken,new BaseTaskListener<UgcPublishRebootApi>() {
            @Override
            public void onAllFinish(UgcPublishRebootApi ugcPublishRebootApi) {
                // Success needs both the transport and the API result; the created card's JSON
                // returns to the caller under "card".
                if (ugcPublishRebootApi.getResult().isSuccessful() && ugcPublishRebootApi.getAPIResult().isSuccessful()) {
                    CustomizedToastUtil.showPrompt(2131886949, true);
                    hideSoftInput();
                    Intent intent = new Intent();
                    intent.putExtra("card", ugcPublishRebootApi.getJsonResponse());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (ugcPublishRebootApi.getResult().isSuccessful() && 25 == ugcPublishRebootApi.getAPIResult().getErrorCode()) {//没有绑定手机号
                    ApiServiceManager.get(AccountApiService.class).
                            launchMobileBindActivityWithListener(RebootPublishDuanneirongActivity.this, true, null);//绑定手机号
                    // Resetting the status lets the user publish again after binding; with a null
                    // listener nothing here republishes automatically.
                    mCurStatus = Status.STATUS_NORMAL;
                } else {
                    String errStr = ugcPublishRebootApi.getAPIResult().getErrorString();
                    int errCode = ugcPublishRebootApi.getAPIResult().getErrorCode();
                    // An empty server message or code 38 shows the built-in prompt instead of the
                    // server text.
                    if (TextUtils.isEmpty(errStr) || errCode == 38) {
                        CustomizedToastUtil.showPrompt(2131886947, false);
                    } else {
                        CustomizedToastUtil.showPrompt(ugcPublishRebootApi.getAPIResult().getErrorString(), false);
                    }
                    if (errCode == 38) {
                        getTokenRemote(null);
                    }

                    mCurStatus = Status.STATUS_NORMAL;
                }
            }
        });
        api.setParams(mContent, mData);
        api.setExtraApiParams(getIntent().getStringExtra(PARAM));
        api.dispatch();
    }

    @Override
    public boolean supportPublishVideo() {
        return false;
    }

    @PermissionSuccess(requestCode = 21100)
    public void onRequestStoryPermissionSuccess() {
        if (adapter != null) {
            adapter.handleAddPic();
        }
    }

    @PermissionFail(requestCode = 21100)
    public void onRequestPermissionFailed() {
    }
}
