// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// a banner ad: its image urls and the image's size (for its aspect ratio).
package com.mob.adsdk.msad.banner;

import java.util.ArrayList;
import java.util.List;

public class BannerAdModel {
    private final List<String> imageUrls = new ArrayList<>();
    private float imageWidth;
    private float imageHeight;

    public BannerAdModel(List<String> imageUrls, float imageWidth, float imageHeight) {
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public float getImageWidth() {
        return imageWidth;
    }

    public float getImageHeight() {
        return imageHeight;
    }
}
