/*
 * Callback contract for an image load target: start, failure, delivery of a non-null resource of
 * type R, and clearing, plus getSize, removeCallback and a nullable current request with getter
 * and setter.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ImageTarget<R> extends mh {
    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(
            @NonNull R resource, @Nullable hj<? super R> transition);

    void onLoadCleared(@Nullable Drawable placeholder);

    void getSize(@NonNull zi cb);

    void removeCallback(@NonNull zi cb);

    @Nullable
    ki getRequest();

    void setRequest(@Nullable ki request);
}
