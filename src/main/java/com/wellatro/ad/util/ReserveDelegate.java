package com.wellatro.ad.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks the name and mobile number of an ad's sign-up form and marks the field that is wrong.
 */
public class ReserveDelegate {
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1\\d{10}$");
    private static final String NAME_ERROR = "请填写姓名";
    private static final String PHONE_ERROR = "请填写正确的手机号";

    private final EditText nameInput;
    private final EditText phoneInput;
    private boolean errorShown;

    public ReserveDelegate(EditText nameInput, EditText phoneInput) {
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
    }

    private boolean isNameValid() {
        return !TextUtils.isEmpty(nameInput.getText().toString().trim());
    }

    private boolean isPhoneValid() {
        return MOBILE_PATTERN.matcher(phoneInput.getText().toString().trim()).matches();
    }

    public boolean checkCanSignUp() {
        return isNameValid() && isPhoneValid();
    }

    /**
     * Marks each field whose content can't be sent.
     */
    public void errorTipWhenSignUp() {
        errorShown = true;
        nameInput.setError(isNameValid() ? null : NAME_ERROR);
        phoneInput.setError(isPhoneValid() ? null : PHONE_ERROR);
    }

    /**
     * A field that gets the focus drops its mark, for the user to correct it.
     */
    public void changeStatus(View view, boolean hasFocus) {
        if (hasFocus && view instanceof EditText) {
            ((EditText) view).setError(null);
        }
    }

    /**
     * Empties the form for another ad.
     */
    public void resetStatus() {
        errorShown = false;
        nameInput.setText(null);
        phoneInput.setText(null);
        nameInput.setError(null);
        phoneInput.setError(null);
    }

    /**
     * Shows the marks again in the colours of the new theme.
     */
    public void receivedNightModeChange() {
        if (errorShown) {
            errorTipWhenSignUp();
        }
    }
}
