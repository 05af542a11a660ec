/*
 * Converts a Retrofit response body to T with a Gson type adapter and turns a failing Bean into an
 * ApiException. The body text is parsed once. When the result is a Bean, its code is reported
 * through NetworkReportUtil before isOk() is checked. A failing bean's message is replaced by the
 * module's ApiErrorCodeMessageMap entry when that entry is non-empty. Results that aren't Bean
 * pass through unchecked, and an IOException from the adapter becomes a DataParseException when
 * the body is a ResponseBodyWrapper.
 */
package com.wellatro.network.converter.gson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.wellatro.network.NetworkLifecycleModule;
import com.wellatro.network.bean.reponse.Bean;
import com.wellatro.network.bean.reponse.ResponseBodyWrapper;
import com.wellatro.network.converter.ResponseBodyWrapperConverter;
import com.wellatro.network.exception.ApiErrorCodeMessageMap;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.DataParseException;
import com.wellatro.network.util.NetworkReportUtil;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * A custom responseBody Converter support gson
 */
public class RxGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson mGson;
    public final TypeAdapter<T> adapter;

    public RxGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        mGson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The whole body is kept as a string so it can be parsed and also attached raw to an
        // ApiException.
        String response = value.string();
        JsonReader jsonReader = mGson.newJsonReader(new StringReader(response));
        try {
            T result = adapter.read(jsonReader);
            NetworkLifecycleModule networkLifecycleModule = NetworkLifecycleModule.instance;
            if (result instanceof Bean) {
                Bean bean = (Bean) result;
                // report request success or fail
                NetworkReportUtil.reportRequestStatistics(value, bean.getCode());
                if (!bean.isOk()) {
                    ResponseBodyWrapper responseBodyWrapper = ResponseBodyWrapperConverter.convert(value);
                    // A null wrapper, when the delegate can't be recovered, leaves the api name
                    // empty.
                    String apiName = responseBodyWrapper != null ? responseBodyWrapper.mApiName : "";
                    // use local configuration error message
                    String message = bean.getReason();
                    ApiErrorCodeMessageMap apiErrorCodeMessageMap = networkLifecycleModule.apiErrorCodeMessageMap;
                    if (apiErrorCodeMessageMap != null) {
                        String messageMap = apiErrorCodeMessageMap.getMessage(bean.getCode());
                        if (!TextUtils.isEmpty(messageMap)) {
                            message = messageMap;
                        }
                    }
                    throw new ApiException(
                            bean.getCode(),
                            bean.getStatus(),
                            message,
                            apiName,
                            response
                    );
                }
                // Runs only for beans that passed isOk(), after the failure check.
                bean.postProcess();
            }
            return result;
        } catch (IOException e) {
            // Only a wrapper carries URL, path, method and timing, so other bodies rethrow the
            // original IOException.
            if (value instanceof ResponseBodyWrapper) {
                ResponseBodyWrapper responseBodyWrapper = (ResponseBodyWrapper) value;
                // Code 25 is the same code JsonResponseBodyConverter uses for JSON parse failures.
                throw new DataParseException(
                        25,
                        e,
                        responseBodyWrapper.mFullUrl,
                        responseBodyWrapper.mApiName,
                        responseBodyWrapper.mApiPath,
                        responseBodyWrapper.mMethod,
                        responseBodyWrapper.contentLength(),
                        responseBodyWrapper.mConsumedTime);
            } else {
                throw e;
            }
        } finally {
            // Runs after the ApiException throw too, so the body is closed on every exit from the
            // parse block, success or failure.
            value.close();
        }
    }
}
