/*
 * Holds one flat record of string identifiers plus a repeated list of key/value pairs, and
 * converts it to and from the protocol buffer wire format using the nano runtime. Each field has a
 * fixed field number: the strings use 1 through 22 and the nested TransInfoEntry list uses 23.
 * Serialization skips null or empty strings, so writeTo and computeSerializedSize must apply the
 * same tests to agree on the byte count. Parsing runs mergeFrom over a tag loop that overwrites
 * strings and appends list entries to whatever the object already holds.
 */
package com.wellatro.news.report.protoc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Entity extends MessageNano {
    /**
     * Shared zero-length array created on first use by emptyArray; volatile so the double-checked
     * lazy initialization publishes it correctly to other threads.
     */
    private static volatile Entity[] _emptyArray;
    public String actionId;
    public String cardSubtype;
    public String channelFromId;
    public String channelId;
    public String channelName;
    public String ctype;
    public String docId;
    public String envChannelId;
    public String goodsId;
    public String groupFromId;
    public String groupId;
    public String imageId;
    public String impid;
    public String impressionId;
    public String interestId;
    public String mtype;
    public String pageId;
    public String sourceDocId;
    public String subFromId;
    /**
     * Entries encoded under field 23; clear sets this to the shared empty array rather than null,
     * though serialization also tolerates null and skips null elements.
     */
    public Entity.TransInfoEntry[] transInfo;
    public String url;
    public String urlType;
    public String word;

    /**
     * Returns one shared zero-length Entity array, created under the runtime's lazy-init lock; the
     * second null check inside the lock stops two racing threads from each creating one.
     */
    public static Entity[] emptyArray() {
        if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if(_emptyArray == null) {
                    _emptyArray = new Entity[0];
                }
            }
        }

        return _emptyArray;
    }

    public Entity() {
        // Resets every field to its default, so a new message starts in the same state as one
        // after clear.
        this.clear();
    }

    /**
     * Restores defaults: every string becomes empty, the list becomes the shared empty array, and
     * a cachedSize of -1 marks the stored size as unknown so it is computed again. Returns this
     * for chaining.
     */
    public Entity clear() {
        this.docId = "";
        this.channelId = "";
        this.channelFromId = "";
        this.groupId = "";
        this.groupFromId = "";
        this.impressionId = "";
        this.pageId = "";
        this.interestId = "";
        this.sourceDocId = "";
        this.word = "";
        this.actionId = "";
        this.channelName = "";
        this.url = "";
        this.ctype = "";
        this.imageId = "";
        this.envChannelId = "";
        this.mtype = "";
        this.urlType = "";
        this.cardSubtype = "";
        this.impid = "";
        this.subFromId = "";
        this.goodsId = "";
        // Reuses the single shared empty array, so clearing allocates nothing for the list.
        this.transInfo = Entity.TransInfoEntry.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each string is written only when it is neither null nor empty; "".equals(null) is false,
        // so the separate null check is what excludes null. An empty string produces no bytes and
        // reads back as the default.
        if(!"".equals(this.docId) && this.docId != null) {
            output.writeString(1, this.docId);
        }

        if(!"".equals(this.channelId) && this.channelId != null) {
            output.writeString(2, this.channelId);
        }

        if(!"".equals(this.channelFromId) && this.channelFromId != null) {
            output.writeString(3, this.channelFromId);
        }

        if(!"".equals(this.groupId) && this.groupId != null) {
            output.writeString(4, this.groupId);
        }

        if(!"".equals(this.groupFromId) && this.groupFromId != null) {
            output.writeString(5, this.groupFromId);
        }

        if(!"".equals(this.impressionId) && this.impressionId != null) {
            output.writeString(6, this.impressionId);
        }

        if(!"".equals(this.pageId) && this.pageId != null) {
            output.writeString(7, this.pageId);
        }

        if(!"".equals(this.interestId) && this.interestId != null) {
            output.writeString(8, this.interestId);
        }

        if(!"".equals(this.sourceDocId) && this.sourceDocId != null) {
            output.writeString(9, this.sourceDocId);
        }

        if(!"".equals(this.word) && this.word != null) {
            output.writeString(10, this.word);
        }

        if(!"".equals(this.actionId) && this.actionId != null) {
            output.writeString(11, this.actionId);
        }

        if(!"".equals(this.channelName) && this.channelName != null) {
            output.writeString(12, this.channelName);
        }

        if(!"".equals(this.url) && this.url != null) {
            output.writeString(13, this.url);
        }

        if(!"".equals(this.ctype) && this.ctype != null) {
            output.writeString(14, this.ctype);
        }

        if(!"".equals(this.imageId) && this.imageId != null) {
            output.writeString(15, this.imageId);
        }

        if(!"".equals(this.envChannelId) && this.envChannelId != null) {
            output.writeString(16, this.envChannelId);
        }

        if(!"".equals(this.mtype) && this.mtype != null) {
            output.writeString(17, this.mtype);
        }

        if(!"".equals(this.urlType) && this.urlType != null) {
            output.writeString(18, this.urlType);
        }

        if(!"".equals(this.cardSubtype) && this.cardSubtype != null) {
            output.writeString(19, this.cardSubtype);
        }

        if(!"".equals(this.impid) && this.impid != null) {
            output.writeString(20, this.impid);
        }

        if(!"".equals(this.subFromId) && this.subFromId != null) {
            output.writeString(21, this.subFromId);
        }

        if(!"".equals(this.goodsId) && this.goodsId != null) {
            output.writeString(22, this.goodsId);
        }

        // Each non-null entry is written as its own length-delimited message with field number 23,
        // in array order; null slots are skipped, so they disappear on a round trip.
        if(this.transInfo != null && this.transInfo.length > 0) {
            for(int i = 0; i < this.transInfo.length; ++i) {
                Entity.TransInfoEntry element = this.transInfo[i];
                if(element != null) {
                    // writeMessage writes the entry's size before its bytes, so the entry's own
                    // size computation runs as part of this call.
                    output.writeMessage(23, element);
                }
            }
        }

        // Lets the base class append its own contribution after the known fields.
        super.writeTo(output);
    }

    /**
     * Sums the encoded size of exactly the fields writeTo emits, under the same null and empty
     * tests; if the two methods disagree, the length prefix written for this message inside a
     * parent would not match its bytes.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(!"".equals(this.docId) && this.docId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.docId);
        }

        if(!"".equals(this.channelId) && this.channelId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.channelId);
        }

        if(!"".equals(this.channelFromId) && this.channelFromId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.channelFromId);
        }

        if(!"".equals(this.groupId) && this.groupId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.groupId);
        }

        if(!"".equals(this.groupFromId) && this.groupFromId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.groupFromId);
        }

        if(!"".equals(this.impressionId) && this.impressionId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.impressionId);
        }

        if(!"".equals(this.pageId) && this.pageId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.pageId);
        }

        if(!"".equals(this.interestId) && this.interestId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.interestId);
        }

        if(!"".equals(this.sourceDocId) && this.sourceDocId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.sourceDocId);
        }

        if(!"".equals(this.word) && this.word != null) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.word);
        }

        if(!"".equals(this.actionId) && this.actionId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.actionId);
        }

        if(!"".equals(this.channelName) && this.channelName != null) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.channelName);
        }

        if(!"".equals(this.url) && this.url != null) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.url);
        }

        if(!"".equals(this.ctype) && this.ctype != null) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.ctype);
        }

        if(!"".equals(this.imageId) && this.imageId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.imageId);
        }

        if(!"".equals(this.envChannelId) && this.envChannelId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.envChannelId);
        }

        if(!"".equals(this.mtype) && this.mtype != null) {
            size += CodedOutputByteBufferNano.computeStringSize(17, this.mtype);
        }

        if(!"".equals(this.urlType) && this.urlType != null) {
            size += CodedOutputByteBufferNano.computeStringSize(18, this.urlType);
        }

        if(!"".equals(this.cardSubtype) && this.cardSubtype != null) {
            size += CodedOutputByteBufferNano.computeStringSize(19, this.cardSubtype);
        }

        if(!"".equals(this.impid) && this.impid != null) {
            size += CodedOutputByteBufferNano.computeStringSize(20, this.impid);
        }

        if(!"".equals(this.subFromId) && this.subFromId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(21, this.subFromId);
        }

        if(!"".equals(this.goodsId) && this.goodsId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(22, this.goodsId);
        }

        if(this.transInfo != null && this.transInfo.length > 0) {
            for(int i = 0; i < this.transInfo.length; ++i) {
                Entity.TransInfoEntry element = this.transInfo[i];
                if(element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(23, element);
                }
            }
        }

        return size;
    }

    /**
     * Reads tags until the input ends and assigns each known field; a tag is the field number
     * shifted left three bits plus the wire type, so 10 is field 1 length-delimited and 178 is
     * field 22. A string field seen twice keeps the last value.
     */
    public Entity mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                // readTag yields 0 at the end of the input, which ends the merge normally.
                case 0:
                    return this;
                case 10:
                    this.docId = input.readString();
                    break;
                case 18:
                    this.channelId = input.readString();
                    break;
                case 26:
                    this.channelFromId = input.readString();
                    break;
                case 34:
                    this.groupId = input.readString();
                    break;
                case 42:
                    this.groupFromId = input.readString();
                    break;
                case 50:
                    this.impressionId = input.readString();
                    break;
                case 58:
                    this.pageId = input.readString();
                    break;
                case 66:
                    this.interestId = input.readString();
                    break;
                case 74:
                    this.sourceDocId = input.readString();
                    break;
                case 82:
                    this.word = input.readString();
                    break;
                case 90:
                    this.actionId = input.readString();
                    break;
                case 98:
                    this.channelName = input.readString();
                    break;
                case 106:
                    this.url = input.readString();
                    break;
                case 114:
                    this.ctype = input.readString();
                    break;
                case 122:
                    this.imageId = input.readString();
                    break;
                case 130:
                    this.envChannelId = input.readString();
                    break;
                case 138:
                    this.mtype = input.readString();
                    break;
                case 146:
                    this.urlType = input.readString();
                    break;
                case 154:
                    this.cardSubtype = input.readString();
                    break;
                case 162:
                    this.impid = input.readString();
                    break;
                case 170:
                    this.subFromId = input.readString();
                    break;
                case 178:
                    this.goodsId = input.readString();
                    break;
                case 186:
                    // Counts how many consecutive field-23 entries lie ahead, including the
                    // current one, so the array grows once for the whole run instead of once per
                    // entry.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 186);
                    // Existing entries are kept and the new ones appended after them: with 2
                    // entries already held and a run of 3, newArray has length 5 and i starts at
                    // 2.
                    int i = this.transInfo == null?0:this.transInfo.length;
                    Entity.TransInfoEntry[] newArray = new Entity.TransInfoEntry[i + arrayLength];
                    if(i != 0) {
                        System.arraycopy(this.transInfo, 0, newArray, 0, i);
                    }

                    // All but the last new entry are read here, each followed by readTag to
                    // consume the tag of the next entry in the run; in the example, indices 2 and
                    // 3 are read this way.
                    while(i < newArray.length - 1) {
                        newArray[i] = new Entity.TransInfoEntry();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }

                    // The last entry, index 4 in the example, is read without consuming the
                    // following tag, leaving that tag for the outer loop to dispatch.
                    newArray[i] = new Entity.TransInfoEntry();
                    input.readMessage(newArray[i]);
                    this.transInfo = newArray;
                    break;
                default:
                    // Unknown fields are skipped; a false result ends the merge and returns what
                    // was parsed so far.
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    /**
     * Parses a complete byte array into a fresh Entity; malformed input is reported as
     * InvalidProtocolBufferNanoException.
     */
    public static Entity parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Entity(), data);
    }

    /**
     * Parses from the stream's current position to its end or limit into a fresh Entity.
     */
    public static Entity parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new Entity()).mergeFrom(input);
    }

    /**
     * One key/value pair of strings, stored as field 23 of Entity and encoded with key as field 1
     * and value as field 2.
     */
    public static final class TransInfoEntry extends MessageNano {
        private static volatile Entity.TransInfoEntry[] _emptyArray;
        public String key;
        public String value;

        /**
         * Same lazy shared empty array pattern as Entity.emptyArray; Entity.clear uses this array
         * as the default list.
         */
        public static Entity.TransInfoEntry[] emptyArray() {
            if(_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if(_emptyArray == null) {
                        _emptyArray = new Entity.TransInfoEntry[0];
                    }
                }
            }

            return _emptyArray;
        }

        public TransInfoEntry() {
            this.clear();
        }

        /**
         * Empties both strings and resets cachedSize to -1 so the size is recomputed when next
         * needed.
         */
        public Entity.TransInfoEntry clear() {
            this.key = "";
            this.value = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null or empty strings are left out, matching the tests in computeSerializedSize
            // below.
            if(!"".equals(this.key) && this.key != null) {
                output.writeString(1, this.key);
            }

            if(!"".equals(this.value) && this.value != null) {
                output.writeString(2, this.value);
            }

            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(!"".equals(this.key) && this.key != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }

            if(!"".equals(this.value) && this.value != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
            }

            return size;
        }

        /**
         * Same tag loop as Entity.mergeFrom: tag 10 is key and 18 is value, each overwriting any
         * earlier value.
         */
        public Entity.TransInfoEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        this.key = input.readString();
                        break;
                    case 18:
                        this.value = input.readString();
                        break;
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Entity.TransInfoEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Entity.TransInfoEntry(), data);
        }

        public static Entity.TransInfoEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new Entity.TransInfoEntry()).mergeFrom(input);
        }
    }
}
