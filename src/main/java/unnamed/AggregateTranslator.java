package unnamed;

import java.io.IOException;
import java.io.Writer;

/** {@link CharSequenceEscaper} that delegates to one or more {@code CharSequenceEscaper}s. */
public class AggregateTranslator extends CharSequenceEscaper {

  public final CharSequenceEscaper[] translators;

  /**
   * Creates a new instance of the Aggregate translator.
   *
   * @param translators specific CharSequenceEscaper escapers that are wrapped.
   */
  public AggregateTranslator(CharSequenceEscaper... translators) {
    // The array is kept as given, not copied.
    this.translators = translators;
  }

  @Override
  public int escapeCodePoint(CharSequence seq, int index, Writer w) throws IOException {
    // Translators are tried in array order, and the first nonzero count wins, so earlier entries
    // take precedence. Returns 0 if none consume.
    for (CharSequenceEscaper translator : translators) {
      int consumed = translator.escapeCodePoint(seq, index, w);
      if (consumed != 0) {
        return consumed;
      }
    }
    return 0;
  }
}
