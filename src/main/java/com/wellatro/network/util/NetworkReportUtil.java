package com.wellatro.network.util;

import com.wellatro.network.bean.reponse.ResponseBodyWrapper;
import com.wellatro.network.converter.ResponseBodyWrapperConverter;

import okhttp3.ResponseBody;

public final class NetworkReportUtil {

    private NetworkReportUtil() {
    }

    /**
     * Reports a request that got an answer, with the result code that the answer carries. A body
     * without request details is not reported.
     */
    public static void reportRequestStatistics(ResponseBody value, int resultCode) {
        ResponseBodyWrapper wrapper = ResponseBodyWrapperConverter.convert(value);
        if (wrapper == null || wrapper.mFullUrl == null) {
            return;
        }
        ApiLogUtil.getInstance().reportRequestStatistics(wrapper.mFullUrl.toString(),
                wrapper.mFullUrl.getHost(),
                wrapper.mApiName,
                wrapper.mMethod,
                resultCode,
                wrapper.contentLength(),
                wrapper.mConsumedTime,
                0);
    }
}
