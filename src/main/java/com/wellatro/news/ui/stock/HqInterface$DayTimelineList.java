package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HqInterface$DayTimelineList extends
        MessageNano {

    /**
     * Starts as the shared empty array from DayTimeLine.emptyArray(); never null after clear().
     */
    public HqInterface$DayTimeLine[] dayTimeLine;

    public HqInterface$DayTimelineList() {
        clear();
    }

    public HqInterface$DayTimelineList clear() {
        dayTimeLine = HqInterface$DayTimeLine.emptyArray();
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
                HqInterface$DayTimeLine element = this.dayTimeLine[i];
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
                HqInterface$DayTimeLine element = this.dayTimeLine[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public HqInterface$DayTimelineList mergeFrom(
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
                    HqInterface$DayTimeLine[] newArray = new HqInterface$DayTimeLine[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.dayTimeLine, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new HqInterface$DayTimeLine();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new HqInterface$DayTimeLine();
                    input.readMessage(newArray[i]);
                    this.dayTimeLine = newArray;
                    break;
                }
            }
        }
    }

}
