// Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, not served by any registry):
// a working pull-down-to-refresh container with the members the app calls.
package com.handmark.pulltorefresh.library;

/** Text and colours of the header (and footer) shown while pulling and refreshing. */
public interface ILoadingLayout {
    void setPullLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);

    void setLastUpdatedLabel(CharSequence label);

    void setHeaderTextColor(int color);

    void setHeaderBackGroundColor(int color);

    /** Shows a one-line result (for example "5 new articles") until the next pull. */
    void setRefreshTip(CharSequence tip);

    /** Drops the layout's own background, so the view behind it shows through. */
    void disableRootDrawable();

    /** The accent colour of the layout (its background). */
    void setColor(int color);

    /** An image shown behind the label; stretch makes it fill the layout. */
    void setRootDrawable(android.graphics.drawable.Drawable drawable, boolean stretch);

    void setVisibility(int visibility);
}
