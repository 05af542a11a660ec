/*
 * Event that carries an int operation code to be applied on an adapter. The code is annotated with
 * OPRANGE.
 */
package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import com.wellatro.news.event.IBaseEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 在Adapter上的操作所使用的事件
 */
public class AdapterOpsEvent implements IBaseEvent {

    /**
     * This annotation uses source retention, so it is dropped at compile time and does not exist
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OPRANGE {
    }

    public int op;

    public AdapterOpsEvent(@AdapterOpsEvent.OPRANGE int op) {
        this.op = op;
    }
}
