/*
 * Value holder for a channel divider's title and icon resource id, compared by value.
 */
package com.wellatro.news.ui.comment.data;

public class ChannelDivider {
    public String title;
    public int iconId;

    public ChannelDivider(String title, int iconId) {
        this.title = title;
        this.iconId = iconId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChannelDivider divider = (ChannelDivider) o;

        // Two dividers are equal when their icon ids match and their titles are both null or
        // equal. hashCode uses the same two fields, so equal objects hash alike.
        return iconId == divider.iconId && !(title != null ? !title.equals(divider.title) : divider.title != null);

    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + iconId;
        return result;
    }
}
