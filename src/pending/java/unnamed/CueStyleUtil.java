/*
 * Clears styling from ExoPlayer Cue.Builder text and scales cue sizes by viewport dimensions.
 * resetCue drops every span except KeyedItem ones and then calls resetTextSize, which removes
 * absolute and relative size spans. Both methods first make the text a mutable Spannable and then
 * filter it through removeSpansMatching.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.google.android.exoplayer2.text.Cue;

/**
 * Removes embedded styling from cue builders.
 * */
public final class CueStyleUtil {

    public static void resetCue(Cue.Builder cue) {
        cue.b();
        // A Spanned that is not Spannable cannot have spans removed, so it is first copied into a
        // SpannableString and set back on the builder; the cast below relies on this.
        if (cue.getText() instanceof Spanned) {
            if (!(cue.getText() instanceof Spannable)) {
                cue.setText(SpannableString.valueOf(cue.getText()));
            }
            Spannable cueText = (Spannable) Assertions.checkNotNull(cue.getText());
            removeSpansMatching(cueText, o -> !(o instanceof KeyedItem));
        }
        resetTextSize(cue);
    }

    public static void resetTextSize(Cue.Builder cue) {
        cue.q(Cue.DIMEN_UNSET, Cue.TYPE_UNSET);
        if (cue.getText() instanceof Spanned) {
            if (!(cue.getText() instanceof Spannable)) {
                cue.setText(SpannableString.valueOf(cue.getText()));
            }
            Spannable cueText = (Spannable) Assertions.checkNotNull(cue.getText());
            removeSpansMatching(
                    cueText,
                    o -> o instanceof AbsoluteSizeSpan || o instanceof RelativeSizeSpan);
        }
    }

    public static void removeSpansMatching(Spannable spannable, ValuePredicate<Object> predicate) {
        int length = spannable.length();
        // The loop walks the array that getSpans returns, so removing spans as it goes does not
        // disturb the iteration.
        Object[] spans = spannable.getSpans(0, length, Object.class);
        for (Object span : spans) {
            if (predicate.apply(span))
                spannable.removeSpan(span);
        }
    }

    /**
     * Scales the size by the given dimension according to its size type.
     * */
    public static float resolveSize(int type, float size, int viewPortWidth, int viewPortHeight) {
        float resolved;
        // Example: size 0.05 with type 0 and height 1080 gives 54, type 1 uses the width instead,
        // and type 2 keeps 0.05. An unset size or any other type returns Cue.DIMEN_UNSET.
        if (size == Cue.DIMEN_UNSET) {
            return Cue.DIMEN_UNSET;
        }
        switch (type) {
            case 0:
                resolved = size * viewPortHeight;
                break;
            case 1:
                resolved = size * viewPortWidth;
                break;
            case 2:
                resolved = size;
                break;
            default:
                return Cue.DIMEN_UNSET;
        }
        return resolved;
    }
}
