/*
 * Short-lived activity opened by a push click: it makes sure an account exists, reports the click,
 * opens the screen the push points to, and finishes. onCreate defers to the UI queue, then either
 * processes the intent at once or first creates a guest account, whose success callback re-enters
 * processIntent. Intents carrying ACTION are decoded into PushData and turned into a launch intent
 * by YdPushUtil. Any other action, or a null launch intent, falls back to the home activity's g181
 * group.
 */
package com.wellatro.news.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.data.PushData;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.report.push.PushClickReporter;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.guide.GuestLoginPosition;
import com.wellatro.news.ui.guide.newuser.guestAccout.ICreateGuestPresenter;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;

/**
 * oppo 推送点击后的跳转页面
 */
public class OppoPushNavigator extends Activity implements ICreateGuestPresenter.ICreateGuestView, IAppEntry {
    /**
     * Intent action that marks a launch from this push path; intents with other actions skip
     * decoding.
     */
    public static final String ACTION = "com.wellatro.news.push.OppoPushNavigator";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posting makes the account check run after onCreate returns rather than inside it.
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                HipuAccount hipuAccount = GlobalDataCache.getInstance().getActiveAccount();
                // A negative userid counts as having no usable account, the same as null.
                if (hipuAccount != null && hipuAccount.userid >= 0L) {
                    processIntent();
                } else {
                    createGuest();
                }
            }
        });
    }

    public void createGuest() {
        // Passes this activity as the view, so the result comes back through
        // createGuestSuccessView or createGuestFailedView.
        ApiServiceManager.get(AccountApiService.class).createGuest(
                new LoginRequest(true, "",
                        5, GuestLoginPosition.OPPO_PUSH.getPosition()), this, null);
    }

    public void processIntent() {
        Intent intent = getIntent();
        if (intent != null && TextUtils.equals(ACTION, intent.getAction())) {
            LogUtils.e("push", "oppo_push getIntent:" + intent.toString());
            PushData pushData = PushData.fromIntent(intent);
            if (pushData != null) {
                LogUtils.e("push", "oppo_push PushData:" + pushData.toString());
                PushClickReporter.reportPushClick(pushData);
            }
            // pushData may be null here; YdPushUtil decides the target, and a null result opens
            // the home group instead. Every path ends in finish().
            Intent launchIntent = YdPushUtil.getLaunchIntent(this, pushData, 1);
            if (launchIntent == null) {
                NavibarHomeActivity.launchToGroup(this, "g181", null, false);
                finish();
            } else {
                startActivity(launchIntent);
                finish();
            }
        } else {
            NavibarHomeActivity.launchToGroup(this, "g181", null, false);
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Handles a new push tap while this activity is still alive. Unlike onCreate it skips the
        // account check and uses the delivered intent directly without calling setIntent, so
        // getIntent and getPushMeta still see the first intent.
        super.onNewIntent(intent);
        if (intent != null && TextUtils.equals(ACTION, intent.getAction())) {
            PushData pushData = PushData.fromIntent(intent);
            if (pushData != null) {
                PushClickReporter.reportPushClick(pushData);
            }
            Intent launchIntent = YdPushUtil.getLaunchIntent(this, pushData, 1);
            if (launchIntent == null) {
                NavibarHomeActivity.launchToGroup(this, "g181", null, false);
                finish();
            } else {
                startActivity(launchIntent);
                finish();
            }
        } else {
            NavibarHomeActivity.launchToGroup(this, "g181", null, false);
            finish();
        }
    }

    @Override
    public Context context() {
        return OppoPushNavigator.this;
    }

    @Override
    public void createGuestStartView() {
    }

    @Override
    public void createGuestFailedView(LoginResponse response) {
        // Only a toast is shown; the activity stays open and processIntent does not run.
        if (response == null) {
            CustomizedToastUtil.showPrompt(2131887005, false);
        } else {
            CustomizedToastUtil.showPrompt(response.getMessage(), false);
        }
    }

    @Override
    public void createGuestSuccessView(LoginResponse response) {
        processIntent();
    }

    @Override
    public int getOnlineOpenFrom() {
        // IAppEntry values for this entry point: open-from code 2 and the OPPO_PUSH position name.
        return 2;
    }

    @Override
    public String getEnterAppName() {
        return GuestLoginPosition.OPPO_PUSH.getPosition();
    }

    @Override
    public PushMeta getPushMeta() {
        // Decodes meta straight from the launching intent, separately from processIntent; returns
        // null when either the intent or its PushData is missing.
        if (getIntent() == null) {
            return null;
        }
        PushData pushData = PushData.fromIntent(getIntent());
        return pushData != null ? pushData.meta : null;
    }
}
