package com.wellatro.news.ui.guide;

/**
 * The mobile operator that verifies the number in a one-tap login, by the key the verify SDK
 * reports ("CM", "CU", "CT"): the brand line shown on the login screen and the operator's
 * service terms that the privacy notice links to.
 */
public enum MobileOperator {
    CHINA_MOBILE("CM", "中国移动提供认证服务", "《中国移动认证服务条款》",
            "https://wap.cmpassport.com/resources/html/contract.html"),
    CHINA_UNICOM("CU", "中国联通提供认证服务", "《联通统一认证服务条款》",
            "https://ms.zzx9.cn/html/oauth/protocol2.html"),
    CHINA_TELECOM("CT", "天翼账号提供认证服务", "《天翼账号服务与隐私协议》",
            "https://e.189.cn/sdk/agreement/detail.do");

    public final String key;
    public final String brandShown;
    public final String privacyDetail;
    public final String privacyUrl;

    MobileOperator(String key, String brandShown, String privacyDetail, String privacyUrl) {
        this.key = key;
        this.brandShown = brandShown;
        this.privacyDetail = privacyDetail;
        this.privacyUrl = privacyUrl;
    }

    /**
     * The operator with this key, or null when the key names none.
     */
    public static MobileOperator getOperator(String key) {
        for (MobileOperator operator : values()) {
            if (operator.key.equals(key)) {
                return operator;
            }
        }
        return null;
    }
}
