package com.wellatro.news.glide.extension;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.request.BaseRequestOptions;
import com.wellatro.news.glide.base.PlaceHolderInfo;

/**
 * GlideExtension的声明，调用生成的GlideOption方法，必须添加@GlideExtension，否则无法生成。
 */
@GlideExtension
public class PlaceHolderExtension {

    private PlaceHolderExtension() {
        //must have a default private constructor
    }

    /**
     * @param options          supplies the RequestOptions object,in order to chain
     * @param placeHolderInfo
     * @return
     */
    @GlideOption
    public static BaseRequestOptions<?> placeHolderForNightMode(BaseRequestOptions<?> options, PlaceHolderInfo placeHolderInfo) {
        // Only the placeholder image is applied; placeHolderInfo must not be null. The generated
        // request builder exposes this as placeHolderForNightMode.
        return options.placeholder(placeHolderInfo.getPlaceHolderImage());
    }

}
