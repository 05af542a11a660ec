/*
 * Turns an HTTP response body into a typed object with a Gson TypeAdapter and turns failed API
 * results into exceptions. When the result is an ApiResponse2, its code is reported first. A
 * success code then triggers postProcess, and any other code raises ApiException carrying the
 * code, status, message, a name from the unwrapped body and the raw JSON.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.DataParseException;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class JsonResponseConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public JsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override // retrofit2.Converter
    public T convert(ResponseBody value) throws IOException {
        // The whole body is read into a string so the raw JSON can be attached to an ApiException.
        String json = value.string();
        JsonReader jsonReader = this.gson.newJsonReader(new StringReader(json));
        try {
            T result = this.adapter.read(jsonReader);
            if (result instanceof ApiResponse2) {
                ApiResponse2 apiResponse = (ApiResponse2) result;
                ApiStatusReporter.reportCode(value, apiResponse.getCode());
                if (apiResponse.isOk()) {
                    apiResponse.postProcess();
                } else {
                    WrappedResponseBody wrappedResponseBody = RetrofitBodyUnwrapper.unwrap(value);
                    // When the body cannot be unwrapped, the exception gets an empty string
                    // instead of null.
                    String url = wrappedResponseBody != null ? wrappedResponseBody.fileName : "";
                    String msg = apiResponse.getReason();
                    // A configured formatter may supply a message for the error code
                    IntLabelFormatter formatter = ApiClientHolder.instance.codeFormatter;
                    if (formatter != null) {
                        String formattedMsg = formatter.toLabel(apiResponse.getCode());
                        if (!TextUtils.isEmpty(formattedMsg)) {
                            msg = formattedMsg;
                        }
                    }
                    throw new ApiException(apiResponse.getCode(), apiResponse.getStatus(), msg, url, json);
                }
            }
            return result;
        } catch (IOException e) {
            // A read failure becomes DataParseException, carrying the source, name, type, cache
            // key and sizes, when the body is a WrappedResponseBody; otherwise the IOException is
            // rethrown unchanged.
            if (value instanceof WrappedResponseBody) {
                WrappedResponseBody wrappedResponseBody2 = (WrappedResponseBody) value;
                throw new DataParseException(25, e, wrappedResponseBody2.sourceUrl, wrappedResponseBody2.fileName, wrappedResponseBody2.mimeType, wrappedResponseBody2.cacheKey, wrappedResponseBody2.contentLength(), wrappedResponseBody2.contentSize);
            }
            throw e;
        } finally {
            // Runs on every exit from the try, on success or exception, so the body is closed once
            // parsing has begun.
            value.close();
        }
    }
}
