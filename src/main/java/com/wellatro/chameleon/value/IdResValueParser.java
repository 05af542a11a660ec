/*
 * Turns a view id name into its integer id via ReflectionUtil.getViewId, using the context
 * captured once in the constructor. canAppliedTo accepts every string, so the lookup alone decides
 * the result.
 */
package com.wellatro.chameleon.value;

import android.content.Context;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.utils.ReflectionUtil;
import com.wellatro.news.util.ContextUtil;

/**
 * @Description: id parser
 */
public class IdResValueParser implements IValueParser<Integer> {

    public Context context;

    public IdResValueParser() {
        context = ContextUtil.getContext();
    }

    @Override
    public Integer apply(String value) {
        return ReflectionUtil.getViewId(context, value);
    }

    @Override
    public boolean canAppliedTo(String value) {
        return true;
    }
}
