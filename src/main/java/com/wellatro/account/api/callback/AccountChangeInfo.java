/*
 * Immutable pair of an account and its cookie. Instances come only from newBuilder(...).build(),
 * because both constructors are private. The builder's fields are public, so they can be changed
 * before build() copies them.
 */
package com.wellatro.account.api.callback;

import com.wellatro.news.data.HipuAccount;

public class AccountChangeInfo {
    public final HipuAccount hipuAccount;
    public final String cookie;

    private AccountChangeInfo(Builder builder) {
        hipuAccount = builder.hipuAccount;
        cookie = builder.cookie;
    }

    public static Builder newBuilder(HipuAccount hipuAccount, String cookie) {
        return new Builder(hipuAccount, cookie);
    }

    @Override
    public String toString() {
        // This dereferences hipuAccount, so an account left null in the builder makes toString
        // throw NullPointerException.
        return "cookie = " + cookie + "accountType = " + hipuAccount.accountType + "\n" + hipuAccount.toString();
    }

    public final static class Builder {
        public HipuAccount hipuAccount;
        public String cookie;

        private Builder(HipuAccount hipuAccount, String cookie) {
            this.hipuAccount = hipuAccount;
            this.cookie = cookie;
        }

        public AccountChangeInfo build() {
            return new AccountChangeInfo(this);
        }
    }
}
