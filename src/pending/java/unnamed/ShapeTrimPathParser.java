/*
 * Reads one Lottie trim-path shape from JSON, collecting start, end and offset animatable floats,
 * a name, a type id and a hidden flag, then builds a ShapeTrimPath.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeTrimPathParser {

  /**
   * A name's position in this list is the case number selectName returns, so reordering the names
   * breaks the switch below.
   */
  public static JsonReader.Options NAMES = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");

  public static ShapeTrimPath parse(
      JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    ShapeTrimPath.Type type = null;
    AnimatableFloatValue start = null;
    AnimatableFloatValue end = null;
    AnimatableFloatValue offset = null;
    boolean hidden = false;

    while (reader.D()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          start = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 1:
          end = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 2:
          offset = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          name = reader.I();
          break;
        case 4:
          type = ShapeTrimPath.Type.forId(reader.G());
          break;
        case 5:
          hidden = reader.E();
          break;
        default:
          // Keys not in NAMES land here; fields never seen stay null, or false for hidden.
          reader.O();
      }
    }

    return new ShapeTrimPath(name, type, start, end, offset, hidden);
  }
}
