/*
 * Protobuf-nano message that describes where an action happened: a page number plus page id,
 * module id and name strings. The page is int32 field 1, and the strings are fields 3 to 5; no
 * field 2 is written or read. Defaults are 0 and the empty string, and writeTo and
 * computeSerializedSize skip default or null values. mergeFrom accepts only a fixed set of page
 * values. The parseFrom methods wrap mergeFrom on a new instance.
 */
package com.wellatro.news.report.protoc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ActionLocation extends MessageNano {
  /**
   * Lazily created shared empty array, guarded by double-checked locking on the library lock.
   */
  private static volatile ActionLocation[] _emptyArray;

  public int page;

  public String pageId;

  public String moduleId;

  public String name;

  public static ActionLocation[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ActionLocation[0];
        }
      }
    }
    return _emptyArray;
  }

  public ActionLocation() {
    super();
    clear();
  }

  /**
   * Strings reset to "" rather than null, so a freshly built message serializes to no fields at
   * all.
   */
  public ActionLocation clear() {
    page = 0;
    pageId = "";
    moduleId = "";
    name = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Writes happen in field-number order. The write conditions must stay in step with
    // computeSerializedSize below.
    if (this.page != 0) {
      output.writeInt32(1, this.page);
    }
    // Both null and empty strings are omitted, so the two read back as "" after a round trip.
    if (this.pageId != null && !this.pageId.equals("")) {
      output.writeString(3, this.pageId);
    }
    if (this.moduleId != null && !this.moduleId.equals("")) {
      output.writeString(4, this.moduleId);
    }
    if (this.name != null && !this.name.equals("")) {
      output.writeString(5, this.name);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    // Sums the encoded size of exactly the fields that writeTo would emit, starting from the base
    // class size.
    int size = super.computeSerializedSize();
    if (this.page != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
    }
    if (this.pageId != null && !this.pageId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.pageId);
    }
    if (this.moduleId != null && !this.moduleId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.moduleId);
    }
    if (this.name != null && !this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
    }
    return size;
  }

  @Override
  public ActionLocation mergeFrom(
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
        // Tag 8 is field 1 as a varint. The value is stored only if it is in the list below. Any
        // other value, for example 33, 40 or 101, is dropped, and page keeps its previous value (0
        // on a fresh message).
        case 8: {
          int value = input.readInt32();
          // Only known page values are accepted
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
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 100:
            case 102:
            case 103:
            case 200:
            case 300:
              this.page = value;
              break;
          }
          break;
        }
        // 26 is field 3 as a length-delimited string (3 << 3 | 2). Likewise, 34 and 42 are fields
        // 4 and 5.
        case 26: {
          this.pageId = input.readString();
          break;
        }
        case 34: {
          this.moduleId = input.readString();
          break;
        }
        case 42: {
          this.name = input.readString();
          break;
        }
      }
    }
  }

  /**
   * Malformed bytes raise InvalidProtocolBufferNanoException.
   */
  public static ActionLocation parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ActionLocation(), data);
  }

  public static ActionLocation parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new ActionLocation().mergeFrom(input);
  }
}
