/*
 * Holds two flags and one string for a protobuf message and converts them to and from the wire
 * format through the nano runtime. clear() sets the default values that writeTo and
 * computeSerializedSize treat as "not set", so default fields are never written. mergeFrom reads
 * tags until the input ends and assigns each known field in turn. The two parseFrom methods build
 * a fresh cleared instance and hand it to mergeFrom.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnlineAdsInfo extends MessageNano {
  private static volatile OnlineAdsInfo[] _emptyArray;

  public boolean adsInlist;

  public boolean adsRequested;

  public String adsfrom;

  /**
   * Double-checked lazy initialisation: the volatile field plus the shared runtime lock means at
   * most one zero-length array is published, and every caller gets that same instance.
   */
  public static OnlineAdsInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new OnlineAdsInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public OnlineAdsInfo() {
    clear();
  }

  /**
   * Resets to the values the writers skip, and sets cachedSize to -1 so a size cached from earlier
   * contents is not reused.
   */
  public OnlineAdsInfo clear() {
    adsInlist = false;
    adsRequested = false;
    adsfrom = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Defaults are left off the wire, so an instance straight from clear() serialises to zero
    // bytes of its own.
    if (adsInlist != false) {
      output.writeBool(1, adsInlist);
    }
    if (adsRequested != false) {
      output.writeBool(2, adsRequested);
    }
    // A null string also passes the first test, so the inner null check is what makes a null field
    // be skipped instead of written.
    if (!"".equals(this.adsfrom)) {
      if (this.adsfrom != null) { output.writeString(3, this.adsfrom); }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (adsInlist != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, adsInlist);
    }
    if (adsRequested != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, adsRequested);
    }
    if (!"".equals(this.adsfrom)) {
      if (this.adsfrom != null) { size += CodedOutputByteBufferNano.computeStringSize(3, this.adsfrom); }
    }
    return size;
  }

  @Override
  public OnlineAdsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Each tag is the field number shifted left three bits plus the wire type, so 8 is field 1
      // as a varint and 26 is field 3 as length-delimited.
      switch (tag) {
        case 0:
          return this;
        // A Java switch tries all case labels before default, so this placement still only catches
        // unmatched tags; these are skipped.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          adsInlist = input.readBool();
          break;
        }
        case 16: {
          adsRequested = input.readBool();
          break;
        }
        case 26: {
          adsfrom = input.readString();
          break;
        }
      }
    }
  }

  public static OnlineAdsInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new OnlineAdsInfo(), data);
  }

  public static OnlineAdsInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new OnlineAdsInfo().mergeFrom(input);
  }
}
