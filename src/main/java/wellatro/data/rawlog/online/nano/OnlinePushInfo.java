/*
 * Carries push-message details as a protobuf-nano message: three strings, a repeated list of
 * key/value entries and a boolean, in fields 1 to 5. TransInfoEntry is the nested message for each
 * entry. writeTo and computeSerializedSize share the same skip rules, leaving out empty or null
 * strings, null entries and a false flag, so the size matches the written bytes. mergeFrom
 * overwrites scalar fields but appends entries to any existing array, so merging twice accumulates
 * entries rather than replacing them.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnlinePushInfo extends
        MessageNano {

    private static volatile OnlinePushInfo[] _emptyArray;

    /**
     * Uses the same double-checked lazy creation as the nested type. The shared array holds
     * nothing, so handing the same instance to every caller is harmless.
     */
    public static OnlinePushInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OnlinePushInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String rtype; //日志采集源
    public String rstype; //日志生成源
    public String pID; //(通知的)推送ID
    public TransInfoEntry[] transInfo; //透传的键值对
    public boolean isPushRefresh;

    public OnlinePushInfo() {
        clear();
    }

    /**
     * transInfo is reset to the shared empty array rather than null, so code that reads its length
     * works on a cleared instance.
     */
    public OnlinePushInfo clear() {
        rtype = "";
        rstype = "";
        pID = "";
        transInfo
                = TransInfoEntry.emptyArray();
        isPushRefresh = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!"".equals(this.rtype) && this.rtype != null) {
            output.writeString(1, this.rtype);
        }
        if (!"".equals(this.rstype) && this.rstype != null) {
            output.writeString(2, this.rstype);
        }
        if (!"".equals(this.pID) && this.pID != null) {
            output.writeString(3, this.pID);
        }
        // Each entry is written as its own length-delimited field 4, in array order. Null slots
        // are skipped, so they are neither sent nor counted in the size.
        if (this.transInfo != null && this.transInfo.length > 0) {
            for (int i = 0; i < this.transInfo.length; i++) {
                if (this.transInfo[i] != null) {
                    output.writeMessage(4, this.transInfo[i]);
                }
            }
        }
        // false is the default and is left off the wire, so only true is written.
        if (isPushRefresh) {
            output.writeBool(5, this.isPushRefresh);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!"".equals(this.rtype) && this.rtype != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.rtype);
        }
        if (!"".equals(this.rstype) && this.rstype != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.rstype);
        }
        if (!"".equals(this.pID) && this.pID != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.pID);
        }
        // Sizes each non-null entry with its tag and length prefix, matching exactly the entries
        // that writeTo emits.
        if (this.transInfo != null && this.transInfo.length > 0) {
            for (int i = 0; i < this.transInfo.length; i++) {
                if (this.transInfo[i] != null) {
                    size
                            += CodedOutputByteBufferNano
                            .computeMessageSize(4, this.transInfo[i]);
                }
            }
        }
        if (isPushRefresh) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.isPushRefresh);
        }

        return size;
    }

    @Override
    public OnlinePushInfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags not matched below are skipped. If the library returns false, parsing stops
                // with the fields read so far.
                default: {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
                // Tags 10, 18 and 26 are fields 1 to 3, each with the length-delimited wire type
                // 2.
                case 10: {
                    this.rtype = input.readString();
                    break;
                }
                case 18: {
                    this.rstype = input.readString();
                    break;
                }
                case 26: {
                    this.pID = input.readString();
                    break;
                }
                // The library counts how many field-4 tags follow back to back, starting with the
                // one just read, and then rewinds so the entries can be read in one pass. For
                // example, with 2 entries already held and 3 consecutive tags, newArray has 5
                // slots: the first 2 are copied over and slots 2 to 4 are filled.
                case 34: {
                    int arrayLength
                            = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 34);
                    int i
                            = this.transInfo == null ? 0 : this.transInfo.length;
                    TransInfoEntry[] newArray = new TransInfoEntry[i + arrayLength];
                    if (i != 0) {
                        System
                                .arraycopy(this.transInfo, 0, newArray, 0, i);
                    }
                    // Every entry but the last is followed by a readTag that consumes the next
                    // field-4 tag counted above. The last entry is read after the loop with no
                    // trailing readTag, so the outer loop's readTag reads the tag of the following
                    // field.
                    for (; i
                            < newArray.length - 1; i++) {
                        newArray[i] = new TransInfoEntry();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }

                    newArray[i] = new TransInfoEntry();
                    input.readMessage(newArray[i]);
                    this.transInfo = newArray;
                    break;
                }
                // Tag 40 is field 5 as a varint, (5 << 3) | 0.
                case 40: {
                    this.isPushRefresh = input.readBool();
                    break;
                }
            }
        }
    }

    public static OnlinePushInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OnlinePushInfo(), data);
    }

    public static OnlinePushInfo parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new OnlinePushInfo().mergeFrom(input);
    }

    /**
     * Nested message for one key/value pair, holding both strings as fields 1 and 2, with empty
     * strings left off the wire. OnlinePushInfo writes each instance as a length-delimited field
     * 4.
     */
    public static final class TransInfoEntry extends
            MessageNano {

        private static volatile TransInfoEntry[] _emptyArray;

        public static TransInfoEntry[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TransInfoEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String key;
        public String value;

        public TransInfoEntry() {
            clear();
        }

        public TransInfoEntry clear() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!"".equals(this.key) && this.key != null) {
                output.writeString(1, this.key);
            }
            if (!"".equals(this.value) && this.value != null) {
                output.writeString(2, this.value);
            }

            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!"".equals(this.key) && this.key != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if (!"".equals(this.value) && this.value != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
            }

            return size;
        }

        @Override
        public TransInfoEntry mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // When reached through readMessage, the input is limited to the entry's length prefix,
            // so readTag returns 0 at the end of the entry and the loop stops there.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.key = input.readString();
                        break;
                    }
                    case 18: {
                        this.value = input.readString();
                        break;
                    }
                }
            }
        }

        public static TransInfoEntry parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new TransInfoEntry(), data);
        }

        public static TransInfoEntry parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TransInfoEntry().mergeFrom(input);
        }
    }
}
