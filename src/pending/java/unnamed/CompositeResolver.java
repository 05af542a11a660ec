/*
 * Parses a string into a color int, trying a resource reference resolver first and a color string
 * parser second. accepts records the match in activeResolver and apply uses it, so apply must
 * follow accepts on the same string.
 */
package unnamed;

import android.graphics.Color;

public class CompositeResolver implements StringParser<Integer> {

    public ColorStringParser fallbackResolver;
    public ResourceReferenceResolver primaryResolver;
    public StringParser<Integer> activeResolver;

    public CompositeResolver() {
        this.fallbackResolver = new ColorStringParser();
        this.primaryResolver = new ResourceReferenceResolver();
    }

    @Override
    public boolean accepts(String source) {
        activeResolver = null;
        // Compared by reference, so only the DataLocator.EMPTY instance itself is accepted here,
        // leaving no resolver chosen.
        if (source == DataLocator.EMPTY) {
            return true;
        } else if (primaryResolver.accepts(source)) {
            activeResolver = primaryResolver;
            return true;
        } else if (fallbackResolver.accepts(source)) {
            activeResolver = fallbackResolver;
            return true;
        }
        return false;
    }

    @Override
    public Integer apply(String source) {
        if (activeResolver != null) {
            return activeResolver.apply(source);
        }
        // With no resolver chosen, as after the empty case, the result is Color.TRANSPARENT.
        return Color.TRANSPARENT;
    }

}
