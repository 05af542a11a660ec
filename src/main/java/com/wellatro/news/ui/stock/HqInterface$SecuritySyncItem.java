package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields 1 to 3 are always written. Fields 4 to 7 are written only when their bitField0_ bit is
 * set: bit 0 is groupId_, bit 1 groupName_, bit 2 orderId_, bit 3 retCode_. Assigning one of those
 * directly without its bit means it is not serialized.
 */
public final class HqInterface$SecuritySyncItem extends MessageNano {
    public static volatile HqInterface$SecuritySyncItem[] _emptyArray;
    public int marketType;
    public int securityType;
    public String securityCode;
    public int bitField0_;
    public int groupId_;
    public String groupName_;
    public int orderId_;
    public int retCode_;

    /**
     * Lazily creates one shared zero-length array under the library lock. Because it is shared, no
     * element can ever be stored into it.
     */
    public static HqInterface$SecuritySyncItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HqInterface$SecuritySyncItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public HqInterface$SecuritySyncItem() {
        clear();
    }

    /**
     * Restores defaults and clears presence bits. A cachedSize of -1 forces the size to be
     * recomputed before the next write.
     */
    public HqInterface$SecuritySyncItem clear() {
        marketType = 1;
        securityType = 268435456;
        securityCode = "";
        groupId_ = 0;
        groupName_ = "";
        orderId_ = 0;
        retCode_ = 0;
        bitField0_ = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Must mirror computeSerializedSize field for field, or an enclosing message's length prefix
     * will be wrong.
     */
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        output.writeInt32(1, marketType);
        output.writeInt32(2, securityType);
        output.writeString(3, securityCode);
        if ((bitField0_ & 1) != 0) {
            output.writeInt32(4, groupId_);
        }
        if ((bitField0_ & (1 << 1)) != 0) {
            output.writeString(5, groupName_);
        }
        if ((bitField0_ & (1 << 2)) != 0) {
            output.writeInt32(6, orderId_);
        }
        if ((bitField0_ & (1 << 3)) != 0) {
            output.writeInt32(7, retCode_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, marketType);
        size += CodedOutputByteBufferNano.computeInt32Size(2, securityType);
        size += CodedOutputByteBufferNano.computeStringSize(3, securityCode);
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, groupId_);
        }
        if ((bitField0_ & (1 << 1)) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, groupName_);
        }
        if ((bitField0_ & (1 << 2)) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, orderId_);
        }
        if ((bitField0_ & (1 << 3)) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, retCode_);
        }
        return size;
    }

    /**
     * Reads until tag 0. Tags are the field number shifted left by 3 plus the wire type: 8 is
     * field 1 varint, 26 is field 3 length-delimited, and 56 is field 7 varint.
     */
    public HqInterface$SecuritySyncItem mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Only the listed values are kept. Any other value is read and discarded,
                    // leaving the earlier value. securityType below works the same way.
                    int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            marketType = value;
                            break;
                    }
                    break;
                case 16:
                    value = input.readInt32();
                    switch (value) {
                        case 268435456:
                        case 536870912:
                        case 805306368:
                        case 1073741824:
                            securityType = value;
                            break;
                    }
                    break;
                case 26:
                    securityCode = input.readString();
                    break;
                case 32:
                    groupId_ = input.readInt32();
                    bitField0_ |= 1;
                    break;
                case 42:
                    groupName_ = input.readString();
                    bitField0_ |= (1 << 1);
                    break;
                case 48:
                    orderId_ = input.readInt32();
                    bitField0_ |= (1 << 2);
                    break;
                case 56:
                    // Only 0 to 8 are kept. An out-of-range retCode_ leaves both the field and its
                    // presence bit unchanged, so it is not written back out.
                    value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            retCode_ = value;
                            bitField0_ |= (1 << 3);
                    }
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
