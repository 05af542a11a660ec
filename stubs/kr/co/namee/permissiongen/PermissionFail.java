// Stand-in for PermissionGen (kr.co.namee.permissiongen, not served by any registry): asks for
// runtime permissions and calls the method annotated for the request code with the result.
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionFail {
    int requestCode();
}
