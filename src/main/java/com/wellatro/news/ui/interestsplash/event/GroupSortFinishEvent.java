package com.wellatro.news.ui.interestsplash.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * Posted when the groups have been sorted after the interest choice.
 */
public class GroupSortFinishEvent implements IBaseEvent {
}
