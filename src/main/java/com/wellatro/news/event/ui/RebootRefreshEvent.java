package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/**
 * The reboot recommendation page asks its tab to refresh.
 */
public class RebootRefreshEvent implements IBaseEvent {
}
