/*
 * Short-lived activity for push clicks that carry their data as a JSON string in the payload
 * extra. Like the other navigators, it defers an account check to the UI queue and creates a guest
 * account first when none is active. It then parses the payload into PushData, reports the click,
 * starts the target screen from YdPushUtil, and finishes. It does not filter on the intent action.
 */
package com.wellatro.news.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoPushNavigator extends Activity implements ICreateGuestPresenter.ICreateGuestView, IAppEntry {
    /**
     * Same string value as OppoPushNavigator.ACTION; nothing in this class compares against it.
     */
    public static final String ACTION = "com.wellatro.news.push.OppoPushNavigator";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Deferred so the account check runs after onCreate completes.
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                HipuAccount hipuAccount = GlobalDataCache.getInstance().getActiveAccount();
                // An account with a negative userid is treated like no account.
                if (hipuAccount != null && hipuAccount.userid >= 0L) {
                    processIntent();
                } else {
                    createGuest();
                }
            }
        });
    }

    public void createGuest() {
        // Guest creation is tagged with the OPPO_PUSH position, and this activity receives the
        // result callbacks.
        ApiServiceManager.get(AccountApiService.class).createGuest(
                new LoginRequest(true, "",
                        5, GuestLoginPosition.OPPO_PUSH.getPosition()), this, null);
    }

    public void processIntent() {
        Intent intent = getIntent();
        PushData pushData;
        if (intent == null) {
            NavibarHomeActivity.launchToGroup(this, "g181", null, false);
            finish();
        } else {
            // A missing payload and malformed JSON both leave pushData null. For example, a
            // payload of "{" throws JSONException, which is printed and cleared, and YdPushUtil is
            // then called with null.
            String str = intent.getStringExtra("payload");
            try {
                pushData = str != null ? PushData.fromJson(new JSONObject(str)) : null;
            } catch (JSONException e) {
                e.printStackTrace();
                pushData = null;
            }
            if (pushData != null) {
                PushClickReporter.reportPushClick(pushData);
            }
            // Either branch finishes the activity, so it never stays on screen.
            Intent launchIntent = YdPushUtil.getLaunchIntent(this, pushData, 1);
            if (launchIntent == null) {
                NavibarHomeActivity.launchToGroup(this, "g181", null, false);
                finish();
            } else {
                startActivity(launchIntent);
                finish();
            }
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        // Runs the same parsing on the newly delivered intent but skips the account check.
        // setIntent is not called, so getIntent keeps returning the first intent.
        super.onNewIntent(intent);
        PushData pushData;
        if (intent == null) {
            NavibarHomeActivity.launchToGroup(this, "g181", null, false);
            finish();
        } else {
            String str = intent.getStringExtra("payload");
            try {
                pushData = str != null ? PushData.fromJson(new JSONObject(str)) : null;
            } catch (JSONException e) {
                e.printStackTrace();
                pushData = null;
            }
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
        }
    }

    @Override
    public Context context() {
        return VivoPushNavigator.this;
    }

    @Override
    public void createGuestStartView() {
    }

    @Override
    public void createGuestFailedView(LoginResponse response) {
        // Failure only shows a prompt; the activity is left open.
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
        return 2;
    }

    @Override
    public String getEnterAppName() {
        return GuestLoginPosition.OPPO_PUSH.getPosition();
    }

    @Override
    public PushMeta getPushMeta() {
        if (getIntent() == null) {
            return null;
        }
        // Reads meta through PushData.fromIntent on the launching intent, not from the payload
        // extra that processIntent parses.
        PushData pushData = PushData.fromIntent(getIntent());
        return pushData != null ? pushData.meta : null;
    }

}
