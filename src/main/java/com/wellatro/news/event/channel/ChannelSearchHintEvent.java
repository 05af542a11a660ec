/*
 * Deprecated event pairing a channel id with its search hint text.
 */
package com.wellatro.news.event.channel;

import com.wellatro.news.event.IBaseEvent;

@Deprecated
public class ChannelSearchHintEvent implements IBaseEvent {
    public String mChannelId;
    public String mSearchHint;
}
