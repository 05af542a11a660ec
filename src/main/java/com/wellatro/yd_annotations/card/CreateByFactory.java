package com.wellatro.yd_annotations.card;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a card that the named factory creates for a content type.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface CreateByFactory {
    String createBy() default "";

    String[] contentType() default {};
}
