package com.wellatro.yd_annotations.card;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Registers a card factory for the content types of a category.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface CardFactory {
    String category() default "";

    String[] contentType() default {};
}
