/*
 * Holds a protobuf-nano message with an enum-like kind (field 1), a string text (field 2), an int
 * count (field 3) and a float weight (field 4). computeSerializedSize and writeTo emit all four
 * fields every time, even at their defaults, and in the same order, so the two must be changed
 * together. mergeFrom reads them back by tag.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TypedMessage extends MessageNano {
  public static volatile TypedMessage[] emptyArray;
  public int kind;
  public String text;
  public int count;
  public float weight;

  public TypedMessage() {
    clear();
  }

  public static TypedMessage[] getEmptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new TypedMessage[0];
        }
      }
    }
    return emptyArray;
  }

  public TypedMessage clear() {
    // kind defaults to 1, not 0, so a cleared message holds one of the two values mergeFrom
    // accepts.
    kind = 1;
    text = "";
    count = 0;
    weight = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public TypedMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        // Tag 8 is field 1 as a varint (1 << 3 | 0). Values other than 1 or 2 are read and
        // dropped, leaving kind unchanged.
        case 8:
          int value = input.readInt32();
          switch (value) {
            case 1:
            case 2:
              this.kind = value;
              break;
          }
          break;
        case 18:
          this.text = input.readString();
          break;
        case 24:
          this.count = input.readInt32();
          break;
        // Tag 37 is field 4 with wire type 5 (4 << 3 | 5), a 32-bit float.
        case 37:
          this.weight = input.readFloat();
          break;
        default:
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
    size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
    size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
    size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
    size += CodedOutputByteBufferNano.computeFloatSize(4, this.weight);
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    output.writeInt32(1, this.kind);
    output.writeString(2, this.text);
    output.writeInt32(3, this.count);
    output.writeFloat(4, this.weight);
    super.writeTo(output);
  }
}
