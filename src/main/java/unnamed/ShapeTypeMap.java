/*
 * Maps shape names to integer codes through one static map shared by all instances. accepts fills
 * the map on first use and then tests the name. apply only reads the map, returning null for
 * unknown names or before any accepts call.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ShapeTypeMap implements StringParser<Integer> {
    public static final Map<String, Integer> shapes = new HashMap<>();

    @Override
    public final Integer apply(String string) {
        return shapes.get(string);
    }

    @Override
    public final boolean accepts(String string) {
        if (shapes.isEmpty()) {
            this.populateShapes();
        }

        return shapes.containsKey(string);
    }

    public final void populateShapes() {
        shapes.put("rectangle", 0);
        shapes.put("line", 2);
        shapes.put("oval", 1);
        shapes.put("ring", 3);
    }
}
