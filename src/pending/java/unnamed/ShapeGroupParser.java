/*
 * Reads one shape entry from Lottie JSON into a ShapePathContent, taking its name, index, shape
 * data and hidden flag from the keys nm, ind, ks and hd.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeGroupParser {
  public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");

    public static ShapePathContent parseShapeGroup(
    JsonReader reader, ParseContext parseContext) throws IOException {
        String name = null;
        AnimatableShapeValue shapePath = null;
        boolean hidden = false;
        int index = 0;
        while (reader.D()) {
            // selectName answers the key's position in NAMES, and any other key goes to
            // reader.O(). Keys that are absent keep their defaults: null name and path, index 0,
            // not hidden.
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.I();
                    break;
                case 1:
                    index = reader.G();
                    break;
                case 2:
                    shapePath = AnimatableValueParsers.parseShapeData(reader, parseContext);
                    break;
                case 3:
                    hidden = reader.E();
                    break;
                default:
                    reader.O();
            }
        }

        return new ShapePathContent(name, index, shapePath, hidden);
    }
}
