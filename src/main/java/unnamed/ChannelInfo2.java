/*
 * Holds a flat copy of one channel's name, id and source id plus the position, category and source
 * string given by the caller; fillFromChannel sets all six fields at once.
 */
package unnamed;

import com.wellatro.news.data.Channel;

public class ChannelInfo2 {
    public int position;
    public String channelName;  //频道名
    public String channelId;  //频道id
    public String fromId;  //频道源id
    public String category;
    public String source;

    public String getFromId() {
        return fromId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCategory() {
        return category;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Position, source and category are written before the Channel is read, so a null channel
     * throws only after those three fields have already changed.
     */
    public void fillFromChannel(int position, String category, String source, Channel channel) {
        this.position = position;
        this.source = source;
        this.category = category;
        this.fromId = channel.fromId;
        this.channelId = channel.id;
        this.channelName = channel.name;
    }
}
