/*
 * Handles launches from shortcut actions and from shared selected text, sending each to the search
 * screen and then finishing. Two shortcut actions launch search directly, one with no query and
 * one with the intent's "search" extra. Other launches search the text from EXTRA_PROCESS_TEXT.
 * With an account, this happens at once; without one, a guest account is requested first, and the
 * flow continues in createGuestSuccessView or simply finishes on failure.
 */
package com.wellatro.news.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.guide.GuestLoginPosition;
import com.wellatro.news.ui.guide.newuser.guestAccout.ICreateGuestPresenter;
import com.wellatro.news.ui.search.SearchChannelActivity;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.report.ReportProxy;

/**
 * Entry for shortcut search actions and searching selected text.
 */
public class EntryActivity extends AppCompatActivity implements ICreateGuestPresenter.ICreateGuestView, IAppEntry {
    /**
     * Kept so the guest-creation callback can reuse the launch intent after onCreate has returned.
     */
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558456);

        intent = getIntent();
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            // Actions are compared ignoring case. Both shortcut branches log a click event and
            // return before any account check.
            if ("wellatro.shortcut.action_search".equalsIgnoreCase(action)) {
                SearchChannelActivity.launchSearchActivity(this, null, "search",
                        "unknownfromshort", null, false, 1, 1);
                ReportProxy.logEvent(null, "shortcutClick", "search");
                finish();
                return;
            } else if ("wellatro.shortcut.action.search.content".equalsIgnoreCase(action)) {
                SearchChannelActivity.launchSearchActivity(this, intent.getStringExtra("search"), "search",
                        "unknownfromshort", null, false, 1, 1);
                ReportProxy.logEvent(null, "shortcutClick", "searchContent");
                finish();
                return;
            }
        }
        if (!GlobalDataCache.getInstance().hasAccount()) {
            // This activity is passed as the view, so createGuestSuccessView or
            // createGuestFailedView finishes it; until then it stays open.
            ApiServiceManager.get(AccountApiService.class).createGuest(new LoginRequest(true, "", 5, GuestLoginPosition.YD_SURPRISE.getPosition()), this, null);
        } else {
            handleWellatroSurprise(intent);
            finish();
        }
    }

    private void handleWellatroSurprise(Intent intent) {
        if (intent == null) return;
        // The text comes from getIntent(); the parameter only guards against null.
        CharSequence charSequence = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        if (TextUtils.isEmpty(charSequence)) return;
        // Whitespace-only text trims to empty and launches nothing, though callers still finish
        // the activity.
        String detected = charSequence.toString().trim();
        if (!TextUtils.isEmpty(detected)) {
            ReportProxy.logEvent(null, "wellatroSurprise", "detected");
            SearchChannelActivity.launchSearchActivity(this, detected, "search",
                    "unknownfromsurprise", null, false, 1, 1);
        }
    }

    @Override
    public void createGuestStartView() {

    }

    @Override
    public void createGuestSuccessView(LoginResponse response) {
        ReportProxy.logEvent(null, "wellatroSurprise", "create_guest");
        handleWellatroSurprise(intent);
        finish();
    }

    @Override
    public void createGuestFailedView(LoginResponse loginResponse) {
        finish();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public String getEnterAppName() {
        return GuestLoginPosition.YD_SURPRISE.getPosition();
    }

    @Override
    public int getOnlineOpenFrom() {
        return 7;
    }

    @Override
    public PushMeta getPushMeta() {
        return null;
    }

}
