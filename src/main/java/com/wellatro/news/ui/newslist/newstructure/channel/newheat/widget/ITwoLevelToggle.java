package com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget;

/**
 * Opens and closes the second level ("two level") panel above the new heat channel.
 */
public interface ITwoLevelToggle {

    void openTwoLevel();

    /**
     * @param force true closes the panel on the next release even while the user is dragging it
     */
    void closeTwoLevel(boolean force);
}
