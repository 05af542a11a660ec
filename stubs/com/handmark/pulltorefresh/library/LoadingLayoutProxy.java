// Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, not served by any registry):
// a working pull-down-to-refresh container with the members the app calls.
package com.handmark.pulltorefresh.library;

import java.util.LinkedHashSet;
import java.util.Set;

/** Hands each call on to the header and/or footer it was made for. */
public class LoadingLayoutProxy implements ILoadingLayout {
    private final Set<LoadingLayout> layouts = new LinkedHashSet<>();

    void addLayout(LoadingLayout layout) {
        if (layout != null) {
            layouts.add(layout);
        }
    }

    @Override
    public void setPullLabel(CharSequence label) {
        for (LoadingLayout l : layouts) {
            l.setPullLabel(label);
        }
    }

    @Override
    public void setReleaseLabel(CharSequence label) {
        for (LoadingLayout l : layouts) {
            l.setReleaseLabel(label);
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence label) {
        for (LoadingLayout l : layouts) {
            l.setRefreshingLabel(label);
        }
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        for (LoadingLayout l : layouts) {
            l.setLastUpdatedLabel(label);
        }
    }

    @Override
    public void setHeaderTextColor(int color) {
        for (LoadingLayout l : layouts) {
            l.setHeaderTextColor(color);
        }
    }

    @Override
    public void setHeaderBackGroundColor(int color) {
        for (LoadingLayout l : layouts) {
            l.setHeaderBackGroundColor(color);
        }
    }

    @Override
    public void setColor(int color) {
        for (LoadingLayout l : layouts) {
            l.setColor(color);
        }
    }

    @Override
    public void setRootDrawable(android.graphics.drawable.Drawable drawable, boolean stretch) {
        for (LoadingLayout l : layouts) {
            l.setRootDrawable(drawable, stretch);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        for (LoadingLayout l : layouts) {
            l.setVisibility(visibility);
        }
    }

    @Override
    public void disableRootDrawable() {
        for (LoadingLayout l : layouts) {
            l.disableRootDrawable();
        }
    }

    @Override
    public void setRefreshTip(CharSequence tip) {
        for (LoadingLayout l : layouts) {
            l.setRefreshTip(tip);
        }
    }
}
