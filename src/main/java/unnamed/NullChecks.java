/*
 * Offers null checks built on Objects.requireNonNull that return their argument, so a check can
 * wrap an expression inline. A null argument raises NullPointerException, carrying the given
 * message in the second form.
 */
package unnamed;

import java.util.Objects;

public final class NullChecks {

    /**
     * 确保 reference 不为null，若为<code>Null</code>抛异常
     */
    public static <T extends Object> T checkNotNull(T reference){
        Objects.requireNonNull(reference);
        return reference;
    }

    /**
     * 确保 reference 不为null; 带自定义异常信息
     */
    public static <T extends Object> T checkNotNullWithMessage(T reference,String errorMessage){
        Objects.requireNonNull(reference, errorMessage);
        return reference;
    }
}
