package com.wellatro.news.event.login;

import com.wellatro.news.event.IBaseEvent;

/**
 * The Oppo login plugin is installed and ready.
 */
public class OppoLoginPluginPrepared implements IBaseEvent {
}
