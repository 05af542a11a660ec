package com.wellatro.news.ui.interestsplash.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * Posted when the user has finished choosing interests, so the channel pages can refresh.
 */
public class InterestChoiceFinishEvent implements IBaseEvent {
}
