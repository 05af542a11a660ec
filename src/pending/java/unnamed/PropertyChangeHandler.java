/*
 * Receives key-value pairs from PropertyParser and sorts each one into the LayoutParamsRegistry
 * target. Keys in the combined layout, flex and constraint-side name sets go to its layout params.
 * aspectRatio sets its default layout params. position and the four edge keys go to the position
 * field or to the layout params cache, and any other key lands in its layouts map. parseProperty
 * starts a parse with this object as listener, and reset clears the position and the cache between
 * uses. The key sets are static and shared by every instance.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PropertyChangeHandler implements PropertyParser.Listener {
    /**
     * Holds the last position value; isAbsolute compares its value with "absolute".
     */
    public DataLocator currentValue = TextConstants.EMPTY_TEXT;
    public LayoutParamsRegistry target;
    public static String positionKey = "position";
    public static String aspectRatioKey = "aspectRatio";

    public static Set<String> layoutKeys = new HashSet<>(Arrays.asList(positionKey, "left", "right", "top", "bottom"));
    /**
     * Filled once in the static block from three other name sets. A key found here takes
     * precedence over the aspectRatio and edge checks, because applyProperty tests this set first.
     */
    public static Set<String> relatedKeys = new HashSet<>();

    static {
        relatedKeys.addAll(LayoutProperties.layoutPropertyNames);
        relatedKeys.addAll(FlexStyleProps.FLEX_PROPERTY_NAMES);
        relatedKeys.addAll(ConstraintSides.sides);
    }

    public boolean lockAspectRatio;

    public PropertyChangeHandler(LayoutParamsRegistry target) {
        this.target = target;
    }

    @Override
    public void onPropertyParsed(PropertyParser.Property2 property) {
        applyProperty(property.key, property.value);
    }

    public void applyProperty(String key, DataLocator value) {
        if (isRelatedProperty(key)) {
            target.getLayoutParams().put(key, value);
            // Once a min or max height or width key is seen, the flag stays true, because
            // shouldLockAspectRatio ORs in the previous value. Only keys in relatedKeys reach this
            // check, and reset does not clear the flag.
            lockAspectRatio = shouldLockAspectRatio(key);
        } else if (isAspectRatioKey(key)) {
            target.setDefaultLayoutParams(value);
        } else if (isLayoutProperty(key)) {
            setDefaultProperty(key, value);
        } else {
            target.getLayouts().put(key, value);
        }
    }

    public void reset() {
        currentValue = TextConstants.EMPTY_TEXT;
        target.getLayoutParamsCache().clear();
    }

    public boolean isLockAspectRatio() {
        return lockAspectRatio;
    }

    public final boolean isAspectRatioKey(String key) {
        return aspectRatioKey.equals(key);
    }

    public final boolean isRelatedProperty(String key) {
        return relatedKeys.contains(key);
    }

    public final boolean shouldLockAspectRatio(String key) {
        // The comparison ignores case, so minheight and MinHeight both count.
        return lockAspectRatio || "minHeight".equalsIgnoreCase(key) || "maxHeight".equalsIgnoreCase(key) || "minWidth".equalsIgnoreCase(key) || "maxWidth".equalsIgnoreCase(key);
    }

    public boolean isAbsolute() {
        return "absolute".equals(this.currentValue.value);
    }

    public final boolean isLayoutProperty(String key) {
        return layoutKeys.contains(key);
    }

    public void parseProperty(String propertyName) {
        // Null or empty input is skipped without calling the parser or changing any state.
        if (TextUtils.isEmpty(propertyName)) {
            return;
        }
        PropertyParser.parse(propertyName, this);
    }

    public final void setDefaultProperty(String key, DataLocator value) {
        // Example: position set to absolute makes isAbsolute true, while top goes into the layout
        // params cache.
        if (positionKey.equals(key)) {
            currentValue = value;
        } else  {
            target.getLayoutParamsCache().put(key, value);
        }
    }
}
