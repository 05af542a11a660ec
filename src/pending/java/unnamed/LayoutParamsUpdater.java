package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Updates the {@link android.view.ViewGroup} layout params of a child view.
 */

public interface LayoutParamsUpdater<LayoutParams extends ViewGroup.MarginLayoutParams> {

    /**
     * Sets the child view's layout params using the given registry.
     */
    void setLayoutParams(View childView, LayoutParamsRegistry registry);

    void rebindLayoutParams(View childView, LayoutParamsRegistry registry);
}
