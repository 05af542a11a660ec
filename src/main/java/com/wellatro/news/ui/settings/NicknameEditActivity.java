/*
 * Lets the user change the account nickname. It fills the field from the account service, checks
 * the trimmed text on save, and sends it through AccountApi. The screen closes on success.
 * mbSending blocks a second save while one is running. It is set when onSave starts and cleared on
 * every early return, or in the listener's onFinish. Each way out (back button, swipe or success)
 * goes through onBackPressed, which hides the keyboard before closing.
 */
package com.wellatro.news.ui.settings;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.user.AccountApi;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.StringLengthUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportProxy;

public class NicknameEditActivity extends HipuBaseAppCompatActivity
        implements SwipableVerticalLinearLayout.OnSwipingListener {
    /**
     * True from the start of onSave until the request finishes or validation stops it, so repeated
     * taps on save send only one request.
     */
    private boolean mbSending;
    private EditText mEdtNick;
    private String mNickname;
    /**
     * Nickname shown when the screen opened. It stays null when there is no account, so any valid
     * input is sent.
     */
    private String mOldName;
    private HipuAccount mAcc;
    private ProgressBar mProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeConfig.getInstance().getNightMode();
        setContentView(R.layout.activity_nick_edit);

        // With no account the field starts empty and no old name is kept.
        mAcc = ApiServiceManager.get(AccountApiService.class).getAccount();
        EditText edt = mEdtNick = (EditText) findViewById(R.id.txt_nickname);
        if (mAcc != null) {
            edt.setText(mAcc.nickname);
            mOldName = mAcc.nickname;
        }

        mProgress = (ProgressBar) findViewById(R.id.progress);
        mEdtNick.requestFocus();
        // The keyboard is requested 300 ms later through a post on the field, so it runs on the
        // main thread after onCreate has returned.
        mEdtNick.postDelayed(new Runnable() {
            public void run() {
                YdUtil.showKeyboard(mEdtNick);
            }
        }, 300);

        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "pageNickname");
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before leaving so it does not stay over the previous screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mEdtNick.getApplicationWindowToken(), 0);
        }
        super.onBackPressed();
        overridePendingTransition(0, R.anim.fade_in_none);
    }

    @Override
    public void showPreviousItem() {
        // Swiping to the previous item closes the screen the same way as back.
        onBack(null);
    }

    @Override
    public void showNextItem() {
    }

    @Override
    public void onDoubleClicked() {
    }

    public void onSave(View v) {
        if (mbSending) {
            return;
        }
        mbSending = true;
        // Leading and trailing spaces are dropped, so "  Tom  " is validated and sent as "Tom".
        String s = mEdtNick.getText().toString();
        mNickname = s;
        if (s != null) {
            mNickname = s.trim();
        }
        if (TextUtils.isEmpty(mNickname)) {
            CustomizedToastUtil.showPrompt(R.string.nick_can_not_be_empty, false);
            mbSending = false;
            return;
        }

        // The length comes from StringLengthUtil and must fall within 4 to 40. A value of 3 or 41
        // shows the bad-length prompt, and 4 or 40 passes.
        int len = StringLengthUtil.getStringLength(mNickname);
        if (len < 4 || len > 40) {
            CustomizedToastUtil.showPrompt(R.string.nick_bad_length, false);
            mbSending = false;
            return;
        }

        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(mEdtNick.getApplicationWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If hiding the keyboard throws, the save is dropped and the guard is cleared so the
            // user can try again.
            mbSending = false;
            return;
        }

        // The check runs after trimming, so " Tom " against a stored "Tom" counts as unchanged and
        // closes the screen with no request.
        if (mNickname.equals(mOldName)) {
            CustomizedToastUtil.showPrompt(R.string.no_need_to_change_nick, true);
            onBack(null);
            mbSending = false;
            return;
        }
        // The spinner stays visible until the listener's onFinish hides it.
        mProgress.setVisibility(View.VISIBLE);
        ApiGenerator.createApi(AccountApi.class).setNickName(mNickname)
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(this))
                .subscribe(new EditNickNameListener());
    }

    public void onClear(View v) {
        mEdtNick.setText("");
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.toolbar_base_navigation;
    }

    /**
     * Receives the nickname request result. On success it shows a prompt and closes the screen.
     * onFinish is where the guard and spinner are reset.
     */
    public class EditNickNameListener extends ApiListenerWrapper<EmptyBean> {
        private EditNickNameListener() {
        }

        @Override
        public void onSuccess(EmptyBean emptyBean) {
            CustomizedToastUtil.showPrompt(R.string.prompt_nick_success, true);
            onBackPressed();
        }

        @Override
        public void onFail(Throwable e) {
            // Shows the error's own message when one is present. A null or empty message falls
            // back to the generic failure text.
            if (!TextUtils.isEmpty(e.getMessage())) {
                CustomizedToastUtil.showPrompt(e.getMessage(), false);
            } else {
                CustomizedToastUtil.showPrompt(R.string.prompt_nick_failed, false);
            }
        }

        @Override
        public void onFinish() {
            mbSending = false;
            mProgress.setVisibility(View.GONE);
        }
    }
}
