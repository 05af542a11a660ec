/*
 * Callback that receives a new progress value for a source, with a flag telling whether the user
 * caused the change.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ProgressCallback<S> {

    void onProgressChanged(@NonNull S source, float progress, boolean fromUser);

}
