/*
 * Declares no members; all behaviour comes from AbstractTypeCapture.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.reflect.ElementTypesAreNonnullByDefault;

@ElementTypesAreNonnullByDefault
@Beta
public abstract class GenericTypeCapture<T> extends AbstractTypeCapture<T> {}
