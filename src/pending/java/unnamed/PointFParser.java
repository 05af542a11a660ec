/*
 * Stateless singleton ValueParser that reads a PointF from a Lottie JsonReader at the given scale
 * by delegating to j5.e.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
  public static final PointFParser INSTANCE = new PointFParser();

  @Override
  public PointF a(JsonReader reader, float scale) throws IOException {
    return j5.e(reader, scale);
  }
}
