/*
 * Looks up a raw resource id by name. canAppliedTo stores the id in resId and apply returns that
 * stored id, so apply must follow canAppliedTo for the same value.
 */
package com.wellatro.chameleon.value;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.utils.ReflectionUtil;
import com.wellatro.news.util.ContextUtil;

/**
 * @Description: raw resource value parser
 */
public class RawResValueParser implements IValueParser<Integer> {

    public Integer resId;

    // 通过反射获取raw文件的id,如果有就尝试解析,如果没有就不尝试解析.
    @Override
    public boolean canAppliedTo(String value) {
        resId = Integer.valueOf(ReflectionUtil.getRawId(ContextUtil.getContext(), value));
        // An id of 0 means no raw resource with that name was found.
        return resId != 0;
    }

    @Override
    public Integer apply(String value) {
        return resId;
    }
}
