/*
 * Carries the single channel id that a discovery refresh is sent with, and derives it from a
 * ChannelData.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.thor.domain.bean.RefreshRequest;

public class DiscoveryRequest extends RefreshRequest {

  public String channelId;

  public DiscoveryRequest(String channelId) {
    this.channelId = channelId;
  }

  /**
   * A null data or a null channel gives an empty id instead of throwing. Otherwise channel.fromId
   * is copied as is, and it may itself be null.
   */
  public static DiscoveryRequest fromChannelData(ChannelData data) {
    String fromId = "";
    Channel channel;
    if (data != null && (channel = data.channel) != null) {
      fromId = channel.fromId;
    }
    return new DiscoveryRequest(fromId);
  }

}
