// Stand-in for the networkbench (Tingyun) monitoring agent (not served by any registry): no agent runs, so nothing is traced.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface NBSInstrumented {
}
