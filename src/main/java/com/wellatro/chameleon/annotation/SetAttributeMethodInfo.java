package com.wellatro.chameleon.annotation;

import com.wellatro.chameleon.IValueParser;

/**
 * One entry of a generated method provider: the parser method called {@link #methodName} sets the
 * attribute {@link #key} (the empty key for data binding). Its parameters are the view, the value
 * and the value parser, of the classes given here.
 */
public class SetAttributeMethodInfo {
    public final String methodName;
    public final String key;
    public final Class<?> view;
    public final Class<?> value;
    public final Class<? extends IValueParser> valueParser;

    public SetAttributeMethodInfo(String methodName, String key, Class<?> view, Class<?> value, Class<? extends IValueParser> valueParser) {
        this.methodName = methodName;
        this.key = key;
        this.view = view;
        this.value = value;
        this.valueParser = valueParser;
    }
}
