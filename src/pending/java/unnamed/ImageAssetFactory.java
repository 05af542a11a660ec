/*
 * Returns a nullable DependencyNode for a Lottie drawable and drawing layer.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public interface ImageAssetFactory {
    @Nullable
    DependencyNode fetchBitmap(LottieDrawable drawable, DrawingLayer layer);
}
