/*
 * Event with no fields, so its type is the only information it carries.
 */
package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

public class NewsToHomeEvent implements IBaseEvent {
}
