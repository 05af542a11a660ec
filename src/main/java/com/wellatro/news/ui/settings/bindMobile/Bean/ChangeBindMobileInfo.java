/*
 * Immutable value describing a change of bound mobile number: old number, new number, image
 * captcha and a user-confirmation flag. A nested Builder collects them and build() copies them
 * into final fields; the fields are public as well as exposed through getters, and unset values
 * stay null or false.
 */
package com.wellatro.news.ui.settings.bindMobile.Bean;

public class ChangeBindMobileInfo {

    public final String oldMobileNumber;
    public final String newMobileNumber;
    public final String imageCaptcha;
    public final boolean userConfirm;

    private ChangeBindMobileInfo(Builder builder) {
        oldMobileNumber = builder.oldMobileNumber;
        newMobileNumber = builder.newMobileNumber;
        imageCaptcha = builder.imageCaptcha;
        userConfirm = builder.userConfirm;
    }

    /**
     * Setters chain by returning this; build() can be called more than once, each call producing
     * an independent instance from the fields as they stand.
     */
    public static final class Builder {
        public String oldMobileNumber;
        public String newMobileNumber;
        public String imageCaptcha;
        public boolean userConfirm;

        public Builder() {
        }

        public Builder oldMobileNumber(String val) {
            oldMobileNumber = val;
            return this;
        }

        public Builder newMobileNumber(String val) {
            newMobileNumber = val;
            return this;
        }

        public Builder imageCaptcha(String val) {
            imageCaptcha = val;
            return this;
        }

        public Builder userConfirm(boolean val) {
            userConfirm = val;
            return this;
        }

        public ChangeBindMobileInfo build() {
            return new ChangeBindMobileInfo(this);
        }
    }

    public String getOldMobileNumber(){
        return  oldMobileNumber;
    }

    public String getNewMobileNumber(){
        return  newMobileNumber;
    }

    public String getImageCaptcha(){
        return  imageCaptcha;
    }

    public boolean isUserConfirm(){
        return  userConfirm;
    }
}
