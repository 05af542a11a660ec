package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Where a log event happened: channel, pages, group and the ad or push that led there.
 * Field numbers follow the order of the fields below, starting at 1.
 */
public final class OnlineContext extends MessageNano {
  private static volatile OnlineContext[] _emptyArray;
  public String fromId;
  public String channelId;
  public int actionSrc;
  public String subFromId;
  public int page;
  public int toPage;
  public int previousPage;
  public String groupFromId;
  public String groupId;
  public OnlinePushInfo pushInfo;
  public String destination;
  public String adChannel;
  public String adCallback;
  public String adTaskid;
  public String antiDeviceInfo;
  public String previousPageId;
  public String pageId;
  public String toPageId;

  public static OnlineContext[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new OnlineContext[0];
        }
      }
    }
    return _emptyArray;
  }

  public OnlineContext() {
    super();
    clear();
  }

  public OnlineContext clear() {
    fromId = "";
    channelId = "";
    actionSrc = 0;
    subFromId = "";
    page = 0;
    toPage = 0;
    previousPage = 0;
    groupFromId = "";
    groupId = "";
    pushInfo = null;
    destination = "";
    adChannel = "";
    adCallback = "";
    adTaskid = "";
    antiDeviceInfo = "";
    previousPageId = "";
    pageId = "";
    toPageId = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (!java.util.Objects.equals(this.fromId, "")) {
      if(this.fromId != null) {
        output.writeString(1, this.fromId);
      }
    }
    if (!java.util.Objects.equals(this.channelId, "")) {
      if(this.channelId != null) {
        output.writeString(2, this.channelId);
      }
    }
    if (this.actionSrc != 0) {
      output.writeInt32(3, this.actionSrc);
    }
    if (!java.util.Objects.equals(this.subFromId, "")) {
      if(this.subFromId != null) {
        output.writeString(4, this.subFromId);
      }
    }
    if (this.page != 0) {
      output.writeInt32(5, this.page);
    }
    if (this.toPage != 0) {
      output.writeInt32(6, this.toPage);
    }
    if (this.previousPage != 0) {
      output.writeInt32(7, this.previousPage);
    }
    if (!java.util.Objects.equals(this.groupFromId, "")) {
      if(this.groupFromId != null) {
        output.writeString(8, this.groupFromId);
      }
    }
    if (!java.util.Objects.equals(this.groupId, "")) {
      if(this.groupId != null) {
        output.writeString(9, this.groupId);
      }
    }
    if (this.pushInfo != null) {
      output.writeMessage(10, this.pushInfo);
    }
    if (!java.util.Objects.equals(this.destination, "")) {
      if(this.destination != null) {
        output.writeString(11, this.destination);
      }
    }
    if (!java.util.Objects.equals(this.adChannel, "")) {
      if(this.adChannel != null) {
        output.writeString(12, this.adChannel);
      }
    }
    if (!java.util.Objects.equals(this.adCallback, "")) {
      if(this.adCallback != null) {
        output.writeString(13, this.adCallback);
      }
    }
    if (!java.util.Objects.equals(this.adTaskid, "")) {
      if(this.adTaskid != null) {
        output.writeString(14, this.adTaskid);
      }
    }
    if (!java.util.Objects.equals(this.antiDeviceInfo, "")) {
      if(this.antiDeviceInfo != null) {
        output.writeString(15, this.antiDeviceInfo);
      }
    }
    if (!java.util.Objects.equals(this.previousPageId, "")) {
      if(this.previousPageId != null) {
        output.writeString(16, this.previousPageId);
      }
    }
    if (!java.util.Objects.equals(this.pageId, "")) {
      if(this.pageId != null) {
        output.writeString(17, this.pageId);
      }
    }
    if (!java.util.Objects.equals(this.toPageId, "")) {
      if(this.toPageId != null) {
        output.writeString(18, this.toPageId);
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!java.util.Objects.equals(this.fromId, "")) {
      if(this.fromId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.fromId);
      }
    }
    if (!java.util.Objects.equals(this.channelId, "")) {
      if(this.channelId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.channelId);
      }
    }
    if (this.actionSrc != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.actionSrc);
    }
    if (!java.util.Objects.equals(this.subFromId, "")) {
      if(this.subFromId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.subFromId);
      }
    }
    if (this.page != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.page);
    }
    if (this.toPage != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.toPage);
    }
    if (this.previousPage != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.previousPage);
    }
    if (!java.util.Objects.equals(this.groupFromId, "")) {
      if(this.groupFromId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.groupFromId);
      }
    }
    if (!java.util.Objects.equals(this.groupId, "")) {
      if(this.groupId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.groupId);
      }
    }
    if (this.pushInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(10, this.pushInfo);
    }
    if (!java.util.Objects.equals(this.destination, "")) {
      if(this.destination != null) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.destination);
      }
    }
    if (!java.util.Objects.equals(this.adChannel, "")) {
      if(this.adChannel != null) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.adChannel);
      }
    }
    if (!java.util.Objects.equals(this.adCallback, "")) {
      if(this.adCallback != null) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.adCallback);
      }
    }
    if (!java.util.Objects.equals(this.adTaskid, "")) {
      if(this.adTaskid != null) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.adTaskid);
      }
    }
    if (!java.util.Objects.equals(this.antiDeviceInfo, "")) {
      if(this.antiDeviceInfo != null) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.antiDeviceInfo);
      }
    }
    if (!java.util.Objects.equals(this.previousPageId, "")) {
      if(this.previousPageId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.previousPageId);
      }
    }
    if (!java.util.Objects.equals(this.pageId, "")) {
      if(this.pageId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.pageId);
      }
    }
    if (!java.util.Objects.equals(this.toPageId, "")) {
      if(this.toPageId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.toPageId);
      }
    }
    return size;
  }

  @Override
  public OnlineContext mergeFrom(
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
          this.fromId = input.readString();
          break;
        }
        case 18: {
          this.channelId = input.readString();
          break;
        }
        case 24: {
          this.actionSrc = input.readInt32();
          break;
        }
        case 34: {
          this.subFromId = input.readString();
          break;
        }
        case 40: {
          this.page = input.readInt32();
          break;
        }
        case 48: {
          this.toPage = input.readInt32();
          break;
        }
        case 56: {
          this.previousPage = input.readInt32();
          break;
        }
        case 66: {
          this.groupFromId = input.readString();
          break;
        }
        case 74: {
          this.groupId = input.readString();
          break;
        }
        case 82: {
          if (this.pushInfo == null) {
            this.pushInfo = new OnlinePushInfo();
          }
          input.readMessage(this.pushInfo);
          break;
        }
        case 90: {
          this.destination = input.readString();
          break;
        }
        case 98: {
          this.adChannel = input.readString();
          break;
        }
        case 106: {
          this.adCallback = input.readString();
          break;
        }
        case 114: {
          this.adTaskid = input.readString();
          break;
        }
        case 122: {
          this.antiDeviceInfo = input.readString();
          break;
        }
        case 130: {
          this.previousPageId = input.readString();
          break;
        }
        case 138: {
          this.pageId = input.readString();
          break;
        }
        case 146: {
          this.toPageId = input.readString();
          break;
        }
      }
    }
  }

  public static OnlineContext parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new OnlineContext(), data);
  }

  public static OnlineContext parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new OnlineContext().mergeFrom(input);
  }
}
