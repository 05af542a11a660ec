/*
 * Chooses between resource-reference and literal color parsing in canAppliedTo and remembers the
 * choice in currentApplyValueParser, which apply then uses, so canAppliedTo must be called with
 * the same value before each apply.
 */
package parser.value;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.value.ColorValueParser;
import com.wellatro.chameleon.xml.Value;

public class NMCommonColorValueParser implements IValueParser<Integer> {


    public ColorValueParser colorValueParser = new ColorValueParser();
    public NMColorResValueParser colorResValueParser = new NMColorResValueParser();

    public IValueParser<Integer> currentApplyValueParser;

    @Override
    public boolean canAppliedTo(String originalValue) {
        // Cleared first, so after a failed check or the sentinel case apply returns 0 instead of
        // reusing the previous delegate.
        currentApplyValueParser = null;
        if (originalValue == Value.USE_DEFAULT_VALUE_IF_HAVE) {
            return true;
        }
        // Resource references are tried first, so any "@" value of two or more characters never
        // reaches ColorValueParser.
        if (colorResValueParser.canAppliedTo(originalValue)) {
            currentApplyValueParser = colorResValueParser;
            return true;
        }
        if (colorValueParser.canAppliedTo(originalValue)) {
            currentApplyValueParser = colorValueParser;
            return true;
        }
        return false;
    }

    @Override
    public Integer apply(String originalValue) {
        if (currentApplyValueParser != null) {
            return currentApplyValueParser.apply(originalValue);
        }
        return 0;
    }
}
