/*
 * A password-reset step that collects a mobile number, checks it and asks the account API to send
 * a verification code to it. As the user types, the Next button's background follows whether the
 * number is valid; pressing Next checks the input again, logs and reports the attempt, shows a
 * progress layout and sends the request. Results arrive on the main thread: success hands the
 * stored number to the host activity through OnGetUserMobile, and failure shows an error built
 * from the request's error code. The host activity must implement OnGetUserMobile. After onDetach,
 * mCallback is set back to a no-op listener, and the response handlers then skip their UI work.
 */
package com.wellatro.news.ui.settings;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.request.SendCodeWhenResetPasswordRequest;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.NetworkExceptionHelper;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

public class MobileResetPasswdStep1Fragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = MobileResetPasswdStep1Fragment.class.getSimpleName();

    /**
     * Argument key whose value, if present and non-empty, prefills the number field in
     * onCreateView.
     */
    public static String KEY_MOBILE = "m";

    private EditText mNumberEdit;
    private Button mNextBtn;
    private View mProgressBarLayout;

    private View mMobileLayout;
    private String mMobile;

    /**
     * Starts as the no-op sDummy and is set to the host activity in onAttach. updateFragmentUI and
     * both response handlers compare it against sDummy by reference to tell whether the fragment
     * is still attached.
     */
    private OnGetUserMobile mCallback = sDummy;
    private static final OnGetUserMobile sDummy = new OnGetUserMobile() {
        @Override
        public void onGetUserMobile(boolean success, String mobile) {
        }
    };

    /**
     * Single-slot array handed to changeUserInputBackground. It is first passed with null, then
     * with mMobileLayout whenever the number field gains focus.
     */
    private final View[] userInputLayout = new View[1];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mobile_reset_password_get_number, container, false);
        final Bundle args = getArguments();
        if (args != null) {
            // Holds the number as displayed, without a prefix. readUserInput later overwrites it
            // with the "86"-prefixed form that is sent and handed on.
            mMobile = args.getString(KEY_MOBILE);
        }
        mNumberEdit = view.findViewById(R.id.mobile);
        if (!TextUtils.isEmpty(mMobile)) {
            mNumberEdit.setText(mMobile);
        }

        mMobileLayout = view.findViewById(R.id.mobile_layout);
        userInputLayout[0] = mMobileLayout;
        YdNormalLoginUtil.changeUserInputBackground(userInputLayout, null);

        YdNormalLoginUtil.clearEditTextFocus(mMobileLayout, mNumberEdit);

        hideSoftKeyboard();

        mProgressBarLayout = view.findViewById(R.id.progressBar_layout);
        showProgress(false);

        mNextBtn = view.findViewById(R.id.btnNext);
        mNextBtn.setOnClickListener(this);

        // mNumberEdit hook for enable/disable Next Button
		mNumberEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Called before the edit, so this run still sees the old text. The call in
				// afterTextChanged sees the new text, so the button's final state follows what the
				// field now holds.
				changeNextButton();
			}

			@Override
			public void afterTextChanged(Editable s) {
				changeNextButton();
			}
		});

		//如果已经获取焦点的时候手机号输入框,其他边框取消获取醒目提示
		mNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					YdNormalLoginUtil.changeUserInputBackground(userInputLayout, mMobileLayout);
				}
			}
		});
		
        // Sets the button's starting state, which matters when the field was prefilled from the
        // arguments.
        changeNextButton();

        return view;
    }

    private void changeNextButton() {
        // This only decides the button background through changeButtonBg. readUserInput checks the
        // number again when Next is pressed.
        boolean enabled = YdNormalLoginUtil.isPhoneNumberValid(mNumberEdit.getText().toString());
        YdNormalLoginUtil.changeButtonBg(mNextBtn, enabled);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnNext) {
            nextStep();
        }
    }

    private void nextStep() {
        // Invalid input has already been reported to the user by a prompt, so nothing is logged or
        // sent.
        if (!readUserInput()) {
            return;
        }

        // record the start of verify code sending
        ReportProxy.logEvent(getActivity(), "sendVerifyCode", TAG); // log
        new Report.Builder(3078)
                .submit(); // report

        // Passing false here makes updateFragmentUI show the progress layout until a response
        // arrives.
        updateFragmentUI(false);

        hideSoftKeyboard();

        ApiGenerator.createApi(AccountApi.class)
                .sendCodeWhenResetPassword(new SendCodeWhenResetPasswordRequest(mMobile), !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(this))
                .subscribe(new ApiListenerWrapper<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean result) {
                        // record the success of verify code sending
                        ContentValues values = new ContentValues();
                        values.put("result", "0");
                        values.put("code", "0");
                        ReportProxy.logEvent(getActivity(), "sendVerifyCodeResult"); // log
                        new Report.Builder(3079)
                                .actionStatus(1)
                                .actionId("0")
                                .submit(); // report

                        // If the fragment was detached while the request ran, the handler stops
                        // here. The progress layout is not hidden and the host is not notified.
                        if (mCallback == sDummy) {
                            return;
                        }

                        // hide the progress bar
                        updateFragmentUI(true);
                        // The number passed on has the "86" prefix; for example, input 13800138000
                        // is passed as 8613800138000.
                        mCallback.onGetUserMobile(true, mMobile);

                        // Error code 0 together with an empty message is used for the success
                        // case.
                        YdNormalLoginUtil.showResendCodeSuccessError(0, "");
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // The same code goes into the log values, the report's action id and the
                        // message shown below.
                        int errorCode = NetworkExceptionHelper.getErrorCode(e);

                        //record the failure of verify code sending
                        ContentValues values = new ContentValues();
                        values.put("result", "-1");
                        values.put("reason", Integer.toString(errorCode));
                        ReportProxy.logEvent(getActivity(), "sendVerifyCodeResult", TAG, values); // log
                        new Report.Builder(3079)
                                .actionStatus(3)
                                .actionId(Integer.toString(errorCode))
                                .submit(); // report

                        if (mCallback == sDummy) {
                            return;
                        }

                        updateFragmentUI(true);

                        // Shows the message for this error code, using the throwable's own message
                        // alongside it.
                        YdNormalLoginUtil.showResendCodeSuccessError(errorCode, e.getMessage());
                    }
                });
    }

    /**
     * The checks run in order (empty, then length, then format), and each failure shows its own
     * prompt and returns false. Only when all three pass is mMobile overwritten.
     */
    private boolean readUserInput() {
        String phoneno = mNumberEdit.getText().toString();
        if (TextUtils.isEmpty(phoneno)) {
            CustomizedToastUtil.showPrompt(getResources().getString(R.string.mobile_is_empty), false);
            return false;
        } else if (phoneno.length() != 11) {
            CustomizedToastUtil.showPrompt(getResources().getString(R.string.mobile_length_wrong), false);
            return false;
        }
        if (!YdNormalLoginUtil.isPhoneNumberValid(phoneno)) {
            CustomizedToastUtil.showPrompt(getResources().getString(R.string.mobile_wrong), false);
            return false;
        }
        mMobile = "86" + phoneno;
        return true;
    }

    private void showSendCodeFailure(int error) {
        if (mCallback == sDummy) {
            return;
        }
        switch (error) {
            case 3:
                CustomizedToastUtil.showPrompt(R.string.network_error, false);
                break;
            case 37:
                CustomizedToastUtil.showPrompt(getString(R.string.error_user_not_found), false);
                break;
            case 23:
                CustomizedToastUtil.showPrompt(getString(R.string.error_mobile_code_generate_failed), false);
                break;
            default:
                CustomizedToastUtil.showPrompt(getString(R.string.error_password_reset_failed), false);
                break;
        }
    }

    /**
     * enabled true hides the progress layout and false shows it. Nothing changes while the
     * fragment is detached.
     */
    private void updateFragmentUI(boolean enabled) {
        if (mCallback == sDummy) {
            return;
        }

        showProgress(!enabled);
    }

    private void showProgress(boolean show) {
        if(show) {
            mProgressBarLayout.setVisibility(View.VISIBLE);
        }else{
            mProgressBarLayout.setVisibility(View.GONE);
        }
    }

    public interface OnGetUserMobile {
    	void onGetUserMobile(boolean success, String mobile);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement the interface fails at attach time, with a message
            // that names the activity.
            mCallback = (OnGetUserMobile) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement OnGetUserMobile");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Going back to sDummy makes any response that arrives later skip its UI updates and not
        // call into the detached activity.
        mCallback = sDummy;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideSoftKeyboard();
    }

    private void hideSoftKeyboard() {
        // Assumes the fragment's context is an Activity and hides the keyboard from that
        // activity's window decor view.
        YdUtil.hideKeyboard(((Activity) getContext()).getWindow().peekDecorView());
    }
}
