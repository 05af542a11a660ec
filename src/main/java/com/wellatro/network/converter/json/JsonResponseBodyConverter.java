/*
 * Converts a response body into a JSONObject returned as T, treating any non-zero result code as
 * an API error. The field names for code, status and reason come from the module's
 * responseErrorMessageName, and the code is reported through NetworkReportUtil before the check. A
 * non-zero code becomes an ApiException whose message prefers the local ApiErrorCodeMessageMap
 * entry. JSON errors and I/O errors go through throwException with codes 25 and 4.
 */
package com.wellatro.network.converter.json;

import android.text.TextUtils;

import com.wellatro.network.NetworkLifecycleModule;
import com.wellatro.network.bean.reponse.ResponseBodyWrapper;
import com.wellatro.network.converter.ResponseBodyWrapperConverter;
import com.wellatro.network.exception.ApiErrorCodeMessageMap;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.DataParseException;
import com.wellatro.network.util.NetworkReportUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * a custom responseBody Converter support json
 */
public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String responseData = value.string();
            JSONObject resultJSON = new JSONObject(responseData);
            NetworkLifecycleModule networkLifecycleModule = NetworkLifecycleModule.instance;
            // optInt yields 0 for a missing or unparsable code, so a body without the code field
            // counts as success; e.g. {"code":1001} throws, while {} returns the object.
            int resultCode = resultJSON.optInt(networkLifecycleModule.responseErrorMessageName.codeName);
            String status = resultJSON.optString(networkLifecycleModule.responseErrorMessageName.statusName);
            String errorMessageFromServer = resultJSON.optString(networkLifecycleModule.responseErrorMessageName.reasonName);
            NetworkReportUtil.reportRequestStatistics(value, resultCode);
            if (resultCode != 0) {
                ResponseBodyWrapper responseBodyWrapper = ResponseBodyWrapperConverter.convert(value);
                String apiName = responseBodyWrapper != null ? responseBodyWrapper.mApiName : "";
                // use local configuration error message
                ApiErrorCodeMessageMap apiErrorCodeMessageMap = networkLifecycleModule.apiErrorCodeMessageMap;
                String message = errorMessageFromServer;
                if (apiErrorCodeMessageMap != null) {
                    String messageMap = apiErrorCodeMessageMap.getMessage(resultCode);
                    if (!TextUtils.isEmpty(messageMap)) {
                        message = messageMap;
                    }
                }
                throw new ApiException(
                        resultCode,
                        status,
                        message,
                        apiName,
                        responseData);
            } else {
                // The unchecked cast means T must be JSONObject or a supertype of it, or the
                // caller fails with ClassCastException.
                return (T) resultJSON;
            }
        } catch (JSONException e) {
            throwException(e, value, 25);
        } catch (IOException e) {
            throwException(e, value, 4);
        }
        // Reached by no path, since throwException throws on both branches; it only satisfies the
        // compiler.
        return null;
    }

    /**
     * Always throws: a DataParseException with the wrapper's request metadata when the body is a
     * ResponseBodyWrapper, otherwise a plain IOException wrapping the cause.
     */
    public final void throwException(Exception e, ResponseBody value, int errorCode) throws IOException {
        if (value instanceof ResponseBodyWrapper) {
            ResponseBodyWrapper responseBodyWrapper = (ResponseBodyWrapper) value;
            throw new DataParseException(
                    errorCode,
                    e,
                    responseBodyWrapper.mFullUrl,
                    responseBodyWrapper.mApiName,
                    responseBodyWrapper.mApiPath,
                    responseBodyWrapper.mMethod,
                    responseBodyWrapper.contentLength(),
                    responseBodyWrapper.mConsumedTime
            );
        } else {
            throw new IOException(e);
        }
    }
}
