package com.wellatro.ads.network.core;

import java.nio.charset.StandardCharsets;

/**
 * A response handler for text answers.
 */
public abstract class TextResponseHandler extends ResponseHandler {

    /** The answer's bytes as UTF-8 text; empty for no bytes. */
    public static String getString(byte[] content) {
        return content == null ? "" : new String(content, StandardCharsets.UTF_8);
    }
}
