/*
 * Glide URL whose cache key is CacheFileNames.resolveFileName of the original request rather than
 * the URL text built from it.
 */
package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

public class SourceKey extends GlideUrl {

    public ImageRequest source;

    public SourceKey(ImageRequest url) {
        super(url.build());
        source = url;
    }

    @Override
    public String getCacheKey() {
        return CacheFileNames.resolveFileName(source);
    }
}
