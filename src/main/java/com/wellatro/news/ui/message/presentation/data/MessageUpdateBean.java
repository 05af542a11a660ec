/*
 * Copies the counters and tip of an update-count Response into a mutable holder. The list fields
 * of the response are not read.
 */
package com.wellatro.news.ui.message.presentation.data;

import com.wellatro.news.ui.message.domain.interactor.Response;

public class MessageUpdateBean {
    public int updateCount = 0;
    public int interactiveCount = 0;
    public int notificationCount = 0;
    public String updateTips = "";
    public int msgTipAction;

    public MessageUpdateBean(Response response, boolean ignoreTips) {
        this.updateCount = response.mUpdateCount;
        // With ignoreTips set, the tip text is blanked, but the tip action is still copied.
        this.updateTips = ignoreTips ? "" : response.mTips;
        this.msgTipAction = response.mTipMsgAction;
        this.interactiveCount = response.mInteractiveCount;
        this.notificationCount = response.mNotificationCount;
    }

    /**
     * Resets the counts and the tip together, but leaves msgTipAction unchanged.
     */
    public void clearData(){
        updateTips = "";
        updateCount = 0;
        this.interactiveCount = 0;
        this.notificationCount = 0;
    }

    public void clearTips(){
        updateTips = "";
    }
}
