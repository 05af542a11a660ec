/*
 * Collects a name, input stream, cache strategy, headers and interceptors, and hands them to a
 * DefaultResourceHost in build. Only setInputStream chains; the other fields are set directly.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InputStreamBuilder {
    public String name;
    public InputStream inputStream;
    /**
     * FeedDataSource.DEFAULT is used unless the field is replaced.
     */
    public FeedDataSource cacheStrategy = FeedDataSource.DEFAULT;
    public final Map<String, String> headers = new HashMap<>();
    public final List<ResourceInterceptor> interceptors = new ArrayList<>();

    public ResourceHost build(Context context) {
        // Passes this builder's own map and list, with a null final argument.
        return new DefaultResourceHost(context, name, cacheStrategy, inputStream, headers, interceptors, null);
    }

    public InputStreamBuilder setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
        return this;
    }

}
