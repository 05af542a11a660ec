/*
 * Produces an hj for a resource, given Glide's DataSource and a first-resource flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public interface ResourceLoader<R> {
    hj<R> loadResource(DataSource dataSource, boolean isFirstResource);
}
