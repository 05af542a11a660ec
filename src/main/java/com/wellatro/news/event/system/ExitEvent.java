package com.wellatro.news.event.system;

import com.wellatro.news.event.IBaseEvent;

/**
 * The home screen is exiting the app.
 */
public class ExitEvent implements IBaseEvent {
}
