/*
 * Holds the four edge constraint attribute names in a fixed-size list from Arrays.asList.
 */
package com.wellatro.chameleon.layout.constraintlayout;

import java.util.Arrays;
import java.util.List;

public class ConstraintLayoutConstants {
    public static final List<String> SET = Arrays.asList("leftToLeft", "topToTop", "rightToRight", "bottomToBottom");
}
