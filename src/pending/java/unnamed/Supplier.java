package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.ElementTypesAreNonnullByDefault;
import com.google.common.base.ParametricNullness;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * Supplier 接口
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface Supplier<T> {
    /**
     * 获取结果
     */
    @ParametricNullness
    @CanIgnoreReturnValue
    T get();
}
