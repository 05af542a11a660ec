package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/**
 * The expandable audio player was extended or shrunk.
 */
public class ExpanablePlayerExtendOrShrinkEvent implements IBaseEvent {
}
