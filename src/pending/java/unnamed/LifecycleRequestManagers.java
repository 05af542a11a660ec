/*
 * Caches one RequestManager per androidx Lifecycle. Method b returns the cached manager, or builds
 * one through the injected factory with a LifecycleLifecycle wrapper and an inner tree node over
 * the child FragmentManager. It drops the entry when that lifecycle is destroyed. The inner class
 * b answers descendant queries by walking the fragment tree and collecting whatever managers this
 * cache holds for each fragment's lifecycle. Every lookup first asserts the main thread, and the
 * map is a plain HashMap.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.manager.LifecycleLifecycle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LifecycleRequestManagers {

    @NonNull
    public final RequestManagerRetriever.RequestManagerFactory b;

    public final Map<Lifecycle, RequestManager> a = new HashMap<>();

    public LifecycleRequestManagers(@NonNull RequestManagerRetriever.RequestManagerFactory factory) {
        this.b = factory;
    }

    public RequestManager b(Context context, Glide glide, final Lifecycle lifecycle,
            FragmentManager childFm, boolean isParentVisible) {
        Util.assertMainThread();
        RequestManager requestManager = a(lifecycle);
        if (requestManager == null) {
            LifecycleLifecycle  glideLifecycleListener = new LifecycleLifecycle(lifecycle);
            b requestManagerTree = new b(childFm);
            requestManager = this.b.build(glide, glideLifecycleListener, requestManagerTree, context);
            a.put(lifecycle, requestManager);
            // Only onDestroy acts. It removes the entry keyed by the captured lifecycle, so a
            // destroyed lifecycle's manager is no longer returned or counted as a descendant.
            glideLifecycleListener.addListener(new LifecycleListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onStop() {

                }

                @Override
                public void onDestroy() {
                    LifecycleRequestManagers.this.a.remove(lifecycle);
                }
            });
            // Only a newly built manager is started, and only when the parent is visible; a cached
            // one is returned in whatever state it is in.
            if (isParentVisible) {
                requestManager.onStart();
            }
        }
        return requestManager;
    }

    public RequestManager a(Lifecycle lifecycle) {
        Util.assertMainThread();
        return a.get(lifecycle);
    }

    public final class b implements RequestManagerTreeNode {
        public final FragmentManager a;

        public b(FragmentManager fragmentManager) {
            this.a = fragmentManager;
        }

        @NonNull
        @Override
        public Set<RequestManager> getDescendants() {
            Set<RequestManager> descendants = new HashSet<>();
            b(a, descendants);
            return descendants;
        }

        public final void b(FragmentManager fragmentManager,
                Set<RequestManager> result) {
            // Depth-first: each fragment's nested children are visited before its own manager is
            // added. A fragment without a cached manager is still descended into, and the set
            // drops duplicates.
            List<Fragment> fragments = fragmentManager.getFragments();
            for (int i = 0, size = fragments.size(); i < size; i++) {
                Fragment fragment = fragments.get(i);
                b(fragment.getChildFragmentManager(), result);
                RequestManager requestManager = LifecycleRequestManagers.this.a(fragment.getLifecycle());
                if (requestManager != null) {
                    result.add(requestManager);
                }
            }
        }
    }
}
