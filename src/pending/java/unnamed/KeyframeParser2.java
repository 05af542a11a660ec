/*
 * Parses the value stored under the "k" key of a JSON object into a list of keyframes, delegating
 * each keyframe to KeyframeParser. It then links neighbouring keyframes so that each one ends
 * where the next begins.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser2 {

  public static JsonReader.Options keySelector = JsonReader.Options.of("k");

  public static <T> List<Keyframe<T>> parse(
      JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser,
      boolean multiDimensional) throws IOException {
    List<Keyframe<T>> keyframes = new ArrayList<>();

    // A STRING token in place of the object ends parsing early and yields an empty list.
    if (reader.K() == JsonReader.Token.STRING) {
      composition.a("Lottie doesn't support expressions.");
      return keyframes;
    }

    reader.u();
    while (reader.D()) {
      if (reader.M(keySelector) != 0) {
        reader.O();
        continue;
      }
      if (reader.K() == JsonReader.Token.BEGIN_ARRAY) {
        // For properties in which the static value is an array of numbers.
        reader.o();
        // An array whose first element is a number is one static multi-number value and becomes a
        // single keyframe. Otherwise each array element is parsed as its own keyframe, with the
        // flag set to true.
        if (reader.K() == JsonReader.Token.NUMBER) {
          keyframes.add(KeyframeParser.parse(reader, composition, scale,
              valueParser, false, multiDimensional));
        } else {
          while (reader.D()) {
            keyframes.add(KeyframeParser.parse(reader, composition, scale,
                valueParser, true, multiDimensional));
          }
        }
        reader.A();
      } else {
        keyframes.add(KeyframeParser.parse(reader, composition, scale,
          valueParser, false, multiDimensional));
      }
    }
    reader.B();

    linkKeyframes(keyframes);

    return keyframes;
  }

  /**
   * Example: keyframes starting at frames 0, 10 and 20 get end frames 10 and 20. A missing end
   * value is copied from the next keyframe's start value, and path keyframes then rebuild their
   * path. If the third keyframe has a null end value, it is removed, leaving two.
   */
  public static <T> void linkKeyframes(List<? extends Keyframe<T>> keyframes) {
    int size = keyframes.size();
    for (int i = 0; i < size - 1; i++) {
      Keyframe<T> keyframe = keyframes.get(i);
      Keyframe<T> nextKeyframe = keyframes.get(i + 1);
      keyframe.endFrame = nextKeyframe.startFrame;

      if (keyframe.endValue == null && nextKeyframe.startValue != null) {
        keyframe.endValue = nextKeyframe.startValue;
        if (keyframe instanceof PathKeyframe2) {
          ((PathKeyframe2) keyframe).createPath();
        }
      }
    }
    Keyframe<?> lastKeyframe = keyframes.get(size - 1);
    if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null)
        && keyframes.size() > 1) {
      // Drop a trailing keyframe that lacks a start or end value.
      keyframes.remove(lastKeyframe);
    }
  }
}
