package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf wrapper for a repeated list of trade details, written and read as field 1.
 */
public final class HqInterface$TradeDetailList extends MessageNano {

  public HqInterface$TradeDetail[] tradeDetail;

  public HqInterface$TradeDetailList() {
    clear();
  }

  public HqInterface$TradeDetailList clear() {
    // Starts from the shared empty array rather than null. A cachedSize of -1 marks the encoded
    // size as not yet computed.
    tradeDetail = HqInterface$TradeDetail.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Null slots are skipped. This must match computeSerializedSize, or the precomputed size and
    // the written bytes would differ.
    if (tradeDetail != null && tradeDetail.length > 0) {
      for (int i = 0; i < tradeDetail.length; i++) {
        HqInterface$TradeDetail element = tradeDetail[i];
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
        HqInterface$TradeDetail element = tradeDetail[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public HqInterface$TradeDetailList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          HqInterface$TradeDetail[] newArray =
              new HqInterface$TradeDetail[i + arrayLength];
          if (i != 0) {
            System.arraycopy(tradeDetail, 0, newArray, 0, i);
          }
          // Each read except the last consumes the following tag. The last is left for the outer
          // loop's readTag.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new HqInterface$TradeDetail();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new HqInterface$TradeDetail();
          input.readMessage(newArray[i]);
          tradeDetail = newArray;
          break;
        }
      }
    }
  }
}
