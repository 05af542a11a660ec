/*
 * Holds one request's URL, headers, extras, query params, form fields and two timeouts, all taken
 * from a Builder. The constructor copies each Bundle and map into new containers with putAll, so
 * entries added to the builder's containers afterwards don't reach the request.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Represents an API request.
 */
public final class ApiRequest {
    public Bundle headers, extras;
    public String url;
    public HashMap params, fields;

    public int connectTimeout;
    public int readTimeout;

    public ApiRequest(Builder builder) {
        this.extras = new Bundle();
        this.headers = new Bundle();
        this.params = new HashMap();
        this.fields = new HashMap();

        this.url = builder.url;

        extras.putAll(builder.extras);
        headers.putAll(builder.headers);
        params.putAll(builder.params);
        fields.putAll(builder.fields);

        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
    }

    /**
     * Builder for ApiRequest instances
     */
    public final static class Builder {
        public Bundle extras = new Bundle();
        public Bundle headers = new Bundle();
        public HashMap params = new HashMap();
        public HashMap fields = new HashMap();
        public String url;

        /**
         * These defaults stay in force unless the caller overwrites these public fields before the
         * builder is passed to the constructor.
         */
        public int connectTimeout = 30000;
        public int readTimeout = 60000;
    }
}
