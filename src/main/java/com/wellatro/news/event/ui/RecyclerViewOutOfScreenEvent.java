package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/**
 * The content list scrolled out of the screen.
 */
public class RecyclerViewOutOfScreenEvent implements IBaseEvent {
}
