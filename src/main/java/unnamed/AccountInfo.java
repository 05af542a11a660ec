/*
 * Holds one account's id, name, count, enabled flag and cookie as read-only values that are filled
 * in through the nested Builder. Callers chain its setters and then call build, and the
 * constructor copies each builder field once. Any field never set on the builder arrives as 0,
 * false or null.
 */
package unnamed;

public class AccountInfo {

    public final int id;
    public final String name;
    public final int count;
    public final boolean enabled;
    /**
     * Marked transient, so Java serialization, and any serializer that honors the modifier, leaves
     * the cookie out.
     */
    public final transient AccountCookie account;

    public AccountInfo(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.enabled = builder.enabled;
        this.count = builder.count;
        this.account = builder.account;
    }

    /**
     * Its fields are public and mutable, but changing the builder after build does not change
     * objects already built, because the constructor copies the values.
     */
    public static final class Builder {

        public int id;
        public String name;
        public int count;
        public boolean enabled;
        public AccountCookie account;

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setAccount(AccountCookie account) {
            this.account = account;
            return this;
        }

        public AccountInfo build() {
            return new AccountInfo(this);
        }
    }

    public AccountCookie getAccount() {
        return this.account;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
