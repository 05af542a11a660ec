/*
 * Response bean that adds an image field to BaseBean.
 */
package com.wellatro.account.api.response;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

@Keep
public class GetCaptchaResponse extends BaseBean {
    public String image;
}
