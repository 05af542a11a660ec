/*
 * Value holder for a divider row's title, icon id, color id and whether a wide line shows above
 * it. The three-argument constructor leaves that flag false.
 */
package com.wellatro.news.ui.comment.data;

public class Divider {
    public String title;
    public int iconId;
    public int colorId;
    public boolean showTopWideLine;

    public Divider(String title, int iconId, int colorId) {
        this(title, iconId, colorId, false);
    }

    public Divider(String title, int iconId, int colorId, boolean showTopWideLine) {
        this.title = title;
        this.iconId = iconId;
        this.colorId = colorId;
        this.showTopWideLine = showTopWideLine;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // All four fields decide equality, and a null title equals only another null title.
        // hashCode folds the same four fields with multiplier 31, so equal dividers give equal
        // hashes.
        Divider divider = (Divider) o;

        if (iconId != divider.iconId) return false;
        if (colorId != divider.colorId) return false;
        if (showTopWideLine != divider.showTopWideLine) return false;
        return title != null ? title.equals(divider.title) : divider.title == null;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + iconId;
        result = 31 * result + colorId;
        result = 31 * result + (showTopWideLine ? 1 : 0);
        return result;
    }

}
