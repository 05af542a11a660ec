/*
 * Event object that carries a NewHeatAudioBean and an audio status flag; the fields are public, so
 * they can be set directly or through the setters, and nothing checks the bean for null.
 */
package com.wellatro.news.ui.newslist.cardWidgets.newheat.event;

import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.extensions.audio.NewHeatAudioBean;

/**
 *
 * @description 日常事件
 */
public class DailyEvent implements IBaseEvent {
    public NewHeatAudioBean bean;
    public boolean audioStatus;

    public NewHeatAudioBean getBean() {
        return bean;
    }

    public void setBean(NewHeatAudioBean bean) {
        this.bean = bean;
    }

    public boolean isAudioStatus() {
        return audioStatus;
    }

    public void setAudioStatus(boolean audioStatus) {
        this.audioStatus = audioStatus;
    }
}
