/*
 * Implements SkinApiService by returning the primary color the SkinLoaderProvider singleton
 * reports at call time, with no caching.
 */
package com.wellatro.news;

import com.wellatro.common_business.api.SkinApiService;
import com.wellatro.news.ui.skin.SkinLoaderProvider;

public class SkinApiServiceImpl implements SkinApiService {
    @Override
    public int getPrimaryColor() {
        return SkinLoaderProvider.getInstance().getPrimaryColor();
    }
}
