/*
 * Short-lived activity for push clicks whose data arrives as a MiPushMessage in the key_message
 * extra. onCreate defers an account check to the UI queue and creates a guest account when none is
 * active. Both processIntent and onNewIntent hand the message to startNavibarHomeActivity. That
 * method parses the message's JSON content into PushData, reports the click, launches YdPushUtil's
 * target or the g181 home group, and finishes.
 */
package com.wellatro.news.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushMessage;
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

import org.json.JSONObject;

public class XiaomiPushNavigator extends Activity implements ICreateGuestPresenter.ICreateGuestView, IAppEntry {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted so the check runs once onCreate has returned.
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                HipuAccount hipuAccount = GlobalDataCache.getInstance().getActiveAccount();
                // A negative userid is handled like a missing account.
                if (hipuAccount != null && hipuAccount.userid >= 0L) {
                    processIntent();
                } else {
                    createGuest();
                }
            }
        });
    }

    public void createGuest() {
        // This activity is the callback view; a successful guest creation re-enters processIntent.
        ApiServiceManager.get(AccountApiService.class).createGuest(
                new LoginRequest(true, "",
                        5, GuestLoginPosition.OPPO_PUSH.getPosition()), this, null);
    }

    public void processIntent() {
        final Intent intent = getIntent();
        if (intent == null) {
            NavibarHomeActivity.launchToGroup(this, "g181", null, false);
            finish();
        } else {
            // A missing extra gives a null message, which startNavibarHomeActivity treats as
            // having no push data.
            MiPushMessage message = (MiPushMessage) intent.getSerializableExtra("key_message");
            startNavibarHomeActivity(message);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            NavibarHomeActivity.launchToGroup(this, "g181", null, false);
            finish();
        } else {
            // Uses the delivered intent directly, without setIntent, and skips the account check.
            final MiPushMessage message = (MiPushMessage) intent.getSerializableExtra("key_message");
            startNavibarHomeActivity(message);
        }
    }

    public final void startNavibarHomeActivity(MiPushMessage message) {
        PushData pushData = null;

        // A null message or empty content leaves pushData null. Content that is not a JSON object
        // throws inside the try, is printed, and also leaves it null.
        try {
            if (message != null && !TextUtils.isEmpty(message.getContent())) {
                pushData = PushData.fromJson(new JSONObject(message.getContent()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (pushData != null) {
            PushClickReporter.reportPushClick(pushData);
        }
        // Called with 1, as in the other navigators. A null result sends the user to the g181 home
        // group, and both branches end in finish().
        Intent launchIntent = YdPushUtil.getLaunchIntent(this, pushData, 1);
        if (launchIntent == null) {
            NavibarHomeActivity.launchToGroup(this, "g181", null, false);
            finish();
        } else {
            startActivity(launchIntent);
            finish();
        }
    }

    @Override
    public Context context() {
        return XiaomiPushNavigator.this;
    }

    @Override
    public void createGuestStartView() {
    }

    @Override
    public void createGuestFailedView(LoginResponse response) {
        // Shows a prompt only; the activity stays open and nothing is launched.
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
        // Reads meta via PushData.fromIntent, not from the MiPushMessage that
        // startNavibarHomeActivity parses.
        PushData pushData = PushData.fromIntent(getIntent());
        return pushData != null ? pushData.meta : null;
    }

}
