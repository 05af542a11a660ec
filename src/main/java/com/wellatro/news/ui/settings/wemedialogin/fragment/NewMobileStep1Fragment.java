/*
 * First step of entering a new phone number: the user types the number and the text shown in an
 * image captcha. Next hands both to NewMobileStep1Presenter. goNextStep copies the inputs into the
 * host WeMediaChangeMobileActivity and moves it to the second step. onQueryCaptchaImageResult
 * applies the outcome of a captcha image load. The rotating refresh icon doubles as an in-flight
 * flag: while it spins, refreshCaptchaImage starts no new load. Next is enabled only for an
 * 11-character number with a non-empty captcha and only while no request is in progress.
 */
package com.wellatro.news.ui.settings.wemedialogin.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.wellatro.account.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.settings.wemedialogin.activity.WeMediaChangeMobileActivity;
import com.wellatro.news.ui.settings.wemedialogin.presenter.NewMobileStep1Presenter;

public class NewMobileStep1Fragment extends BaseFragment implements View.OnClickListener {
    private EditText vPhoneNum, vCaptcha;
    private View vClear, vNext, vProgress, vReloadCaptcha, vReloadCaptchaImage, vCaptchaFailTip;
    private YdNetworkImageView vCaptchaImage;
    public static final String KEY_OLD_PHONE = "old_phone";
    private NewMobileStep1Presenter presenter;
    private Animation animRotate;

    /**
     * Passes oldPhone in the fragment arguments so the value survives fragment recreation.
     */
    public static NewMobileStep1Fragment create(String oldPhone) {
        NewMobileStep1Fragment fragment = new NewMobileStep1Fragment();

        Bundle bundle = new Bundle();
        bundle.putString(KEY_OLD_PHONE, oldPhone);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_mobile_step1, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter is created before initView because updateLoginProgressState and the text
        // watchers query it.
        presenter = new NewMobileStep1Presenter(this);

        initView(view);

        refreshCaptchaImage();
    }

    private void initView(View rootView) {
        vPhoneNum = (EditText) rootView.findViewById(R.id.login_mobile);
        vCaptcha = (EditText) rootView.findViewById(R.id.edit_captcha);
        vClear = rootView.findViewById(R.id.clear);
        vNext = rootView.findViewById(R.id.next);
        vProgress = rootView.findViewById(R.id.progressBar_layout);

        vCaptchaImage = (YdNetworkImageView) rootView.findViewById(R.id.captcha_image);
        vCaptchaFailTip = rootView.findViewById(R.id.captcha_load_failed_tip);
        vReloadCaptcha = rootView.findViewById(R.id.reload_captcha);
        vReloadCaptchaImage =rootView.findViewById(R.id.img_captcha_refresh);


        vClear.setVisibility(View.INVISIBLE);

        updateLoginProgressState(false);

        vClear.setOnClickListener(this);
        vNext.setOnClickListener(this);
        vCaptchaImage.setOnClickListener(this);
        vCaptchaFailTip.setOnClickListener(this);
        vReloadCaptcha.setOnClickListener(this);
        vReloadCaptchaImage.setOnClickListener(this);

        vPhoneNum.addTextChangedListener(new TextWatcher() {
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
                boolean empty = TextUtils.isEmpty(s.toString());
                vClear.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
                updateLoginState();
            }
        });

        vCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginState();
            }
        });

        // An endless linear 500 ms spin that runs until onQueryCaptchaImageResult clears it.
        animRotate = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_cw_360);
        animRotate.setFillAfter(false);
        animRotate.setDuration(500);
        animRotate.setInterpolator(new LinearInterpolator());
        animRotate.setRepeatCount(Animation.INFINITE);
    }

    public void onClick(View v) {
        int res_id = v.getId();
        if (res_id == R.id.clear) {
            vPhoneNum.setText(null);
        } else if (res_id == R.id.next) {
            // Progress is shown only when next returns true, so rejected input leaves every
            // control as it was.
            if (presenter.next(vPhoneNum.getText().toString(), vCaptcha.getText().toString(), false)) {
                updateLoginProgressState(true);
            }
        } else if (res_id == R.id.captcha_image
                || res_id == R.id.captcha_load_failed_tip
                || res_id == R.id.reload_captcha
                || res_id == R.id.img_captcha_refresh) {

            refreshCaptchaImage();
        }
    }

    /**
     * The host must be WeMediaChangeMobileActivity or the cast fails. The number and captcha are
     * read straight from the inputs, and both inputs stay disabled while progress shows.
     */
    public void goNextStep() {
        WeMediaChangeMobileActivity activity = (WeMediaChangeMobileActivity) getActivity();
        activity.setNewPhone(vPhoneNum.getText().toString());
        activity.setImageCaptcha(vCaptcha.getText().toString());
        activity.moveTo(WeMediaChangeMobileActivity.STATE_NEW_STEP2);
    }

    public void onQueryCaptchaImageResult(boolean what, int errorNumber, String imageUrl) {
        // Clearing the animation first also resets the guard in refreshCaptchaImage. The expired
        // branch below depends on that reset to start a new load.
        vReloadCaptchaImage.clearAnimation();

        // When what is true nothing else changes, and the current image or failure tip stays on
        // screen.
        if (what) {
            return;
        }

        // Zero shows the loaded image and hides the failure tip. Any code other than the expired
        // one hides the image and shows the tip, and tapping the tip starts another load.
        if (errorNumber == 0) {
            vCaptchaImage.setImageUrl(imageUrl, 4, true);
            vCaptchaImage.setVisibility(View.VISIBLE);
            vCaptchaFailTip.setVisibility(View.GONE);

        } else if (errorNumber == 220){
            // image captcha expired, fetch a new one
            refreshCaptchaImage();
        } else {
            vCaptchaImage.setVisibility(View.GONE);
            vCaptchaFailTip.setVisibility(View.VISIBLE);
        }
    }

    private void refreshCaptchaImage() {
        // A running spin means a load is already pending, so repeated taps on the four refresh
        // targets do not stack requests.
        if (vReloadCaptchaImage.getAnimation() != null) {
            return;
        }

        vReloadCaptchaImage.startAnimation(animRotate);
        presenter.queryCaptchaImage();
    }

    /**
     * Disables every input except the captcha text field, which stays editable. Next is forced off
     * during progress; otherwise updateLoginState decides it.
     */
    public void updateLoginProgressState(boolean progress) {
        vPhoneNum.setEnabled(!progress);
        vClear.setEnabled(!progress);
        vCaptchaImage.setEnabled(!progress);
        vCaptchaFailTip.setEnabled(!progress);
        vReloadCaptcha.setEnabled(!progress);
        vReloadCaptchaImage.setEnabled(!progress);
        vProgress.setVisibility(progress ? View.VISIBLE : View.INVISIBLE);

        if (progress) {
            vNext.setEnabled(false);
        } else {
            updateLoginState();
        }
    }

    /**
     * Leaves Next untouched while the presenter reports work in progress. Example: an 11-character
     * number with captcha ab3x enables Next, and clearing the captcha disables it again.
     */
    private void updateLoginState() {
        if (presenter.isInLoginProgress()) {
            return;
        }

        final String phonenum = vPhoneNum.getText().toString();
        final String captcha = vCaptcha.getText().toString();

        if (!TextUtils.isEmpty(phonenum) && phonenum.length() == 11 && !TextUtils.isEmpty(captcha)) {
            vNext.setEnabled(true);
        } else {
            vNext.setEnabled(false);
        }
    }

}
