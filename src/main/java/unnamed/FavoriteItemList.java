/*
 * A protocol buffer nano message with a single repeated field 1 of VideoInfoMessage entries. clear
 * resets to the shared empty array. writeTo and computeSerializedSize walk the same array and skip
 * null elements in the same way, so the computed size matches the written bytes. mergeFrom appends
 * parsed elements after any already held rather than replacing them.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FavoriteItemList extends
    MessageNano {

  // repeated message field 1
  public VideoInfoMessage[] items;

  public FavoriteItemList() {
    clear();
  }

  public FavoriteItemList clear() {
    items = VideoInfoMessage.lazyEmptyArray();
    // A cachedSize of -1 forces the next size query to recompute instead of reusing a stale value.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        VideoInfoMessage element = this.items[i];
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
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        VideoInfoMessage element = this.items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public FavoriteItemList mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown tags are skipped; parsing stops early when parseUnknownField returns false.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1 (1 << 3) with wire type 2, length-delimited. The array-length helper
        // counts this tag and the field-1 tags that follow it directly, so two existing items plus
        // three incoming ones give a new array of 5: the 2 are copied, then 3 are read.
        case 10: {
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 10);
          int i = items == null ? 0 : items.length;
          VideoInfoMessage[] newArray =
              new VideoInfoMessage[i + arrayLength];
          if (i != 0) {
            System.arraycopy(items, 0, newArray, 0, i);
          }
          // Every element but the last is followed by a readTag that consumes the next field-1
          // tag. The last one skips it, so the loop's own readTag at the top sees whatever field
          // comes next.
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
      }
    }
  }

}
