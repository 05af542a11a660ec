// Stand-in for RePlugin (com.qihoo360.replugin, not served by any registry): the plugin host answers that no plugin is installed.
package com.qihoo360.replugin.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
