/*
 * Abstract mi implementation in which subclasses must supply onResourceReady, while
 * onResourceRemoved does nothing unless overridden.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

@Deprecated
public abstract class ResourceRequestListener<ResourceT> implements mi<ResourceT> {
    public void onResourceRemoved(Object resource) {
    }

    public abstract boolean onResourceReady(ResourceT resource, Object model, aj<ResourceT> target,
            DataSource dataSource, boolean isFirstResource, boolean isAlternateCacheHit);
}
