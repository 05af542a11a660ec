/*
 * Topic list reply: filter checks whether the page is usable and prunes incomplete topics in
 * place, after which getTopics and hasMore expose the result. Topic and Channel implement
 * Parcelable so topics can be passed in a Parcel, and each constructor reads values in the same
 * order its writeToParcel writes them.
 */
package com.wellatro.apidatasource.api.talk.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

import java.util.Iterator;
import java.util.List;

@Keep
public class QueryTopicsModel extends BaseBean {
    private boolean hasmore;
    private List<Topic> result;

    @Keep
    public static class Channel implements Parcelable {
        private String topicSummary;

        public Channel(Parcel source) {
            topicSummary = source.readString();
        }

        public static final Creator<Channel> CREATOR = new Creator<Channel>() {

            @Override
            public Channel createFromParcel(Parcel in) {
                return new Channel(in);
            }

            @Override
            public Channel[] newArray(int size) {
                return new Channel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(topicSummary);
        }
    }

    @Keep
    public static class Topic implements Parcelable {
        private String name;
        private String fromid;
        private String card_bg;
        private Channel channel;

        /**
         * The read order name, fromid, card_bg, channel must match writeToParcel; swapping two
         * reads would put one string into the other field.
         */
        public Topic(Parcel source) {
            name = source.readString();
            fromid = source.readString();
            card_bg = source.readString();
            channel = source.readParcelable(Channel.class.getClassLoader());
        }

        public static final Creator<Topic> CREATOR = new Creator<Topic>() {

            @Override
            public Topic createFromParcel(Parcel in) {
                return new Topic(in);
            }

            @Override
            public Topic[] newArray(int size) {
                return new Topic[size];
            }
        };

        public String getFromId() {
            return fromid;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns an empty string when no channel was set, so callers need no null check on
         * channel.
         */
        public String getTopicSummary() {
            if (null == channel) {
                return "";
            } else {
                return channel.topicSummary;
            }
        }

        public String getCardBackground() {
            return card_bg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(fromid);
            dest.writeString(card_bg);
            dest.writeParcelable(channel, flags);
        }
    }

    /**
     * Valid when result has entries or hasmore is false. With an empty result and hasmore true it
     * returns false and leaves the list as is; with a null result and hasmore false it returns
     * true and getTopics still returns null. When valid, null topics and those with an empty name
     * or fromid are removed, and true is returned even if that empties the list.
     */
    public boolean filter() {
        final boolean isValid = ((result != null && !result.isEmpty()) || !hasmore);
        if (isValid && result != null && !result.isEmpty()) {
            for (Iterator<Topic> iter = result.iterator(); iter.hasNext(); ) {
                final Topic topic = iter.next();
                if (topic == null || TextUtils.isEmpty(topic.name) || TextUtils.isEmpty(topic.fromid)) {
                    iter.remove();
                }
            }
        }

        return isValid;
    }

    /**
     * Returns the same list that filter prunes, not a copy.
     */
    public List<Topic> getTopics() {
        return result;
    }

    public boolean hasMore() {
        return hasmore;
    }
}
