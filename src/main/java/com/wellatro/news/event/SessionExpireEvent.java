package com.wellatro.news.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * The login session expired; posted sticky, at most one pending.
 */
public class SessionExpireEvent implements IBaseEvent {
}
