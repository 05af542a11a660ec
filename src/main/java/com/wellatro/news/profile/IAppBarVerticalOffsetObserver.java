package com.wellatro.news.profile;

/**
 * A profile page fragment told where the app bar stands.
 */
public interface IAppBarVerticalOffsetObserver {
    /**
     * 0: fully collapsed, 1: fully expanded, 2: in between.
     */
    void notifyAppBarVerticalOffset(int appBarLayoutStatus);
}
