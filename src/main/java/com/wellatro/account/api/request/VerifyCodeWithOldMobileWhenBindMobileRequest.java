package com.wellatro.account.api.request;

import com.wellatro.network.QueryMap;
import com.wellatro.news.util.AppInfoUtil;

/**
 * Checks the code sent to the old mobile number.
 */
public class VerifyCodeWithOldMobileWhenBindMobileRequest extends QueryMap {
    public VerifyCodeWithOldMobileWhenBindMobileRequest(String mobile, String code) {
        putSafety("mobile", mobile)
                .putSafety("code", code)
                .putSafety("appid", AppInfoUtil.getOEMAppId());
    }
}
