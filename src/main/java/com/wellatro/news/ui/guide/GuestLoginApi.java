package com.wellatro.news.ui.guide;

/**
 * The api that made a guest account, as the guest-creation report names it.
 */
public enum GuestLoginApi {
    LOGIN_AS_GUEST("user/login-as-guest"),
    OTHER("other");

    private final String apiName;

    GuestLoginApi(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }
}
