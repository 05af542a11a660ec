package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The quote messages of the stock service (protobuf nano).
 */
public final class HqInterface {
    private HqInterface() {
    }

    /**
     * 买卖档
     */
    public static final class BuyingAndSelling extends
            MessageNano {
        /**
         * 买档
         */
        public TradeDetailList buy;
        /**
         * 卖档
         */
        public TradeDetailList sell;

        public BuyingAndSelling() {
            clear();
        }

        /**
         * Resets both sides to absent and drops the cached size, so a reused instance is not
         * serialized with a stale length.
         */
        public BuyingAndSelling clear() {
            buy = null;
            sell = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A null side is left out of the output; after a read it stays null, so callers must
            // null-check buy and sell.
            if (this.buy != null) {
                output.writeMessage(1, this.buy);
            }
            if (this.sell != null) {
                output.writeMessage(2, this.sell);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Must apply the same null checks as writeTo, or the computed size will not match the
            // bytes written.
            int size = super.computeSerializedSize();
            if (this.buy != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.buy);
            }
            if (this.sell != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.sell);
            }
            return size;
        }

        @Override
        public BuyingAndSelling mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends this message.
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1, length-delimited. A repeated occurrence merges into the
                    // existing buy object instead of replacing it.
                    case 10: {
                        if (this.buy == null) {
                            this.buy = new TradeDetailList();
                        }
                        input.readMessage(this.buy);
                        break;
                    }
                    // Tag 18 is field 2, length-delimited.
                    case 18: {
                        if (this.sell == null) {
                            this.sell = new TradeDetailList();
                        }
                        input.readMessage(this.sell);
                        break;
                    }
                }
            }
        }

    }

    /**
     * 涨跌榜
     */
    public static final class ChangeRank extends
            MessageNano {

        /**
         * Never null after clear(); it starts as the shared zero-length array.
         */
        public InduSecuritySummary[] item;

        public ChangeRank() {
            clear();
        }

        public ChangeRank clear() {
            item = InduSecuritySummary.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null entries are skipped, so the decoded array can be shorter than this one.
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    InduSecuritySummary element = this.item[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Skips the same null entries as writeTo so the size matches the written bytes.
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    InduSecuritySummary element = this.item[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ChangeRank mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts the run of consecutive tag-10 records without consuming them. New
                        // items are appended after any already present: with 2 existing items and a
                        // run of 3, the array grows to 5 and indices 2 to 4 are filled.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.item == null ? 0 : this.item.length;
                        InduSecuritySummary[] newArray = new InduSecuritySummary[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.item, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new InduSecuritySummary();
                            input.readMessage(newArray[i]);
                            // Consumes the next tag of the run, which is known to be 10.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new InduSecuritySummary();
                        input.readMessage(newArray[i]);
                        this.item = newArray;
                        break;
                    }
                }
            }
        }

    }

    /**
     * 日分时线
     */

    public static final class DayTimeLine extends
            MessageNano {

        /**
         * Shared zero-length array; volatile so the double-checked lazy init publishes it fully to
         * other threads.
         */
        public static volatile DayTimeLine[] _emptyArray;
        public static DayTimeLine[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DayTimeLine[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only written when bit 0x1 of bitField0_ is set; assigning this field directly without
         * setting the bit leaves it out of the output.
         */
        public String date_;
        /**
         * 前收盘
         */

        public float preClosePx_;
        /**
         * 分时线
         */

        public TimeLine[] timeLine;

        /**
         * Presence bits: 0x1 for date_, 0x2 for preClosePx_. timeLine needs no bit because an empty
         * array already means absent.
         */
        public int bitField0_;

        public DayTimeLine() {
            clear();
        }

        public DayTimeLine clear() {
            // Clearing the bits marks both scalar fields absent, not merely empty or zero.
            bitField0_ = 0;
            date_ = "";
            preClosePx_ = 0F;
            timeLine = TimeLine.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, this.date_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeFloat(2, this.preClosePx_);
            }
            if (this.timeLine != null && this.timeLine.length > 0) {
                for (int i = 0; i < this.timeLine.length; i++) {
                    TimeLine element = this.timeLine[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.date_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                // A float field here always costs 5 bytes: one tag byte plus four fixed bytes.
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.preClosePx_);
            }
            if (this.timeLine != null && this.timeLine.length > 0) {
                for (int i = 0; i < this.timeLine.length; i++) {
                    TimeLine element = this.timeLine[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public DayTimeLine mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        date_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 21 is field 2 with the 32-bit fixed wire type, the encoding writeFloat uses.
                    case 21: {
                        preClosePx_ = input.readFloat();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 26 is field 3, length-delimited. Items are appended to any timeLine already
                    // present rather than replacing it.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.timeLine == null ? 0 : this.timeLine.length;
                        TimeLine[] newArray = new TimeLine[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.timeLine, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TimeLine();
                            input.readMessage(newArray[i]);
                            // Reads the next tag of the run, which must be 26.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new TimeLine();
                        input.readMessage(newArray[i]);
                        this.timeLine = newArray;
                        break;
                    }
                }
            }
        }

    }

    public static final class DayTimelineList extends
            MessageNano {

        /**
         * Starts as the shared empty array from DayTimeLine.emptyArray(); never null after clear().
         */
        public DayTimeLine[] dayTimeLine;

        public DayTimelineList() {
            clear();
        }

        public DayTimelineList clear() {
            dayTimeLine = DayTimeLine.emptyArray();
            // -1 marks the serialized size as not yet computed.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null elements are skipped on write, so they do not survive a round trip.
            if (this.dayTimeLine != null && this.dayTimeLine.length > 0) {
                for (int i = 0; i < this.dayTimeLine.length; i++) {
                    DayTimeLine element = this.dayTimeLine[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must skip exactly the elements writeTo skips; otherwise the computed size and the
            // written bytes differ.
            if (this.dayTimeLine != null && this.dayTimeLine.length > 0) {
                for (int i = 0; i < this.dayTimeLine.length; i++) {
                    DayTimeLine element = this.dayTimeLine[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public DayTimelineList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts the back-to-back tag-10 records and leaves the read position where it
                        // was. Example: an empty list and a run of 4 give an array of 4; the loop
                        // reads indices 0 to 2 and the final read fills index 3.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.dayTimeLine == null ? 0 : this.dayTimeLine.length;
                        DayTimeLine[] newArray = new DayTimeLine[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.dayTimeLine, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new DayTimeLine();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new DayTimeLine();
                        input.readMessage(newArray[i]);
                        this.dayTimeLine = newArray;
                        break;
                    }
                }
            }
        }

    }

    public static final class FundNetValue extends
            MessageNano {

        public static volatile FundNetValue[] _emptyArray;
        public static FundNetValue[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FundNetValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * No presence bits: all four fields are always written, even when empty or zero.
         */
        public String date;
        /**
         * 单位净值
         */

        public float netValue;
        /**
         * 涨跌
         */

        public float pxChg;
        /**
         * 涨跌率
         */

        public float pxChgRadio;

        public FundNetValue() {
            clear();
        }

        public FundNetValue clear() {
            date = "";
            netValue = 0F;
            pxChg = 0F;
            pxChgRadio = 0F;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Written unconditionally, so a cleared instance still encodes an empty string and three
            // zero floats.
            output.writeString(1, this.date);
            output.writeFloat(2, this.netValue);
            output.writeFloat(3, this.pxChg);
            output.writeFloat(4, this.pxChgRadio);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // The three floats cost a fixed 3 × 5 = 15 bytes. With a 10-character ASCII date (1 tag +
            // 1 length + 10 bytes = 12), the total is 27 bytes.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.date);
            size += CodedOutputByteBufferNano.computeFloatSize(2, this.netValue);
            size += CodedOutputByteBufferNano.computeFloatSize(3, this.pxChg);
            size += CodedOutputByteBufferNano.computeFloatSize(4, this.pxChgRadio);
            return size;
        }

        @Override
        public FundNetValue mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        date = input.readString();
                        break;
                    }
                    // Tags 21, 29 and 37 are fields 2, 3 and 4 with the 32-bit fixed wire type. A
                    // value sent with another wire type falls to the default branch and is skipped.
                    case 21: {
                        netValue = input.readFloat();
                        break;
                    }
                    case 29: {
                        pxChg = input.readFloat();
                        break;
                    }
                    case 37: {
                        pxChgRadio = input.readFloat();
                        break;
                    }
                }
            }
        }

    }

    public static final class FundNetValueList extends
            MessageNano {

        /**
         * Repeated field 1; never null after clear().
         */
        public FundNetValue[] fundNetValue;

        public FundNetValueList() {
            clear();
        }

        public FundNetValueList clear() {
            fundNetValue = FundNetValue.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each non-null element becomes its own tag-10 record; null ones are dropped.
            if (this.fundNetValue != null && this.fundNetValue.length > 0) {
                for (int i = 0; i < this.fundNetValue.length; i++) {
                    FundNetValue element = this.fundNetValue[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Mirrors the null skipping in writeTo so the size matches the output.
            if (this.fundNetValue != null && this.fundNetValue.length > 0) {
                for (int i = 0; i < this.fundNetValue.length; i++) {
                    FundNetValue element = this.fundNetValue[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public FundNetValueList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Number of consecutive tag-10 records starting at the current one; the read
                        // position is not moved by this count.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.fundNetValue == null ? 0 : this.fundNetValue.length;
                        // Appends: a second run of records during a merge extends the existing list
                        // rather than replacing it.
                        FundNetValue[] newArray = new FundNetValue[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.fundNetValue, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FundNetValue();
                            input.readMessage(newArray[i]);
                            // Consumes the repeated tag that precedes the next element of the same
                            // run.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FundNetValue();
                        input.readMessage(newArray[i]);
                        this.fundNetValue = newArray;
                        break;
                    }
                }
            }
        }

    }

    public static final class HotInduRank extends
            MessageNano {

        /**
         * Repeated field 1; null elements are skipped when written.
         */
        public InduSummary[] item;

        public HotInduRank() {
            clear();
        }

        public HotInduRank clear() {
            // Shares the zero-length array from InduSummary.emptyArray(). A null here is also
            // tolerated by writeTo and mergeFrom.
            item = InduSummary.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    InduSummary element = this.item[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    InduSummary element = this.item[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public HotInduRank mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField returns false only on an end-group tag, which ends this
                        // message; other unknown fields are skipped and parsing continues.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // With 1 existing item and a run of 2, the array grows to 3: the loop fills
                        // index 1 and the final read fills index 2.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.item == null ? 0 : this.item.length;
                        InduSummary[] newArray = new InduSummary[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.item, 0, newArray, 0, i);
                        }
                        // Exits with i at the last index, so the final element is read after the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new InduSummary();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new InduSummary();
                        input.readMessage(newArray[i]);
                        this.item = newArray;
                        break;
                    }
                }
            }
        }

    }

    /**
     * A nano protobuf message carrying a return code, an optional text and up to twenty sub-messages
     * in fields 3 to 22. A sub-message left null is absent on the wire.
     */
    public static final class HqPackage extends
            MessageNano {
        public int retCode;
        public String msg_;
        /**
         * Bit 1 records that msg_ is present. writeTo and computeSerializedSize send msg_ only when
         * this bit is set, so assigning msg_ directly without also setting the bit leaves it out of
         * the output.
         */
        public int bitField0_;
        public RankList rankList;
        public SecuritySummary securitySummary;
        public SecuritySummaryList securitySummaryList;
        public SecuritySyncList securitySyncList;
        public Snapshot snapshot;
        public DayTimeLine dayTimeLine;
        public DayTimelineList dayTimelineList;
        public KlineList klineList;
        public TradeDetailList tradeDetailList;
        public BuyingAndSelling buyingAndSelling;
        public KdjList kdjList;
        public MacdList macdList;
        public RsiList rsiList;
        public FundNetValueList fundNetValueList;
        public ztdtPx ztdtPx;
        public IncRank incrank;
        public SlideRank sliderank;
        public ChangeRank changerank;
        public TurnOverRank turnoverrank;
        public InduStockRank industockrank;

        public HqPackage() {
            clear();
        }

        /**
         * Resets every field to its default and returns this so calls can chain. The constructor
         * relies on it for the initial state.
         */
        public HqPackage clear() {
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
        public static HqPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HqPackage(), data);
        }

        /**
         * Reads tags until input ends. A tag is the field number shifted left three bits, with the
         * wire type in the low bits. So 8 is field 1 as a varint, and 26 is field 3 length-delimited.
         */
        @Override
        public HqPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {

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
                                this.rankList = new RankList();
                            }

                            input.readMessage(this.rankList);
                            break;
                        case 34:
                            if (this.securitySummary == null) {
                                this.securitySummary = new SecuritySummary();
                            }

                            input.readMessage(this.securitySummary);
                            break;
                        case 42:
                            if (this.securitySummaryList == null) {
                                this.securitySummaryList = new SecuritySummaryList();
                            }

                            input.readMessage(this.securitySummaryList);
                            break;
                        case 50:
                            if (this.securitySyncList == null) {
                                this.securitySyncList = new SecuritySyncList();
                            }

                            input.readMessage(this.securitySyncList);
                            break;
                        case 58:
                            if (this.snapshot == null) {
                                this.snapshot = new Snapshot();
                            }

                            input.readMessage(this.snapshot);
                            break;
                        case 66:
                            if (this.dayTimeLine == null) {
                                this.dayTimeLine = new DayTimeLine();
                            }

                            input.readMessage(this.dayTimeLine);
                            break;
                        case 74:
                            if (this.dayTimelineList == null) {
                                this.dayTimelineList = new DayTimelineList();
                            }

                            input.readMessage(this.dayTimelineList);
                            break;
                        case 82:
                            if (this.klineList == null) {
                                this.klineList = new KlineList();
                            }

                            input.readMessage(this.klineList);
                            break;
                        case 90:
                            if (this.tradeDetailList == null) {
                                this.tradeDetailList = new TradeDetailList();
                            }

                            input.readMessage(this.tradeDetailList);
                            break;
                        case 98:
                            if (this.buyingAndSelling == null) {
                                this.buyingAndSelling = new BuyingAndSelling();
                            }

                            input.readMessage(this.buyingAndSelling);
                            break;
                        case 106:
                            if (this.kdjList == null) {
                                this.kdjList = new KdjList();
                            }

                            input.readMessage(this.kdjList);
                            break;
                        case 114:
                            if (this.macdList == null) {
                                this.macdList = new MacdList();
                            }

                            input.readMessage(this.macdList);
                            break;
                        case 122:
                            if (this.rsiList == null) {
                                this.rsiList = new RsiList();
                            }

                            input.readMessage(this.rsiList);
                            break;
                        case 130:
                            if (this.fundNetValueList == null) {
                                this.fundNetValueList = new FundNetValueList();
                            }

                            input.readMessage(this.fundNetValueList);
                            break;
                        case 138:
                            if (this.ztdtPx == null) {
                                this.ztdtPx = new ztdtPx();
                            }

                            input.readMessage(this.ztdtPx);
                            break;
                        case 146:
                            if (this.incrank == null) {
                                this.incrank = new IncRank();
                            }

                            input.readMessage(this.incrank);
                            break;
                        case 154:
                            if (this.sliderank == null) {
                                this.sliderank = new SlideRank();
                            }

                            input.readMessage(this.sliderank);
                            break;
                        case 162:
                            if (this.changerank == null) {
                                this.changerank = new ChangeRank();
                            }

                            input.readMessage(this.changerank);
                            break;
                        case 170:
                            if (this.turnoverrank == null) {
                                this.turnoverrank = new TurnOverRank();
                            }

                            input.readMessage(this.turnoverrank);
                            break;
                        case 178:
                            if (this.industockrank == null) {
                                this.industockrank = new InduStockRank();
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

    /**
     * Holds the repeated InduSecuritySummary entries of field 1. item starts as the shared empty
     * array, not null.
     */
    public static final class IncRank extends
            MessageNano {
        public InduSecuritySummary[] item;

        public IncRank() {
            this.clear();
        }

        public IncRank clear() {
            this.item = InduSecuritySummary.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; ++i) {
                    InduSecuritySummary element = this.item[i];
                    // Null slots are skipped, so they vanish on serialization and fewer elements come
                    // back when the bytes are parsed.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }

            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; ++i) {
                    InduSecuritySummary element = this.item[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            return size;
        }

        @Override
        public IncRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // grow the array by the run of consecutive items and append them
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New items are appended after those already present. With 2 existing items
                        // and a run of 3 on the wire, the array grows to 5 and only indices 2 to 4 are
                        // read.
                        int i = this.item == null ? 0 : this.item.length;
                        int newArraySize = i + arrayLength;
                        InduSecuritySummary[] newArray = new InduSecuritySummary[newArraySize];
                        if (i != 0) {
                            System.arraycopy(this.item, 0, newArray, 0, i);
                        }

                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new InduSecuritySummary();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the next item in the run. The last item is read
                            // after the loop without this call, so the outer readTag sees whatever
                            // follows the run.
                            input.readTag();
                        }

                        newArray[i] = new InduSecuritySummary();
                        input.readMessage(newArray[i]);
                        this.item = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * One security's summary entry. Fields 1 to 3 are always written, even as empty strings or 0.0F.
     * Fields 4 to 10 are written only when their bit in bitField0_ is set.
     */
    public static final class InduSecuritySummary extends
            MessageNano {
        public String securityCode;
        public String securityName;
        public float lastPx;
        public float pxIncRadio_;
        public float pxSlideRadio_;
        public float pxVibRadio_;
        public float pxTurnoverRadio_;
        public int tradingStatus_;
        public int securityType_;
        public int marketType_;
        public static volatile InduSecuritySummary[] _emptyArray;
        /**
         * Bits 1, 2, 4, 8, 16, 32 and 64 mark presence of fields 4 through 10, in that order. Changing
         * a value without setting its bit keeps it out of the output.
         */
        public int bitField0_;

        /**
         * Lazily creates one zero-length array shared by all callers. The volatile field and the
         * second null check inside the lock mean this method creates it at most once.
         */
        public static InduSecuritySummary[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InduSecuritySummary[0];
                    }
                }
            }

            return _emptyArray;
        }

        public InduSecuritySummary() {
            this.clear();
        }

        public InduSecuritySummary clear() {
            this.bitField0_ = 0;
            this.securityCode = "";
            this.securityName = "";
            this.lastPx = 0.0F;
            this.pxIncRadio_ = 0.0F;
            this.pxSlideRadio_ = 0.0F;
            this.pxVibRadio_ = 0.0F;
            this.pxTurnoverRadio_ = 0.0F;
            this.tradingStatus_ = 0;
            // These defaults hold while their presence bits are clear. writeTo sends neither of them
            // until a parsed or explicitly flagged value is in place.
            this.securityType_ = 268435456;
            this.marketType_ = 1;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.securityCode);
            output.writeString(2, this.securityName);
            output.writeFloat(3, this.lastPx);
            if ((this.bitField0_ & 1) != 0) {
                output.writeFloat(4, this.pxIncRadio_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeFloat(5, this.pxSlideRadio_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeFloat(6, this.pxVibRadio_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeFloat(7, this.pxTurnoverRadio_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.writeInt32(8, this.tradingStatus_);
            }

            if ((this.bitField0_ & 32) != 0) {
                output.writeInt32(9, this.securityType_);
            }

            if ((this.bitField0_ & 64) != 0) {
                output.writeInt32(10, this.marketType_);
            }

            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.securityCode);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.securityName);
            // Each float field costs five bytes here: one tag byte and four fixed bytes.
            size += CodedOutputByteBufferNano.computeFloatSize(3, this.lastPx);
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.pxIncRadio_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, this.pxSlideRadio_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, this.pxVibRadio_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(7, this.pxTurnoverRadio_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.tradingStatus_);
            }

            if ((this.bitField0_ & 32) != 0) {
                // 268435456 is 2 to the 28th, one bit beyond what four 7-bit varint bytes hold. It
                // therefore takes five bytes plus the tag byte, six in all.
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.securityType_);
            }

            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.marketType_);
            }

            return size;
        }

        @Override
        public InduSecuritySummary mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                while (true) {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            case 10:
                                this.securityCode = input.readString();
                                break;
                            case 18:
                                this.securityName = input.readString();
                                break;
                            // Tags 29 to 61 carry wire type 5, a fixed 32-bit value. For example, 29
                            // is 3 << 3 | 5.
                            case 29:
                                this.lastPx = input.readFloat();
                                break;
                            case 37:
                                this.pxIncRadio_ = input.readFloat();
                                this.bitField0_ |= 1;
                                break;
                            case 45:
                                this.pxSlideRadio_ = input.readFloat();
                                this.bitField0_ |= 2;
                                break;
                            case 53:
                                this.pxVibRadio_ = input.readFloat();
                                this.bitField0_ |= 4;
                                break;
                            case 61:
                                this.pxTurnoverRadio_ = input.readFloat();
                                this.bitField0_ |= 8;
                                break;
                            case 64:
                                int value = input.readInt32();
                                switch (value) {
                                    case 0:
                                    case 2:
                                    case 3:
                                    case 101:
                                    case 102:
                                    case 103:
                                    case 104:
                                    case 105:
                                    case 106:
                                    case 107:
                                    case 901:
                                    case 902:
                                        this.tradingStatus_ = value;
                                        this.bitField0_ |= 16;
                                        break;
                                    // A value of 1 falls into the default case. Like any unlisted
                                    // status it is dropped: the bit stays clear and the previous
                                    // tradingStatus_ remains.
                                    case 1:
                                    default:
                                        break;
                                }
                                break;
                            case 72:
                                int value72 = input.readInt32();
                                // Only the four listed values are accepted. Any other leaves
                                // securityType_ and its bit unchanged.
                                switch (value72) {
                                    case 268435456:
                                    case 536870912:
                                    case 805306368:
                                    case 1073741824:
                                        this.securityType_ = value72;
                                        this.bitField0_ |= 32;
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case 80:
                                int value80 = input.readInt32();
                                // Only 1 to 4 are accepted. Other values leave marketType_ and its bit
                                // unchanged.
                                switch (value80) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                        this.marketType_ = value80;
                                        this.bitField0_ |= 64;
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                // Unlisted tags are skipped without being kept, and a false result
                                // ends parsing early.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds a repeated list of InduSecuritySummary entries under field 1. Parsing appends
     * to whatever the array already holds and does not replace it.
     */
    public static final class InduStockRank extends MessageNano {
        public InduSecuritySummary[] item;

        public InduStockRank() {
            clear();
        }

        public InduStockRank clear() {
            this.item = InduSecuritySummary.emptyArray();
            // -1 marks the cached serialized size as stale, so it is recomputed before the next write.
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.item != null && this.item.length > 0) {
                for (InduSecuritySummary element : this.item) {
                    // Null slots are skipped here and in computeSerializedSize alike, so the counted
                    // size and the written bytes stay equal.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.item != null && this.item.length > 0) {
                for (InduSecuritySummary element : this.item) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public InduStockRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Counts the run of consecutive field-1 entries, starting with the tag just read.
                    // For example, 2 items already held plus 3 on the wire gives a 5-slot array, and
                    // slots 2 to 4 are filled.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = 0;
                    InduSecuritySummary[] newArray = new InduSecuritySummary[((this.item == null ? 0 : this.item.length) + arrayLength)];
                    if (this.item != null) {
                        System.arraycopy(this.item, 0, newArray, 0, this.item.length);
                        i = this.item.length;
                    }
                    // Each element except the last is followed by reading its next tag, which is known
                    // to be 10. The tag after the last element is left for the outer loop to read.
                    while (i < newArray.length - 1) {
                        newArray[i] = new InduSecuritySummary();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new InduSecuritySummary();
                    input.readMessage(newArray[i]);
                    this.item = newArray;
                }
            }
        }
    }

    /**
     * Fields 1 to 8 are always written. Field 9 is optional, and its presence is tracked in bit 1 of
     * bitField0_.
     */
    public static final class InduSummary extends MessageNano {
        public static volatile InduSummary[] _emptyArray;
        public int bitField0_;
        public String induCode;
        public String induName;
        public float indupxChgRadio;
        public float lastPx;
        public int marketType;
        public float pxChgRadio;
        public String securityCode;
        public String securityName;
        public int securityType_;

        /**
         * Double-checked lazy init. The volatile field lets callers skip the lock once the shared
         * zero-length array has been published.
         */
        public static InduSummary[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InduSummary[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InduSummary() {
            clear();
        }

        public InduSummary clear() {
            this.bitField0_ = 0;
            this.induCode = "";
            this.induName = "";
            // The default 1 is also the lowest value that mergeFrom accepts for field 3.
            this.marketType = 1;
            this.indupxChgRadio = 0.0f;
            this.securityCode = "";
            this.securityName = "";
            this.lastPx = 0.0f;
            this.pxChgRadio = 0.0f;
            // This default stays while bit 1 of bitField0_ is clear, so a cleared message never writes
            // field 9.
            this.securityType_ = 268435456;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields 1 to 8 are written even when empty or zero. Each string costs at least a tag and
            // a length byte, and each float costs a tag and 4 bytes.
            output.writeString(1, this.induCode);
            output.writeString(2, this.induName);
            output.writeInt32(3, this.marketType);
            output.writeFloat(4, this.indupxChgRadio);
            output.writeString(5, this.securityCode);
            output.writeString(6, this.securityName);
            output.writeFloat(7, this.lastPx);
            output.writeFloat(8, this.pxChgRadio);
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(9, this.securityType_);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            // This must count exactly what writeTo emits, because the length prefix of an enclosing
            // message is taken from this size.
            int size = (((((((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.induCode)) + CodedOutputByteBufferNano.computeStringSize(2, this.induName)) + CodedOutputByteBufferNano.computeInt32Size(3, this.marketType)) + CodedOutputByteBufferNano.computeFloatSize(4, this.indupxChgRadio)) + CodedOutputByteBufferNano.computeStringSize(5, this.securityCode)) + CodedOutputByteBufferNano.computeStringSize(6, this.securityName)) + CodedOutputByteBufferNano.computeFloatSize(7, this.lastPx)) + CodedOutputByteBufferNano.computeFloatSize(8, this.pxChgRadio);
            if ((this.bitField0_ & 1) != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(9, this.securityType_);
            }
            return size;
        }

        public InduSummary mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 means the input is exhausted.
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number shifted left 3 bits, ORed with the wire type. So 10 is
                // field 1 length-delimited, 37 is field 4 as a 32-bit float, and 72 is field 9 as a
                // varint.
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 37) {
                                if (tag != 42) {
                                    if (tag != 50) {
                                        if (tag != 61) {
                                            if (tag != 69) {
                                                if (tag != 72) {
                                                    // parseUnknownField skips the field and returns
                                                    // false only on an end-group tag, which ends this
                                                    // message.
                                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                        return this;
                                                    }
                                                } else {
                                                    int value = input.readInt32();
                                                    // Values other than these four are discarded. The
                                                    // field keeps its prior value and the presence bit
                                                    // is not set.
                                                    if (value == 268435456 || value == 536870912 || value == 805306368 || value == 1073741824) {
                                                        this.securityType_ = value;
                                                        this.bitField0_ |= 1;
                                                    }
                                                }
                                            } else {
                                                this.pxChgRadio = input.readFloat();
                                            }
                                        } else {
                                            this.lastPx = input.readFloat();
                                        }
                                    } else {
                                        this.securityName = input.readString();
                                    }
                                } else {
                                    this.securityCode = input.readString();
                                }
                            } else {
                                this.indupxChgRadio = input.readFloat();
                            }
                        } else {
                            int value2 = input.readInt32();
                            // The same rule applies to marketType: any value other than 1 to 4 is
                            // ignored and the previous value stays.
                            if (value2 == 1 || value2 == 2 || value2 == 3 || value2 == 4) {
                                this.marketType = value2;
                            }
                        }
                    } else {
                        this.induName = input.readString();
                    }
                } else {
                    this.induCode = input.readString();
                }
            }
        }
    }

    /**
     * Four fields are always written: id as a string, and k, d and j as 32-bit floats, under fields 1
     * to 4.
     */
    public static final class Kdj extends MessageNano {
        public static volatile Kdj[] _emptyArray;
        public float d;
        public String id;
        public float j;
        public float k;

        /**
         * Shared zero-length array that lists use as their cleared value. The lock is taken only until
         * the array is first set.
         */
        public static Kdj[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Kdj[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Kdj() {
            clear();
        }

        public Kdj clear() {
            this.id = "";
            this.k = 0.0f;
            this.d = 0.0f;
            this.j = 0.0f;
            // -1 forces the serialized size to be recomputed on the next size query.
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.id);
            output.writeFloat(2, this.k);
            output.writeFloat(3, this.d);
            output.writeFloat(4, this.j);
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            return (((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id)) + CodedOutputByteBufferNano.computeFloatSize(2, this.k)) + CodedOutputByteBufferNano.computeFloatSize(3, this.d)) + CodedOutputByteBufferNano.computeFloatSize(4, this.j);
        }

        /**
         * A repeated field number overwrites the earlier value. Absent fields keep their current
         * values, so call clear() first for a fresh parse.
         */
        public Kdj mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    // 21, 29 and 37 are fields 2, 3 and 4 with wire type 5 (32-bit). A float arriving
                    // under another wire type falls through to the unknown-field skip.
                    if (tag != 21) {
                        if (tag != 29) {
                            if (tag != 37) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.j = input.readFloat();
                            }
                        } else {
                            this.d = input.readFloat();
                        }
                    } else {
                        this.k = input.readFloat();
                    }
                } else {
                    this.id = input.readString();
                }
            }
        }
    }

    /**
     * Repeated Kdj entries under field 1. mergeFrom appends to the existing array.
     */
    public static final class KdjList extends MessageNano {
        public Kdj[] kdj;

        public KdjList() {
            clear();
        }

        public KdjList clear() {
            this.kdj = Kdj.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null elements are skipped here and in computeSerializedSize, keeping the size and the
            // written bytes in step.
            if (this.kdj != null && this.kdj.length > 0) {
                for (int i = 0; i < this.kdj.length; i++) {
                    Kdj element = this.kdj[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.kdj != null && this.kdj.length > 0) {
                for (int i = 0; i < this.kdj.length; i++) {
                    Kdj element = this.kdj[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public KdjList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Counts how many field-1 entries follow back to back. The array grows by that
                    // count: 4 held plus 2 read gives 6.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = 0;
                    Kdj[] newArray = new Kdj[((this.kdj == null ? 0 : this.kdj.length) + arrayLength)];
                    if (this.kdj != null) {
                        System.arraycopy(this.kdj, 0, newArray, 0, this.kdj.length);
                        i = this.kdj.length;
                    }
                    // Reads every element but the last, then consumes the next tag, which must be 10
                    // again. The tag after the final element is handled by the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new Kdj();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Kdj();
                    input.readMessage(newArray[i]);
                    this.kdj = newArray;
                }
            }
        }
    }

    /**
     * Fields 1 to 12 are always written. Fields 13 to 16 are optional, and each owns one bit of
     * bitField0_: 1 for minIndex_, 2 for time_, 4 for trend_ and 8 for buyPoint_.
     */
    public static final class Kline extends MessageNano {
        public static volatile Kline[] _emptyArray;
        public float avg10Px;
        public float avg20Px;
        public float avg5Px;
        public int bitField0_;
        public int buyPoint_;
        public float highPx;
        public String id;
        public float lastPx;
        public float lowPx;
        public int minIndex_;
        public float openPx;
        public float preClosePx;
        public float pxChgRatio;
        public String time_;
        public double tradeValue;
        public double tradeVolume;
        public int trend_;

        public static Kline[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Kline[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Kline() {
            clear();
        }

        public Kline clear() {
            // Resetting bitField0_ means a cleared message writes none of fields 13 to 16, whatever
            // values they hold.
            this.bitField0_ = 0;
            this.id = "";
            this.openPx = 0.0f;
            this.highPx = 0.0f;
            this.lowPx = 0.0f;
            this.lastPx = 0.0f;
            this.pxChgRatio = 0.0f;
            this.tradeVolume = 0.0d;
            this.tradeValue = 0.0d;
            this.avg5Px = 0.0f;
            this.avg10Px = 0.0f;
            this.avg20Px = 0.0f;
            this.preClosePx = 0.0f;
            this.minIndex_ = 0;
            this.time_ = "";
            this.trend_ = 0;
            this.buyPoint_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.id);
            output.writeFloat(2, this.openPx);
            output.writeFloat(3, this.highPx);
            output.writeFloat(4, this.lowPx);
            output.writeFloat(5, this.lastPx);
            output.writeFloat(6, this.pxChgRatio);
            // Fields 7 and 8 are doubles taking 8 bytes each, unlike the 4-byte floats around them.
            output.writeDouble(7, this.tradeVolume);
            output.writeDouble(8, this.tradeValue);
            output.writeFloat(9, this.avg5Px);
            output.writeFloat(10, this.avg10Px);
            output.writeFloat(11, this.avg20Px);
            output.writeFloat(12, this.preClosePx);
            // Written only when the matching bit is set, either by mergeFrom or by the caller.
            // Assigning minIndex_ alone does not emit it.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(13, this.minIndex_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(14, this.time_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(15, this.trend_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(16, this.buyPoint_);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            // This must mirror writeTo field for field, including the bit checks below, or an
            // enclosing list's length prefix will not match the bytes written.
            int size = (((((((((((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id)) + CodedOutputByteBufferNano.computeFloatSize(2, this.openPx)) + CodedOutputByteBufferNano.computeFloatSize(3, this.highPx)) + CodedOutputByteBufferNano.computeFloatSize(4, this.lowPx)) + CodedOutputByteBufferNano.computeFloatSize(5, this.lastPx)) + CodedOutputByteBufferNano.computeFloatSize(6, this.pxChgRatio)) + CodedOutputByteBufferNano.computeDoubleSize(7, this.tradeVolume)) + CodedOutputByteBufferNano.computeDoubleSize(8, this.tradeValue)) + CodedOutputByteBufferNano.computeFloatSize(9, this.avg5Px)) + CodedOutputByteBufferNano.computeFloatSize(10, this.avg10Px)) + CodedOutputByteBufferNano.computeFloatSize(11, this.avg20Px)) + CodedOutputByteBufferNano.computeFloatSize(12, this.preClosePx);
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.minIndex_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.time_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, this.trend_);
            }
            if ((this.bitField0_ & 8) != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(16, this.buyPoint_);
            }
            return size;
        }

        public Kline mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.id = input.readString();
                        break;
                    case 21:
                        this.openPx = input.readFloat();
                        break;
                    case 29:
                        this.highPx = input.readFloat();
                        break;
                    case 37:
                        this.lowPx = input.readFloat();
                        break;
                    case 45:
                        this.lastPx = input.readFloat();
                        break;
                    case 53:
                        this.pxChgRatio = input.readFloat();
                        break;
                    // 57 and 65 are fields 7 and 8 with wire type 1 (64-bit): (7 << 3) | 1 = 57.
                    case 57:
                        this.tradeVolume = input.readDouble();
                        break;
                    case 65:
                        this.tradeValue = input.readDouble();
                        break;
                    case 77:
                        this.avg5Px = input.readFloat();
                        break;
                    case 85:
                        this.avg10Px = input.readFloat();
                        break;
                    case 93:
                        this.avg20Px = input.readFloat();
                        break;
                    case 101:
                        this.preClosePx = input.readFloat();
                        break;
                    // Varint fields have wire type 0, so the tag is the field number shifted left 3.
                    // Field 13 gives 104 and field 16 gives 128, which takes two bytes on the wire.
                    case 104:
                        this.minIndex_ = input.readInt32();
                        // Each optional field sets its presence bit as it is read, so the field is
                        // written back out on the next serialization.
                        this.bitField0_ |= 1;
                        break;
                    case 114:
                        this.time_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    case 120:
                        this.trend_ = input.readInt32();
                        this.bitField0_ |= 4;
                        break;
                    case 128:
                        this.buyPoint_ = input.readInt32();
                        this.bitField0_ |= 8;
                        break;
                    default:
                        // Unknown fields are skipped. False comes back only for an end-group tag,
                        // which ends this message.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Repeated Kline entries under field 1. Parsing adds to the current array rather than
     * replacing it.
     */
    public static final class KlineList extends MessageNano {
        public Kline[] kline;

        public KlineList() {
            clear();
        }

        public KlineList clear() {
            this.kline = Kline.emptyArray();
            // -1 marks the cached size as stale after the reset.
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.kline != null && this.kline.length > 0) {
                for (int i = 0; i < this.kline.length; i++) {
                    Kline element = this.kline[i];
                    // Null slots are left out here and in computeSerializedSize, so the two stay
                    // consistent.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.kline != null && this.kline.length > 0) {
                for (int i = 0; i < this.kline.length; i++) {
                    Kline element = this.kline[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public KlineList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Length of the run of consecutive field-1 tags, beginning with the one just read.
                    // With 10 held and 3 incoming, the new array has 13 slots.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = 0;
                    Kline[] newArray = new Kline[((this.kline == null ? 0 : this.kline.length) + arrayLength)];
                    if (this.kline != null) {
                        System.arraycopy(this.kline, 0, newArray, 0, this.kline.length);
                        i = this.kline.length;
                    }
                    // Every element but the last is followed by reading its next tag, which is known
                    // to be 10. The last element's following tag is read at the top of the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new Kline();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Kline();
                    input.readMessage(newArray[i]);
                    this.kline = newArray;
                }
            }
        }
    }

    /**
     * id and three floats (diff, dea and macd) under fields 1 to 4, all written on every serialization
     * even when zero or empty.
     */
    public static final class Macd extends MessageNano {
        public static volatile Macd[] _emptyArray;
        public float dea;
        public float diff;
        public String id;
        public float macd;

        /**
         * Shared zero-length array. The volatile field and the second null check under the lock keep
         * it to a single instance once set.
         */
        public static Macd[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Macd[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Macd() {
            clear();
        }

        public Macd clear() {
            this.id = "";
            this.diff = 0.0f;
            this.dea = 0.0f;
            this.macd = 0.0f;
            // -1 makes the next size query recompute the serialized size.
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.id);
            output.writeFloat(2, this.diff);
            output.writeFloat(3, this.dea);
            output.writeFloat(4, this.macd);
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            // Each float field costs 5 bytes: one tag byte and a 4-byte value. The id costs a tag, a
            // length varint and its UTF-8 bytes.
            return (((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id)) + CodedOutputByteBufferNano.computeFloatSize(2, this.diff)) + CodedOutputByteBufferNano.computeFloatSize(3, this.dea)) + CodedOutputByteBufferNano.computeFloatSize(4, this.macd);
        }

        /**
         * A repeated field number overwrites the earlier value. Fields missing from the input keep
         * their current values.
         */
        public Macd mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    // 21, 29 and 37 are fields 2, 3 and 4 with wire type 5 (32-bit float).
                    if (tag != 21) {
                        if (tag != 29) {
                            if (tag != 37) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.macd = input.readFloat();
                            }
                        } else {
                            this.dea = input.readFloat();
                        }
                    } else {
                        this.diff = input.readFloat();
                    }
                } else {
                    this.id = input.readString();
                }
            }
        }
    }

    /**
     * Holds a repeated field 1 of Macd messages. Each element goes on the wire as its own tag-10
     * entry.
     */
    public static final class MacdList extends MessageNano {
        public Macd[] macd;

        public MacdList() {
            clear();
        }

        public MacdList clear() {
            // Uses a shared zero-length array rather than null, so an empty list writes nothing and a
            // merge starts appending at index 0.
            this.macd = Macd.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.macd != null && this.macd.length > 0) {
                for (int i = 0; i < this.macd.length; i++) {
                    Macd element = this.macd[i];
                    // Null slots are skipped here and in computeSerializedSize, so the two agree on
                    // the byte count.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.macd != null && this.macd.length > 0) {
                for (int i = 0; i < this.macd.length; i++) {
                    Macd element = this.macd[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public MacdList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // Counts the run of consecutive tag-10 entries ahead without consuming them.
                        // Existing elements are kept and new ones are appended: 2 held plus a run of 3
                        // gives a 5-slot array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.macd == null ? 0 : this.macd.length;
                        Macd[] newArray = new Macd[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.macd, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by reading the next repeated tag. The
                        // tag after the last element is left for the outer loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new Macd();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Macd();
                        input.readMessage(newArray[i]);
                        this.macd = newArray;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Each submessage field is optional, and null means absent and unwritten. marketstatus_ cannot be
     * null, so bit 1 of bitField0_ records whether it was set.
     */
    public static final class RankList extends MessageNano {
        public int bitField0_;
        public ChangeRank changeRank;
        public IncRank fundCloseRank;
        public IncRank fundEtfRank;
        public IncRank fundLofRank;
        public IncRank fundOpenRank;
        public HotInduRank hotGnRank;
        public HotInduRank hotInduRank;
        public IncRank incRank;
        public InduStockRank induStockRank;
        public int marketstatus_;
        public SlideRank slideRank;
        public TurnOverRank turnoverRank;

        public RankList() {
            clear();
        }

        public RankList clear() {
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

        public RankList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            this.incRank = new IncRank();
                        }
                        input.readMessage(this.incRank);
                        break;
                    case 18:
                        if (this.slideRank == null) {
                            this.slideRank = new SlideRank();
                        }
                        input.readMessage(this.slideRank);
                        break;
                    case 26:
                        if (this.changeRank == null) {
                            this.changeRank = new ChangeRank();
                        }
                        input.readMessage(this.changeRank);
                        break;
                    case 34:
                        if (this.turnoverRank == null) {
                            this.turnoverRank = new TurnOverRank();
                        }
                        input.readMessage(this.turnoverRank);
                        break;
                    case 42:
                        if (this.hotInduRank == null) {
                            this.hotInduRank = new HotInduRank();
                        }
                        input.readMessage(this.hotInduRank);
                        break;
                    case 50:
                        if (this.induStockRank == null) {
                            this.induStockRank = new InduStockRank();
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
                            this.hotGnRank = new HotInduRank();
                        }
                        input.readMessage(this.hotGnRank);
                        break;
                    case 74:
                        if (this.fundOpenRank == null) {
                            this.fundOpenRank = new IncRank();
                        }
                        input.readMessage(this.fundOpenRank);
                        break;
                    case 82:
                        if (this.fundCloseRank == null) {
                            this.fundCloseRank = new IncRank();
                        }
                        input.readMessage(this.fundCloseRank);
                        break;
                    case 90:
                        if (this.fundEtfRank == null) {
                            this.fundEtfRank = new IncRank();
                        }
                        input.readMessage(this.fundEtfRank);
                        break;
                    case 98:
                        if (this.fundLofRank == null) {
                            this.fundLofRank = new IncRank();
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

    public static final class Rsi extends MessageNano {
        /**
         * Declared volatile so the double-checked lazy init below publishes a fully built array to
         * other threads.
         */
        public static volatile Rsi[] _emptyArray;
        public String id;
        public float rsi12;
        public float rsi24;
        public float rsi6;

        /**
         * Returns one shared zero-length array, used by list messages as their empty default.
         */
        public static Rsi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Rsi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Rsi() {
            clear();
        }

        public Rsi clear() {
            this.id = "";
            this.rsi6 = 0.0f;
            this.rsi12 = 0.0f;
            this.rsi24 = 0.0f;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // All four fields are written even when they hold defaults, so an empty id and zero floats
            // still take bytes. computeSerializedSize counts them the same way.
            output.writeString(1, this.id);
            output.writeFloat(2, this.rsi6);
            output.writeFloat(3, this.rsi12);
            output.writeFloat(4, this.rsi24);
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id) + CodedOutputByteBufferNano.computeFloatSize(2, this.rsi6) + CodedOutputByteBufferNano.computeFloatSize(3, this.rsi12) + CodedOutputByteBufferNano.computeFloatSize(4, this.rsi24);
        }

        public Rsi mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tag 10 is field 1, length-delimited. Tags 21, 29 and 37 are fields 2 to 4 with
                    // wire type 5 (fixed 32-bit), e.g. (2 << 3) | 5 = 21.
                    if (tag == 10) {
                        this.id = input.readString();
                    } else if (tag == 21) {
                        this.rsi6 = input.readFloat();
                    } else if (tag == 29) {
                        this.rsi12 = input.readFloat();
                    } else if (tag == 37) {
                        this.rsi24 = input.readFloat();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Holds a repeated field 1 of Rsi messages, one tag-10 entry per element.
     */
    public static final class RsiList extends MessageNano {
        public Rsi[] rsi;

        public RsiList() {
            clear();
        }

        public RsiList clear() {
            // Uses the shared empty array instead of null, so merges begin appending at index 0.
            this.rsi = Rsi.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rsi != null && this.rsi.length > 0) {
                for (int i = 0; i < this.rsi.length; i++) {
                    Rsi element = this.rsi[i];
                    // Null entries are skipped here and in computeSerializedSize alike, keeping the
                    // size and the written bytes equal.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rsi != null && this.rsi.length > 0) {
                for (int i = 0; i < this.rsi.length; i++) {
                    Rsi element = this.rsi[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public RsiList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // Peeks at how many tag-10 entries follow in a row and allocates once for
                        // them. The new ones are appended after the current elements: 1 held plus 4
                        // read gives 5.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.rsi == null ? 0 : this.rsi.length;
                        Rsi[] newArray = new Rsi[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.rsi, 0, newArray, 0, i);
                        }
                        // A tag is consumed after each element except the last. The outer loop reads
                        // the tag that follows the final element.
                        while (i < newArray.length - 1) {
                            newArray[i] = new Rsi();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Rsi();
                        input.readMessage(newArray[i]);
                        this.rsi = newArray;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Nano protobuf message. Fields 1 to 6 are always written, even at their defaults. Fields 7 to 16
     * are written only when their bit in bitField0_ is set, so code that assigns one of them directly
     * must also set the matching bit, or the value is never sent.
     */
    public static final class SecuritySummary extends MessageNano {
        /**
         * Volatile so the double-checked lock in emptyArray() never hands out a half-published array.
         */
        public static volatile SecuritySummary[] _emptyArray;
        public float nPxChg_;
        public float marketValue_;
        public int marketType;
        public int tradingStatus;
        public float lastPx;
        public int securityType;
        public String securityName;
        public String securityCode;
        public float pxChgRadio_;
        public float pxIncRadio_;
        public float pxSlideRadio_;
        public float pxVibRadio_;
        public float pxTurnoverRadio_;
        /**
         * Presence bits for the optional fields: bit 0 is orderId_ (field 7), bit 1 groupId_ (8), bit
         * 2 groupName_ (9), and so on up to bit 9 for marketValue_ (16).
         */
        public int bitField0_;
        public int orderId_;
        public int groupId_;
        public String groupName_;

        /**
         * Creates one shared zero-length array on first use. No element can ever be stored in it, so a
         * list field holding it must be replaced, not filled in.
         */
        public static SecuritySummary[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SecuritySummary[0];
                    }
                }
            }

            return _emptyArray;
        }

        public float getNPxChg() {
            return nPxChg_;
        }

        public float getPxChgRadio() {
            return pxChgRadio_;
        }

        public float getMarketValue() {
            return marketValue_;
        }

        public SecuritySummary() {
            clear();
        }

        /**
         * Resets every field to its default and clears all presence bits. Setting cachedSize to -1
         * discards any size computed earlier, so the next serialization recomputes it.
         */
        public SecuritySummary clear() {
            securityCode = "";
            securityName = "";
            // The same value is the first one mergeFrom accepts for field 3.
            securityType = 268435456;
            marketType = 1;
            tradingStatus = 0;
            lastPx = 0.0F;
            orderId_ = 0;
            groupId_ = 0;
            groupName_ = "";

            nPxChg_ = 0;

            pxChgRadio_ = 0;
            pxIncRadio_ = 0;
            pxSlideRadio_ = 0;
            pxVibRadio_ = 0;
            pxTurnoverRadio_ = 0;
            marketValue_ = 0;

            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Must write exactly the fields counted by computeSerializedSize, under the same conditions,
         * or a parent's length prefix for this message will not match the bytes written.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeString(1, securityCode);
            output.writeString(2, securityName);
            output.writeInt32(3, securityType);
            output.writeInt32(4, marketType);
            output.writeInt32(5, tradingStatus);
            output.writeFloat(6, lastPx);

            if ((bitField0_ & 1) != 0) {
                output.writeInt32(7, orderId_);
            }
            if ((bitField0_ & (1 << 1)) != 0) {
                output.writeInt32(8, groupId_);
            }
            if ((bitField0_ & (1 << 2)) != 0) {
                output.writeString(9, groupName_);
            }

            if ((bitField0_ & (1 << 3)) != 0) {
                output.writeFloat(10, nPxChg_);
            }
            if ((bitField0_ & (1 << 4)) != 0) {
                output.writeFloat(11, pxChgRadio_);
            }
            if ((bitField0_ & (1 << 5)) != 0) {
                output.writeFloat(12, pxIncRadio_);
            }
            if ((bitField0_ & (1 << 6)) != 0) {
                output.writeFloat(13, pxSlideRadio_);
            }
            if ((bitField0_ & (1 << 7)) != 0) {
                output.writeFloat(14, pxVibRadio_);
            }
            if ((bitField0_ & 1 << 8) != 0) {
                output.writeFloat(15, pxTurnoverRadio_);
            }
            if ((bitField0_ & 1 << 9) != 0) {
                output.writeFloat(16, marketValue_);
            }

            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, securityCode);
            size += CodedOutputByteBufferNano.computeStringSize(2, securityName);

            size += CodedOutputByteBufferNano.computeInt32Size(3, securityType);
            size += CodedOutputByteBufferNano.computeInt32Size(4, marketType);
            size += CodedOutputByteBufferNano.computeInt32Size(5, tradingStatus);
            size += CodedOutputByteBufferNano.computeFloatSize(6, lastPx);

            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, orderId_);
            }

            if ((bitField0_ & (1 << 1)) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, groupId_);
            }

            if ((bitField0_ & (1 << 2)) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, groupName_);
            }

            if ((bitField0_ & (1 << 3)) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(10, nPxChg_);
            }

            if ((bitField0_ & (1 << 4)) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(11, pxChgRadio_);
            }

            if ((bitField0_ & (1 << 5)) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(12, pxIncRadio_);
            }

            if ((bitField0_ & (1 << 6)) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(13, pxSlideRadio_);
            }
            if ((bitField0_ & (1 << 7)) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(14, pxVibRadio_);
            }

            if ((bitField0_ & (1 << 8)) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(15, pxTurnoverRadio_);
            }
            if ((bitField0_ & (1 << 9)) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(16, marketValue_);
            }

            return size;
        }

        /**
         * Reads until end of input (tag 0). A tag is the field number shifted left by 3 plus the wire
         * type. So 10 is field 1 length-delimited (1<<3|2), 24 is field 3 varint, 53 is field 6 as a
         * 32-bit float (6<<3|5), and 133 is field 16 (16<<3|5). A field that repeats on the wire keeps
         * its last value.
         */
        public SecuritySummary mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        securityCode = input.readString();
                        break;
                    case 18:
                        securityName = input.readString();
                        break;
                    case 24:
                        // Values outside the listed set are read and dropped, and the field keeps what
                        // it held before, which is the clear() default on a new object. marketType and
                        // tradingStatus below follow the same rule.
                        int value = input.readInt32();
                        switch (value) {
                            case 268435456:
                            case 536870912:
                            case 805306368:
                            case 1073741824:
                                securityType = value;
                        }
                        break;
                    case 32:
                        value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                marketType = value;
                        }
                        break;
                    case 40:
                        value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 2:
                            case 3:
                            case 101:
                            case 102:
                            case 103:
                            case 104:
                            case 105:
                            case 106:
                            case 107:
                            case 901:
                            case 902:
                                tradingStatus = value;
                        }
                        break;
                    case 53:
                        lastPx = input.readFloat();
                        break;
                    case 56:
                        orderId_ = input.readInt32();
                        // Records presence so that writeTo emits the field again even when its value
                        // is zero.
                        bitField0_ |= 1;
                        break;
                    case 64:
                        groupId_ = input.readInt32();
                        bitField0_ |= (1 << 1);
                        break;
                    case 74:
                        groupName_ = input.readString();
                        bitField0_ |= (1 << 2);
                        break;
                    case 85:
                        nPxChg_ = input.readFloat();
                        bitField0_ |= (1 << 3);
                        break;
                    case 93:
                        pxChgRadio_ = input.readFloat();
                        bitField0_ |= (1 << 4);
                        break;
                    case 101:
                        pxIncRadio_ = input.readFloat();
                        bitField0_ |= (1 << 5);
                        break;
                    case 109:
                        pxSlideRadio_ = input.readFloat();
                        bitField0_ |= (1 << 6);
                        break;
                    case 117:
                        pxVibRadio_ = input.readFloat();
                        bitField0_ |= (1 << 7);
                        break;
                    case 125:
                        pxTurnoverRadio_ = input.readFloat();
                        bitField0_ |= 1 << 8;
                        break;
                    case 133:
                        marketValue_ = input.readFloat();
                        bitField0_ |= 1 << 9;
                        break;
                    default:
                        // Unknown fields are skipped. Parsing stops when the helper reports it cannot
                        // go on, such as at an end-group tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Holds repeated field 1, each entry a length-delimited SecuritySummary.
     */
    public static final class SecuritySummaryList extends MessageNano {
        public SecuritySummary[] summary;

        public SecuritySummaryList() {
            clear();
        }

        public SecuritySummaryList clear() {
            summary = SecuritySummary.emptyArray();
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null entries are skipped here and in computeSerializedSize alike, so the written bytes
            // and the computed size agree.
            if (summary != null && summary.length > 0) {
                for (int i = 0; i < summary.length; i++) {
                    SecuritySummary element = summary[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }

            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (summary != null && summary.length > 0) {
                for (int i = 0; i < summary.length; i++) {
                    SecuritySummary element = summary[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            return size;
        }

        /**
         * Merging appends: entries already in summary are kept, and new ones are added after them.
         */
        public SecuritySummaryList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Counts the consecutive field-1 entries that follow, without consuming them.
                        // For example, 2 existing entries and 3 on the wire give an array of 5, filled
                        // at indices 2 to 4.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = summary == null ? 0 : summary.length;
                        SecuritySummary[] newArray = new SecuritySummary[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(summary, 0, newArray, 0, i);
                        }

                        // Each readTag here consumes the next field-1 tag that was already counted.
                        // The last entry is read after the loop, so the tag that follows it is left
                        // for the outer loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new SecuritySummary();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }

                        newArray[i] = new SecuritySummary();
                        input.readMessage(newArray[i]);
                        summary = newArray;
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

    /**
     * Fields 1 to 3 are always written. Fields 4 to 7 are written only when their bitField0_ bit is
     * set: bit 0 is groupId_, bit 1 groupName_, bit 2 orderId_, bit 3 retCode_. Assigning one of those
     * directly without its bit means it is not serialized.
     */
    public static final class SecuritySyncItem extends MessageNano {
        public static volatile SecuritySyncItem[] _emptyArray;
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
        public static SecuritySyncItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SecuritySyncItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SecuritySyncItem() {
            clear();
        }

        /**
         * Restores defaults and clears presence bits. A cachedSize of -1 forces the size to be
         * recomputed before the next write.
         */
        public SecuritySyncItem clear() {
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
        public SecuritySyncItem mergeFrom(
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

    /**
     * Holds repeated field 1, each entry a length-delimited SecuritySyncItem.
     */
    public static final class SecuritySyncList extends MessageNano {
        public SecuritySyncItem[] securitySyncItem;

        public SecuritySyncList() {
            clear();
        }

        public SecuritySyncList clear() {
            securitySyncItem = SecuritySyncItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null entries are skipped both here and in the size computation, so the two stay
            // consistent.
            if (securitySyncItem != null && securitySyncItem.length > 0) {
                for (int i = 0; i < securitySyncItem.length; i++) {
                    SecuritySyncItem element = securitySyncItem[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }

            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (securitySyncItem != null && securitySyncItem.length > 0) {
                for (int i = 0; i < securitySyncItem.length; i++) {
                    SecuritySyncItem element = securitySyncItem[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Merging appends to securitySyncItem rather than replacing it. Parsing a second buffer into
         * the same object concatenates the lists.
         */
        public SecuritySyncList mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        int arrayLength
                                = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = securitySyncItem == null ? 0 : securitySyncItem.length;
                        SecuritySyncItem[] newArray
                                = new SecuritySyncItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(securitySyncItem, 0, newArray, 0, i);
                        }
                        // The readTag in the loop consumes each field-1 tag that was already counted.
                        // The last item is read outside the loop, so the tag after it reaches the
                        // outer readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SecuritySyncItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new SecuritySyncItem();
                        input.readMessage(newArray[i]);
                        securitySyncItem = newArray;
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

    /**
     * Holds repeated field 1, each entry a length-delimited InduSecuritySummary message.
     */
    public static final class SlideRank extends MessageNano {
        public InduSecuritySummary[] item;

        public SlideRank() {
            clear();
        }

        public SlideRank clear() {
            item = InduSecuritySummary.emptyArray();
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null entries are not written. computeSerializedSize skips the same ones, so the size
            // matches the bytes.
            if (item != null && item.length > 0) {
                for (int i = 0; i < item.length; i++) {
                    InduSecuritySummary element = item[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }

            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null && item.length > 0) {
                for (int i = 0; i < item.length; i++) {
                    InduSecuritySummary element = item[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            return size;
        }

        /**
         * Merging appends to item: existing entries stay first, and new ones follow.
         */
        public SlideRank mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Counts the consecutive field-1 entries ahead without consuming them. For
                        // example, 0 existing entries and 2 on the wire give an array of 2.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = item == null ? 0 : item.length;
                        InduSecuritySummary[] newArray = new InduSecuritySummary[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(item, 0, newArray, 0, i);
                        }

                        // The readTag in the loop consumes each already-counted field-1 tag. The final
                        // entry is read after the loop, so the next different tag is left for the
                        // outer loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new InduSecuritySummary();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }

                        newArray[i] = new InduSecuritySummary();
                        input.readMessage(newArray[i]);
                        item = newArray;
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

    /**
     * Protobuf nano message for one quote snapshot. Fields 1 to 14 have no presence tracking and are
     * always serialized. Fields 15 to 41 are serialized only when their bit in bitField0_ is set.
     */
    public static final class Snapshot extends MessageNano {
        public
        float accumNet_;
        /**
         * Presence bits for the optional fields: bit n (value 1 << n) stands for field 15 + n. For
         * example, turnOver_ is field 20, so it uses bit 5 = 32, and accumNet_ is field 41, so it uses
         * bit 26 = 67108864. Setting a field directly without setting its bit means the value is never
         * written.
         */
        public int bitField0_;
        public
        double circulationMarketValue_;
        public
        String date;
        public
        float discountRadio_;
        public
        float dropstopPrice_;
        public
        float fiveTwoTopPx_;
        public
        float fiveTwolowestPx_;
        public
        float hardenPrice_;
        public
        float highPx;
        public int horNum_;
        public int incNum_;
        public
        double innerVolume_;
        public
        float lastPx;
        public
        float llPFShare_;
        public
        float llTotalShare_;
        public
        float lowPx;
        public int marketType;
        public
        double marketValue_;
        public int marketstatus_;
        public
        float nEPS_;
        public
        float nLiangbi_;
        public
        float nWeibi_;
        public
        float netValue_;
        public
        float openPx;
        public
        double outerVolume_;
        public
        float pe_;
        public
        float perShare_;
        public
        float preClosePx;
        public
        float pxAmplitude_;
        public
        float pxChg;
        public
        float pxChgRatio;
        public
        String securityCode;
        public
        String securityName;
        public int securityType;
        public int slideNum_;
        public
        String time;
        public
        double tradeValue_;
        public
        double tradeVolume_;
        public int tradingStatus;
        public
        float turnOver_;
        public
        float weekIntRadio_;

        public Snapshot() {
            clear();
        }

        /**
         * Restores defaults, drops all presence bits and returns this for chaining. The constructor
         * relies on this to initialise every field.
         */
        public Snapshot clear() {
            bitField0_ = 0;
            securityCode = "";
            date = "";
            time = "";
            securityName = "";
            // Default is the first of the four values mergeFrom accepts for field 5. It must stay
            // inside that set, or a cleared message would carry a value a parse could never produce.
            securityType = 268435456;
            marketType = 1;
            tradingStatus = 0;
            preClosePx = 0.0f;
            openPx = 0.0f;
            highPx = 0.0f;
            lowPx = 0.0f;
            lastPx = 0.0f;
            pxChg = 0.0f;
            pxChgRatio = 0.0f;
            marketValue_ = 0.0d;
            circulationMarketValue_ = 0.0d;
            pe_ = 0.0f;
            innerVolume_ = 0.0d;
            outerVolume_ = 0.0d;
            turnOver_ = 0.0f;
            tradeVolume_ = 0.0d;
            tradeValue_ = 0.0d;
            pxAmplitude_ = 0.0f;
            fiveTwoTopPx_ = 0.0f;
            fiveTwolowestPx_ = 0.0f;
            weekIntRadio_ = 0.0f;
            perShare_ = 0.0f;
            incNum_ = 0;
            horNum_ = 0;
            slideNum_ = 0;
            netValue_ = 0.0f;
            discountRadio_ = 0.0f;
            hardenPrice_ = 0.0f;
            dropstopPrice_ = 0.0f;
            marketstatus_ = 0;
            llPFShare_ = 0.0f;
            nLiangbi_ = 0.0f;
            nWeibi_ = 0.0f;
            llTotalShare_ = 0.0f;
            nEPS_ = 0.0f;
            accumNet_ = 0.0f;
            // -1 marks the cached size as stale, so the next size query recomputes it instead of
            // reusing a size from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes in ascending field number. The always-present fields go out even when they hold an
         * empty string or zero, so the output never omits them.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, securityCode);
            output.writeString(2, date);
            output.writeString(3, time);
            output.writeString(4, securityName);
            output.writeInt32(5, securityType);
            output.writeInt32(6, marketType);
            output.writeInt32(7, tradingStatus);
            output.writeFloat(8, preClosePx);
            output.writeFloat(9, openPx);
            output.writeFloat(10, highPx);
            output.writeFloat(11, lowPx);
            output.writeFloat(12, lastPx);
            output.writeFloat(13, pxChg);
            output.writeFloat(14, pxChgRatio);
            if ((bitField0_ & 1) != 0) {
                output.writeDouble(15, marketValue_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeDouble(16, circulationMarketValue_);
            }
            if ((bitField0_ & 4) != 0) {
                output.writeFloat(17, pe_);
            }
            if ((bitField0_ & 8) != 0) {
                output.writeDouble(18, innerVolume_);
            }
            if ((bitField0_ & 16) != 0) {
                output.writeDouble(19, outerVolume_);
            }
            if ((bitField0_ & 32) != 0) {
                output.writeFloat(20, turnOver_);
            }
            if ((bitField0_ & 64) != 0) {
                output.writeDouble(21, tradeVolume_);
            }
            if ((bitField0_ & 128) != 0) {
                output.writeDouble(22, tradeValue_);
            }
            if ((bitField0_ & 256) != 0) {
                output.writeFloat(23, pxAmplitude_);
            }
            if ((bitField0_ & 512) != 0) {
                output.writeFloat(24, fiveTwoTopPx_);
            }
            if ((bitField0_ & 1024) != 0) {
                output.writeFloat(25, fiveTwolowestPx_);
            }
            if ((bitField0_ & 2048) != 0) {
                output.writeFloat(26, weekIntRadio_);
            }
            if ((bitField0_ & 4096) != 0) {
                output.writeFloat(27, perShare_);
            }
            if ((bitField0_ & 8192) != 0) {
                output.writeInt32(28, incNum_);
            }
            if ((bitField0_ & 16384) != 0) {
                output.writeInt32(29, horNum_);
            }
            if ((bitField0_ & 32768) != 0) {
                output.writeInt32(30, slideNum_);
            }
            if ((bitField0_ & 65536) != 0) {
                output.writeFloat(31, netValue_);
            }
            if ((bitField0_ & 131072) != 0) {
                output.writeFloat(32, discountRadio_);
            }
            if ((bitField0_ & 262144) != 0) {
                output.writeFloat(33, hardenPrice_);
            }
            if ((bitField0_ & 524288) != 0) {
                output.writeFloat(34, dropstopPrice_);
            }
            if ((bitField0_ & 1048576) != 0) {
                output.writeInt32(35, marketstatus_);
            }
            if ((bitField0_ & 2097152) != 0) {
                output.writeFloat(36, llPFShare_);
            }
            if ((bitField0_ & 4194304) != 0) {
                output.writeFloat(37, nLiangbi_);
            }
            if ((bitField0_ & 8388608) != 0) {
                output.writeFloat(38, nWeibi_);
            }
            if ((bitField0_ & 16777216) != 0) {
                output.writeFloat(39, llTotalShare_);
            }
            if ((bitField0_ & 33554432) != 0) {
                output.writeFloat(40, nEPS_);
            }
            if ((bitField0_ & 67108864) != 0) {
                output.writeFloat(41, accumNet_);
            }
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo field for field and use the same bit tests. A field added to one method
         * but not the other makes the precomputed size disagree with the bytes written. Example: field
         * 15 is a double with tag 121, which is 1 tag byte plus 8 bytes, giving 9. Field 16 has tag
         * 129, which needs a 2-byte varint, giving 10.
         */
        public int computeSerializedSize() {
            int size = (((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, securityCode)) + CodedOutputByteBufferNano.computeStringSize(2, date)) + CodedOutputByteBufferNano.computeStringSize(3, time)) + CodedOutputByteBufferNano.computeStringSize(4, securityName);
            size += CodedOutputByteBufferNano.computeInt32Size(5, securityType);
            size += CodedOutputByteBufferNano.computeInt32Size(6, marketType);
            size = (size + CodedOutputByteBufferNano.computeInt32Size(7, tradingStatus)) + CodedOutputByteBufferNano.computeFloatSize(8, preClosePx);
            size = (((((size + CodedOutputByteBufferNano.computeFloatSize(9, openPx)) + CodedOutputByteBufferNano.computeFloatSize(10, highPx)) + CodedOutputByteBufferNano.computeFloatSize(11, lowPx)) + CodedOutputByteBufferNano.computeFloatSize(12, lastPx)) + CodedOutputByteBufferNano.computeFloatSize(13, pxChg)) + CodedOutputByteBufferNano.computeFloatSize(14, pxChgRatio);
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(15, marketValue_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(16, circulationMarketValue_);
            }
            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(17, pe_);
            }
            if ((bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(18, innerVolume_);
            }
            if ((bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(19, outerVolume_);
            }
            if ((bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(20, turnOver_);
            }
            if ((bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(21, tradeVolume_);
            }
            if ((bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(22, tradeValue_);
            }
            if ((bitField0_ & 256) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(23, pxAmplitude_);
            }
            if ((bitField0_ & 512) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(24, fiveTwoTopPx_);
            }
            if ((bitField0_ & 1024) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(25, fiveTwolowestPx_);
            }
            if ((bitField0_ & 2048) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(26, weekIntRadio_);
            }
            if ((bitField0_ & 4096) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(27, perShare_);
            }
            if ((bitField0_ & 8192) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(28, incNum_);
            }
            if ((bitField0_ & 16384) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(29, horNum_);
            }
            if ((bitField0_ & 32768) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(30, slideNum_);
            }
            if ((bitField0_ & 65536) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(31, netValue_);
            }
            if ((bitField0_ & 131072) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(32, discountRadio_);
            }
            if ((bitField0_ & 262144) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(33, hardenPrice_);
            }
            if ((bitField0_ & 524288) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(34, dropstopPrice_);
            }
            if ((bitField0_ & 1048576) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(35, marketstatus_);
            }
            if ((bitField0_ & 2097152) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(36, llPFShare_);
            }
            if ((bitField0_ & 4194304) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(37, nLiangbi_);
            }
            if ((bitField0_ & 8388608) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(38, nWeibi_);
            }
            if ((bitField0_ & 16777216) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(39, llTotalShare_);
            }
            if ((bitField0_ & 33554432) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(40, nEPS_);
            }
            // Returning here gives the same total as adding to size and falling through.
            if ((bitField0_ & 67108864) != 0) {
                return size + CodedOutputByteBufferNano.computeFloatSize(41, accumNet_);
            }
            return size;
        }

        /**
         * Reads tags until the end of input. Each tag is (field number << 3) | wire type. The message
         * is not cleared first: later values overwrite earlier ones, and presence bits are only OR-ed
         * in. Merging into a used instance therefore keeps any optional field the input does not
         * mention.
         */
        public Snapshot mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tmp;
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        return this;
                    case 10:
                        this.securityCode = input.readString();
                        break;
                    case 18:
                        this.date = input.readString();
                        break;
                    case 26:
                        this.time = input.readString();
                        break;
                    case 34:
                        this.securityName = input.readString();
                        break;
                    // Enum field. A value outside the listed ones is read and then dropped, and the
                    // field keeps its previous value. It is not stored as an unknown field, so it is
                    // lost on re-serialization.
                    case 40:
                        tmp = input.readInt32();
                        switch (tmp) {
                            case 268435456:
                            case 536870912:
                            case 805306368:
                            case 1073741824:
                                this.securityType = tmp;
                                break;
                            default:
                                continue;
                        }
                        break;
                    case 48:
                        tmp = input.readInt32();
                        switch (tmp) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.marketType = tmp;
                                break;
                            default:
                                continue;
                        }
                        break;
                    // The assignment comes after the inner switch. Here continue is what skips it for
                    // unlisted values, so tradingStatus only ever holds one of the twelve listed codes
                    // or its earlier value.
                    case 56:
                        tmp = input.readInt32();
                        switch (tmp) {
                            case 0:
                            case 2:
                            case 3:
                            case 101:
                            case 102:
                            case 103:
                            case 104:
                            case 105:
                            case 106:
                            case 107:
                            case 901:
                            case 902:
                                break;
                            default:
                                continue;
                        }
                        this.tradingStatus = tmp;
                        break;
                    case 69:
                        this.preClosePx = input.readFloat();
                        break;
                    case 77:
                        this.openPx = input.readFloat();
                        break;
                    case 85:
                        this.highPx = input.readFloat();
                        break;
                    case 93:
                        this.lowPx = input.readFloat();
                        break;
                    case 101:
                        this.lastPx = input.readFloat();
                        break;
                    case 109:
                        this.pxChg = input.readFloat();
                        break;
                    case 117:
                        this.pxChgRatio = input.readFloat();
                        break;
                    // 121 = 15 << 3 | 1: field 15 with wire type 1 (fixed 64-bit), matching the double
                    // read.
                    case 121:
                        this.marketValue_ = input.readDouble();
                        this.bitField0_ |= 1;
                        break;
                    case 129:
                        this.circulationMarketValue_ = input.readDouble();
                        this.bitField0_ |= 2;
                        break;
                    case 141:
                        this.pe_ = input.readFloat();
                        this.bitField0_ |= 4;
                        break;
                    case 145:
                        this.innerVolume_ = input.readDouble();
                        this.bitField0_ |= 8;
                        break;
                    case 153:
                        this.outerVolume_ = input.readDouble();
                        this.bitField0_ |= 16;
                        break;
                    // 165 = 20 << 3 | 5: field 20 with wire type 5 (fixed 32-bit), matching the float
                    // read.
                    case 165:
                        this.turnOver_ = input.readFloat();
                        this.bitField0_ |= 32;
                        break;
                    case 169:
                        this.tradeVolume_ = input.readDouble();
                        this.bitField0_ |= 64;
                        break;
                    case 177:
                        this.tradeValue_ = input.readDouble();
                        this.bitField0_ |= 128;
                        break;
                    case 189:
                        this.pxAmplitude_ = input.readFloat();
                        this.bitField0_ |= 256;
                        break;
                    case 197:
                        this.fiveTwoTopPx_ = input.readFloat();
                        this.bitField0_ |= 512;
                        break;
                    case 205:
                        this.fiveTwolowestPx_ = input.readFloat();
                        this.bitField0_ |= 1024;
                        break;
                    case 213:
                        this.weekIntRadio_ = input.readFloat();
                        this.bitField0_ |= 2048;
                        break;
                    case 221:
                        this.perShare_ = input.readFloat();
                        this.bitField0_ |= 4096;
                        break;
                    // 224 = 28 << 3 | 0: wire type 0 (varint) for an int32 field.
                    case 224:
                        this.incNum_ = input.readInt32();
                        this.bitField0_ |= 8192;
                        break;
                    case 232:
                        this.horNum_ = input.readInt32();
                        this.bitField0_ |= 16384;
                        break;
                    case 240:
                        this.slideNum_ = input.readInt32();
                        this.bitField0_ |= 32768;
                        break;
                    case 253:
                        this.netValue_ = input.readFloat();
                        this.bitField0_ |= 65536;
                        break;
                    case 261:
                        this.discountRadio_ = input.readFloat();
                        this.bitField0_ |= 131072;
                        break;
                    case 269:
                        this.hardenPrice_ = input.readFloat();
                        this.bitField0_ |= 262144;
                        break;
                    case 277:
                        this.dropstopPrice_ = input.readFloat();
                        this.bitField0_ |= 524288;
                        break;
                    // The presence bit is set only together with an accepted value. An out-of-range
                    // value leaves both field and bit untouched, so a field that was never accepted is
                    // never written back.
                    case 280:
                        tmp = input.readInt32();
                        switch (tmp) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.marketstatus_ = tmp;
                                this.bitField0_ |= 1048576;
                                break;
                            default:
                                continue;
                        }
                        break;
                    case 293:
                        this.llPFShare_ = input.readFloat();
                        this.bitField0_ |= 2097152;
                        break;
                    case 301:
                        this.nLiangbi_ = input.readFloat();
                        this.bitField0_ |= 4194304;
                        break;
                    case 309:
                        this.nWeibi_ = input.readFloat();
                        this.bitField0_ |= 8388608;
                        break;
                    case 317:
                        this.llTotalShare_ = input.readFloat();
                        this.bitField0_ |= 16777216;
                        break;
                    case 325:
                        this.nEPS_ = input.readFloat();
                        this.bitField0_ |= 33554432;
                        break;
                    case 333:
                        this.accumNet_ = input.readFloat();
                        this.bitField0_ |= 67108864;
                        break;
                    // Skips a field this message does not know. A false result (such as an end-group
                    // tag) stops parsing and returns what was read so far.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * Protobuf nano message for one intraday point. All six fields have no presence tracking and are
     * always serialized, defaults included.
     */
    public static final class TimeLine extends MessageNano {
        /**
         * volatile is required for the double-checked locking in emptyArray to publish the array
         * safely across threads.
         */
        public static volatile TimeLine[] _emptyArray;
        public float avgPx;
        public int id;
        public float lastPx;
        public String time;
        public double tradeValue;
        public double tradeVolume;

        /**
         * Returns one shared zero-length array, created at most once under the library-wide lock.
         * Callers can use it for empty repeated fields without allocating.
         */
        public static TimeLine[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeLine[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TimeLine() {
            clear();
        }

        public TimeLine clear() {
            this.id = 0;
            this.time = "";
            this.lastPx = 0.0f;
            this.avgPx = 0.0f;
            this.tradeVolume = 0.0d;
            this.tradeValue = 0.0d;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.id);
            output.writeString(2, this.time);
            output.writeFloat(3, this.lastPx);
            output.writeFloat(4, this.avgPx);
            output.writeDouble(5, this.tradeVolume);
            output.writeDouble(6, this.tradeValue);
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            return (((((super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.id)) + CodedOutputByteBufferNano.computeStringSize(2, this.time)) + CodedOutputByteBufferNano.computeFloatSize(3, this.lastPx)) + CodedOutputByteBufferNano.computeFloatSize(4, this.avgPx)) + CodedOutputByteBufferNano.computeDoubleSize(5, this.tradeVolume)) + CodedOutputByteBufferNano.computeDoubleSize(6, this.tradeValue);
        }

        /**
         * Tags are (field << 3) | wire type. For example, 29 = 3 << 3 | 5 for the float lastPx, and 41
         * = 5 << 3 | 1 for the double tradeVolume. A repeated tag overwrites the earlier value.
         */
        public TimeLine mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.id = input.readInt32();
                } else if (tag == 18) {
                    this.time = input.readString();
                } else if (tag == 29) {
                    this.lastPx = input.readFloat();
                } else if (tag == 37) {
                    this.avgPx = input.readFloat();
                } else if (tag == 41) {
                    this.tradeVolume = input.readDouble();
                } else if (tag == 49) {
                    this.tradeValue = input.readDouble();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Protobuf nano message for one trade record. All four fields are always serialized.
     */
    public static final class TradeDetail extends MessageNano {
        public static volatile TradeDetail[] _emptyArray;
        public int tradeNum;
        public float tradePx;
        public String tradeTime;
        public int tradeType;

        public static TradeDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradeDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradeDetail() {
            clear();
        }

        public TradeDetail clear() {
            // Default 1 is one of the only two values mergeFrom accepts for tradeType.
            this.tradeType = 1;
            this.tradeTime = "";
            this.tradeNum = 0;
            this.tradePx = 0.0f;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.tradeType);
            output.writeString(2, this.tradeTime);
            output.writeInt32(3, this.tradeNum);
            output.writeFloat(4, this.tradePx);
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            return (((super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.tradeType)) + CodedOutputByteBufferNano.computeStringSize(2, this.tradeTime)) + CodedOutputByteBufferNano.computeInt32Size(3, this.tradeNum)) + CodedOutputByteBufferNano.computeFloatSize(4, this.tradePx);
        }

        public TradeDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Only 1 and 2 are stored. Any other value is consumed and discarded, leaving
                // tradeType at its previous value (1 right after clear).
                if (tag == 8) {
                    int tmp = input.readInt32();
                    switch (tmp) {
                        case 1:
                        case 2:
                            this.tradeType = tmp;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 18) {
                    this.tradeTime = input.readString();
                } else if (tag == 24) {
                    this.tradeNum = input.readInt32();
                } else if (tag == 37) {
                    this.tradePx = input.readFloat();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Nano protobuf wrapper for a repeated list of trade details, written and read as field 1.
     */
    public static final class TradeDetailList extends MessageNano {

      public TradeDetail[] tradeDetail;

      public TradeDetailList() {
        clear();
      }

      public TradeDetailList clear() {
        // Starts from the shared empty array rather than null. A cachedSize of -1 marks the encoded
        // size as not yet computed.
        tradeDetail = TradeDetail.emptyArray();
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null slots are skipped. This must match computeSerializedSize, or the precomputed size and
        // the written bytes would differ.
        if (tradeDetail != null && tradeDetail.length > 0) {
          for (int i = 0; i < tradeDetail.length; i++) {
            TradeDetail element = tradeDetail[i];
            if (element != null) {
              output.writeMessage(1, element);
            }
          }
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (tradeDetail != null && tradeDetail.length > 0) {
          for (int i = 0; i < tradeDetail.length; i++) {
            TradeDetail element = tradeDetail[i];
            if (element != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(1, element);
            }
          }
        }
        return size;
      }

      @Override
      public TradeDetailList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited). The count covers consecutive
            // tag-10 entries from this point, and new entries are appended to any existing ones.
            // Example: 2 held plus 3 incoming gives an array of 5, filled at indices 2..4.
            case 10: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 10);
              int i = tradeDetail == null ? 0 : tradeDetail.length;
              TradeDetail[] newArray =
                  new TradeDetail[i + arrayLength];
              if (i != 0) {
                System.arraycopy(tradeDetail, 0, newArray, 0, i);
              }
              // Each read except the last consumes the following tag. The last is left for the outer
              // loop's readTag.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new TradeDetail();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new TradeDetail();
              input.readMessage(newArray[i]);
              tradeDetail = newArray;
              break;
            }
          }
        }
      }
    }

    /**
     * Nano protobuf wrapper for a repeated list of industry security summaries, stored in field 1.
     */
    public static final class TurnOverRank extends MessageNano {

      public InduSecuritySummary[] item;

      public TurnOverRank() {
        clear();
      }

      public TurnOverRank clear() {
        // Uses the shared empty array so callers never see null after clear. A cachedSize of -1 forces
        // the size to be recomputed.
        item = InduSecuritySummary.emptyArray();
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null entries are dropped here and in computeSerializedSize alike, so the cached size stays
        // consistent with the output.
        if (item != null && item.length > 0) {
          for (int i = 0; i < item.length; i++) {
            InduSecuritySummary element = item[i];
            if (element != null) {
              output.writeMessage(1, element);
            }
          }
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (item != null && item.length > 0) {
          for (int i = 0; i < item.length; i++) {
            InduSecuritySummary element = item[i];
            if (element != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(1, element);
            }
          }
        }
        return size;
      }

      @Override
      public TurnOverRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited. Consecutive entries are counted ahead and appended
            // after the existing items. Example: 0 held and 4 incoming gives 4 slots.
            case 10: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 10);
              int i = item == null ? 0 : item.length;
              InduSecuritySummary[] newArray =
                  new InduSecuritySummary[i + arrayLength];
              if (i != 0) {
                System.arraycopy(item, 0, newArray, 0, i);
              }
              // The tag after every entry but the last is consumed here. The outer loop reads the one
              // after the final entry.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new InduSecuritySummary();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new InduSecuritySummary();
              input.readMessage(newArray[i]);
              item = newArray;
              break;
            }
          }
        }
      }
    }

    /**
     * Nano protobuf message with four optional float fields. Presence is tracked in bitField0_, not by
     * value.
     */
    public static final class ztdtPx extends MessageNano {

      /**
       * Bit 0x1 is highLimit_, 0x2 lowLimit_, 0x4 nLastPx_ and 0x8 nPreClosePx_. A set bit means the
       * field is written even when its value is 0.
       */
      public int bitField0_;
      public float highLimit_;
      public float lowLimit_;
      public float nLastPx_;
      public float nPreClosePx_;

      public ztdtPx() {
        clear();
      }

      public ztdtPx clear() {
        bitField0_ = 0;
        highLimit_ = 0F;
        lowLimit_ = 0F;
        nLastPx_ = 0F;
        nPreClosePx_ = 0F;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
          output.writeFloat(1, highLimit_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          output.writeFloat(2, lowLimit_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
          output.writeFloat(3, nLastPx_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
          output.writeFloat(4, nPreClosePx_);
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each present float costs 5 bytes: a 1-byte tag plus 4 fixed bytes. All four present gives
        // 20.
        if ((bitField0_ & 0x00000001) != 0) {
          size += CodedOutputByteBufferNano.computeFloatSize(1, highLimit_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          size += CodedOutputByteBufferNano.computeFloatSize(2, lowLimit_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
          size += CodedOutputByteBufferNano.computeFloatSize(3, nLastPx_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
          size += CodedOutputByteBufferNano.computeFloatSize(4, nPreClosePx_);
        }
        return size;
      }

      @Override
      public ztdtPx mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Tags are (field << 3) | 5, the 32-bit fixed wire type: 13, 21, 29 and 37 for fields 1 to
            // 4. Each read also sets that field's presence bit.
            case 13: {
              highLimit_ = input.readFloat();
              bitField0_ |= 0x00000001;
              break;
            }
            case 21: {
              lowLimit_ = input.readFloat();
              bitField0_ |= 0x00000002;
              break;
            }
            case 29: {
              nLastPx_ = input.readFloat();
              bitField0_ |= 0x00000004;
              break;
            }
            case 37: {
              nPreClosePx_ = input.readFloat();
              bitField0_ |= 0x00000008;
              break;
            }
          }
        }
      }
    }
}
