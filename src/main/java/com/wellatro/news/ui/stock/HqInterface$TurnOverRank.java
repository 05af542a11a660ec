package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf wrapper for a repeated list of industry security summaries, stored in field 1.
 */
public final class HqInterface$TurnOverRank extends MessageNano {

  public HqInterface$InduSecuritySummary[] item;

  public HqInterface$TurnOverRank() {
    clear();
  }

  public HqInterface$TurnOverRank clear() {
    // Uses the shared empty array so callers never see null after clear. A cachedSize of -1 forces
    // the size to be recomputed.
    item = HqInterface$InduSecuritySummary.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Null entries are dropped here and in computeSerializedSize alike, so the cached size stays
    // consistent with the output.
    if (item != null && item.length > 0) {
      for (int i = 0; i < item.length; i++) {
        HqInterface$InduSecuritySummary element = item[i];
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
        HqInterface$InduSecuritySummary element = item[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public HqInterface$TurnOverRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          HqInterface$InduSecuritySummary[] newArray =
              new HqInterface$InduSecuritySummary[i + arrayLength];
          if (i != 0) {
            System.arraycopy(item, 0, newArray, 0, i);
          }
          // The tag after every entry but the last is consumed here. The outer loop reads the one
          // after the final entry.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new HqInterface$InduSecuritySummary();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new HqInterface$InduSecuritySummary();
          input.readMessage(newArray[i]);
          item = newArray;
          break;
        }
      }
    }
  }
}
