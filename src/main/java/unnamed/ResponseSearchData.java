/*
 * Holds a name and url pair, made through the nested Builder; build copies whatever the builder
 * holds at that moment, so unset fields stay null.
 */
package unnamed;

public class ResponseSearchData extends DefaultRefreshPresenter {
    public final String name;
    public final String url;

    public ResponseSearchData(Builder builder) {
        this.name = builder.name;
        this.url = builder.url;
    }

    public String getName() {
        return this.name;
    }

    public String getUrl() {
        return this.url;
    }

    public static final class Builder {
        public String name;
        public String url;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Each call makes a new object, and later setter calls on the builder leave objects
         * already built unchanged.
         */
        public ResponseSearchData build() {
            return new ResponseSearchData(this);
        }
    }
}
