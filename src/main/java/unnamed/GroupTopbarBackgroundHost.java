/*
 * Lets a host receive a drawable to use as the group top bar background.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 群动态topbar背景host方法
 */

public interface GroupTopbarBackgroundHost {

    void requestChangeGroupTopbarBg(Drawable drawable);
}
