/*
 * Protocol-buffer nano message made of five strings: an id plus an id and a name for each of two
 * menus, as fields 1 to 5. writeTo emits each field only when it is neither empty nor null, and
 * computeSerializedSize counts the same fields under the same test so the computed size matches
 * the written bytes. mergeFrom reads tags 10 to 42 until end of input and lets a later entry
 * overwrite an earlier one. clear runs in the constructor and before each parse so that fields
 * start as "".
 */
package com.wellatro.news.report.protoc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DetailedList extends MessageNano {

    private static volatile DetailedList[] _emptyArray;

    public static DetailedList[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DetailedList[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * ID
     */
    public String id;

    /**
     * 左导航ID
     */
    public String leftMenuId;

    /**
     * 上导航ID
     */
    public String topMenuId;

    /**
     * 上导航名
     */
    public String topMenuName;

    /**
     * 左导航名
     */
    public String leftMenuName;

    /**
     * Runs clear so the strings start as "" rather than null.
     */
    public DetailedList() {
        clear();
    }

    /**
     * Sets all five strings to "" and cachedSize to -1, forcing the next size request to
     * recompute; returns this for chaining.
     */
    public DetailedList clear() {
        id = "";
        leftMenuId = "";
        topMenuId = "";
        topMenuName = "";
        leftMenuName = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // A null string passes the outer test, since "".equals(null) is false, and is stopped by
        // the inner check; empty and null values both produce no bytes.
        if (!"".equals(id)) {
            if (id != null) {
                output.writeString(1, id);
            }
        }
        if (!"".equals(leftMenuId)) {
            if (leftMenuId != null) {
                output.writeString(2, leftMenuId);
            }
        }
        if (!"".equals(topMenuId)) {
            if (topMenuId != null) {
                output.writeString(3, topMenuId);
            }
        }
        if (!"".equals(topMenuName)) {
            if (topMenuName != null) {
                output.writeString(4, topMenuName);
            }
        }
        if (!"".equals(leftMenuName)) {
            if (leftMenuName != null) {
                output.writeString(5, leftMenuName);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must match writeTo condition for condition; for example, an id of "42" adds 1 tag byte +
        // 1 length byte + 2 data bytes = 4.
        if (!"".equals(id)) {
            if (id != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
        }
        if (!"".equals(leftMenuId)) {
            if (leftMenuId != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, leftMenuId);
            }
        }
        if (!"".equals(topMenuId)) {
            if (topMenuId != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, topMenuId);
            }
        }
        if (!"".equals(topMenuName)) {
            if (topMenuName != null) {
                size += CodedOutputByteBufferNano.computeStringSize(4, topMenuName);
            }
        }
        if (!"".equals(leftMenuName)) {
            if (leftMenuName != null) {
                size += CodedOutputByteBufferNano.computeStringSize(5, leftMenuName);
            }
        }
        return size;
    }

    @Override
    public DetailedList mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Loops until readTag returns 0 at end of input. Tags 10 to 42 step by 8 because each is
        // the field number 1 to 5 shifted left by three plus wire type 2.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips unrecognized fields; parsing stops early when parseUnknownField
                    // reports that the tag ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    id = input.readString();
                    break;
                }
                case 18: {
                    leftMenuId = input.readString();
                    break;
                }
                case 26: {
                    topMenuId = input.readString();
                    break;
                }
                case 34: {
                    topMenuName = input.readString();
                    break;
                }
                case 42: {
                    leftMenuName = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Parses the whole byte array into a freshly cleared instance; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static DetailedList parseFrom(
            byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DetailedList(), data);
    }

    /**
     * Reads into a fresh instance from the stream's current position until end of input or an
     * ending tag.
     */
    public static DetailedList parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new DetailedList().mergeFrom(input);
    }
}
