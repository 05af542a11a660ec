/*
 * Gets the WrappedResponseBody out of a response body, either directly or by reading the private
 * delegate field of Retrofit's exception-catching wrapper through reflection.
 */
package unnamed;

import java.lang.reflect.Field;

import okhttp3.ResponseBody;

public final class RetrofitBodyUnwrapper {
  public static Field delegateField = null;

  public static WrappedResponseBody unwrap(ResponseBody o) {
    if (!(o instanceof WrappedResponseBody)) {
      try {
        // The Field is cached in a static after the first successful lookup, so later calls skip
        // the class and field search.
        if (delegateField == null) {
          final Class<?> klass = Class.forName("retrofit2.OkHttpCall$ExceptionCatchingResponseBody");
          delegateField = klass.getDeclaredField("delegate");
          delegateField.setAccessible(true);
        }
        o = (ResponseBody) delegateField.get(o);
      } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
        // Any reflection failure yields null, which the cast below passes through.
        o = null;
      }
    }
    return (WrappedResponseBody) o;
  }
}
