/*
 * Immutable result of a mobile captcha request: an integer error code, a message and whether the
 * user must confirm. Values come from a nested chaining Builder and are copied into public final
 * fields, also exposed through getters.
 */
package com.wellatro.news.ui.settings.bindMobile.Bean;

public class MobileCaptchaResponse {
    public final  int errcode ;
    public final String message;
    public final  boolean userConfirm;// true需要用户确认，false不需要

    private MobileCaptchaResponse(Builder builder){
        errcode = builder.errcode;
        message = builder.message;
        userConfirm = builder.userConfirm;
    }

    /**
     * Defaults apply to anything not set: errcode 0, message null and userConfirm false, meaning
     * no confirmation is needed.
     */
    public static final class Builder {
        public int errcode;
        public String message;
        public boolean userConfirm;

        public Builder() {
        }

        public Builder errcode(int val) {
            errcode = val;
            return this;
        }

        public Builder message(String val) {
            message = val;
            return this;
        }

        public Builder userConfirm(boolean val) {
            userConfirm = val;
            return this;
        }

        public MobileCaptchaResponse build() {
            return new MobileCaptchaResponse(this);
        }
    }

    public int getErrcode(){
        return errcode;
    }

    public String getMessage(){
        return message;
    }

    public boolean isUserConfirm(){
        return userConfirm;
    }
}
