/*
 * Screen for sending free-text feedback with a contact address, with its layout picked by the
 * night-mode setting. onCreate prefills the address and mUser. onSend validates the text,
 * remembers a newly typed address under the feedback_email setting, dispatches SendFeedbackApi and
 * closes at once without waiting for the reply. Back returns RESULT_CANCELED with a custom exit
 * animation.
 */
package com.wellatro.news.ui.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellatro.news.api.misc.SendFeedbackApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

@Deprecated
public class FeedbackActivity extends HipuBaseAppCompatActivity {
    private static final String TAG = FeedbackActivity.class.getSimpleName();

    public EditText edtFeedback;
    public EditText edtMailbox;
    public Button btnSend;
    public TextView mtxtTitle;

    public String mEmailAddress;
    public String mUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (NightModeConfig.getInstance().getNightMode()) {
            setContentView(2131559336);
        } else {
            setContentView(2131559335);
        }

        edtFeedback = (EditText) findViewById(2131363498);
        edtMailbox = (EditText) findViewById(2131363321);
        btnSend = (Button) findViewById(2131362408);
        mtxtTitle = (TextView)findViewById(2131366517);

        HipuAccount acc = GlobalDataCache.getInstance().getActiveAccount();

        mEmailAddress = SettingsUtil.readString("feedback_email");
        if (!TextUtils.isEmpty(mEmailAddress)) {
            edtMailbox.setText(mEmailAddress);
            mUser = mEmailAddress;
        } else if (acc != null && acc.username.contains("@") && acc.username.contains(".")) {
            edtMailbox.setText(acc.username);
            mUser = acc.username;
        }
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);

        super.onBackPressed();

        overridePendingTransition(0, 2130772098);
    }

    public void onSend(View v) {
        String feedback = edtFeedback.getText().toString();
        String user = edtMailbox.getText().toString();
        // An empty field falls back to the account username; a typed address is stored only when
        // it differs from the saved one, so it prefills the field next time.
        if (TextUtils.isEmpty(user)) {
            HipuAccount acc = GlobalDataCache.getInstance().getActiveAccount();
            if (acc != null) {
                user = acc.username;
            }
        } else if (TextUtils.isEmpty(mEmailAddress) || !mEmailAddress.equals(user)) {
            SettingsUtil.writeString("feedback_email", user);
        }

        if (feedback == null || feedback.length() < 1) {
            CustomizedToastUtil.showPrompt("请填写反馈内容", false);
        } else {
            btnSend.setEnabled(false);
            // If neither the field nor the account gave a value, mUser from onCreate is the last
            // fallback, and it may still be null.
            if (user == null || user.length() < 1)
                user = mUser;

            // No listener is passed, so the result is never shown; the success prompt and finish
            // happen right after dispatch.
            SendFeedbackApi api = new SendFeedbackApi(null);
            api.setFeedbackParams(feedback, user);
            addTaskToList(api);
            api.dispatch();

            CustomizedToastUtil.showPrompt(2131886733, true);

            finish();
        }
    }

    @Override
    public int getPageEnumId() {
        return 9;
    }
}
