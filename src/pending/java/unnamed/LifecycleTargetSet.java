/*
 * Keeps a weakly held set of image targets and forwards the start, stop and destroy lifecycle
 * calls to each one. Because the set is backed by a WeakHashMap, a target that is no longer
 * strongly referenced elsewhere can drop out without removeTarget being called. Each forwarding
 * loop goes over the list returned by CollectionUtil.snapshot rather than over the live set.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleTargetSet implements LifecycleCallbacks {
    /**
     * Membership follows the targets' equals and hashCode, and each entry is held only through a
     * weak key.
     */
    public final Set<ImageTarget<?>> targets = Collections.newSetFromMap(new WeakHashMap<ImageTarget<?>, Boolean>());

    public void clearTargets() {
        targets.clear();
    }

    @NonNull
    public List<ImageTarget<?>> getTargets() {
        return CollectionUtil.snapshot(targets);
    }

    public void addTarget(@NonNull ImageTarget<?> target) {
        targets.add(target);
    }

    public void removeTarget(@NonNull ImageTarget<?> target) {
        targets.remove(target);
    }

    @Override
    public void onStart() {
        for (ImageTarget<?> target : CollectionUtil.snapshot(targets)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (ImageTarget<?> target : CollectionUtil.snapshot(targets)) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (ImageTarget<?> target : CollectionUtil.snapshot(targets)) {
            target.onDestroy();
        }
    }
}
