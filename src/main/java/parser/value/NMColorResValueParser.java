/*
 * Resolves color resource references to a color integer for the current theme through
 * ResourceManager.getNMColor, accepting "@color\name" and "@name" forms, and returns 0 for the
 * default-value sentinel.
 */
package parser.value;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.chameleon.xml.Value;
import com.wellatro.news.util.ContextUtil;

import parser.utils.ChameleonNMUtils;

public class NMColorResValueParser implements IValueParser<Integer> {

    public Context context;

    public NMColorResValueParser() {
        context = ContextUtil.getContext();
    }

    @Override
    public boolean canAppliedTo(String originalValue) {
        // Compared by reference, so only the Value.USE_DEFAULT_VALUE_IF_HAVE object itself
        // matches, not an equal string.
        if (originalValue == Value.USE_DEFAULT_VALUE_IF_HAVE) {
            return true;
        }
        if (TextUtils.isEmpty(originalValue)) {
            return false;
        }
        // The prefix in source is seven characters, "@color\", so length above seven requires a
        // name after it; any "@" value of two or more characters also qualifies.
        return (originalValue.startsWith("@color\\")
                && originalValue.length() > 7)
                || (originalValue.startsWith("@")
                && originalValue.length() > 1);
    }

    @Override
    public Integer apply(String originalValue) {
        if (originalValue == Value.USE_DEFAULT_VALUE_IF_HAVE) {
            return 0;
        }
        if(originalValue.startsWith("@color\\")){
            // For example "@color\title" yields "title" and, in the else branch, "@title" also
            // yields "title".
            String resourceName = originalValue.substring(7);
            return ResourceManager.getInstance().getNMColor(resourceName,ChameleonNMUtils.getThemeName());
        }else{
            String resourceName = originalValue.substring(1);
            return ResourceManager.getInstance().getNMColor(resourceName,ChameleonNMUtils.getThemeName());
        }

    }
}
