/*
 * Carries a channel's id and name through a Parcel, so only these two strings cross screens. It
 * can be made from a Channel and turned back into one.
 */
package com.wellatro.news.interest;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.wellatro.news.data.Channel;

public class InterestChannelBridge implements Parcelable {
    public String mChannelId;
    public String mChannelName;

    public InterestChannelBridge() {

    }

    /**
     * Reads in the same order as writeToParcel writes, so both must change together.
     */
    public InterestChannelBridge(Parcel source) {
        mChannelId = source.readString();
        mChannelName = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mChannelId);
        dest.writeString(mChannelName);
    }

    public static final Creator<InterestChannelBridge> CREATOR = new Creator<InterestChannelBridge>() {
        @Override
        public InterestChannelBridge createFromParcel(Parcel source) {
            return new InterestChannelBridge(source);
        }

        @Override
        public InterestChannelBridge[] newArray(int size) {
            return new InterestChannelBridge[size];
        }
    };

    /**
     * Prefers the channel's id and falls back to fromId when id is null or empty. The name is
     * copied as is.
     */
    public static InterestChannelBridge fromChannel(Channel channel) {
        InterestChannelBridge bridge = new InterestChannelBridge();
        if (!TextUtils.isEmpty(channel.id)) {
            bridge.mChannelId = channel.id;
        } else {
            bridge.mChannelId = channel.fromId;
        }

        bridge.mChannelName = channel.name;
        return bridge;
    }

    /**
     * Writes the single stored id into both id and fromId, so a Channel with different values for
     * the two does not survive the round trip unchanged.
     */
    public Channel toChannel() {
        Channel channel = new Channel();
        channel.fromId = mChannelId;
        channel.id = mChannelId;
        channel.name = mChannelName;
        return channel;
    }
}
