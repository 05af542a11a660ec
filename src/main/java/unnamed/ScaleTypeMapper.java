/*
 * Maps a fixed set of seven string names to ImageView scale types through one static map shared by
 * all instances. accepts fills the map the first time it finds it empty, then tests the name.
 * apply only reads the map, so callers check accepts first.
 */
package unnamed;

import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class ScaleTypeMapper implements StringParser<ImageView.ScaleType> {

    public static final Map<String, ImageView.ScaleType> SCALE_TYPES;

    @Override
    public final boolean accepts(String identifier) {
        Map<String, ImageView.ScaleType> scaleTypes = SCALE_TYPES;
        // Once filled, the map is never empty again, so later calls go straight to the lookup; for
        // example "scaleAspectFill" maps to CENTER_CROP.
        if (scaleTypes.isEmpty()) {
            this.populateScaleTypes();
        }

        return scaleTypes.containsKey(identifier);
    }

    @Override
    public final ImageView.ScaleType apply(String identifier) {
        // Returns null for an unknown name, and also for every name if accepts has never run.
        return SCALE_TYPES.get(identifier);
    }

    public final void populateScaleTypes() {
        Map<String, ImageView.ScaleType> scaleTypes = SCALE_TYPES;
        scaleTypes.put("scaleToFill", ImageView.ScaleType.FIT_XY);
        scaleTypes.put("scaleAspectFit", ImageView.ScaleType.CENTER_INSIDE);
        scaleTypes.put("scaleAspectFill", ImageView.ScaleType.CENTER_CROP);
        scaleTypes.put("topLeft", ImageView.ScaleType.FIT_START);
        scaleTypes.put("bottomRight", ImageView.ScaleType.FIT_END);
        scaleTypes.put("center", ImageView.ScaleType.CENTER);
        scaleTypes.put("matrix", ImageView.ScaleType.MATRIX);
    }

    static {
        SCALE_TYPES = new HashMap<>();
    }

}
