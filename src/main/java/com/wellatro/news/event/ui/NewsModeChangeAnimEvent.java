/*
 * Event with a single public success flag, set by the constructor and read directly because there
 * is no getter.
 */
package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

public class NewsModeChangeAnimEvent implements IBaseEvent {

    public boolean isChangeSuccess;//是否是事件成功标识

    public NewsModeChangeAnimEvent(boolean changeModeSuccess) {
        this.isChangeSuccess = changeModeSuccess;
    }

}
