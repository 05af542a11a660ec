/*
 * Resolves a dimension resource reference such as "@dimen\name" or "@name" to an integer through
 * ResourceManager.getDimen. canAppliedTo checks the format and apply strips the prefix. The
 * default-value marker, matched by reference, yields 0.
 */
package com.wellatro.chameleon.value;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.chameleon.xml.Value;
import com.wellatro.news.util.ContextUtil;

public class DimensionResValueParser implements IValueParser<Integer> {
    public Context context;

    public DimensionResValueParser() {
        context = ContextUtil.getContext();
    }

    @Override
    public boolean canAppliedTo(String value) {
        if (value == Value.USE_DEFAULT_VALUE_IF_HAVE) {
            return true;
        }

        if (TextUtils.isEmpty(value)) {
            return false;
        }

        // @dimen\
        if ((value.startsWith("@dimen\\") && value.length() > 7)
                || (value.startsWith("@") && value.length() > 1)) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public Integer apply(String value) {
        /**
         * 如果是默认值USE_DEFAULT_VALUE_IF_HAVE，则直接返回值0
         */
        if (value == Value.USE_DEFAULT_VALUE_IF_HAVE) {
            return Integer.valueOf(0);
        }

        // The prefix @dimen\ is seven characters long, so @dimen\small becomes small, while other
        // references drop only the @.
        if (value.startsWith("@dimen\\")) {
            String resName = value.substring(7);
            return ResourceManager.getInstance().getDimen(resName);
        }
        else {
            String resName = value.substring(1);
            return ResourceManager.getInstance().getDimen(resName);
        }
    }
}
