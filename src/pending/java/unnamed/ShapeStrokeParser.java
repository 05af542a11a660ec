/*
 * Builds a Lottie ShapeStroke from one JSON object by reading each known key in a single pass and
 * skipping unknown ones. The simple keys fill the name, colour, width, opacity, cap, join, miter
 * limit and hidden flag. The array key holds dash entries, each an object whose name decides
 * whether its value becomes the dash offset or a dash or gap length. Absent keys leave their
 * defaults, and a missing opacity becomes a constant 100.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeStrokeParser {

    /**
     * selectName returns the position of a key in this list, so the order here must match the case
     * numbers in parse.
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of(
            "nm",
            "c",
            "w",
            "o",
            "lc",
            "lj",
            "ml",
            "hd",
            "d"
    );

    public static final JsonReader.Options PROPERTIES = JsonReader.Options.of("n", "v");

    public static ShapeStroke parse(
            JsonReader reader, LottieComposition composition) throws IOException {
        List<AnimatableFloatValue> dashes = new ArrayList<>();
        String nm = null;
        AnimatableFloatValue offset = null;
        AnimatableColorValue color = null;
        AnimatableFloatValue width = null;
        ShapeStroke.LineCapType lineCapType = null;
        ShapeStroke.LineJoinType lineJoinType = null;
        float miterLimit = 0;
        boolean hidden = false;
        AnimatableIntegerValue opacity = null;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    nm = reader.nextString();
                    break;
                case 1:
                    color = AnimatableValueParsers.parseColor(reader, composition);
                    break;
                case 2:
                    width = AnimatableValueParsers.parseFloat(reader, composition);
                    break;
                case 3:
                    opacity = AnimatableValueParsers.parseInteger(reader, composition);
                    break;
                case 4:
                    // The JSON values are 1-based, for example 2 maps to values()[1]. A value
                    // outside the enum's range throws ArrayIndexOutOfBoundsException.
                    lineCapType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 5:
                    lineJoinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 6:
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                case 8:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Name and value are gathered first and matched only after the object
                        // closes, because they can come in either order.
                        String dashName = null;
                        AnimatableFloatValue dashValue = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.selectName(PROPERTIES)) {
                                case 0:
                                    dashName = reader.nextString();
                                    break;
                                case 1:
                                    dashValue = AnimatableValueParsers.parseFloat(reader, composition);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                                    break;
                            }
                        }
                        reader.endObject();

                        // An entry named "o" sets the offset, and "d" and "g" both append to the
                        // dash list; any other name is dropped.
                        switch (dashName) {
                            case "o":
                                offset = dashValue;
                                break;
                            case "d":
                            case "g":
                                // The composition is marked as soon as any dash or gap value is
                                // seen in this stroke.
                                composition.setHasDashPattern(true);
                                dashes.add(dashValue);
                                break;
                        }
                    }
                    reader.endArray();

                    // A single value is duplicated, for example [5] becomes [5, 5].
                    if (dashes.size() == 1) {
                        // If there is only 1 value then it is assumed to be equal parts on and off.
                        dashes.add(dashes.get(0));
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        // The default opacity is a single keyframe of 100, so the stroke stays fully opaque
        // throughout.
        if (opacity == null) {
            opacity = new AnimatableIntegerValue(
                    Collections.singletonList(new Keyframe<>(100)));
        }

        // lineCapType and lineJoinType stay null if their keys were absent.
        return new ShapeStroke(nm, offset, dashes, color, opacity, width, lineCapType, lineJoinType, miterLimit, hidden);
    }
}
