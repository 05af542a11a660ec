/*
 * Detects strings wrapped as "${...}"; parseScript returns its input as is.
 */
package com.wellatro.chameleon.xml.utils;

public class ScriptParser {
    public static final String EMPTY_VALUE = new String();

    public static boolean isScript(String str) {
        // Only the outer markers are checked, so "${}" counts as a script.
        return str.startsWith("${") && str.endsWith("}");
    }

    public static String parseScript(String script) {
        String script_value = script; // Todo:parse script
        return script_value;
    }
}
