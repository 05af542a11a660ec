/*
 * Holds an immutable index and title that are set only through the nested Builder, whose chained
 * setters collect the values before build passes the builder to the constructor.
 */
package unnamed;

public class ConfigItem extends DefaultRefreshPresenter {

    public final int index;
    public final String title;

    public ConfigItem(Builder builder) {
        this.index = builder.index;
        this.title = builder.title;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public static final class Builder {

        public int index;
        public String title;

        /**
         * Fields left unset arrive as 0 and null, since build copies whatever the builder holds
         * without checks.
         */
        public ConfigItem build() {
            return new ConfigItem(this);
        }

        public Builder withIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
