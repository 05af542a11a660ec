// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// the headers of a LiveCloudHttp request.
package com.qihoo.livecloud.network;

import java.util.LinkedHashMap;
import java.util.Map;

public class LiveCloudHttpParam {
    private final Map<String, String> headers = new LinkedHashMap<>();

    public static LiveCloudHttpParam build() {
        return new LiveCloudHttpParam();
    }

    public LiveCloudHttpParam addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
