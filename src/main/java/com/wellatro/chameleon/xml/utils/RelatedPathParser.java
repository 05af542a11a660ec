/*
 * Recognises and splits dotted property references written as "@{a.b.c}"; call isRelatedPath
 * first, since parseRelatedPaths does no checking itself.
 */
package com.wellatro.chameleon.xml.utils;

import java.util.regex.Pattern;

public class RelatedPathParser {
    public static boolean isRelatedPath(String card_key) {
        Pattern compile = Pattern.compile("@\\{[\\w*\\.]*\\w\\}");
        boolean matches = compile.matcher(card_key).matches();
        return matches;
    }

    public static String[] parseRelatedPaths(String card_key) {
        int length = card_key.length();

        // Drops the leading "@{" and trailing "}", so "@{user.name}" splits into ["user", "name"].
        String new_path = card_key.substring(2, length - 1);
        String[] prop_paths = new_path.split("\\.");
        return prop_paths;
    }
}
