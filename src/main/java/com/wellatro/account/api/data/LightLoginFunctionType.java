package com.wellatro.account.api.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * What the light login screen opens with: the image captcha (0) or the quick login (1).
 */
public final class LightLoginFunctionType {
    public static final int CAPTCHA = 0;
    public static final int QUICK_LOGIN = 1;

    private LightLoginFunctionType() {
    }

    @IntDef({CAPTCHA, QUICK_LOGIN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FUNCTION_TYPE {
    }
}
