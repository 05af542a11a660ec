/*
 * Event carrying a single isSensor flag, which is read and written through a getter and a setter.
 */
package com.wellatro.news.ui.settings;

import com.ximalaya.ting.android.opensdk.model.xdcs.BaseEvent;

public class SettingSensorEvent extends BaseEvent {
    public boolean isSensor;

    public boolean isSensor() {
        return isSensor;
    }

    public void setSensor(boolean sensor) {
        isSensor = sensor;
    }
}
