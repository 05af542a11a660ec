/*
 * Reads one JSON font object into a Font, matching each key through selectName against FONT_NAMES,
 * whose result is the key's index in that list.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FontParser {

  public static final JsonReader.Options FONT_NAMES = JsonReader.Options.of(
      "fFamily",
      "fName",
      "fStyle",
      "ascent"
  );

  public static Font parseFont(JsonReader reader) throws IOException {
    String family = null;
    String name = null;
    String style = null;
    float ascent = 0f;
    reader.u();
    while (reader.D()) {
      // Keys absent from the object leave family, name and style null and ascent 0, while unlisted
      // keys fall to the default branch.
      switch (reader.selectName(FONT_NAMES)) {
        case 0:
          family = reader.I();
          break;
        case 1:
          name = reader.I();
          break;
        case 2:
          style = reader.I();
          break;
        case 3:
          ascent = (float) reader.F();
          break;
        default:
          reader.N();
          reader.O();
      }
    }
    reader.B();
    return new Font(family, name, style, ascent);
  }
}
