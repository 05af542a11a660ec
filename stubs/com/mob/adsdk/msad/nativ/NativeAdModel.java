// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// a native ad: title, image urls, how many are asked for, and how it is drawn (render type 1
// uses the fixed layout of its template).
package com.mob.adsdk.msad.nativ;

import java.util.ArrayList;
import java.util.List;

public class NativeAdModel {
    private final String title;
    private final List<String> imageUrls = new ArrayList<>();
    private final int renderType;
    private final NativeAdTemplate template;
    private final int adCount;

    public NativeAdModel(String title, List<String> imageUrls, int renderType, NativeAdTemplate template, int adCount) {
        this.title = title;
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        this.renderType = renderType;
        this.template = template;
        this.adCount = adCount;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public int getRenderType() {
        return renderType;
    }

    public NativeAdTemplate getTemplate() {
        return template;
    }

    public int getAdCount() {
        return adCount;
    }
}
