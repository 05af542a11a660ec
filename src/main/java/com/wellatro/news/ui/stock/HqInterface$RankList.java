package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Each submessage field is optional, and null means absent and unwritten. marketstatus_ cannot be
 * null, so bit 1 of bitField0_ records whether it was set.
 */
public final class HqInterface$RankList extends MessageNano {
    public int bitField0_;
    public HqInterface$ChangeRank changeRank;
    public HqInterface$IncRank fundCloseRank;
    public HqInterface$IncRank fundEtfRank;
    public HqInterface$IncRank fundLofRank;
    public HqInterface$IncRank fundOpenRank;
    public HqInterface$HotInduRank hotGnRank;
    public HqInterface$HotInduRank hotInduRank;
    public HqInterface$IncRank incRank;
    public HqInterface$InduStockRank induStockRank;
    public int marketstatus_;
    public HqInterface$SlideRank slideRank;
    public HqInterface$TurnOverRank turnoverRank;

    public HqInterface$RankList() {
        clear();
    }

    public HqInterface$RankList clear() {
        // Clearing the presence bit matters as much as zeroing marketstatus_, because a leftover
        // bit would write field 7 again.
        this.bitField0_ = 0;
        this.incRank = null;
        this.slideRank = null;
        this.changeRank = null;
        this.turnoverRank = null;
        this.hotInduRank = null;
        this.induStockRank = null;
        this.marketstatus_ = 0;
        this.hotGnRank = null;
        this.fundOpenRank = null;
        this.fundCloseRank = null;
        this.fundEtfRank = null;
        this.fundLofRank = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.incRank != null) {
            output.writeMessage(1, this.incRank);
        }
        if (this.slideRank != null) {
            output.writeMessage(2, this.slideRank);
        }
        if (this.changeRank != null) {
            output.writeMessage(3, this.changeRank);
        }
        if (this.turnoverRank != null) {
            output.writeMessage(4, this.turnoverRank);
        }
        if (this.hotInduRank != null) {
            output.writeMessage(5, this.hotInduRank);
        }
        if (this.induStockRank != null) {
            output.writeMessage(6, this.induStockRank);
        }
        // Field 7 is written whenever bit 1 is set, even for value 0. Assigning marketstatus_
        // without setting the bit leaves it out of the output.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(7, this.marketstatus_);
        }
        if (this.hotGnRank != null) {
            output.writeMessage(8, this.hotGnRank);
        }
        if (this.fundOpenRank != null) {
            output.writeMessage(9, this.fundOpenRank);
        }
        if (this.fundCloseRank != null) {
            output.writeMessage(10, this.fundCloseRank);
        }
        if (this.fundEtfRank != null) {
            output.writeMessage(11, this.fundEtfRank);
        }
        if (this.fundLofRank != null) {
            output.writeMessage(12, this.fundLofRank);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        // This must mirror writeTo field by field. A mismatch corrupts the length prefix when this
        // message is nested in another.
        int size = super.computeSerializedSize();
        if (this.incRank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.incRank);
        }
        if (this.slideRank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.slideRank);
        }
        if (this.changeRank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.changeRank);
        }
        if (this.turnoverRank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.turnoverRank);
        }
        if (this.hotInduRank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.hotInduRank);
        }
        if (this.induStockRank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.induStockRank);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.marketstatus_);
        }
        if (this.hotGnRank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.hotGnRank);
        }
        if (this.fundOpenRank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.fundOpenRank);
        }
        if (this.fundCloseRank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.fundCloseRank);
        }
        if (this.fundEtfRank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.fundEtfRank);
        }
        if (this.fundLofRank != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(12, this.fundLofRank);
        }
        return size;
    }

    public HqInterface$RankList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means end of input. Each other tag is the field number shifted left 3 bits
            // plus the wire type.
            switch (tag) {
                case 0:
                    return this;
                // Wire type 2 is length-delimited, so field 1 gives (1 << 3) | 2 = 10 and field 12
                // gives 98.
                case 10:
                    // A repeated occurrence of the same tag merges into the existing submessage
                    // instead of replacing it.
                    if (this.incRank == null) {
                        this.incRank = new HqInterface$IncRank();
                    }
                    input.readMessage(this.incRank);
                    break;
                case 18:
                    if (this.slideRank == null) {
                        this.slideRank = new HqInterface$SlideRank();
                    }
                    input.readMessage(this.slideRank);
                    break;
                case 26:
                    if (this.changeRank == null) {
                        this.changeRank = new HqInterface$ChangeRank();
                    }
                    input.readMessage(this.changeRank);
                    break;
                case 34:
                    if (this.turnoverRank == null) {
                        this.turnoverRank = new HqInterface$TurnOverRank();
                    }
                    input.readMessage(this.turnoverRank);
                    break;
                case 42:
                    if (this.hotInduRank == null) {
                        this.hotInduRank = new HqInterface$HotInduRank();
                    }
                    input.readMessage(this.hotInduRank);
                    break;
                case 50:
                    if (this.induStockRank == null) {
                        this.induStockRank = new HqInterface$InduStockRank();
                    }
                    input.readMessage(this.induStockRank);
                    break;
                // Field 7 is a varint: (7 << 3) | 0 = 56.
                case 56:
                    int value = input.readInt32();
                    // Only 0 to 6 are accepted. Any other number is read and discarded, leaving
                    // marketstatus_ and its presence bit as they were, and it is not kept as an
                    // unknown field.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.marketstatus_ = value;
                            this.bitField0_ |= 1;
                            break;
                    }
                    break;
                case 66:
                    if (this.hotGnRank == null) {
                        // hotGnRank shares the HotInduRank type with field 5.
                        this.hotGnRank = new HqInterface$HotInduRank();
                    }
                    input.readMessage(this.hotGnRank);
                    break;
                case 74:
                    if (this.fundOpenRank == null) {
                        this.fundOpenRank = new HqInterface$IncRank();
                    }
                    input.readMessage(this.fundOpenRank);
                    break;
                case 82:
                    if (this.fundCloseRank == null) {
                        this.fundCloseRank = new HqInterface$IncRank();
                    }
                    input.readMessage(this.fundCloseRank);
                    break;
                case 90:
                    if (this.fundEtfRank == null) {
                        this.fundEtfRank = new HqInterface$IncRank();
                    }
                    input.readMessage(this.fundEtfRank);
                    break;
                case 98:
                    if (this.fundLofRank == null) {
                        this.fundLofRank = new HqInterface$IncRank();
                    }
                    input.readMessage(this.fundLofRank);
                    break;
                default:
                    // Unrecognised fields are skipped. A false result ends parsing of this message
                    // and returns what was read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
