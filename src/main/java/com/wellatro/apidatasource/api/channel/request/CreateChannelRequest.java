/*
 * Builds the JSON body for creating channels, either from a list of channel ids or from one
 * keyword. The Builder collects the settings, and buildChannel or buildKeyword turns them into a
 * list of CreatedChannelsBean entries. The private constructor then copies the builder's position,
 * group id and that list into the request. Every entry gets the same group id, insert position and
 * book position, and entries built from ids also share one create status.
 */
package com.wellatro.apidatasource.api.channel.request;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

@Keep
public class CreateChannelRequest {

    public static final int STATUS_NORMAL = 0;

    /**
     * 强制插值
     */
    public static final int STATUS_FORCE_PREORDER = 9;

    /**
     * 弱关注进频道（省级分频道）
     */
    public static final int STATUS_WEAK = 2;

    /**
     * 创建批量的
     */
    public static final int STATUS_BATCH = 10;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATUS_NORMAL, STATUS_WEAK, STATUS_FORCE_PREORDER, STATUS_BATCH})
    public @interface ChannelCreateStatus {
    }

    public List<CreatedChannelsBean> created_channels;

    public String position;

    /**
     * 用户自定义分组
     */
    @Expose(serialize = false ,deserialize = false)
    public String groupId;


    private CreateChannelRequest(Builder builder) {
        this.position=builder.position;
        this.groupId = builder.mGroupId;
        this.created_channels = builder.created_channels;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder to build {@link CreateChannelRequest}.
     * <p>
     * Call {@link #buildChannel()} to create channels by id.
     * Call {@link #buildKeyword()} to create a keyword channel.
     */
    public static final class Builder {

        public String position;
        public String[] mChannelIds;
        public String[] mChannelNames;
        public String mGroupId = null;
        public String mKeyword;
        public String mWordId;
        /**
         * -1 means unset; both build paths turn any negative value into insert_at 0, so -1 gives 0
         * and 3 gives 3.
         */
        public int mInsertAt = -1;
        public int mBookPosition;
        public int mCreateStauts = STATUS_NORMAL;

        public List<CreatedChannelsBean> created_channels;

        private Builder() {
        }

        public Builder position(String val) {
            position = val;
            return this;
        }

        public Builder mInsertAt(int val) {
            mInsertAt = val;
            return this;
        }

        public Builder mChannelIds(String... val) {
            mChannelIds = val;
            return this;
        }

        /**
         * A null list leaves any earlier ids in place; otherwise the list is copied into a new
         * array of the same size.
         */
        public Builder mChannelIds(List<String> channelLists) {
            if (channelLists != null) {
                mChannelIds = new String[channelLists.size()];
                channelLists.toArray(mChannelIds);
            }
            return this;
        }

        public Builder mChannelNames(String... val) {
            mChannelNames = val;
            return this;
        }

        public Builder mGroupId(String val) {
            mGroupId = val;
            return this;
        }

        public Builder mKeyword(String val) {
            mKeyword = val;
            return this;
        }

        public Builder mBookPosition(int val) {
            mBookPosition = val;
            return this;
        }

        public Builder mCreateStatus(@ChannelCreateStatus int val) {
            mCreateStauts = val;
            return this;
        }

        /**
         * Fills created_channels from the ids and wraps it in a request. With no ids, the list
         * keeps whatever an earlier build left, which is null on a fresh builder.
         */
        public CreateChannelRequest buildChannel() {
            buildWithChannelId();
            return new CreateChannelRequest(this);
        }

        public CreateChannelRequest buildKeyword() {
            buildWithWord();
            return new CreateChannelRequest(this);
        }

        public final void buildWithChannelId() {
            if (mChannelIds == null) {
                return;
            }
            created_channels = new ArrayList<>();
            CreatedChannelsBean bean;
            for (String id : mChannelIds) {
                // Null ids are skipped, so ids {"7", null, "9"} give two entries.
                if(id==null){
                    continue;
                }
                bean = new CreatedChannelsBean();
                bean.channel_id = id;
                bean.group_id = mGroupId;
                bean.insert_at = mInsertAt >= 0 ? mInsertAt : 0;
                bean.book_position = mBookPosition;
                bean.create_status = mCreateStauts;
                created_channels.add(bean);
            }
        }

        public final void buildWithWord() {
            if (mKeyword == null) {
                return;
            }
            created_channels = new ArrayList<>();
            // Builds exactly one entry named after the keyword, with one selected word of type
            // token whose display is the keyword and whose word_id comes from mWordId. channel_id
            // stays null and create_status stays 0, which equals STATUS_NORMAL.
            CreatedChannelsBean bean = new CreatedChannelsBean();
            bean.name = mKeyword;
            bean.group_id = mGroupId;
            bean.insert_at = mInsertAt >= 0 ? mInsertAt : 0;
            bean.book_position = mBookPosition;
            CreatedChannelsBean.SelectedWordsBean wordBean = new CreatedChannelsBean.SelectedWordsBean();
            wordBean.display = mKeyword;
            wordBean.type = "token";
            wordBean.word_id = mWordId;
            bean.selected_words = new ArrayList<>();
            bean.selected_words.add(wordBean);
            created_channels.add(bean);
        }
    }

    @Keep
    public static class CreatedChannelsBean {
        public int book_position;
        public String channel_id;
        public String name;
        public int insert_at;
        public String group_id;
        public int create_status;

        public List<SelectedWordsBean> selected_words;

        @Keep
        public static class SelectedWordsBean {
            public String display;
            public String type;
            public String word_id;
        }
    }
}
