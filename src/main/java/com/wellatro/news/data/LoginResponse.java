package com.wellatro.news.data;

import com.wellatro.account.api.callback.AccountChangeInfo;

/** The outcome of a login: the error code and message, the tries made and the new account. */
public class LoginResponse {
    private final int errcode;
    private final String message;
    private final int retryCount;
    private final boolean passwordLogin;
    private final AccountChangeInfo accountChangeInfo;

    private LoginResponse(Builder builder) {
        this.errcode = builder.errcode;
        this.message = builder.message;
        this.retryCount = builder.retryCount;
        this.passwordLogin = builder.passwordLogin;
        this.accountChangeInfo = builder.accountChangeInfo;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isPasswordLogin() {
        return passwordLogin;
    }

    public AccountChangeInfo getAccountChangeInfo() {
        return accountChangeInfo;
    }

    public static class Builder {
        private int errcode;
        private String message;
        private int retryCount;
        private boolean passwordLogin;
        private AccountChangeInfo accountChangeInfo;

        public Builder errcode(int errcode) {
            this.errcode = errcode;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder isPasswordLogin(boolean passwordLogin) {
            this.passwordLogin = passwordLogin;
            return this;
        }

        public Builder accountChangeInfo(AccountChangeInfo accountChangeInfo) {
            this.accountChangeInfo = accountChangeInfo;
            return this;
        }

        public LoginResponse build() {
            return new LoginResponse(this);
        }
    }
}
