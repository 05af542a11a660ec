package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.wellatro.news.glide.GlideRequests;

/**
 * Static access points that delegate to Glide. The last two cast the result to GlideRequests,
 * so any other returned type throws ClassCastException.
 */
public final class ImageRequests {

    public static @NonNull
    Glide getManager(@NonNull Context context) {
        return Glide.get(context);
    }

    public static @NonNull
    GlideRequests getCustomManager(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static @NonNull
    GlideRequests getViewManager(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

}
