package com.wellatro.chameleon.annotation;

import com.wellatro.chameleon.IValueParser;


import java.lang.reflect.Method;

/**
 * A resolved parser method with the classes of its view, value and value parser parameters.
 */
public class SetAttributeMethod {
    public final Method method;
    public final Class<?> view;
    public final Class<?> value;
    public final Class<? extends IValueParser> valueParser;

    public SetAttributeMethod(Method method, Class<?> view, Class<?> value, Class<? extends IValueParser> valueParser) {
        this.method = method;
        this.view = view;
        this.value = value;
        this.valueParser = valueParser;
    }
}
