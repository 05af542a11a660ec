/*
 * Fluent setters for a cover's height ratio and its top or bottom anchoring, each returning the
 * attribute object for chaining.
 */
package com.wellatro.news.helper.image;

public interface ICoverDrawableAttribute {
    /**
     * 设置cover height位置占view height的比例
     */
    ICoverDrawableAttribute setCoverDrawableHeightRatio(float ratio);

    /**
     * 设置cover从顶部开始显示
     */
    ICoverDrawableAttribute setCoverStartFromTop(boolean start);

    /**
     * 设置cover从底部开始显示
     */
    ICoverDrawableAttribute setCoverStartFromBottom(boolean start);
}
