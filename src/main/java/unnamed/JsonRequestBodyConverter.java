/*
 * A Retrofit converter that makes a request body from a value's toString, tagged as UTF-8 JSON.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T t) throws IOException {
        // T's toString must therefore produce JSON text.
        return RequestBody.create(JSON_MEDIA_TYPE, t.toString());
    }
}
