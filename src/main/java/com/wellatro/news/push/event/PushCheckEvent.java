package com.wellatro.news.push.event;

public class PushCheckEvent {
    public boolean needRemove;

    public PushCheckEvent(boolean needRemove) {
        this.needRemove = needRemove;
    }

    public boolean isNeedRemove() {
        return needRemove;
    }
}
