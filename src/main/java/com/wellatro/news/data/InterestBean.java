package com.wellatro.news.data;

import java.io.Serializable;

/** One interest that the reader may choose: its id, its text, its type and its icons. */
public class InterestBean implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String content;
    private String type;
    private boolean selected;
    private int resId;
    private int resHighId;
    private String imgUrl;

    @Override
    public InterestBean clone() {
        try {
            return (InterestBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The icon of the interest. */
    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /** The icon of the interest when chosen. */
    public int getResHighId() {
        return resHighId;
    }

    public void setResHighId(int resHighId) {
        this.resHighId = resHighId;
    }

    /** The picture of the interest, loaded from the net. */
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
