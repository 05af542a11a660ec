package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/**
 * The open content was reported by the user.
 */
public class AccuseContentEvent implements IBaseEvent {
}
