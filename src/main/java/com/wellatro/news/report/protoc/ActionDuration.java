/*
 * Protobuf-nano message carrying three millisecond durations (page load, JS load and action) as
 * int32 fields 1 to 3. Zero is the default: clear resets every field to 0, and writeTo and
 * computeSerializedSize skip zero values, so a field set to 0 reads back the same as an absent
 * one. mergeFrom reads tags until the input ends and overwrites a field each time its tag appears.
 * The parseFrom methods create a fresh instance and merge into it.
 */
package com.wellatro.news.report.protoc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ActionDuration extends MessageNano {
  /**
   * Shared zero-length array, created once under the library's init lock with a double check.
   * volatile makes the published array visible to other threads.
   */
  private static volatile ActionDuration[] _emptyArray;

  public int pageLoadDurationMs;

  public int jsLoadDurationMs;

  public int actionDurationMs;

  public static ActionDuration[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ActionDuration[0];
        }
      }
    }
    return _emptyArray;
  }

  public ActionDuration() {
    super();
    clear();
  }

  public ActionDuration clear() {
    pageLoadDurationMs = 0;
    jsLoadDurationMs = 0;
    actionDurationMs = 0;
    // -1 marks the serialized size as not yet computed, so a stale size is never reused after a
    // reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Each write condition here must match the one in computeSerializedSize, or a length prefix
    // computed there would disagree with the bytes written.
    if (this.pageLoadDurationMs != 0) {
      output.writeInt32(1, this.pageLoadDurationMs);
    }
    if (this.jsLoadDurationMs != 0) {
      output.writeInt32(2, this.jsLoadDurationMs);
    }
    if (this.actionDurationMs != 0) {
      output.writeInt32(3, this.actionDurationMs);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.pageLoadDurationMs != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.pageLoadDurationMs);
    }
    if (this.jsLoadDurationMs != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.jsLoadDurationMs);
    }
    if (this.actionDurationMs != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.actionDurationMs);
    }
    return size;
  }

  @Override
  public ActionDuration mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      // A tag is field number shifted left by 3, ORed with the wire type: 8, 16 and 24 are fields
      // 1, 2 and 3 as varints. Tag 0 signals the end of the input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped. parseUnknownField returns false on an end-group tag, which
          // ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.pageLoadDurationMs = input.readInt32();
          break;
        }
        case 16: {
          this.jsLoadDurationMs = input.readInt32();
          break;
        }
        case 24: {
          this.actionDurationMs = input.readInt32();
          break;
        }
      }
    }
  }

  public static ActionDuration parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Malformed bytes raise InvalidProtocolBufferNanoException instead of returning a partly
    // filled message.
    return MessageNano.mergeFrom(new ActionDuration(), data);
  }

  public static ActionDuration parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new ActionDuration().mergeFrom(input);
  }
}
