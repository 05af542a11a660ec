package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A user action or app state that is reported on its own, such as opening the app or a switch.
 * Field numbers follow the order of the fields below, starting at 1.
 */
public final class OnlineUserActionReport extends MessageNano {
  private static volatile OnlineUserActionReport[] _emptyArray;
  public int action;
  public String status;
  public int page;
  public String reason;
  public String errorCode;
  public int requestTimes;
  public String apiName;
  public String apiPosition;
  public int type;
  public String bucketReturn;
  public String groupIdReturn;
  public String localBucketReturn;
  public String localCrowdinterestBucketReturn;
  public String feedContent;
  public String widgetName;
  public String widgetChoose;
  public int openFrom;
  public String distribution;
  public String generalAction;
  public int loginStatus;
  public String transitionType;
  public String userRiseCS;
  public String widgetFrom;

  public static OnlineUserActionReport[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new OnlineUserActionReport[0];
        }
      }
    }
    return _emptyArray;
  }

  public OnlineUserActionReport() {
    super();
    clear();
  }

  public OnlineUserActionReport clear() {
    action = 0;
    status = "";
    page = 0;
    reason = "";
    errorCode = "";
    requestTimes = 0;
    apiName = "";
    apiPosition = "";
    type = 0;
    bucketReturn = "";
    groupIdReturn = "";
    localBucketReturn = "";
    localCrowdinterestBucketReturn = "";
    feedContent = "";
    widgetName = "";
    widgetChoose = "";
    openFrom = 0;
    distribution = "";
    generalAction = "";
    loginStatus = 0;
    transitionType = "";
    userRiseCS = "";
    widgetFrom = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.action != 0) {
      output.writeInt32(1, this.action);
    }
    if (!java.util.Objects.equals(this.status, "")) {
      if(this.status != null) {
        output.writeString(2, this.status);
      }
    }
    if (this.page != 0) {
      output.writeInt32(3, this.page);
    }
    if (!java.util.Objects.equals(this.reason, "")) {
      if(this.reason != null) {
        output.writeString(4, this.reason);
      }
    }
    if (!java.util.Objects.equals(this.errorCode, "")) {
      if(this.errorCode != null) {
        output.writeString(5, this.errorCode);
      }
    }
    if (this.requestTimes != 0) {
      output.writeInt32(6, this.requestTimes);
    }
    if (!java.util.Objects.equals(this.apiName, "")) {
      if(this.apiName != null) {
        output.writeString(7, this.apiName);
      }
    }
    if (!java.util.Objects.equals(this.apiPosition, "")) {
      if(this.apiPosition != null) {
        output.writeString(8, this.apiPosition);
      }
    }
    if (this.type != 0) {
      output.writeInt32(9, this.type);
    }
    if (!java.util.Objects.equals(this.bucketReturn, "")) {
      if(this.bucketReturn != null) {
        output.writeString(10, this.bucketReturn);
      }
    }
    if (!java.util.Objects.equals(this.groupIdReturn, "")) {
      if(this.groupIdReturn != null) {
        output.writeString(11, this.groupIdReturn);
      }
    }
    if (!java.util.Objects.equals(this.localBucketReturn, "")) {
      if(this.localBucketReturn != null) {
        output.writeString(12, this.localBucketReturn);
      }
    }
    if (!java.util.Objects.equals(this.localCrowdinterestBucketReturn, "")) {
      if(this.localCrowdinterestBucketReturn != null) {
        output.writeString(13, this.localCrowdinterestBucketReturn);
      }
    }
    if (!java.util.Objects.equals(this.feedContent, "")) {
      if(this.feedContent != null) {
        output.writeString(14, this.feedContent);
      }
    }
    if (!java.util.Objects.equals(this.widgetName, "")) {
      if(this.widgetName != null) {
        output.writeString(15, this.widgetName);
      }
    }
    if (!java.util.Objects.equals(this.widgetChoose, "")) {
      if(this.widgetChoose != null) {
        output.writeString(16, this.widgetChoose);
      }
    }
    if (this.openFrom != 0) {
      output.writeInt32(17, this.openFrom);
    }
    if (!java.util.Objects.equals(this.distribution, "")) {
      if(this.distribution != null) {
        output.writeString(18, this.distribution);
      }
    }
    if (!java.util.Objects.equals(this.generalAction, "")) {
      if(this.generalAction != null) {
        output.writeString(19, this.generalAction);
      }
    }
    if (this.loginStatus != 0) {
      output.writeInt32(20, this.loginStatus);
    }
    if (!java.util.Objects.equals(this.transitionType, "")) {
      if(this.transitionType != null) {
        output.writeString(21, this.transitionType);
      }
    }
    if (!java.util.Objects.equals(this.userRiseCS, "")) {
      if(this.userRiseCS != null) {
        output.writeString(22, this.userRiseCS);
      }
    }
    if (!java.util.Objects.equals(this.widgetFrom, "")) {
      if(this.widgetFrom != null) {
        output.writeString(23, this.widgetFrom);
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.action != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.action);
    }
    if (!java.util.Objects.equals(this.status, "")) {
      if(this.status != null) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.status);
      }
    }
    if (this.page != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.page);
    }
    if (!java.util.Objects.equals(this.reason, "")) {
      if(this.reason != null) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.reason);
      }
    }
    if (!java.util.Objects.equals(this.errorCode, "")) {
      if(this.errorCode != null) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.errorCode);
      }
    }
    if (this.requestTimes != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.requestTimes);
    }
    if (!java.util.Objects.equals(this.apiName, "")) {
      if(this.apiName != null) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.apiName);
      }
    }
    if (!java.util.Objects.equals(this.apiPosition, "")) {
      if(this.apiPosition != null) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.apiPosition);
      }
    }
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, this.type);
    }
    if (!java.util.Objects.equals(this.bucketReturn, "")) {
      if(this.bucketReturn != null) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.bucketReturn);
      }
    }
    if (!java.util.Objects.equals(this.groupIdReturn, "")) {
      if(this.groupIdReturn != null) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.groupIdReturn);
      }
    }
    if (!java.util.Objects.equals(this.localBucketReturn, "")) {
      if(this.localBucketReturn != null) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.localBucketReturn);
      }
    }
    if (!java.util.Objects.equals(this.localCrowdinterestBucketReturn, "")) {
      if(this.localCrowdinterestBucketReturn != null) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.localCrowdinterestBucketReturn);
      }
    }
    if (!java.util.Objects.equals(this.feedContent, "")) {
      if(this.feedContent != null) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.feedContent);
      }
    }
    if (!java.util.Objects.equals(this.widgetName, "")) {
      if(this.widgetName != null) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.widgetName);
      }
    }
    if (!java.util.Objects.equals(this.widgetChoose, "")) {
      if(this.widgetChoose != null) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.widgetChoose);
      }
    }
    if (this.openFrom != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(17, this.openFrom);
    }
    if (!java.util.Objects.equals(this.distribution, "")) {
      if(this.distribution != null) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.distribution);
      }
    }
    if (!java.util.Objects.equals(this.generalAction, "")) {
      if(this.generalAction != null) {
        size += CodedOutputByteBufferNano.computeStringSize(19, this.generalAction);
      }
    }
    if (this.loginStatus != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(20, this.loginStatus);
    }
    if (!java.util.Objects.equals(this.transitionType, "")) {
      if(this.transitionType != null) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.transitionType);
      }
    }
    if (!java.util.Objects.equals(this.userRiseCS, "")) {
      if(this.userRiseCS != null) {
        size += CodedOutputByteBufferNano.computeStringSize(22, this.userRiseCS);
      }
    }
    if (!java.util.Objects.equals(this.widgetFrom, "")) {
      if(this.widgetFrom != null) {
        size += CodedOutputByteBufferNano.computeStringSize(23, this.widgetFrom);
      }
    }
    return size;
  }

  @Override
  public OnlineUserActionReport mergeFrom(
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
        case 8: {
          this.action = input.readInt32();
          break;
        }
        case 18: {
          this.status = input.readString();
          break;
        }
        case 24: {
          this.page = input.readInt32();
          break;
        }
        case 34: {
          this.reason = input.readString();
          break;
        }
        case 42: {
          this.errorCode = input.readString();
          break;
        }
        case 48: {
          this.requestTimes = input.readInt32();
          break;
        }
        case 58: {
          this.apiName = input.readString();
          break;
        }
        case 66: {
          this.apiPosition = input.readString();
          break;
        }
        case 72: {
          this.type = input.readInt32();
          break;
        }
        case 82: {
          this.bucketReturn = input.readString();
          break;
        }
        case 90: {
          this.groupIdReturn = input.readString();
          break;
        }
        case 98: {
          this.localBucketReturn = input.readString();
          break;
        }
        case 106: {
          this.localCrowdinterestBucketReturn = input.readString();
          break;
        }
        case 114: {
          this.feedContent = input.readString();
          break;
        }
        case 122: {
          this.widgetName = input.readString();
          break;
        }
        case 130: {
          this.widgetChoose = input.readString();
          break;
        }
        case 136: {
          this.openFrom = input.readInt32();
          break;
        }
        case 146: {
          this.distribution = input.readString();
          break;
        }
        case 154: {
          this.generalAction = input.readString();
          break;
        }
        case 160: {
          this.loginStatus = input.readInt32();
          break;
        }
        case 170: {
          this.transitionType = input.readString();
          break;
        }
        case 178: {
          this.userRiseCS = input.readString();
          break;
        }
        case 186: {
          this.widgetFrom = input.readString();
          break;
        }
      }
    }
  }

  public static OnlineUserActionReport parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new OnlineUserActionReport(), data);
  }

  public static OnlineUserActionReport parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new OnlineUserActionReport().mergeFrom(input);
  }
}
