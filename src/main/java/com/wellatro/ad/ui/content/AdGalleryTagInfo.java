/*
 * Holds the tag list of a loaded ad image together with the picture's width and height, set
 * through the constructor.
 */
package com.wellatro.ad.ui.content;

import com.wellatro.ad.data.AdvertisementCard;

import java.util.List;

/**
 * 封装获取的广告图片数据及带有的标签数据
 */
public class AdGalleryTagInfo {
    public List<AdvertisementCard.ImageTagEntity> tags;
    public int picWidth;
    public int picHeight;

    public AdGalleryTagInfo(List<AdvertisementCard.ImageTagEntity> tags, int w, int h) {
        this.tags = tags;
        picWidth = w;
        picHeight = h;
    }
}
