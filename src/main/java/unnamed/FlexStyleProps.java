/*
 * Holds a fixed-size list of seven flex layout property names, in a set order, shared as a
 * constant.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class FlexStyleProps {
    public static final List<String> FLEX_PROPERTY_NAMES =
            Arrays.asList("flexGrow", "flexShrink", "maxHeight", "minHeight", "maxWidth", "minWidth", "alignSelf");
}
