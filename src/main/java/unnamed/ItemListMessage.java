/*
 * Protocol buffer nano message holding a repeated list of VideoInfoMessage entries in field 1.
 * mergeFrom appends parsed entries to any entries already present. computeSerializedSize and
 * writeTo walk the same array and both skip null elements, so the computed size matches what is
 * written. clear resets the array and the cached size.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemListMessage extends MessageNano {
  public VideoInfoMessage[] items;

  public ItemListMessage() {
    clear();
  }

  public ItemListMessage clear() {
    items = VideoInfoMessage.lazyEmptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public ItemListMessage mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with the length-delimited wire type. getRepeatedFieldArrayLength
        // counts the consecutive entries with this tag, so a run of three is read in one pass.
        // Each entry but the last consumes the tag that follows it, which leaves the outer readTag
        // to read whatever comes after the run.
        case 10: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = items == null ? 0 : items.length;
          VideoInfoMessage[] newArray = new VideoInfoMessage[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(items, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new VideoInfoMessage();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new VideoInfoMessage();
          input.readMessage(newArray[i]);
          items = newArray;
          break;
        }
        default: {
          // Unknown fields are skipped, and a false result ends parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        VideoInfoMessage element = items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        VideoInfoMessage element = items[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }
}
