package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/** The configuration (orientation, font scale, night mode) of the app changed. */
public class ConfigurationChangedEvent implements IBaseEvent {
}
