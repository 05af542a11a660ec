package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

public interface ImageLoadListener {

    /**
     * The model object of the load this listener observes.
     */
    Object getModel();

    /**
     * Called when an image has been successfully loaded.
     *
     * @param resource   The loaded resource.
     * @param dataSource The data source we loaded from.
     */
    void onResourceReady(Resource<?> resource, DataSource dataSource, boolean isEqualSignature);

    /**
     * Failure callback; the GlideException describes why the load failed.
     */
    void onLoadFailed(GlideException e);

}
