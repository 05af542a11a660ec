/*
 * Reads a color as three or four numbers, optionally wrapped in a JSON array, and returns it as an
 * Android ARGB int. The parser holds no state, so the single INSTANCE can be shared.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ColorParser implements ValueParser<Integer> {
    public static final ColorParser INSTANCE = new ColorParser();

    @Override public Integer parseValue(JsonReader reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }

        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();

        double a = 1;
        // Alpha is optional; without a fourth number the color stays fully opaque.
        if (reader.peek() == JsonReader.Token.NUMBER) {
            a = reader.nextDouble();
        }

        if (isArray) {
            reader.endArray();
        }

        // When r, g and b are all at most 1 they are taken as fractions and scaled to 0..255. For
        // example, [1, 0.5, 0] becomes 255, 127, 0 after truncation, and [1, 1, 1] also counts as
        // fractions and becomes white. Alpha is scaled only in this case, and only if it is at
        // most 1.
        if (r <= 1 && g <= 1 && b <= 1) {
            r *= 255;
            g *= 255;
            b *= 255;
            if (a <= 1) {
                a *= 255;
            }
        }

        return Color.argb((int)a, (int)r, (int)g, (int)b);
    }
}
