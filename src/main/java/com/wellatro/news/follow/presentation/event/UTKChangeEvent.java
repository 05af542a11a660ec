/*
 * Event carrying a user's previous and replacement utk values.
 */
package com.wellatro.news.follow.presentation.event;

import com.wellatro.news.event.IBaseEvent;

public class UTKChangeEvent implements IBaseEvent {
    public String mOldUtk;
    public String mNewUtk;
}
