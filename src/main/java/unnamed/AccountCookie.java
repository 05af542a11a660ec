/*
 * Holds an account together with its cookie string in an object whose fields cannot change after
 * construction. A builder takes both values when it is created, and build copies the builder's two
 * fields into a new instance.
 */
package unnamed;

import com.wellatro.news.data.HipuAccount;

public class AccountCookie {

    public final HipuAccount account;

    public final String cookie;

    public static Builder newBuilder(HipuAccount account, String cookie) {
        return new Builder(account, cookie);
    }

    private AccountCookie(Builder builder) {
        this.account = builder.account;
        this.cookie = builder.cookie;
    }

    public static final class Builder {
        private HipuAccount account;
        private String cookie;

        private Builder(HipuAccount account, String cookie) {
            this.account = account;
            this.cookie = cookie;
        }

        public AccountCookie build() {
            return new AccountCookie(this);
        }
    }

    @Override
    public String toString() {
        // This reads account.accountType and account.toString(), so toString throws
        // NullPointerException when the holder was built with a null account.
        return "cookie = " + cookie + "accountType = " + account.accountType + "\n" + account.toString();
    }
}
