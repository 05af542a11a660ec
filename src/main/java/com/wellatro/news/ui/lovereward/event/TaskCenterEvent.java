/*
 * Empty marker type; unlike its sibling events, it does not implement IBaseEvent.
 */
package com.wellatro.news.ui.lovereward.event;

public class TaskCenterEvent {
}
