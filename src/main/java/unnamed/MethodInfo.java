/*
 * Plain holder that pairs a reflected Method with its target and result classes and a StringParser
 * subclass.
 */
package unnamed;

import java.lang.reflect.Method;

public class MethodInfo {
    public Method method;
    public Class<?> resultClass;
    public Class<?> targetClass;
    public Class<? extends StringParser> interceptorClass;

    /**
     * The parameter order (target before result) differs from the field order, so callers must
     * pass targetClass second.
     */
    public MethodInfo(Method method, Class<?> targetClass, Class<?> resultClass, Class<? extends StringParser> interceptorClass) {
        this.method = method;
        this.targetClass = targetClass;
        this.resultClass = resultClass;
        this.interceptorClass = interceptorClass;
    }
}
