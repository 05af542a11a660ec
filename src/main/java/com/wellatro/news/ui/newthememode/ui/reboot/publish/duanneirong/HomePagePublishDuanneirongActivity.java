/*
 * Publishes a text post, with optional pictures, from the home page. For guests, callPublishApi
 * opens a one-tap login, and for accounts without a bound mobile it opens a binding flow. In both
 * cases it leaves the screen idle and marks that a fresh token is needed, so the next attempt
 * fetches that token first. _callPublishApi then sends the content and picture data. On success
 * the created card goes back to the caller; on failure the screen resets so the user can retry.
 */
package com.wellatro.news.ui.newthememode.ui.reboot.publish.duanneirong;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.api.ugc.UgcPublishRebootApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.publishjoke.BasePublishActivity;
import com.wellatro.news.ui.settings.bindMobile.Bean.jg.JVerifyLaunchBindRequest;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.Report;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

public class HomePagePublishDuanneirongActivity extends BasePublishActivity {

    /**
     * Set after sending the user to login or binding, because mToken predates that change. It is
     * cleared only when getTokenRemote succeeds, so a failed fetch makes the next attempt fetch
     * again.
     */
    private boolean needGetToken;

    @Override
    public void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        vContent.setHint("分享你的身边事");
        // The 3000-character limit and the starting counter text must be changed together.
        MAX_CHARACTER_COUNT = 3000;
        vRemainCount.setText("3000");
    }

    @Override
    public void callPublishApi() {
        // The login and bind branches reset mCurStatus because no publish request goes out. Their
        // listeners are null, so publishing resumes only when callPublishApi is called again.
        if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
            mCurStatus = Status.STATUS_NORMAL;
            JVerifyLaunchLoginRequest request = new JVerifyLaunchLoginRequest.Builder(this, NormalLoginPosition.HOME_PUBLISH_TEXT).loginStateListener(null).usingMobileLogin(true).build();
            ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang(request);
            needGetToken = true;

        } else if (!hasBindMobile()) {
            mCurStatus = Status.STATUS_NORMAL;
            JVerifyLaunchBindRequest request = new JVerifyLaunchBindRequest
                    .Builder(this, NormalLoginPosition.HOME_PUBLISH_TEXT)
                    .loginStateListener(null)
                    .build();
            ApiServiceManager.get(AccountApiService.class).authAndBindWithJiGuang(request);
            needGetToken = true;

        } else if (needGetToken) {
            getTokenRemote(new OnTokenListener() {
                @Override
                public void onSuccess(String token) {
                    needGetToken = false;
                    _callPublishApi(token);
                }

                @Override
                public void onFailed() {
                    mCurStatus = Status.STATUS_NORMAL;
                    CustomizedToastUtil.showPrompt(2131886846, false);

                }
            });
        } else
            _callPublishApi(mToken);

        // The report is submitted on every call, including calls that only open login or binding.
        new Report.Builder(40).page(147).submit();
    }

    /**
     * Returns false for accountType 0 without reading the flag; otherwise it is true only when an
     * account exists and isbindmobile is set.
     */
    private boolean hasBindMobile() {
        HipuAccount loginAccount = GlobalDataCache.getInstance().getActiveAccount();
        if (loginAccount.accountType == 0) return false;
        return GlobalDataCache.getInstance().hasAccount() && loginAccount.isbindmobile;

    }

    @Override
    public boolean supportPublishVideo() {
        return false;
    }

    @Override
    public boolean supportChooseLocation() {
        return false;
    }

    @Override
    public String getPublishType() {
        return "duanneirong";
    }

    /**
     * Both the transport result and the API result must succeed. The new card's JSON then returns
     * under the "card" extra with RESULT_OK before the activity finishes.
     */
    private void _callPublishApi(String token) {
        UgcPublishRebootApi api = new UgcPublishRebootApi(token,new BaseTaskListener<UgcPublishRebootApi>() {
            @Override
            public void onAllFinish(UgcPublishRebootApi ugcPublishRebootApi) {
                if (ugcPublishRebootApi.getResult().isSuccessful() && ugcPublishRebootApi.getAPIResult().isSuccessful()) {
                    CustomizedToastUtil.showPrompt(2131886847, true);
                    hideSoftInput();
                    Intent intent = new Intent();
                    intent.putExtra("card", ugcPublishRebootApi.getJsonResponse());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (ugcPublishRebootApi.getResult().isSuccessful() && 25 == ugcPublishRebootApi.getAPIResult().getErrorCode()) {//没有绑定手机号

                    // The server can still report code 25 after hasBindMobile passed, so the bind
                    // flow opens here too, but needGetToken is left unchanged.
                    JVerifyLaunchBindRequest request = new JVerifyLaunchBindRequest
                            .Builder(HomePagePublishDuanneirongActivity.this, NormalLoginPosition.HOME_PUBLISH_TEXT)
                            .loginStateListener(null)
                            .build();
                    ApiServiceManager.get(AccountApiService.class).authAndBindWithJiGuang(request);

                    mCurStatus = Status.STATUS_NORMAL;
                } else {
                    String errStr = ugcPublishRebootApi.getAPIResult().getErrorString();
                    int errCode = ugcPublishRebootApi.getAPIResult().getErrorCode();
                    if (TextUtils.isEmpty(errStr) || errCode == 38) {
                        CustomizedToastUtil.showPrompt(2131886846, false);
                    } else {
                        CustomizedToastUtil.showPrompt(ugcPublishRebootApi.getAPIResult().getErrorString(), false);
                    }
                    // The token refresh has no listener, so nothing here resends the post once it
                    // completes.
                    if (errCode == 38) {
                        getTokenRemote(null);
                    }

                    mCurStatus = Status.STATUS_NORMAL;
                }
            }
        });
        api.setParams(mContent, mData);
        if (null != mChosenLocationInfo) {
            api.setLocationInfo(mChosenLocationInfo);
        }
        api.dispatch();
    }

    /**
     * Runs when the request with code 21100 is granted and resumes adding a picture; a denial does
     * nothing.
     */
    @PermissionSuccess(requestCode = 21100)
    public void onRequestStoryPermissionSuccess() {
        if (adapter != null) {
            adapter.handleAddPic();
        }
    }

    @PermissionFail(requestCode = 21100)
    public void onRequestPermissionFailed() {
    }

    @Override
    public boolean supportUnpublishSaveOnBackPress() {
        return true;
    }
}
