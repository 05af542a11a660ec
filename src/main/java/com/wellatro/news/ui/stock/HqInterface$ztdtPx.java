package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message with four optional float fields. Presence is tracked in bitField0_, not by
 * value.
 */
public final class HqInterface$ztdtPx extends MessageNano {

  /**
   * Bit 0x1 is highLimit_, 0x2 lowLimit_, 0x4 nLastPx_ and 0x8 nPreClosePx_. A set bit means the
   * field is written even when its value is 0.
   */
  public int bitField0_;
  public float highLimit_;
  public float lowLimit_;
  public float nLastPx_;
  public float nPreClosePx_;

  public HqInterface$ztdtPx() {
    clear();
  }

  public HqInterface$ztdtPx clear() {
    bitField0_ = 0;
    highLimit_ = 0F;
    lowLimit_ = 0F;
    nLastPx_ = 0F;
    nPreClosePx_ = 0F;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeFloat(1, highLimit_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeFloat(2, lowLimit_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeFloat(3, nLastPx_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeFloat(4, nPreClosePx_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each present float costs 5 bytes: a 1-byte tag plus 4 fixed bytes. All four present gives
    // 20.
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(1, highLimit_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(2, lowLimit_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(3, nLastPx_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano.computeFloatSize(4, nPreClosePx_);
    }
    return size;
  }

  @Override
  public HqInterface$ztdtPx mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // Tags are (field << 3) | 5, the 32-bit fixed wire type: 13, 21, 29 and 37 for fields 1 to
        // 4. Each read also sets that field's presence bit.
        case 13: {
          highLimit_ = input.readFloat();
          bitField0_ |= 0x00000001;
          break;
        }
        case 21: {
          lowLimit_ = input.readFloat();
          bitField0_ |= 0x00000002;
          break;
        }
        case 29: {
          nLastPx_ = input.readFloat();
          bitField0_ |= 0x00000004;
          break;
        }
        case 37: {
          nPreClosePx_ = input.readFloat();
          bitField0_ |= 0x00000008;
          break;
        }
      }
    }
  }
}
