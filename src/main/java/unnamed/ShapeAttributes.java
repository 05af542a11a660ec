/*
 * Holds the five shape attribute names in a fixed-size list built by Arrays.asList.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ShapeAttributes {
    public static final List<String> shapeAttributeNames = Arrays.asList("bgColor", "bgShape", "cornerRadius", "borderWidth",
            "borderColor");
}
