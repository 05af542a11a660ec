package com.wellatro.news.ui.newslist.data;

import java.io.Serializable;
import java.util.List;

/**
 * One video of a jike card: its url, its size, and the ids and urls of its cover images.
 */
public class JikeVideoItemInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private int size;
    private List<String> image_ids;
    private List<String> cover_images;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<String> getImage_ids() {
        return image_ids;
    }

    public void setImage_ids(List<String> image_ids) {
        this.image_ids = image_ids;
    }

    public List<String> getCover_images() {
        return cover_images;
    }

    public void setCover_images(List<String> cover_images) {
        this.cover_images = cover_images;
    }
}
