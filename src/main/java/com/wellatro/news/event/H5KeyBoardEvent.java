/*
 * Event describing a keyboard or editor-toolbar change for an H5 page, with the case chosen by
 * type. Each constructor fills only the fields for its case: visibility, a base64 image, the
 * toolbar format states, or the insertable image count. All other fields keep their defaults of
 * false, 0 or null, so readers should switch on type before reading fields.
 */
package com.wellatro.news.event;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class H5KeyBoardEvent implements IBaseEvent {

    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface KeyOperaBoardType {
        int KEYBOARD_VISIBLE = 0;
        int KEYBOARD_ITEM_CHANGE_STATE = 1;
        int KEYBOARD_SHOW_MEDIA_CHOOSER = 3;
        int KEYBOARD_CROP_IMAGE = 4;
    }

    /**
     * 类型
     */
    public int type;
    /**
     * 是否显示键盘
     */
    public boolean isShow;
    /**
     * 粗体
     */
    public boolean bold;
    /**
     * 斜体
     */
    public boolean italic;
    /**
     * 一级标题
     */
    public boolean H1;
    /**
     * 引用
     */
    public boolean blockQuote;
    /**
     * 撤销/重做
     */
    public boolean enable;
    /**
     * 可插入图片数量
     */
    public int imageCurrentCount;
    /***
     * base64 string
     */

    public String base64Image;

    /**
     * Sets only type and isShow.
     */
    public H5KeyBoardEvent(@KeyOperaBoardType int type, boolean isShow) {
        this.type = type;
        this.isShow = isShow;
    }

    /**
     * Sets only type and base64Image, which must not be null.
     */
    public H5KeyBoardEvent(@KeyOperaBoardType int type, @NonNull String base64) {
        this.type = type;
        this.base64Image = base64;
    }

    /**
     * enable comes first here, before the four format flags, unlike the field order above.
     */
    public H5KeyBoardEvent(@KeyOperaBoardType int type, boolean enable, boolean bold, boolean italic, boolean H1, boolean blockQuote) {
        this.type = type;
        this.enable = enable;
        this.bold = bold;
        this.italic = italic;
        this.H1 = H1;
        this.blockQuote = blockQuote;
    }

    /**
     * Sets only type and the count of images that can still be inserted.
     */
    public H5KeyBoardEvent(@KeyOperaBoardType int type, int imageCurrentCount) {
        this.type = type;
        this.imageCurrentCount = imageCurrentCount;
    }

}
