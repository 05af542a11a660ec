/*
 * Carries image URLs with per-image flags, a current index and a total, storing the given arrays
 * as they are.
 */
package com.wellatro.news.ui.content.web;

public class SlideImageData {
    public String[] urls;
    public int[] flags; // 图片的标识
    public int index;
    public int total;

    public SlideImageData(String[] urls, int index, int total, int[] flags) {
        this.urls = urls;
        this.index = index;
        this.total = total;
        this.flags = flags;
    }

}
