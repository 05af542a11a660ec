/*
 * Immutable pair of a key and a count, usable wherever a LanguageFeatureSpan is expected.
 */
package unnamed;

import com.google.android.exoplayer2.text.span.LanguageFeatureSpan;

public final class KeyCount implements LanguageFeatureSpan {
    public final String key;
    public final int count;

    public KeyCount(String key, int count) {
        this.key = key;
        this.count = count;
    }
}
