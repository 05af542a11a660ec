/*
 * Wraps one list entry with a view type, its payload, a selection flag, an optional ad type and a
 * position, and gives it value equality over all five fields.
 */
package unnamed;

import com.wellatro.ad.ContentAdType;

public class CommentViewItem<E> {
    public E data;
    public boolean selected;
    public final int type;
    public final ContentAdType adType;
    public int position;

    public CommentViewItem(int type, E data) {
        this(type, data, -1, false, null);
    }

    public CommentViewItem(int type, E data, int position) {
        this(type, data, position, false, null);
    }

    public CommentViewItem(int type, E data, boolean selected) {
        this(type, data, -1, selected, null);
    }

    /**
     * Every other constructor funnels here; the short forms pass position -1, selected false and a
     * null adType.
     */
    public CommentViewItem(int type, E data, int position, boolean selected, ContentAdType adType) {
        this.type = type;
        this.data = data;
        this.selected = selected;
        this.adType = adType;
        this.position = position;
    }

    /**
     * Ad rows always get view type 1024 and are never selected at creation.
     */
    public CommentViewItem(ContentAdType adType, E data, int position) {
        this(1024, data, position, false, adType);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a plain
        // CommentViewItem.
        if (o == null || CommentViewItem.class != o.getClass()) return false;

        CommentViewItem that = (CommentViewItem) o;

        if (type != that.type) return false;
        if (selected != that.selected) return false;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (position != that.position) return false;
        return adType == that.adType;
    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (adType != null ? adType.hashCode() : 0);
        // Adding 1 to position makes the default -1 contribute 0; the hash uses the same fields as
        // equals, so equal items hash alike.
        result = 31 * result + position + 1;
        return result;
    }

    @Override
    public String toString() {
        // selected and adType are left out of the text form.
        return "CommentViewItem{" +
                "type=" + type +
                ", data=" + data +
                ", position=" + position +
                '}';
    }
}
