/*
 * Holds one view record as a protobuf-nano message with ten fields, two int32 and eight strings,
 * and converts it to and from the protobuf wire format. The constructor calls clear, so every
 * field starts at its default and the cached size is -1. writeTo and computeSerializedSize must
 * agree field by field, because the computed size decides how many bytes the written message
 * takes. Both skip any field still at its default, so a default value never reaches the wire.
 * mergeFrom reads tags until the input ends and overwrites only the fields it meets.
 */
package com.wellatro.news.report.protoc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class View extends MessageNano {
    /**
     * Shared zero-length array, created once under the library lock with double-checked locking;
     * volatile makes the finished reference visible to other threads.
     */
    private static volatile View[] _emptyArray;
    public String itemid;
    public int position;
    public int batch;
    public String mashType;
    public String factor;
    public String itemType;
    public String dtype;
    public String point;
    public String predictid;
    public String envid;

    public static View[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new View[0];
                }
            }
        }
        return _emptyArray;
    }

    public View() {
        clear();
    }

    public View clear() {
        this.itemid = "";
        this.position = 0;
        this.batch = 0;
        this.mashType = "";
        this.factor = "";
        this.itemType = "";
        this.dtype = "";
        this.point = "";
        this.predictid = "";
        this.envid = "";
        // -1 marks the serialized size as not yet computed, so the library recomputes it on next
        // use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Empty strings and null are both skipped; putting the literal first in the equals call
        // means a null field never throws here.
        if (!"".equals(this.itemid) && this.itemid != null) {
            output.writeString(1, this.itemid);
        }
        if (this.position != 0) {
            output.writeInt32(2, this.position);
        }
        if (this.batch != 0) {
            output.writeInt32(3, this.batch);
        }
        if (!("".equals(this.mashType) || this.mashType == null)) {
            output.writeString(4, this.mashType);
        }
        if (!("".equals(this.factor) || this.factor == null)) {
            output.writeString(5, this.factor);
        }
        if (!("".equals(this.itemType) || this.itemType == null)) {
            output.writeString(6, this.itemType);
        }
        if (!("".equals(this.dtype) || this.dtype == null)) {
            // Field number 7 is not used by this message; dtype goes out as field 8.
            output.writeString(8, this.dtype);
        }
        if (!("".equals(this.point) || this.point == null)) {
            output.writeString(9, this.point);
        }
        if (!("".equals(this.predictid) || this.predictid == null)) {
            output.writeString(10, this.predictid);
        }
        if (!("".equals(this.envid) || this.envid == null)) {
            output.writeString(11, this.envid);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!"".equals(this.itemid) && this.itemid != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.itemid);
        }
        if (this.position != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.position);
        }
        if (this.batch != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.batch);
        }
        if (!("".equals(this.mashType) || this.mashType == null)) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.mashType);
        }
        if (!("".equals(this.factor) || this.factor == null)) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.factor);
        }
        if (!("".equals(this.itemType) || this.itemType == null)) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.itemType);
        }
        if (!("".equals(this.dtype) || this.dtype == null)) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.dtype);
        }
        if (!("".equals(this.point) || this.point == null)) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.point);
        }
        if (!("".equals(this.predictid) || this.predictid == null)) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.predictid);
        }
        if (!("".equals(this.envid) || this.envid == null)) {
            // The last field returns directly, which gives the same sum as adding and falling
            // through to the final return.
            return size + CodedOutputByteBufferNano.computeStringSize(11, this.envid);
        }
        return size;
    }

    @Override
    public View mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by three, combined with the wire type. For
            // example, itemid is field 1 with length-delimited type 2, giving 1<<3|2 = 10, and
            // position is field 2 as a varint, giving 2<<3|0 = 16.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted, so the message is returned with whatever it
                // has read so far.
                case 0:
                    return this;
                case 10:
                    this.itemid = input.readString();
                    continue;
                case 16:
                    this.position = input.readInt32();
                    continue;
                case 24:
                    this.batch = input.readInt32();
                    continue;
                case 34:
                    this.mashType = input.readString();
                    continue;
                case 42:
                    this.factor = input.readString();
                    continue;
                case 50:
                    this.itemType = input.readString();
                    continue;
                // 66 is 8<<3|2. No case exists for field 7, so such a tag falls to the default
                // branch.
                case 66:
                    this.dtype = input.readString();
                    continue;
                case 74:
                    this.point = input.readString();
                    continue;
                case 82:
                    this.predictid = input.readString();
                    continue;
                case 90: {
                    this.envid = input.readString();
                    continue;
                }
                default: {
                    // Unrecognised tags are skipped according to their wire type; a false result,
                    // such as for an end-group tag, stops parsing and returns the message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    public static View parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a fresh instance; malformed data raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new View(), data);
    }

    public static View parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new View().mergeFrom(input);
    }
}
