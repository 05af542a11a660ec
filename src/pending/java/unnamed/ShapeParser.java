/*
 * Reads one shape object from a JSON stream into a ShapeSpec. Keys are matched by index against
 * five options, which map in order to name, position, size, color transform and hidden flag.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeParser {
  public static JsonReader.Options names = JsonReader.Options.of("", "",
      "", "", "");

  public static ShapeSpec parseShape(JsonReader reader, AnimationComposition composition)
      throws IOException {
    // Keys never seen leave their value null, and hidden false, when the ShapeSpec is built.
    String name = null;
    FloatProperty pos = null;
    FloatProperty size = null;
    ShapeTransform color = null;
    boolean hidden = false;

    while (reader.D()) {
      // selectName yields -1 for a key outside the options, and that key takes the default branch.
      switch (reader.selectName(names)) {
        case 0:
          name = reader.I();
          break;
        case 1:
          pos = AnimationKeyframeParser.parseFloat(reader, composition, false);
          break;
        case 2:
          size = AnimationKeyframeParser.parseFloat(reader, composition, false);
          break;
        case 3:
          color = ShapeFactory.parse(reader, composition);
          break;
        case 4:
          hidden = reader.E();
          break;
        default:
          reader.O();
      }
    }

    return new ShapeSpec(name, pos, size, color, hidden);
  }
}
