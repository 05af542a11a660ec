/*
 * Static helpers that read animation values from a Lottie JsonReader: each passes the reader, the
 * composition, a scale factor and a value parser to l5.a and wraps the returned list in a result
 * type. Callers pick the method that matches the value kind; only the scale and the final flag
 * differ between them.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.List;

public class AnimatableValueParsers {

  /**
   * Forwards the caller's scale unchanged; the final argument is false here, as in every method
   * except parseSplitVector.
   */
  public static <T> List<o6<T>> parseScaledValues(JsonReader reader, float scale, b1 composition, d6<T> valueParser) throws IOException {
    return l5.a(reader, composition, scale, valueParser, false);
  }

  public static <T> List<o6<T>> parseValues(JsonReader reader, b1 composition,
      d6<T> valueParser) throws IOException {
    return l5.a(reader, composition, 1, valueParser, false);
  }

  public static h3 parsePathPoint(JsonReader reader, b1 lottieComposition)
      throws IOException {
    return new h3(AnimatableValueParsers.parseValues(reader, lottieComposition, z4.a));
  }

  public static q3 parseShapeData(JsonReader reader, b1 lottieComposition)
      throws IOException {
    return new q3(parseValues(reader, lottieComposition, b5.a));
  }

  public static i3 parseFloatWithScale(JsonReader reader, b1 composition) throws IOException {
    return parseFloatValue(reader, composition, true);
  }

  /**
   * With fromScale true the values get n6.e() as their scale, otherwise 1f, so parseFloatWithScale
   * is the scaled form of this call.
   */
  public static i3 parseFloatValue(
      JsonReader reader, b1 composition, boolean fromScale) throws IOException {
    return new i3(parseScaledValues(reader, fromScale ? n6.e() : 1f, composition, c5.a));
  }

  public static j3 parseIntegerValue(
      JsonReader reader, b1 lottieComposition, int defaultValue) throws IOException {
    return new j3(parseValues(
        reader, lottieComposition, new f5(defaultValue)));
  }

  public static k3 parseColorValue(JsonReader reader,  b1 lottieComposition)
      throws IOException {
    return new k3(parseValues(reader, lottieComposition, i5.a));
  }

  /**
   * Unlike the other parsers this calls l5.a directly, passing n6.e() as the scale and true as the
   * final flag.
   */
  public static m3 parseSplitVector(JsonReader reader, b1 lottieComposition)
      throws IOException {
    return new m3(
        l5.a(reader, lottieComposition, n6.e(), s5.a, true));
  }

  public static n3 parsePointValue(JsonReader reader, b1 lottieComposition) throws IOException {
    return new n3(parseValues(reader, lottieComposition, w5.a));
  }

  public static o3 parseScaleValue(JsonReader reader,
      b1 lottieComposition) throws IOException {
    // Scale values use 1 as their scale, not n6.e().
    return new o3(parseValues(reader, lottieComposition, x5.a));
  }
}
