package com.wellatro.report.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.protobuf.nano.MessageNano;

/**
 * Prints protobuf-nano report messages as indented JSON for the debug log.
 */
public final class JsonFormatMessageNanoPrinter {

    private JsonFormatMessageNanoPrinter() {
    }

    public static String print(MessageNano message) {
        return convert(JSON.toJSON(message));
    }

    /**
     * Indents an object already converted to JSON form (for example by JSON.toJSON).
     */
    public static String convert(Object json) {
        return JSON.toJSONString(json, SerializerFeature.PrettyFormat);
    }
}
