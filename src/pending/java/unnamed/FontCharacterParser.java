/*
 * Reads one font-character JSON object into a Font, matching keys by their position in NAMES and
 * collecting glyph shapes through ShapeGroupParser from the "shapes" array inside the nested
 * "data" object.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FontCharacterParser {
	public static final JsonReader.Options NAMES = JsonReader.Options.a("ch", "size", "w", "style", "fFamily", "data");
	public static final JsonReader.Options SHAPE_NAMES = JsonReader.Options.a("shapes");

	public static Font parse(JsonReader reader, LottieComposition composition) throws IOException {
		// Keys absent from the JSON leave these defaults: character 0, size and width 0, null
		// style and family, and an empty shape list.
		char character = 0;
		double size = 0;
		double width = 0f;
		String style = null;
		String fontFamily = null;

		List<ShapeGroup> shapes = new ArrayList<>();

		reader.u();
		while (reader.D()) {
			int name = reader.M(NAMES);
			// Indices follow NAMES order: 0 "ch", 1 "size", 2 "w", 3 "style", 4 "fFamily", 5
			// "data"; any other key goes to default.
			switch (name) {
				case 0:
					character = reader.I().charAt(0);
					break;
				case 1:
					size = reader.F();
					break;
				case 2:
					width = reader.F();
					break;
				case 3:
					style = reader.I();
					break;
				case 4:
					fontFamily = reader.I();
					break;
				case 5:
					reader.u();
					while (reader.D()) {
						int nameIndex = reader.M(SHAPE_NAMES);
						// Within "data", keys other than "shapes" get the same handling as the
						// outer default case.
						if (nameIndex != 0) {
							reader.N();
							reader.O();
						} else {
							reader.o();
							while (reader.D()) {
								shapes.add((ShapeGroup) ShapeGroupParser.parse(reader, composition));
							}
							reader.A();
						}
					}
					reader.B();
					break;
				default:
					reader.N();
					reader.O();
			}
		}
		reader.B();
		return new Font(shapes, character, size, width, style, fontFamily);
	}
}
