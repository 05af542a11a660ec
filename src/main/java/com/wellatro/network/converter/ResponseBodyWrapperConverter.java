/*
 * Recovers the ResponseBodyWrapper behind a body given to a converter. A body that already is a
 * wrapper comes back as is. Otherwise the wrapped delegate is read by reflection from Retrofit's
 * OkHttpCall$ExceptionCatchingResponseBody, and null is returned when that class or field can't be
 * reached.
 */
package com.wellatro.network.converter;

import com.wellatro.network.bean.reponse.ResponseBodyWrapper;

import java.lang.reflect.Field;

import okhttp3.ResponseBody;

/**
 * 用于将ResponseBody转换为{@link ResponseBodyWrapper}对象
 */
public final class ResponseBodyWrapperConverter {
    /**
     * Resolved and made accessible on first use, then reused by later calls.
     */
    public static Field delegateField;

    public static ResponseBodyWrapper convert(ResponseBody value) {
        ResponseBody useRealValue = value;
        if (!(useRealValue instanceof ResponseBodyWrapper)) {
            // A hack way to make responseBody be ResponseBodyWrapper Instead of Retrofit's ExceptionCatchingResponseBody
            try {
                if (delegateField == null) {
                    Class<?> okHttpCall = Class.forName("retrofit2.OkHttpCall$ExceptionCatchingResponseBody");
                    delegateField = okHttpCall.getDeclaredField("delegate");
                    delegateField.setAccessible(true);
                }
                useRealValue = (ResponseBody) delegateField.get(value);
            } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
                useRealValue = null;
            }
        }
        return (ResponseBodyWrapper) useRealValue;
    }
}
