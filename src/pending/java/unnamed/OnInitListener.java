/*
 * Deprecated single-method callback receiving a non-null Context and ImageLoaderBuilder.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface OnInitListener {
    void onInit(@NonNull Context context, @NonNull ImageLoaderBuilder imageLoaderBuilder);
}
