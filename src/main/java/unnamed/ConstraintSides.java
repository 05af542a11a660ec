/*
 * Holds four side-pairing names, ordered left, top, right, bottom.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ConstraintSides {
    public static final List<String> sides = Arrays.asList("leftToLeft", "topToTop", "rightToRight", "bottomToBottom");
}
