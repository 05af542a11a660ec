package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/**
 * Whether the profile page's "version update" row shows the new-version mark; the no-argument
 * event hides it.
 */
public class UpdateVersionNewIconEvent implements IBaseEvent {
    private final boolean showNewIcon;

    public UpdateVersionNewIconEvent(){
        this(false);
    }

    public UpdateVersionNewIconEvent(boolean showNewIcon) {
        this.showNewIcon = showNewIcon;
    }

    public boolean isShowNewIcon() {
        return showNewIcon;
    }
}
