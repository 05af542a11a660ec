/*
 * Adapts a two-argument Kotlin function callback into a call to the gallery wall activity's
 * onScanFinished. It casts the first argument to a HashMap and the second to a String, so other
 * argument types throw ClassCastException, and it always returns null.
 */
package unnamed;

import com.wellatro.news.ui.publishjoke.gallerywall.GalleryWallActivity;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

public final class GalleryWallCallback implements Function2 {
    public final GalleryWallActivity activity;

    public GalleryWallCallback(GalleryWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object images, Object key) {
        this.activity.onScanFinished((HashMap) images, (String) key);
        return null;
    }
}
