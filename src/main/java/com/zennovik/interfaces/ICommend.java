package com.zennovik.interfaces;

import com.zennovik.start.IEvent;

/** A dispatched command with a log tag, a numeric tag, a result and its lifecycle. */
public interface ICommend extends IEvent {
    void onTimeOut();

    void onDestroy();

    void setLogTag(String tag);

    String getLogTag();

    Object getResult();

    void setResult(Object result);

    void setTag(int tag);

    int getTag();
}
