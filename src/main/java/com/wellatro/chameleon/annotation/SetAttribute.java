package com.wellatro.chameleon.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a parser method that sets the attribute named by {@link #value()} on a view. The method
 * takes the view, the attribute's string value and the value parser, in that order. The generated
 * SetAttributeMethodProvider classes list every such method.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SetAttribute {
    String value();
}
