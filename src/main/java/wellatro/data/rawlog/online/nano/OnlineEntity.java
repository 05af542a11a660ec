package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One entity that a log event is about, such as a card or a document, with where it was shown.
 * Field numbers follow the order of the fields below, starting at 1.
 */
public final class OnlineEntity extends MessageNano {
  private static volatile OnlineEntity[] _emptyArray;
  public OnlineEntityId id;
  public OnlinePosition position;
  public OnlineEntityId[] ancestor;
  public String ctype;
  public String dtype;
  public int durationMsec;
  public OnlineAlgoMeta algoMeta;
  public String title;
  public OnlineCardMeta cardMeta;
  public String impid;
  public String previousPageId;
  public String pageId;
  public String toPageId;
  public String srcId;
  public OnlineVideoInfo videoInfo;
  public OnlineCompleteRate completeRate;
  public String doubleTitle;
  public String targetType;
  public long displayFlag;
  public String displayScope;
  public String srcType;

  public static OnlineEntity[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new OnlineEntity[0];
        }
      }
    }
    return _emptyArray;
  }

  public OnlineEntity() {
    super();
    clear();
  }

  public OnlineEntity clear() {
    id = null;
    position = null;
    ancestor = OnlineEntityId.emptyArray();
    ctype = "";
    dtype = "";
    durationMsec = 0;
    algoMeta = null;
    title = "";
    cardMeta = null;
    impid = "";
    previousPageId = "";
    pageId = "";
    toPageId = "";
    srcId = "";
    videoInfo = null;
    completeRate = null;
    doubleTitle = "";
    targetType = "";
    displayFlag = 0L;
    displayScope = "";
    srcType = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.id != null) {
      output.writeMessage(1, this.id);
    }
    if (this.position != null) {
      output.writeMessage(2, this.position);
    }
    if (this.ancestor != null && this.ancestor.length > 0) {
      for (int i = 0; i < this.ancestor.length; i++) {
        OnlineEntityId element = this.ancestor[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if (!java.util.Objects.equals(this.ctype, "")) {
      if(this.ctype != null) {
        output.writeString(4, this.ctype);
      }
    }
    if (!java.util.Objects.equals(this.dtype, "")) {
      if(this.dtype != null) {
        output.writeString(5, this.dtype);
      }
    }
    if (this.durationMsec != 0) {
      output.writeInt32(6, this.durationMsec);
    }
    if (this.algoMeta != null) {
      output.writeMessage(7, this.algoMeta);
    }
    if (!java.util.Objects.equals(this.title, "")) {
      if(this.title != null) {
        output.writeString(8, this.title);
      }
    }
    if (this.cardMeta != null) {
      output.writeMessage(9, this.cardMeta);
    }
    if (!java.util.Objects.equals(this.impid, "")) {
      if(this.impid != null) {
        output.writeString(10, this.impid);
      }
    }
    if (!java.util.Objects.equals(this.previousPageId, "")) {
      if(this.previousPageId != null) {
        output.writeString(11, this.previousPageId);
      }
    }
    if (!java.util.Objects.equals(this.pageId, "")) {
      if(this.pageId != null) {
        output.writeString(12, this.pageId);
      }
    }
    if (!java.util.Objects.equals(this.toPageId, "")) {
      if(this.toPageId != null) {
        output.writeString(13, this.toPageId);
      }
    }
    if (!java.util.Objects.equals(this.srcId, "")) {
      if(this.srcId != null) {
        output.writeString(14, this.srcId);
      }
    }
    if (this.videoInfo != null) {
      output.writeMessage(15, this.videoInfo);
    }
    if (this.completeRate != null) {
      output.writeMessage(16, this.completeRate);
    }
    if (!java.util.Objects.equals(this.doubleTitle, "")) {
      if(this.doubleTitle != null) {
        output.writeString(17, this.doubleTitle);
      }
    }
    if (!java.util.Objects.equals(this.targetType, "")) {
      if(this.targetType != null) {
        output.writeString(18, this.targetType);
      }
    }
    if (this.displayFlag != 0) {
      output.writeInt64(19, this.displayFlag);
    }
    if (!java.util.Objects.equals(this.displayScope, "")) {
      if(this.displayScope != null) {
        output.writeString(20, this.displayScope);
      }
    }
    if (!java.util.Objects.equals(this.srcType, "")) {
      if(this.srcType != null) {
        output.writeString(21, this.srcType);
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.id != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.id);
    }
    if (this.position != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.position);
    }
    if (this.ancestor != null && this.ancestor.length > 0) {
      for (int i = 0; i < this.ancestor.length; i++) {
        OnlineEntityId element = this.ancestor[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    if (!java.util.Objects.equals(this.ctype, "")) {
      if(this.ctype != null) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.ctype);
      }
    }
    if (!java.util.Objects.equals(this.dtype, "")) {
      if(this.dtype != null) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.dtype);
      }
    }
    if (this.durationMsec != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.durationMsec);
    }
    if (this.algoMeta != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, this.algoMeta);
    }
    if (!java.util.Objects.equals(this.title, "")) {
      if(this.title != null) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.title);
      }
    }
    if (this.cardMeta != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(9, this.cardMeta);
    }
    if (!java.util.Objects.equals(this.impid, "")) {
      if(this.impid != null) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.impid);
      }
    }
    if (!java.util.Objects.equals(this.previousPageId, "")) {
      if(this.previousPageId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.previousPageId);
      }
    }
    if (!java.util.Objects.equals(this.pageId, "")) {
      if(this.pageId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.pageId);
      }
    }
    if (!java.util.Objects.equals(this.toPageId, "")) {
      if(this.toPageId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.toPageId);
      }
    }
    if (!java.util.Objects.equals(this.srcId, "")) {
      if(this.srcId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.srcId);
      }
    }
    if (this.videoInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(15, this.videoInfo);
    }
    if (this.completeRate != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(16, this.completeRate);
    }
    if (!java.util.Objects.equals(this.doubleTitle, "")) {
      if(this.doubleTitle != null) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.doubleTitle);
      }
    }
    if (!java.util.Objects.equals(this.targetType, "")) {
      if(this.targetType != null) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.targetType);
      }
    }
    if (this.displayFlag != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(19, this.displayFlag);
    }
    if (!java.util.Objects.equals(this.displayScope, "")) {
      if(this.displayScope != null) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.displayScope);
      }
    }
    if (!java.util.Objects.equals(this.srcType, "")) {
      if(this.srcType != null) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.srcType);
      }
    }
    return size;
  }

  @Override
  public OnlineEntity mergeFrom(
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
          if (this.id == null) {
            this.id = new OnlineEntityId();
          }
          input.readMessage(this.id);
          break;
        }
        case 18: {
          if (this.position == null) {
            this.position = new OnlinePosition();
          }
          input.readMessage(this.position);
          break;
        }
        case 26: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.ancestor == null ? 0 : this.ancestor.length;
          OnlineEntityId[] newArray = new OnlineEntityId[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.ancestor, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new OnlineEntityId();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new OnlineEntityId();
          input.readMessage(newArray[i]);
          this.ancestor = newArray;
          break;
        }
        case 34: {
          this.ctype = input.readString();
          break;
        }
        case 42: {
          this.dtype = input.readString();
          break;
        }
        case 48: {
          this.durationMsec = input.readInt32();
          break;
        }
        case 58: {
          if (this.algoMeta == null) {
            this.algoMeta = new OnlineAlgoMeta();
          }
          input.readMessage(this.algoMeta);
          break;
        }
        case 66: {
          this.title = input.readString();
          break;
        }
        case 74: {
          if (this.cardMeta == null) {
            this.cardMeta = new OnlineCardMeta();
          }
          input.readMessage(this.cardMeta);
          break;
        }
        case 82: {
          this.impid = input.readString();
          break;
        }
        case 90: {
          this.previousPageId = input.readString();
          break;
        }
        case 98: {
          this.pageId = input.readString();
          break;
        }
        case 106: {
          this.toPageId = input.readString();
          break;
        }
        case 114: {
          this.srcId = input.readString();
          break;
        }
        case 122: {
          if (this.videoInfo == null) {
            this.videoInfo = new OnlineVideoInfo();
          }
          input.readMessage(this.videoInfo);
          break;
        }
        case 130: {
          if (this.completeRate == null) {
            this.completeRate = new OnlineCompleteRate();
          }
          input.readMessage(this.completeRate);
          break;
        }
        case 138: {
          this.doubleTitle = input.readString();
          break;
        }
        case 146: {
          this.targetType = input.readString();
          break;
        }
        case 152: {
          this.displayFlag = input.readInt64();
          break;
        }
        case 162: {
          this.displayScope = input.readString();
          break;
        }
        case 170: {
          this.srcType = input.readString();
          break;
        }
      }
    }
  }

  public static OnlineEntity parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new OnlineEntity(), data);
  }

  public static OnlineEntity parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new OnlineEntity().mergeFrom(input);
  }
}
