/*
 * Contract for handling a NavigationPostcard with a Context, extending ContextInitializer.
 */
package unnamed;

import android.content.Context;

public interface ActionHandler extends ContextInitializer {
    /**
     * Action 处理器入口
     */
    void handle(Context context, NavigationPostcard postcard);
}
