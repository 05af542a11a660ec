/*
 * Turns colour references written as "@color\name" or "@name" into colour ints looked up by name
 * through ResourceManager. Callers test a string with accepts and then resolve it with apply, and
 * the DataLocator.EMPTY instance itself maps to 0.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.news.util.ContextUtil;

public class ResourceReferenceResolver implements StringParser<Integer> {

    public Context context;

    public ResourceReferenceResolver() {
        context = ContextUtil.getContext();
    }

    @Override
    public boolean accepts(String value) {
        // Identity comparison: only the DataLocator.EMPTY instance itself is accepted and maps to
        // 0. Another empty string returns false below.
        if (value == DataLocator.EMPTY) {
            return true;
        }

        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // Any "@" followed by at least one character passes the second test. For example, "@red"
        // has length 4 > 1 and is accepted, while "@" alone is rejected.
        if ((value.startsWith("@color\\") && value.length() > "@color\\".length()) ||
                (value.startsWith("@") && value.length() > 1))
            return true;
        return false;
    }

    @Override
    public Integer apply(String value) {
        if (value == DataLocator.EMPTY) {
            return 0;
        }
        // 颜色，例如@color\redtext2 或 @redtext2
        if (value.startsWith("@color\\")) {
            // For example, "@color\red" yields the name "red".
            String colorName = value.substring("@color\\".length());
            return ResourceManager.getInstance().getColor(colorName);
        } else {
            // Everything after "@" is the colour name.
            String colorName = value.substring(1);
            return ResourceManager.getInstance().getColor(colorName);
        }
    }

}
