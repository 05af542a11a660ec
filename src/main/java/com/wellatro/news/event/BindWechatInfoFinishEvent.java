/*
 * Event that carries one info string, set at construction and read through getInfo.
 */
package com.wellatro.news.event;

public class BindWechatInfoFinishEvent implements IBaseEvent {

    public String info;

    public BindWechatInfoFinishEvent(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
