/*
 * Publish screen for joke posts, built on BasePublishActivity, which supplies the content, image
 * list, token and status fields used here. callPublishApi sends the text and images through
 * UgcPublishJokeApi and sorts the result three ways. Success shows a toast, reports and closes the
 * screen; error code 25 opens the mobile-binding flow; any other failure shows a message,
 * refreshes the token on code 38 and resets the status so the user can retry. Handlers for
 * permission request code 21100 resume adding a picture once access is granted.
 */
package com.wellatro.news.ui.publishjoke;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.api.ugc.UgcPublishJokeApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.HashMap;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

public class JokePublishActivity extends BasePublishActivity {

    /**
     * Event name passed to ReportProxy.logEvent on each successful publish.
     */
    private static final String JOKE_PUBLISH_UMENG_EVENT = "composeJoke";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Submits one visit report for this page when the screen is created.
        new Report.Builder(3169)
                .page(getPageEnumId())
                .submit();
    }

    @Override
    public void callPublishApi() {
        UgcPublishJokeApi api = new UgcPublishJokeApi(mToken, new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask basetask) {
                final UgcPublishJokeApi api = (UgcPublishJokeApi) basetask;
                // Both the network task and the server response must succeed. A transport success
                // carrying a server error falls through to the branches below.
                if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                    CustomizedToastUtil.showPrompt(R.string.publishsuccess, true);
                    new Report.Builder(801)
                            .page(getPageEnumId())
                            .card(0)
                            .actionId("PublishSuccess")
                            .submit();

                    HashMap<String, String> map = new HashMap<>();
                    // picNum records how many images were in mData at publish time.
                    map.put("picNum", String.valueOf(mData.size()));
                    ReportProxy.logEvent(JokePublishActivity.this, JOKE_PUBLISH_UMENG_EVENT, map);

                    hideSoftInput();
                    finish();
                } else if (api.getResult().isSuccessful() && 25 == api.getAPIResult().getErrorCode()) {
                    ApiServiceManager.get(AccountApiService.class).launchMobileBindActivityWithListener(JokePublishActivity.this, true, null);
                    // Status goes back to normal so publishing can be tried again after binding.
                    mCurStatus = Status.STATUS_NORMAL;
                } else {
                    String errmsg = api.getAPIResult().getErrorString();
                    final int errorCode = api.getAPIResult().getErrorCode();
                    // The server message is shown unless it is empty or the error is 38. For 38
                    // the generic failure string is shown and a new token is fetched, so a retry
                    // can use it.
                    if (!TextUtils.isEmpty(errmsg) && errorCode != 38) {
                        CustomizedToastUtil.showPrompt(api.getAPIResult().getErrorString(), false);
                    } else {
                        CustomizedToastUtil.showPrompt(R.string.publishfail, false);
                    }
                    if (errorCode == 38) {
                        getTokenRemote(null);
                    }
                    new Report.Builder(801)
                            .page(getPageEnumId())
                            .card(0)
                            .actionId("PublishFailed")
                            .submit();
                    mCurStatus = Status.STATUS_NORMAL;
                }
            }
        });
        // Parameters must be set before dispatch, which starts the request whose outcome arrives
        // in onAllFinish above.
        api.setParams(mContent, mData);
        api.dispatch();
    }

    @PermissionSuccess(requestCode = 21100)
    public void onRequestStoryPermissionSuccess() {
        if (adapter != null) {
            // adapter may still be null if the grant arrives before it exists, so the add-picture
            // step is skipped then.
            adapter.handleAddPic();
        }
    }

    @Override
    public int getPageEnumId() {
        return 89;
    }

    @Override
    public boolean supportPublishVideo() {
        return false;
    }

    @Override
    public String getPublishType() {
        return "joke";
    }

    @PermissionFail(requestCode = 21100)
    public void onRequestPermissionFailed() {
    }

    @Override
    public boolean supportUnpublishSaveOnBackPress() {
        return true;
    }

}
