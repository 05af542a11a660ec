package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Static access points that delegate to p9. The last two cast the result to ImageRequestManager,
 * so any other returned type throws ClassCastException.
 */
public final class ImageRequests {

    public static @NonNull
    p9 getManager(@NonNull Context context) {
        return p9.d(context);
    }

    public static @NonNull
    ImageRequestManager getCustomManager(@NonNull Context context) {
        return (ImageRequestManager) p9.u(context);
    }

    public static @NonNull
    ImageRequestManager getViewManager(@NonNull View view) {
        return (ImageRequestManager) p9.v(view);
    }

}
