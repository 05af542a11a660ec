package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.ElementTypesAreNonnullByDefault;

/**
 * Evaluates regular expressions.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class RegexPattern {

    /**
     * Returns an evaluator for the given pattern string.
     */
    public static RegexPattern compile(String pattern) {
        // The pattern string goes straight to tu0.a.
        return tu0.a(pattern);
    }

    /**
     * Returns {@code true} if the regex backend of the platform is PCRE-like.
     */
    public static boolean isPcreLike() {
        return tu0.f();
    }

    /**
     * Returns evaluator's pattern.
     */
    public abstract String pattern();

    /**
     * Returns matcher with given input.
     */
    public abstract ju0 matcher(CharSequence t);

    /**
     * Returns the flags the pattern was compiled with.
     */
    public abstract int flags();

    /**
     * Declared abstract again so every subclass must supply its own toString.
     */
    @Override
    public abstract String toString();
}
