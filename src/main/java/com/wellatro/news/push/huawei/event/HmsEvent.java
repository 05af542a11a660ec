/*
 * Event type with no fields or methods, so it carries no data.
 */
package com.wellatro.news.push.huawei.event;

public class HmsEvent {
}
