package com.wellatro.chameleon.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the parser method that binds an element's data to its view. It takes the view, the data
 * value and the value parser. The generated BindingDataMethodProvider classes list every such
 * method under the empty key.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface BindingData {
}
