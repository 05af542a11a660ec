/*
 * Holds an identity record of string identifiers, a numeric type, a 64-bit bucket number and a
 * boolean flag, and converts it to and from the protocol buffer wire format with the nano runtime.
 * Fields use numbers 1 to 5 and 7 to 12; no field here uses 6. Each value is written only when it
 * differs from its default, and computeSerializedSize mirrors writeTo's tests so both agree on
 * length. mergeFrom dispatches on tags and drops type values other than the Type constants.
 */
package com.wellatro.news.report.protoc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UID extends MessageNano {
    /**
     * Shared zero-length array, lazily created by emptyArray; volatile so the double-checked
     * initialization is seen fully by other threads.
     */
    private static volatile UID[] _emptyArray;
    public long bucketId;
    public String deviceId;
    public boolean isSuperAccount;
    public String macId;
    public String onlyAlgorithm;
    public String referUid;
    /**
     * Holds one of the Type constants; mergeFrom only stores 0 or 1, but direct assignment is not
     * checked.
     */
    public int type;
    public String userId;
    public String userName;
    public String userType;
    public String wuid;

    public static UID[] emptyArray() {
        if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if(_emptyArray == null) {
                    _emptyArray = new UID[0];
                }
            }
        }

        return _emptyArray;
    }

    public UID() {
        this.clear();
    }

    /**
     * Restores defaults: empty strings, zero numbers, a false flag, and a cachedSize of -1 so the
     * size is computed again on next use.
     */
    public UID clear() {
        this.userId = "";
        this.type = 0;
        this.deviceId = "";
        this.macId = "";
        this.wuid = "";
        this.referUid = "";
        this.userName = "";
        this.userType = "";
        this.bucketId = 0L;
        this.isSuperAccount = false;
        this.onlyAlgorithm = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(!"".equals(this.userId) && this.userId != null) {
            output.writeString(1, this.userId);
        }

        // Zero is the default and is not written, so a type of NONE produces no bytes and still
        // reads back as 0.
        if(this.type != 0) {
            output.writeInt32(2, this.type);
        }

        if(!"".equals(this.deviceId) && this.deviceId != null) {
            output.writeString(3, this.deviceId);
        }

        if(!"".equals(this.macId) && this.macId != null) {
            output.writeString(4, this.macId);
        }

        if(!"".equals(this.wuid) && this.wuid != null) {
            output.writeString(5, this.wuid);
        }

        if(!"".equals(this.referUid) && this.referUid != null) {
            output.writeString(7, this.referUid);
        }

        if(!"".equals(this.userName) && this.userName != null) {
            output.writeString(8, this.userName);
        }

        if(!"".equals(this.userType) && this.userType != null) {
            output.writeString(9, this.userType);
        }

        // Written as a signed int64 varint, so a negative bucketId takes the full ten bytes.
        if(this.bucketId != 0L) {
            output.writeInt64(10, this.bucketId);
        }

        // The flag appears on the wire only when true; false is the default and costs nothing.
        if(this.isSuperAccount) {
            output.writeBool(11, this.isSuperAccount);
        }

        if(!"".equals(this.onlyAlgorithm) && this.onlyAlgorithm != null) {
            output.writeString(12, this.onlyAlgorithm);
        }

        super.writeTo(output);
    }

    /**
     * Adds up the size of each field writeTo would emit, under the same conditions; a mismatch
     * would corrupt the length prefix around this message inside a parent.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(!"".equals(this.userId) && this.userId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
        }

        if(this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }

        if(!"".equals(this.deviceId) && this.deviceId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceId);
        }

        if(!"".equals(this.macId) && this.macId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.macId);
        }

        if(!"".equals(this.wuid) && this.wuid != null) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.wuid);
        }

        if(!"".equals(this.referUid) && this.referUid != null) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.referUid);
        }

        if(!"".equals(this.userName) && this.userName != null) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.userName);
        }

        if(!"".equals(this.userType) && this.userType != null) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.userType);
        }

        if(this.bucketId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.bucketId);
        }

        if(this.isSuperAccount) {
            size += CodedOutputByteBufferNano.computeBoolSize(11, this.isSuperAccount);
        }

        if(!"".equals(this.onlyAlgorithm) && this.onlyAlgorithm != null) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.onlyAlgorithm);
        }

        return size;
    }

    /**
     * Tags 16, 80 and 88 are varints for fields 2, 10 and 11; the others are length-delimited
     * strings. Unknown fields are skipped, and a later occurrence of a field overwrites an earlier
     * one.
     */
    public UID mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 10:
                    this.userId = input.readString();
                    break;
                case 16:
                    // Only 0 and 1 are stored; any other value is read and discarded, leaving type
                    // unchanged, so reading 2 after a 1 keeps type at 1.
                    int value = input.readInt32();
                    switch(value) {
                        case 0:
                        case 1:
                            // Falls into default, whose break leaves the inner switch before the
                            // outer break.
                            this.type = value;
                        default:
                            break;
                    }
                    break;
                case 26:
                    this.deviceId = input.readString();
                    break;
                case 34:
                    this.macId = input.readString();
                    break;
                case 42:
                    this.wuid = input.readString();
                    break;
                case 58:
                    this.referUid = input.readString();
                    break;
                case 66:
                    this.userName = input.readString();
                    break;
                case 74:
                    this.userType = input.readString();
                    break;
                case 80:
                    this.bucketId = input.readInt64();
                    break;
                case 88:
                    this.isSuperAccount = input.readBool();
                    break;
                case 98:
                    this.onlyAlgorithm = input.readString();
                    break;
                // A false result from skipping ends the merge and returns the fields read so far.
                default:
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh UID, failing with InvalidProtocolBufferNanoException
     * on malformed data.
     */
    public static UID parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UID(), data);
    }

    public static UID parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new UID()).mergeFrom(input);
    }

    /**
     * Constants for type, matching the two values mergeFrom accepts.
     */
    public interface Type {
        int MD5 = 1;
        int NONE = 0;
    }
}
