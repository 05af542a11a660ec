package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HqInterface$FundNetValueList extends
        MessageNano {

    /**
     * Repeated field 1; never null after clear().
     */
    public HqInterface$FundNetValue[] fundNetValue;

    public HqInterface$FundNetValueList() {
        clear();
    }

    public HqInterface$FundNetValueList clear() {
        fundNetValue = HqInterface$FundNetValue.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Each non-null element becomes its own tag-10 record; null ones are dropped.
        if (this.fundNetValue != null && this.fundNetValue.length > 0) {
            for (int i = 0; i < this.fundNetValue.length; i++) {
                HqInterface$FundNetValue element = this.fundNetValue[i];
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
                HqInterface$FundNetValue element = this.fundNetValue[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public HqInterface$FundNetValueList mergeFrom(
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
                    HqInterface$FundNetValue[] newArray = new HqInterface$FundNetValue[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.fundNetValue, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new HqInterface$FundNetValue();
                        input.readMessage(newArray[i]);
                        // Consumes the repeated tag that precedes the next element of the same
                        // run.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new HqInterface$FundNetValue();
                    input.readMessage(newArray[i]);
                    this.fundNetValue = newArray;
                    break;
                }
            }
        }
    }

}
