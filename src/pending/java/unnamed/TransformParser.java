/*
 * Parses a transform wrapped in an outer object. parseTransformRoot scans the outer object for its
 * one known key and hands that value to parseTransform, which reads four keyed properties into a
 * DualTrackHolder. Both skip unknown keys before finishing. The root substitutes a holder of four
 * nulls when the key is absent, so callers always get a non-null result.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TransformParser {

    /**
     * NAMES has one option, so only index 0 is parsed; the four PROPERTIES_NAMES indexes map in
     * order to anchor point, position, scale and rotation.
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of("");
    public static JsonReader.Options PROPERTIES_NAMES = JsonReader.Options.of("", "", "", "");

    public static DualTrackHolder parseTransformRoot(JsonReader reader, AnimationComposition composition) throws IOException {
        DualTrackHolder transform = null;
        reader.u();
        while (reader.D()) {
            // If the key occurs more than once, the last value parsed replaces earlier ones.
            switch (reader.selectName(NAMES)) {
                case 0:
                    transform = parseTransform(reader, composition);
                    break;
                // Any key outside the options lands here.
                default:
                    reader.N();
                    reader.O();
            }
        }
        reader.B();
        // Fall back to an empty holder when nothing was parsed.
        if (transform == null) {
            transform = new DualTrackHolder(null, null, null, null);
        }
        return transform;
    }

    /**
     * Anchor point and position go through the path-point parser, and scale and rotation through
     * the scaled float parser; properties never seen are passed to the holder as null.
     */
    public static DualTrackHolder parseTransform(JsonReader reader, AnimationComposition composition) throws IOException {
        reader.u();
        ListDataSourceFactory anchorPoint = null;
        ListDataSourceFactory position = null;
        FloatProperty scale = null;
        FloatProperty rotation = null;
        while (reader.D()) {
            switch (reader.selectName(PROPERTIES_NAMES)) {
                case 0:
                    anchorPoint = AnimationKeyframeParser.parsePathPoint(reader, composition);
                    break;
                case 1:
                    position = AnimationKeyframeParser.parsePathPoint(reader,
                            composition);
                    break;
                case 2:
                    scale = AnimationKeyframeParser.parseFloatWithScale(reader, composition);
                    break;
                case 3:
                    rotation = AnimationKeyframeParser.parseFloatWithScale(reader, composition);
                    break;
                default:
                    reader.N();
                    reader.O();
            }
        }
        reader.B();

        return new DualTrackHolder(anchorPoint, position, scale, rotation);
    }
}
