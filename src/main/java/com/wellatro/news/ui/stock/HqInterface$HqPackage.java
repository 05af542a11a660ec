package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A nano protobuf message carrying a return code, an optional text and up to twenty sub-messages
 * in fields 3 to 22. A sub-message left null is absent on the wire.
 */
public final class HqInterface$HqPackage extends
        MessageNano {
    public int retCode;
    public String msg_;
    /**
     * Bit 1 records that msg_ is present. writeTo and computeSerializedSize send msg_ only when
     * this bit is set, so assigning msg_ directly without also setting the bit leaves it out of
     * the output.
     */
    public int bitField0_;
    public HqInterface$RankList rankList;
    public HqInterface$SecuritySummary securitySummary;
    public HqInterface$SecuritySummaryList securitySummaryList;
    public HqInterface$SecuritySyncList securitySyncList;
    public HqInterface$Snapshot snapshot;
    public HqInterface$DayTimeLine dayTimeLine;
    public HqInterface$DayTimelineList dayTimelineList;
    public HqInterface$KlineList klineList;
    public HqInterface$TradeDetailList tradeDetailList;
    public HqInterface$BuyingAndSelling buyingAndSelling;
    public HqInterface$KdjList kdjList;
    public HqInterface$MacdList macdList;
    public HqInterface$RsiList rsiList;
    public HqInterface$FundNetValueList fundNetValueList;
    public HqInterface$ztdtPx ztdtPx;
    public HqInterface$IncRank incrank;
    public HqInterface$SlideRank sliderank;
    public HqInterface$ChangeRank changerank;
    public HqInterface$TurnOverRank turnoverrank;
    public HqInterface$InduStockRank industockrank;

    public HqInterface$HqPackage() {
        clear();
    }

    /**
     * Resets every field to its default and returns this so calls can chain. The constructor
     * relies on it for the initial state.
     */
    public HqInterface$HqPackage clear() {
        this.bitField0_ = 0;
        this.retCode = 0;
        this.msg_ = "";
        this.rankList = null;
        this.securitySummary = null;
        this.securitySummaryList = null;
        this.securitySyncList = null;
        this.snapshot = null;
        this.dayTimeLine = null;
        this.dayTimelineList = null;
        this.klineList = null;
        this.tradeDetailList = null;
        this.buyingAndSelling = null;
        this.kdjList = null;
        this.macdList = null;
        this.rsiList = null;
        this.fundNetValueList = null;
        this.ztdtPx = null;
        this.incrank = null;
        this.sliderank = null;
        this.changerank = null;
        this.turnoverrank = null;
        this.industockrank = null;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it after
        // the fields change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // retCode is written even when it is 0, which costs two bytes: one tag byte and one varint
        // byte. A negative value would take the full ten-byte varint.
        output.writeInt32(1, this.retCode);
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.msg_);
        }

        // Fields go out in ascending field number. Each presence check here must match
        // computeSerializedSize exactly, or the computed size and the written bytes disagree.
        if (this.rankList != null) {
            output.writeMessage(3, this.rankList);
        }

        if (this.securitySummary != null) {
            output.writeMessage(4, this.securitySummary);
        }

        if (this.securitySummaryList != null) {
            output.writeMessage(5, this.securitySummaryList);
        }

        if (this.securitySyncList != null) {
            output.writeMessage(6, this.securitySyncList);
        }

        if (this.snapshot != null) {
            output.writeMessage(7, this.snapshot);
        }

        if (this.dayTimeLine != null) {
            output.writeMessage(8, this.dayTimeLine);
        }

        if (this.dayTimelineList != null) {
            output.writeMessage(9, this.dayTimelineList);
        }

        if (this.klineList != null) {
            output.writeMessage(10, this.klineList);
        }

        if (this.tradeDetailList != null) {
            output.writeMessage(11, this.tradeDetailList);
        }

        if (this.buyingAndSelling != null) {
            output.writeMessage(12, this.buyingAndSelling);
        }

        if (this.kdjList != null) {
            output.writeMessage(13, this.kdjList);
        }

        if (this.macdList != null) {
            output.writeMessage(14, this.macdList);
        }

        if (this.rsiList != null) {
            output.writeMessage(15, this.rsiList);
        }

        // From field 16 on, tags reach 128 or more and need two varint bytes instead of one. For
        // example, field 16 length-delimited is tag 16 << 3 | 2 = 130.
        if (this.fundNetValueList != null) {
            output.writeMessage(16, this.fundNetValueList);
        }

        if (this.ztdtPx != null) {
            output.writeMessage(17, this.ztdtPx);
        }

        if (this.incrank != null) {
            output.writeMessage(18, this.incrank);
        }

        if (this.sliderank != null) {
            output.writeMessage(19, this.sliderank);
        }

        if (this.changerank != null) {
            output.writeMessage(20, this.changerank);
        }

        if (this.turnoverrank != null) {
            output.writeMessage(21, this.turnoverrank);
        }

        if (this.industockrank != null) {
            output.writeMessage(22, this.industockrank);
        }

        super.writeTo(output);
    }

    /**
     * Mirrors writeTo field for field, presence checks included, because the result sizes the
     * output buffer before anything is written.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.retCode);
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.msg_);
        }

        if (this.rankList != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.rankList);
        }

        if (this.securitySummary != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.securitySummary);
        }

        if (this.securitySummaryList != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.securitySummaryList);
        }

        if (this.securitySyncList != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.securitySyncList);
        }

        if (this.snapshot != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.snapshot);
        }

        if (this.dayTimeLine != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.dayTimeLine);
        }

        if (this.dayTimelineList != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.dayTimelineList);
        }

        if (this.klineList != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.klineList);
        }

        if (this.tradeDetailList != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.tradeDetailList);
        }

        if (this.buyingAndSelling != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, this.buyingAndSelling);
        }

        if (this.kdjList != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, this.kdjList);
        }

        if (this.macdList != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, this.macdList);
        }

        if (this.rsiList != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, this.rsiList);
        }

        if (this.fundNetValueList != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(16, this.fundNetValueList);
        }

        if (this.ztdtPx != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, this.ztdtPx);
        }

        if (this.incrank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(18, this.incrank);
        }

        if (this.sliderank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(19, this.sliderank);
        }

        if (this.changerank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(20, this.changerank);
        }

        if (this.turnoverrank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(21, this.turnoverrank);
        }

        if (this.industockrank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(22, this.industockrank);
        }

        return size;
    }

    /**
     * Parses a complete byte array into a fresh instance. Malformed or truncated input throws
     * InvalidProtocolBufferNanoException instead of returning a partial message.
     */
    public static HqInterface$HqPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HqInterface$HqPackage(), data);
    }

    /**
     * Reads tags until input ends. A tag is the field number shifted left three bits, with the
     * wire type in the low bits. So 8 is field 1 as a varint, and 26 is field 3 length-delimited.
     */
    @Override
    public HqInterface$HqPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {

        while (true) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        return this;
                    case 8:
                        int value = input.readInt32();
                        // unknown return codes are ignored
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
                                // A value outside 0 to 8 never reaches here, so retCode keeps its
                                // earlier value, which is 0 on a fresh instance.
                                this.retCode = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 18:
                        this.msg_ = input.readString();
                        // Setting the bit makes the text round-trip through writeTo even when it
                        // is an empty string.
                        this.bitField0_ |= 1;
                        break;
                    case 26:
                        // An existing sub-message is reused, so a repeated occurrence of the same
                        // field merges into it instead of replacing it. The same holds for every
                        // sub-message field below.
                        if (this.rankList == null) {
                            this.rankList = new HqInterface$RankList();
                        }

                        input.readMessage(this.rankList);
                        break;
                    case 34:
                        if (this.securitySummary == null) {
                            this.securitySummary = new HqInterface$SecuritySummary();
                        }

                        input.readMessage(this.securitySummary);
                        break;
                    case 42:
                        if (this.securitySummaryList == null) {
                            this.securitySummaryList = new HqInterface$SecuritySummaryList();
                        }

                        input.readMessage(this.securitySummaryList);
                        break;
                    case 50:
                        if (this.securitySyncList == null) {
                            this.securitySyncList = new HqInterface$SecuritySyncList();
                        }

                        input.readMessage(this.securitySyncList);
                        break;
                    case 58:
                        if (this.snapshot == null) {
                            this.snapshot = new HqInterface$Snapshot();
                        }

                        input.readMessage(this.snapshot);
                        break;
                    case 66:
                        if (this.dayTimeLine == null) {
                            this.dayTimeLine = new HqInterface$DayTimeLine();
                        }

                        input.readMessage(this.dayTimeLine);
                        break;
                    case 74:
                        if (this.dayTimelineList == null) {
                            this.dayTimelineList = new HqInterface$DayTimelineList();
                        }

                        input.readMessage(this.dayTimelineList);
                        break;
                    case 82:
                        if (this.klineList == null) {
                            this.klineList = new HqInterface$KlineList();
                        }

                        input.readMessage(this.klineList);
                        break;
                    case 90:
                        if (this.tradeDetailList == null) {
                            this.tradeDetailList = new HqInterface$TradeDetailList();
                        }

                        input.readMessage(this.tradeDetailList);
                        break;
                    case 98:
                        if (this.buyingAndSelling == null) {
                            this.buyingAndSelling = new HqInterface$BuyingAndSelling();
                        }

                        input.readMessage(this.buyingAndSelling);
                        break;
                    case 106:
                        if (this.kdjList == null) {
                            this.kdjList = new HqInterface$KdjList();
                        }

                        input.readMessage(this.kdjList);
                        break;
                    case 114:
                        if (this.macdList == null) {
                            this.macdList = new HqInterface$MacdList();
                        }

                        input.readMessage(this.macdList);
                        break;
                    case 122:
                        if (this.rsiList == null) {
                            this.rsiList = new HqInterface$RsiList();
                        }

                        input.readMessage(this.rsiList);
                        break;
                    case 130:
                        if (this.fundNetValueList == null) {
                            this.fundNetValueList = new HqInterface$FundNetValueList();
                        }

                        input.readMessage(this.fundNetValueList);
                        break;
                    case 138:
                        if (this.ztdtPx == null) {
                            this.ztdtPx = new HqInterface$ztdtPx();
                        }

                        input.readMessage(this.ztdtPx);
                        break;
                    case 146:
                        if (this.incrank == null) {
                            this.incrank = new HqInterface$IncRank();
                        }

                        input.readMessage(this.incrank);
                        break;
                    case 154:
                        if (this.sliderank == null) {
                            this.sliderank = new HqInterface$SlideRank();
                        }

                        input.readMessage(this.sliderank);
                        break;
                    case 162:
                        if (this.changerank == null) {
                            this.changerank = new HqInterface$ChangeRank();
                        }

                        input.readMessage(this.changerank);
                        break;
                    case 170:
                        if (this.turnoverrank == null) {
                            this.turnoverrank = new HqInterface$TurnOverRank();
                        }

                        input.readMessage(this.turnoverrank);
                        break;
                    case 178:
                        if (this.industockrank == null) {
                            this.industockrank = new HqInterface$InduStockRank();
                        }

                        input.readMessage(this.industockrank);
                        break;
                    // Unrecognised fields are skipped and not kept, so writing this message again
                    // drops them. A false result, as for an end-group tag, stops parsing and
                    // returns what was read so far.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }
}
