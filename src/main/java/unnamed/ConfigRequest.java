/*
 * Holds a key/value pair copied from a Builder. The builder's public fields are read through its
 * static getters when build() passes the builder to the constructor.
 */
package unnamed;

public class ConfigRequest extends DefaultRefreshPresenter {

    public String key;
    public String value;

    /**
     * Later changes to the builder do not affect this instance's fields.
     */
    public ConfigRequest(Builder builder) {
        this.key = Builder.getKey(builder);
        this.value = Builder.getValue(builder);
    }

    public static final class Builder {
        public String key;
        public String value;

        public static String getKey(Builder builder) {
            return builder.key;
        }

        public static String getValue(Builder builder) {
            return builder.value;
        }

        public ConfigRequest build() {
            return new ConfigRequest(this);
        }
    }
}
