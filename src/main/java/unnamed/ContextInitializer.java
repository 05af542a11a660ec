/*
 * Contract for a component that sets itself up from an Android Context.
 */
package unnamed;

import android.content.Context;

/**
 * 使用context初始化
 */
public interface ContextInitializer {
    
    void init(Context context);
}
