package com.wellatro.news.event.xima;

import com.wellatro.news.event.IBaseEvent;

/**
 * A ranking category was picked on the leader board tab of the given kind.
 */
public class XimaRankCategorySelectEvent implements IBaseEvent {
    public String kind;
    public int id;

    public XimaRankCategorySelectEvent(String kind, int id) {
        this.kind = kind;
        this.id = id;
    }
}
