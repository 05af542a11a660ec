/*
 * Carries eleven fields of an anti-spam report as one protobuf message: ten strings and one
 * double. The class also reads and writes that message through the nano runtime. clear() defines
 * the defaults, and writeTo and computeSerializedSize use the same per-field tests, so the
 * computed size matches the bytes written. mergeFrom dispatches on each wire tag and overwrites
 * only the fields present in the input, leaving the rest unchanged. parseFrom always starts from a
 * cleared instance, so absent fields come back as "" or 0.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnlineAntiSpamReport extends MessageNano {
  private static volatile OnlineAntiSpamReport[] _emptyArray;

  public String eventId;

  public String token;

  public String invitationUserId;

  public String ipAddress;

  public String phoneNumber;

  public String wxId;

  public double amount;

  public String loginType;

  public String antiSpamType;

  public String antiSpamAgent;

  public String checkResult;

  /**
   * Returns one shared zero-length array, created lazily under the runtime's common lock; the
   * volatile field makes the published array visible to other threads.
   */
  public static OnlineAntiSpamReport[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new OnlineAntiSpamReport[0];
        }
      }
    }
    return _emptyArray;
  }

  public OnlineAntiSpamReport() {
    clear();
  }

  /**
   * Resetting cachedSize to -1 matters because the fields below change what the serialised size
   * would be.
   */
  public OnlineAntiSpamReport clear() {
    eventId = "";
    token = "";
    invitationUserId = "";
    ipAddress = "";
    phoneNumber = "";
    wxId = "";
    amount = 0D;
    loginType = "";
    antiSpamType = "";
    antiSpamAgent = "";
    checkResult = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // For every string field, an empty value is treated as unset and omitted, and a null value is
    // also omitted rather than passed to writeString.
    if (!"".equals(this.eventId)) {
      if (this.eventId != null) { output.writeString(1, this.eventId); }
    }
    if (!"".equals(this.token)) {
      if (this.token != null) { output.writeString(2, this.token); }
    }
    if (!"".equals(this.invitationUserId)) {
      if (this.invitationUserId != null) { output.writeString(3, this.invitationUserId); }
    }
    if (!"".equals(this.ipAddress)) {
      if (this.ipAddress != null) { output.writeString(4, this.ipAddress); }
    }
    if (!"".equals(this.phoneNumber)) {
      if (this.phoneNumber != null) { output.writeString(5, this.phoneNumber); }
    }
    if (!"".equals(this.wxId)) {
      if (this.wxId != null) { output.writeString(6, this.wxId); }
    }
    // Comparing raw bits rather than using == means -0.0 (whose bit pattern differs from 0.0) is
    // written. NaN is also written. Only a positive zero is skipped.
    if (Double.doubleToLongBits(amount) != Double.doubleToLongBits(0D)) {
      output.writeDouble(7, amount);
    }
    if (!"".equals(this.loginType)) {
      if (this.loginType != null) { output.writeString(8, this.loginType); }
    }
    if (!"".equals(this.antiSpamType)) {
      if (this.antiSpamType != null) { output.writeString(9, this.antiSpamType); }
    }
    if (!"".equals(this.antiSpamAgent)) {
      if (this.antiSpamAgent != null) { output.writeString(10, this.antiSpamAgent); }
    }
    if (!"".equals(this.checkResult)) {
      if (this.checkResult != null) { output.writeString(11, this.checkResult); }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    // Each condition here must match the one in writeTo for the same field; if one side drifted,
    // the size computed here would no longer agree with the bytes written.
    int size = super.computeSerializedSize();
    if (!"".equals(this.eventId)) {
      if (this.eventId != null) { size += CodedOutputByteBufferNano.computeStringSize(1, this.eventId); }
    }
    if (!"".equals(this.token)) {
      if (this.token != null) { size += CodedOutputByteBufferNano.computeStringSize(2, this.token); }
    }
    if (!"".equals(this.invitationUserId)) {
      if (this.invitationUserId != null) { size += CodedOutputByteBufferNano.computeStringSize(3, this.invitationUserId); }
    }
    if (!"".equals(this.ipAddress)) {
      if (this.ipAddress != null) { size += CodedOutputByteBufferNano.computeStringSize(4, this.ipAddress); }
    }
    if (!"".equals(this.phoneNumber)) {
      if (this.phoneNumber != null) { size += CodedOutputByteBufferNano.computeStringSize(5, this.phoneNumber); }
    }
    if (!"".equals(this.wxId)) {
      if (this.wxId != null) { size += CodedOutputByteBufferNano.computeStringSize(6, this.wxId); }
    }
    if (Double.doubleToLongBits(amount) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(7, amount);
    }
    if (!"".equals(this.loginType)) {
      if (this.loginType != null) { size += CodedOutputByteBufferNano.computeStringSize(8, this.loginType); }
    }
    if (!"".equals(this.antiSpamType)) {
      if (this.antiSpamType != null) { size += CodedOutputByteBufferNano.computeStringSize(9, this.antiSpamType); }
    }
    if (!"".equals(this.antiSpamAgent)) {
      if (this.antiSpamAgent != null) { size += CodedOutputByteBufferNano.computeStringSize(10, this.antiSpamAgent); }
    }
    if (!"".equals(this.checkResult)) {
      if (this.checkResult != null) { size += CodedOutputByteBufferNano.computeStringSize(11, this.checkResult); }
    }
    return size;
  }

  @Override
  public OnlineAntiSpamReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Tag 0 is returned at end of input and ends the loop. A field seen twice keeps the last value
    // read.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Unrecognised tags are skipped by the runtime. Parsing stops early when that call returns
        // false.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          eventId = input.readString();
          break;
        }
        case 18: {
          token = input.readString();
          break;
        }
        case 26: {
          invitationUserId = input.readString();
          break;
        }
        case 34: {
          ipAddress = input.readString();
          break;
        }
        case 42: {
          phoneNumber = input.readString();
          break;
        }
        case 50: {
          wxId = input.readString();
          break;
        }
        // Tag 57 is field 7 with wire type 1 (7 << 3 = 56, plus 1), the fixed 64-bit encoding that
        // readDouble expects.
        case 57: {
          amount = input.readDouble();
          break;
        }
        case 66: {
          loginType = input.readString();
          break;
        }
        case 74: {
          antiSpamType = input.readString();
          break;
        }
        case 82: {
          antiSpamAgent = input.readString();
          break;
        }
        case 90: {
          checkResult = input.readString();
          break;
        }
      }
    }
  }

  /**
   * Delegates to the runtime helper, which reads the whole array into the new instance and reports
   * malformed input as InvalidProtocolBufferNanoException.
   */
  public static OnlineAntiSpamReport parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new OnlineAntiSpamReport(), data);
  }

  /**
   * Reads from the caller's stream until the next tag is 0. Unlike the byte-array variant, it does
   * not wrap failures in another exception type.
   */
  public static OnlineAntiSpamReport parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new OnlineAntiSpamReport().mergeFrom(input);
  }
}
