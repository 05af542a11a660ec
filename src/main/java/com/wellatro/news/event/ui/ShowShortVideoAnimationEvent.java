package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/** Asks the home screen to play the animation of the short video tab. */
public class ShowShortVideoAnimationEvent implements IBaseEvent {
}
