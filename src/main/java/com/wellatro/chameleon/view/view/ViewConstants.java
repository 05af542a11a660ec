/*
 * Lists the five background keys that BgParserHelper.getPair recognizes, as a fixed-size list.
 */
package com.wellatro.chameleon.view.view;

import java.util.Arrays;
import java.util.List;

public class ViewConstants {

    public static final List<String> BG_SET = Arrays.asList(
            "bgColor",
            "bgShape",
            "cornerRadius",
            "borderWidth",
            "borderColor"
    );
}
