/*
 * Lets the user confirm their current phone number with an SMS code before changing it. Taps and
 * text edits in this fragment call into OldMobileVerifyPresenter, which sends the requests and
 * reports back through onGetCaptchaFailed, updateLoginProgressState and goNextStep. The
 * presenter's inLoginProgress flag is shared with updateLoginState, which stops edits from
 * re-enabling next while a verify request is pending. The countdown on the code button is started
 * here when a send is accepted and cancelled on failure or view destruction.
 */
package com.wellatro.news.ui.settings.wemedialogin.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.account.R;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.settings.wemedialogin.activity.WeMediaChangeMobileActivity;
import com.wellatro.news.ui.settings.wemedialogin.presenter.OldMobileVerifyPresenter;
import com.wellatro.nightmode.preference.NightModeConfig;

public class OldMobileVerifyFragment extends BaseFragment implements View.OnClickListener {
    private EditText vPhoneNum;
    private EditText vCaptcha;

    private View vClear;
    private TextView vGetCaptcha;
    private View vNext;
    private View vProgress;

    private OldMobileVerifyPresenter presenter;
    /**
     * Created in initView from vGetCaptcha, started only when the presenter accepts a code
     * request, and cancelled when that request fails or the view is destroyed.
     */
    private CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_old_mobile_verify, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter must exist before initView, because the text watchers registered there
        // call updateLoginState, which reads presenter.isInLoginProgress.
        presenter = new OldMobileVerifyPresenter(this);
        initView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the countdown built around vGetCaptcha so it does not keep running after this
        // fragment's views are released.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    private void initView(View view) {
        vPhoneNum = view.findViewById(R.id.login_mobile);
        vCaptcha = view.findViewById(R.id.captcha);
        vClear = view.findViewById(R.id.clear);
        vGetCaptcha = view.findViewById(R.id.get_captcha);
        vNext = view.findViewById(R.id.next);
        vProgress = view.findViewById(R.id.progressBar_layout);

        // Initial state with nothing typed: clear hidden, code button enabled in its normal
        // colour, and next disabled until updateLoginState sees an 11-character number and a code.
        vClear.setVisibility(View.INVISIBLE);
        updateGetCaptchaState(true);
        vNext.setEnabled(false);
        vProgress.setVisibility(View.INVISIBLE);

        vGetCaptcha.setOnClickListener(this);
        vClear.setOnClickListener(this);
        vNext.setOnClickListener(this);

        vPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the number field holds text, and every edit
                // of either field rechecks whether next may be enabled.
                boolean isEmpty = TextUtils.isEmpty(editable.toString());
                vClear.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
                updateLoginState();
            }
        });
        vCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginState();
            }
        });

        countDownTimer = YdNormalLoginUtil.getCountDownTimer(vGetCaptcha);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.clear) {
            vPhoneNum.setText(null);
        } else if (vId == R.id.get_captcha) {
            // A true result means the request was sent, not that it succeeded; a later failure
            // comes back through onGetCaptchaFailed, which undoes the disabling and countdown
            // started here.
            boolean requestSuccess = presenter.getMobileCaptcha(vPhoneNum.getText().toString());
            if (requestSuccess) {
                updateGetCaptchaState(false);
                countDownTimer.start();
            }
        } else if (vId == R.id.next) {
            String phoneNum = vPhoneNum.getText().toString();
            String captcha = vCaptcha.getText().toString();
            // A true result means the verify request is in flight, so the inputs stay locked and
            // the spinner shown until the presenter calls updateLoginProgressState(false).
            boolean requestSuccess = presenter.next(phoneNum, captcha);
            if (requestSuccess) {
                updateLoginProgressState(true);
            }
        }
    }

    public void goNextStep() {
        // Called by the presenter after the old number is verified; hands the number as typed,
        // without the 86 prefix the presenter adds, to the host activity and moves it to index 1.
        // The cast requires the host to be WeMediaChangeMobileActivity.
        WeMediaChangeMobileActivity changeMobileActivity = (WeMediaChangeMobileActivity) getActivity();
        changeMobileActivity.setOldPhone(vPhoneNum.getText().toString());
        changeMobileActivity.moveTo(1);
    }

    public void onGetCaptchaFailed() {
        // Stops the countdown and restores the code button's label, colour and enabled state so
        // the user can request again.
        countDownTimer.cancel();
        updateGetCaptchaState(true);
    }

    public void updateLoginProgressState(boolean waitReturn) {
        if (waitReturn) {
            vNext.setEnabled(false);
            vPhoneNum.setEnabled(false);
            vClear.setEnabled(false);
            vCaptcha.setEnabled(false);
            vProgress.setVisibility(View.VISIBLE);
        } else {
            // updateLoginState runs first and returns early while the presenter's flag is set; the
            // presenter clears inLoginProgress before calling here, so next is judged on the
            // current input instead of staying disabled.
            updateLoginState();
            vPhoneNum.setEnabled(true);
            vClear.setEnabled(true);
            vCaptcha.setEnabled(true);
            vProgress.setVisibility(View.INVISIBLE);
        }
    }

    private void updateLoginState() {
        // Skipped during a pending verify request so edits cannot re-enable next while the inputs
        // are meant to be locked.
        if (presenter.isInLoginProgress()) return;

        String phoneNum = vPhoneNum.getText().toString();
        String captcha = vCaptcha.getText().toString();
        // The length counts the raw text, spaces included: 13800138000 (11 characters) plus any
        // code enables next, while a 10-digit number or an empty code keeps it disabled.
        boolean enable = !(TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11 || TextUtils.isEmpty(captcha));
        vNext.setEnabled(enable);
    }

    private void updateGetCaptchaState(boolean enable) {
        vGetCaptcha.setEnabled(enable);
        // The label is reset to the default hint in both states.
        vGetCaptcha.setText(R.string.fast_login_get_mobile_captcha_hint);
        if (enable) {
            // When enabled the colour follows the night-mode setting; when disabled it is always
            // grey.
            if (NightModeConfig.getInstance().getNightMode()) {
                vGetCaptcha.setTextColor(getResources().getColor(R.color.login_txt_color_nt));
            } else {
                vGetCaptcha.setTextColor(getResources().getColor(R.color.login_txt_color));
            }
        } else {
            vGetCaptcha.setTextColor(getResources().getColor(R.color.text_grey));
            vGetCaptcha.setEnabled(false);
        }
    }
}
