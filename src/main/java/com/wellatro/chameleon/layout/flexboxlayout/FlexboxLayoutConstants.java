/*
 * Holds the seven flexbox item attribute names in a fixed-size list from Arrays.asList.
 */
package com.wellatro.chameleon.layout.flexboxlayout;

import java.util.Arrays;
import java.util.List;

public class FlexboxLayoutConstants {
    public static final List<String> SET = Arrays.asList("flexGrow", "flexShrink", "maxHeight", "minHeight", "maxWidth", "minWidth", "alignSelf");
}
