/*
 * Event object carrying two tab flags; the constructor stores isMineTab in mIsFMTab and
 * isProfileTab in mIsProfileTab.
 */
package com.wellatro.news.extensions.audio.event;

import com.wellatro.news.event.IBaseEvent;

public class ExpandableVisibleEvent implements IBaseEvent {
    public boolean mIsFMTab;
    public boolean mIsProfileTab;

    public ExpandableVisibleEvent(boolean isMineTab, boolean isProfileTab) {
        mIsFMTab = isMineTab;
        mIsProfileTab = isProfileTab;
    }
}
