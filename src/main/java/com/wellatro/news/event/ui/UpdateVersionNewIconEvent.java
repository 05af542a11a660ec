package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/**
 * Carries no data; this explicit constructor adds nothing beyond the default one.
 */
public class UpdateVersionNewIconEvent implements IBaseEvent {
    public UpdateVersionNewIconEvent(){
    }
}
