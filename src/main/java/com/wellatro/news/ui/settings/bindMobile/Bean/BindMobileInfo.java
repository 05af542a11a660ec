/*
 * Immutable, serializable value carrying a mobile number, an image captcha, a user-confirmation
 * flag and another bound account's name. Values are set on the nested Builder in any order, and
 * build() copies them once into final fields; anything not set stays null, or false for the flag.
 */
package com.wellatro.news.ui.settings.bindMobile.Bean;

import java.io.Serializable;

public class BindMobileInfo implements Serializable {

    private static final long serialVersionUID = -2976244768081723861L;
    private final String mobileNumber;
    private final String imageCaptcha;
    private final boolean userConfirm;
    //用于绑定账号时返回的信息
    private final String otherBindAccName;

    private BindMobileInfo(Builder builder){
        mobileNumber = builder.mobileNumber;
        imageCaptcha = builder.imageCaptcha;
        userConfirm = builder.userConfirm;
        otherBindAccName = builder.otherBindAccName;
    }

    /**
     * Setters return the same Builder for chaining, and each build() call snapshots the Builder's
     * current fields into a new instance, so later setter calls do not change objects already
     * built.
     */
    public static final class Builder {
        public String mobileNumber;
        public String imageCaptcha;
        public boolean userConfirm;
        public String otherBindAccName;

        public Builder() {
        }

        public Builder mobileNumber(String val) {
            mobileNumber = val;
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

        public Builder otherBindAccName(String val) {
            otherBindAccName = val;
            return this;
        }

        public BindMobileInfo build() {
            return new BindMobileInfo(this);
        }
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getImageCaptcha() {
        return imageCaptcha;
    }

    /**
     * 是否需要用户确认
     */
    public boolean isUserConfirm() {
        return userConfirm;
    }

    /**
     * 其他绑定账号的名称
     */
    public String getOtherBindAccName() {
        return otherBindAccName;
    }
}
