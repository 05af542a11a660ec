package com.wellatro.news.data;

/**
 * A request to log in as a guest: whether it is automatic, the address sent with it, how many
 * times it may be tried and the place of the app that asks for it.
 */
public class LoginRequest {
    private final boolean autoLogin;
    private final String address;
    private final int retryMaxCount;
    private final String loginPosition;

    public LoginRequest(boolean autoLogin, String address, int retryMaxCount, String loginPosition) {
        this.autoLogin = autoLogin;
        this.address = address;
        this.retryMaxCount = retryMaxCount;
        this.loginPosition = loginPosition;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public String getAddress() {
        return address;
    }

    public int getRetryMaxCount() {
        return retryMaxCount;
    }

    public String getLoginPosition() {
        return loginPosition;
    }

    /**
     * Builds a request; what isn't set is empty: no address, no retries, no position.
     */
    public static class Builder {
        private boolean autoLogin;

        public Builder isAutoLogin(boolean autoLogin) {
            this.autoLogin = autoLogin;
            return this;
        }

        public LoginRequest build() {
            return new LoginRequest(autoLogin, "", 0, "");
        }
    }
}
