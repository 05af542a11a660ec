/*
 * Edits the active account's introduction text and submits it through UserInfoApi. onCreate fills
 * the field with the current text, keeps that text for comparison and opens the keyboard. onSave
 * trims and validates the input, skips the request when nothing changed, and otherwise shows
 * progress and dispatches. mApiListener reports the result and leaves on success, and a swipe to
 * the previous item also goes back.
 */
package com.wellatro.news.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.profile.data.api.UserInfoApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.YdUtil;

import java.util.regex.Pattern;

public class IntroductionEditActivity extends HipuBaseAppCompatActivity implements SwipableVerticalLinearLayout.OnSwipingListener {

    private HipuAccount mAcc;

    private EditText mEdtIntroduction;
    private String mIntroduction;
    private String mOldIntroduction;
    private ProgressBar mProgress;
    // 4~60个连续的汉字、数字或字母
    private final Pattern mPattern = Pattern.compile("[a-zA-Z0-9\\u4e00-\\u9fa5]{4,60}");

    /**
     * Guards onSave against a second submit; every early return and the API callback reset it.
     */
    private boolean mbSending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559505);
        mAcc = GlobalDataCache.getInstance().getActiveAccount();

        mEdtIntroduction = (EditText) findViewById(2131364943);
        if (mAcc != null) {
            mEdtIntroduction.setText(mAcc.introduction);
            mOldIntroduction = mAcc.introduction;
        }

        ((TextView) findViewById(2131366642)).setText(2131887519);

        mProgress = (ProgressBar) findViewById(2131365341);

        mEdtIntroduction.requestFocus();
        // The keyboard opens 300 ms later through the field's message queue, after onCreate has
        // returned.
        mEdtIntroduction.postDelayed(new Runnable() {
            @Override
            public void run() {
                YdUtil.showKeyboard(mEdtIntroduction);
            }
        }, 300);
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560382;
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    /**
     * Hides the soft keyboard before leaving, then replaces the exit animation, with none for the
     * screen being entered.
     */
    @Override
    public void onBackPressed() {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im.isActive()) {
            im.hideSoftInputFromWindow(mEdtIntroduction.getApplicationWindowToken(), 0);
        }
        super.onBackPressed();

        overridePendingTransition(0, 2130772098);
    }

    public void onSave(View v) {
        if (mbSending) {
            return;
        }
        mbSending = true;

        mIntroduction = mEdtIntroduction.getText().toString();
        if (mIntroduction != null) {
            mIntroduction = mIntroduction.trim();
        }

        // Length is checked on the trimmed text, so surrounding spaces do not count toward the
        // limit of 60.
        if (mIntroduction.length() > 60) {
            CustomizedToastUtil.showPrompt(2131887518, false);
            mbSending = false;
            return;
        }

        // find needs only one run of 4 or more letters, digits or CJK characters somewhere, so
        // 'abcd!!' passes while 'hi!!' and 'ab cd' fail.
        if (!mPattern.matcher(mIntroduction).find()) {
            CustomizedToastUtil.showPrompt(2131886925, false);
            mbSending = false;
            return;
        }

        // If hiding the keyboard throws, the save is abandoned and the guard is reset.
        try {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im.isActive()) {
                im.hideSoftInputFromWindow(mEdtIntroduction.getApplicationWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mbSending = false;
            return;
        }

        // Unchanged text shows a prompt and leaves without calling the server.
        if (mIntroduction.equals(mOldIntroduction)) {
            CustomizedToastUtil.showPrompt(2131887362, true);
            onBack(null);
            mbSending = false;
            return;
        }

        mProgress.setVisibility(View.VISIBLE);

        UserInfoApi api = new UserInfoApi(mApiListener);
        api.setParam(mAcc.utk, mIntroduction);
        api.dispatch();
    }

    public void onClear(View v) {
        mEdtIntroduction.setText("");
    }

    public BaseTaskListener mApiListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            mbSending = false;
            mProgress.setVisibility(View.GONE);

            UserInfoApi api = (UserInfoApi) task;
            // A failed request only clears the progress bar and the guard; an API-level error
            // shows the server's message or a default prompt.
            if (api.getResult().isSuccessful()) {
                if (api.getAPIResult().isSuccessful()) {
                    CustomizedToastUtil.showPrompt(2131886924, true);
                    onBackPressed();
                } else {
                    String error = api.getAPIResult().getErrorString();
                    if (!TextUtils.isEmpty(error)) {
                        CustomizedToastUtil.showPrompt(error, false);
                    } else {
                        CustomizedToastUtil.showPrompt(2131887361, false);
                    }
                }
            }
        }
    };

    @Override
    public void showPreviousItem() {
        onBack(null);
    }

    /**
     * The other swipe callbacks do nothing on this screen.
     */
    @Override
    public void showNextItem() {

    }

    @Override
    public void onDoubleClicked() {

    }
}
