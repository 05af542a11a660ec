/*
 * Holds a list of reason strings plus two single strings and converts them to and from the nano
 * protocol buffer format. The list is repeated field 1: writeTo emits one tagged entry per
 * non-null element, computeSerializedSize counts those same entries, and mergeFrom appends parsed
 * entries to the array already present. clear restores the runtime's shared empty string array, so
 * a new instance has a zero-length list rather than null.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnlineDislike extends MessageNano {
  private static volatile OnlineDislike[] _emptyArray;
  public String[] dislikeReason;
  public String channelFromids;
  public String wemediaFromids;

  public static OnlineDislike[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new OnlineDislike[0];
        }
      }
    }
    return _emptyArray;
  }

  public OnlineDislike() {
    super();
    clear();
  }

  public OnlineDislike clear() {
    dislikeReason = WireFormatNano.EMPTY_STRING_ARRAY;
    channelFromids = "";
    wemediaFromids = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Each non-null element becomes its own field 1 record; null elements are skipped, so an array
    // of length 3 with one null writes two records.
    if (this.dislikeReason != null && this.dislikeReason.length > 0) {
      for (int i = 0; i < this.dislikeReason.length; i++) {
        String element = this.dislikeReason[i];
        if (element != null) {
          output.writeString(1, element);
        }
      }
    }
    if (!java.util.Objects.equals(this.channelFromids, "")) {
      if(this.channelFromids != null) {
        output.writeString(2, this.channelFromids);
      }
    }
    if (!java.util.Objects.equals(this.wemediaFromids, "")) {
      if(this.wemediaFromids != null) {
        output.writeString(3, this.wemediaFromids);
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.dislikeReason != null && this.dislikeReason.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < this.dislikeReason.length; i++) {
        String element = this.dislikeReason[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano
              .computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      // Each record also needs its tag, and tag 10 fits in one varint byte, hence one byte per
      // counted element. For ["a", "bc"] the data sizes are 1+1 and 1+2, totalling 5, plus 2 tag
      // bytes gives 7.
      size += 1 * dataCount;
    }
    if (!java.util.Objects.equals(this.channelFromids, "")) {
      if(this.channelFromids != null) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.channelFromids);
      }
    }
    if (!java.util.Objects.equals(this.wemediaFromids, "")) {
      if(this.wemediaFromids != null) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.wemediaFromids);
      }
    }
    return size;
  }

  @Override
  public OnlineDislike mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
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
          // Counts how many field 1 records follow in a row, starting with the current one, so the
          // array grows once for the whole run instead of once per element.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.dislikeReason == null ? 0 : this.dislikeReason.length;
          // New elements go after existing ones: with 1 existing reason and a run of 2, the array
          // has length 3, index 0 is copied, and indexes 1 and 2 are read.
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.dislikeReason, 0, newArray, 0, i);
          }
          // Between elements the next tag, already known to be 10, is consumed here; the last
          // element is read without it because the outer loop reads the tag that follows the run.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readString();
          this.dislikeReason = newArray;
          break;
        }
        case 18: {
          // Unlike the list, single strings are replaced when repeated.
          this.channelFromids = input.readString();
          break;
        }
        case 26: {
          this.wemediaFromids = input.readString();
          break;
        }
      }
    }
  }

  public static OnlineDislike parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new OnlineDislike(), data);
  }

  public static OnlineDislike parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new OnlineDislike().mergeFrom(input);
  }
}
