/*
 * Lets a share adapter supply report identifiers, page and channel data; DefaultShareListener
 * reads getId from adapters implementing it when logging a WEIXIN share failure.
 */
package com.wellatro.news.ui.share2.business;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;

public interface IShareReport {
    @Nullable
    public String getId();

    public int getPage();

    @Nullable
    public String getImpId();

    //频道Id
    @Nullable
    public String getChannelId();

    //频道
    @Nullable
    public Channel getChannel();

    public String getDoubleTitle();

    public int getActionMethod();
}
