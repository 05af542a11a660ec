package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/**
 * The short video tab should show its red dot.
 */
public class ShowRedDotEvent implements IBaseEvent {
}
