/*
 * Groups four lookup tables for views, keyed by view instance, int id, long id and name. The first
 * table maps each view to its ViewAnimationState.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

public class ViewCache {
    @NonNull
    public ArrayMap<View, ViewAnimationState> viewStates = new ArrayMap<>();
    @NonNull
    public SparseArray<View> viewsById = new SparseArray<>();
    @NonNull
    public LongSparseArray<View> viewsByLongId = new LongSparseArray<>();
    @NonNull
    public ArrayMap<String, View> viewsByName = new ArrayMap<>();
}
