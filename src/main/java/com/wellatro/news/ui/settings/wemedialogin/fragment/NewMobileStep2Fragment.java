/*
 * Final step of the phone change: the user enters the SMS code, and Done submits it through
 * NewMobileStep2Presenter. goDone then closes the whole host activity. The old phone, new phone
 * and image captcha arrive as fragment arguments set by create. The resend countdown starts as
 * soon as the view is built, restarts on each resend tap and is cancelled along with the view.
 */
package com.wellatro.news.ui.settings.wemedialogin.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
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
import com.wellatro.news.ui.settings.wemedialogin.presenter.NewMobileStep2Presenter;

public class NewMobileStep2Fragment extends BaseFragment implements View.OnClickListener {
    private TextView vResend;
    private EditText vCaptcha;
    private View vDone, vProgress;

    private CountDownTimer countDownTimer;
    private NewMobileStep2Presenter presenter;

    public static final String KEY_OLD_PHONE = "old_phone";
    public static final String KEY_NEW_PHONE = "new_phone";
    public static final String KEY_IMAGE_CAPTCHA = "image_captcha";

    /**
     * All three values go into the arguments bundle so they survive fragment recreation.
     */
    public static NewMobileStep2Fragment create(String oldPhone, String newPhone, String imageCaptcha) {
        NewMobileStep2Fragment fragment = new NewMobileStep2Fragment();

        Bundle bundle = new Bundle();
        bundle.putString(KEY_OLD_PHONE, oldPhone);
        bundle.putString(KEY_NEW_PHONE, newPhone);
        bundle.putString(KEY_IMAGE_CAPTCHA, imageCaptcha);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_mobile_step2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Created before initView, which reads the new phone from the presenter and calls
        // updateLoginState.
        presenter = new NewMobileStep2Presenter(this);

        initView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the timer so it no longer updates vResend after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void initView(View rootView) {
        vCaptcha = (EditText) rootView.findViewById(R.id.captcha);
        vResend = (TextView) rootView.findViewById(R.id.resendcode);
        vDone = rootView.findViewById(R.id.done);
        vProgress = rootView.findViewById(R.id.progressBar_layout);

        countDownTimer = YdNormalLoginUtil.getCountDownTimer(vResend);
        // Started on view creation as well as after each resend tap.
        countDownTimer.start();

        updateLoginProgressState(false);

        vResend.setOnClickListener(this);
        vDone.setOnClickListener(this);

        vCaptcha.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginState();
            }
        });

        TextView vTip = (TextView) rootView.findViewById(R.id.tip);
        vTip.setText(Html.fromHtml(getString(R.string.verify_code_been_sent_to)));


        String phone = presenter.getNewPhone();
        TextView vPhone = (TextView) rootView.findViewById(R.id.phone);
        // The label keeps its layout text when the presenter has no number. Otherwise the number
        // is shown after a "+86 " prefix.
        if (!TextUtils.isEmpty(phone)) {
            vPhone.setText("+86 " + phone);
        }
    }

    @Override
    public void onClick(View v) {
        int res_id = v.getId();
        // The result of queryCaptcha is not checked, so the countdown restarts whatever the
        // query's outcome.
        if (res_id == R.id.resendcode) {
            presenter.queryCaptcha();
            countDownTimer.start();
        } else if (res_id == R.id.done) {
            if (presenter.done(vCaptcha.getText().toString())) {
                updateLoginProgressState(true);
            }

        }
    }

    /**
     * Ends the whole WeMediaChangeMobileActivity, not just this step. It relies on the fragment
     * still being attached, since getActivity would otherwise return null.
     */
    public void goDone() {
        getActivity().finish();
    }

    /**
     * Only Done and the spinner change, so the code field and the resend control stay usable
     * during a request. Leaving progress lets updateLoginState re-evaluate Done.
     */
    public void updateLoginProgressState(boolean loginProgress) {
        vProgress.setVisibility(loginProgress ? View.VISIBLE : View.INVISIBLE);
        if (loginProgress) {
            vDone.setEnabled(false);
        } else {
            updateLoginState();
        }
    }

    /**
     * Done needs only a non-empty code; for example, a single character 1 enables it. It is left
     * untouched while the presenter reports a request in progress.
     */
    private void updateLoginState() {
        if (presenter.isInLoginProgress()) {
            return;
        }

        final String captcha = vCaptcha.getText().toString();
        if (!TextUtils.isEmpty(captcha)) {
            vDone.setEnabled(true);
        } else {
            vDone.setEnabled(false);
        }
    }
}
