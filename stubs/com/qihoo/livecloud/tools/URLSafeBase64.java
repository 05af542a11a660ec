// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// URL-safe Base64 (no line breaks) of a string's UTF-8 bytes.
package com.qihoo.livecloud.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class URLSafeBase64 {

    private URLSafeBase64() {
    }

    public static String encodeToString(String text) {
        return Base64.encodeToString(String.valueOf(text).getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
