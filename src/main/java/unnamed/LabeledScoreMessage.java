/*
 * Holds a protobuf-nano message with a string label (field 1), a float score (field 2) and
 * repeated LocationSample items (field 3), and converts it to and from the wire format.
 * presenceBits records which of label and score were set by parsing, bit 1 for label and bit 2 for
 * score. computeSerializedSize and writeTo emit only those set fields, plus every non-null item.
 * clear sets the defaults and is run by the constructor.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LabeledScoreMessage extends MessageNano {
  /**
   * Volatile so the double-checked locking in getEmptyArray publishes a fully built array to other
   * threads.
   */
  public static volatile LabeledScoreMessage[] emptyArray;
  public String label;
  public float score;
  public LocationSample[] items;
  public int presenceBits;

  public LabeledScoreMessage() {
    clear();
  }

  public static LabeledScoreMessage[] getEmptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new LabeledScoreMessage[0];
        }
      }
    }
    return emptyArray;
  }

  public LabeledScoreMessage clear() {
    presenceBits = 0;
    label = "";
    score = 0;
    items = LocationSample.emptyArray();
    // -1 marks the cached serialized size as unknown, so it is recomputed after a reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public LabeledScoreMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string.
        case 10:
          this.label = input.readString();
          this.presenceBits |= 1;
          break;
        // Tag 21 is field 2 with wire type 5 (2 << 3 | 5), a 32-bit float.
        case 21:
          this.score = input.readFloat();
          this.presenceBits |= 2;
          break;
        case 26:
          // Counts the run of consecutive field-3 entries so the array grows once, with new items
          // appended after any already parsed. For example, 2 existing items plus 3 read gives a
          // 5-slot array.
          int length = WireFormatNano.getRepeatedFieldArrayLength(
              input, 26);
          int index = items == null ? 0 : items.length;
          LocationSample[] newArray = new LocationSample[index + length];
          if (index != 0) {
            System.arraycopy(items, 0, newArray, 0, index);
          }
          // Every entry but the last is followed by readTag, which consumes the next field-3 tag.
          // The last entry's trailing tag is left for the outer loop to read.
          for (; index < newArray.length - 1; ++index) {
            newArray[index] = new LocationSample();
            input.readMessage(newArray[index]);
            input.readTag();
          }
          newArray[index] = new LocationSample();
          input.readMessage(newArray[index]);
          items = newArray;
          break;
        default:
          // Unknown fields are skipped, and a false result ends parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((presenceBits & 1) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.label);
    }
    if ((presenceBits & 2) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(2, this.score);
    }
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        LocationSample element = items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((presenceBits & 1) != 0) {
      output.writeString(1, this.label);
    }
    if ((presenceBits & 2) != 0) {
      output.writeFloat(2, this.score);
    }
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        LocationSample element = items[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    super.writeTo(output);
  }
}
