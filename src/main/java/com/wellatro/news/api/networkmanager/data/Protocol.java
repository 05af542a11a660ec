/*
 * Maps a scheme string to one of three protocols, each of whose toString gives its scheme with
 * "://" appended, the prefix IPRecord.translate builds URLs from.
 */
package com.wellatro.news.api.networkmanager.data;

import android.text.TextUtils;

import java.io.IOException;

/**
 * IP协议地址
 */
public enum Protocol {
    HTTP_1_1("http://"),
    HTTP_2("http2://"),
    HTTP_S("https://");

    private final String protocol;

    Protocol(String protocol) {
        this.protocol = protocol;
    }

    public static Protocol get(String protocol) throws IOException {
        if (TextUtils.isEmpty(protocol)) {
            throw new IOException("Unexpected protocol: " + protocol);
        } else {
            // http2 and https are tested before http because both also start with "http"; in the
            // reverse order "https" would give HTTP_1_1.
            if (protocol.startsWith("http2")) {
                return HTTP_2;
            } else if (protocol.startsWith("https")) {
                return HTTP_S;
            } else if (protocol.startsWith("http")) {
                return HTTP_1_1;
            } else {
                throw new IOException("Unexpected protocol: " + protocol);
            }

        }

    }

    @Override
    public String toString() {
        return protocol;
    }
}
