package com.wellatro.news.common.exception;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that a parsed JSON bean must fill: CheckUtil.checkJsonParse fails the bean when
 * the field is null, or holds the banned value of its type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonParseNonNull {
    /**
     * Put before the field name in the failure message.
     */
    String value() default "";

    int banInt() default 0;

    long banLong() default 0L;

    String banString() default "";
}
