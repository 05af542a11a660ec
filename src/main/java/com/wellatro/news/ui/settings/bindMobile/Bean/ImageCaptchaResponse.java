/*
 * Immutable result of an image captcha request, an integer error code and a URL, built through a
 * nested chaining Builder whose values are copied into public final fields; an unset errcode is 0
 * and an unset url is null.
 */
package com.wellatro.news.ui.settings.bindMobile.Bean;

public class ImageCaptchaResponse {
    public final int errcode;
    public final String url;

    private ImageCaptchaResponse(Builder builder) {
        errcode = builder.errcode;
        url = builder.url;
    }

    public static final class Builder {
        public int errcode;
        public String url;

        public Builder() {
        }

        public Builder errcode(int val) {
            errcode = val;
            return this;
        }

        public Builder url(String val) {
            url = val;
            return this;
        }

        public ImageCaptchaResponse build() {
            return new ImageCaptchaResponse(this);
        }
    }

    public int getErrcode(){
        return errcode;
    }

    public String getUrl(){
        return url;
    }
}
