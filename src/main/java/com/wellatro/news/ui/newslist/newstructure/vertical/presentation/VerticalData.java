/*
 * Carries the identifiers of one vertical page and of its group and channel, from the code that
 * opens the page into its fragment and Dagger module. Instances can't be changed after they are
 * made, and they are made only through the nested Builder, whose setters return the builder for
 * chaining. Serializable lets an instance be stored in a fragment's argument Bundle under the
 * VERTICAL_DATA key.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.presentation;

import com.wellatro.news.data.base.IUnique;

import java.io.Serializable;

public class VerticalData implements Serializable, IUnique {
    public static final String VERTICAL_DATA = "vertical_data";
    /**
     * Fixed so that instances serialized into saved Bundles still read back after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 2471055249553250057L;

    public final int sourceType;
    public final String verticalId;
    public final String verticalName;
    public final String verticalTemplate;
    public final String groupId;
    public final String groupFromId;
    public final String channelId;
    public final String channelFromid;
    public final String channelChildFromId;

    private VerticalData(Builder builder) {
        // sourceType is always 24, whatever the builder holds; the builder has no setter for it.
        this.sourceType = 24;
        this.verticalId = builder.verticalId;
        this.verticalName = builder.verticalName;
        this.verticalTemplate = builder.verticalTemplate;
        this.groupFromId = builder.groupFromId;
        this.groupId = builder.groupId;
        this.channelId = builder.channelId;
        this.channelFromid = builder.channelFromid;
        this.channelChildFromId = builder.channelChildFromId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public String verticalId;
        public String verticalName;
        public String verticalTemplate;
        public String groupId;
        public String groupFromId;
        public String channelId;
        public String channelFromid;
        public String channelChildFromId;

        private Builder() {
        }

        public Builder verticalId(String val) {
            verticalId = val;
            return this;
        }

        public Builder verticalName(String val) {
            verticalName = val;
            return this;
        }

        public Builder verticalTemplate(String val) {
            verticalTemplate = val;
            return this;
        }

        public Builder groupId(String val) {
            groupId = val;
            return this;
        }

        public Builder groupFromId(String val) {
            groupFromId = val;
            return this;
        }

        public Builder channelFromid(String val) {
            channelFromid = val;
            return this;
        }

        public Builder channelId(String val) {
            channelId = val;
            return this;
        }

        public Builder channelChildFromId(String val) {
            channelChildFromId = val;
            return this;
        }

        public VerticalData build() {
            // build does no checks, so any builder field left unset stays null in the built
            // object.
            return new VerticalData(this);
        }
    }

    @Override
    public String getUniqueIdentify() {
        // Only these four fields form the identity, so two objects that differ only in groupId or
        // a channel field count as the same. A null field is joined as the text null: id "7", name
        // null, template "t", groupFromId "g" gives "7nulltg".
        return verticalId + verticalName + verticalTemplate + groupFromId;
    }
}
