package com.wellatro.news.ui.content;

import com.wellatro.news.ui.newslist.data.JikeVideoItemInfo;

import java.io.Serializable;

/**
 * One page of the full screen preview: an image (its url) or a video (its item info; the image url
 * is then empty).
 */
public class PreviewData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String imageUrl;
    public JikeVideoItemInfo jikeVideoItemInfo;

    public PreviewData(String imageUrl, JikeVideoItemInfo jikeVideoItemInfo) {
        this.imageUrl = imageUrl;
        this.jikeVideoItemInfo = jikeVideoItemInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public JikeVideoItemInfo getJikeVideoItemInfo() {
        return jikeVideoItemInfo;
    }
}
