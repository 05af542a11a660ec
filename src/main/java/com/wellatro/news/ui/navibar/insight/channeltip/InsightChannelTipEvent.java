/*
 * Empty event type that implements IBaseEvent and carries no fields.
 */
package com.wellatro.news.ui.navibar.insight.channeltip;

import com.wellatro.news.event.IBaseEvent;

public class InsightChannelTipEvent implements IBaseEvent {
}
