/*
 * Holds the six size and margin attribute names in a fixed-size list.
 */
package com.wellatro.chameleon.layout.marginlayout;

import java.util.Arrays;
import java.util.List;

public class MarginLayoutConstants {
    public static final List<String> SET = Arrays.asList("height", "width", "marginLeft", "marginTop", "marginRight", "marginBottom");
}
