package com.wellatro.news.report.protoc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One user action of the offline report log, numbered 1 to 26 in the order below. Zero numbers,
 * empty strings, null messages and empty lists are not written. context carries the loose
 * key/value parameters of the action.
 */
public final class UserAction extends MessageNano {
    private static volatile UserAction[] _emptyArray;

    public AppMeta appMeta;
    public UID uid;
    public long actionTimestampMs;
    public ActionNetwork network;
    public int logVersion;
    public long rawLogId;
    public int actionMethod;
    public String actionName;
    public ContextEntry[] context;
    public int entityType;
    public String attachment;
    public int targetType;
    public int status;
    public String meta;
    public String rawJson;
    public String entityId;
    public ActionSource actionSource;
    public int sourceType;
    public CompleteRate completeRate;
    public int loginWay;
    public long actionDurationMs;
    public int referSocial;
    public CommunicationLog communicationLog;
    public Entity entity;
    public AntiSpam antiSpam;
    public DetailedList[] detailedList;

    public static UserAction[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserAction[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserAction() {
        clear();
    }

    public UserAction clear() {
        appMeta = null;
        uid = null;
        actionTimestampMs = 0L;
        network = null;
        logVersion = 0;
        rawLogId = 0L;
        actionMethod = 0;
        actionName = "";
        context = ContextEntry.emptyArray();
        entityType = 0;
        attachment = "";
        targetType = 0;
        status = 0;
        meta = "";
        rawJson = "";
        entityId = "";
        actionSource = null;
        sourceType = 0;
        completeRate = null;
        loginWay = 0;
        actionDurationMs = 0L;
        referSocial = 0;
        communicationLog = null;
        entity = null;
        antiSpam = null;
        detailedList = DetailedList.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (appMeta != null) {
            output.writeMessage(1, appMeta);
        }
        if (uid != null) {
            output.writeMessage(2, uid);
        }
        if (actionTimestampMs != 0L) {
            output.writeInt64(3, actionTimestampMs);
        }
        if (network != null) {
            output.writeMessage(4, network);
        }
        if (logVersion != 0) {
            output.writeInt32(5, logVersion);
        }
        if (rawLogId != 0L) {
            output.writeInt64(6, rawLogId);
        }
        if (actionMethod != 0) {
            output.writeInt32(7, actionMethod);
        }
        if (actionName != null && !actionName.equals("")) {
            output.writeString(8, actionName);
        }
        if (context != null && context.length > 0) {
            for (ContextEntry element : context) {
                if (element != null) {
                    output.writeMessage(9, element);
                }
            }
        }
        if (entityType != 0) {
            output.writeInt32(10, entityType);
        }
        if (attachment != null && !attachment.equals("")) {
            output.writeString(11, attachment);
        }
        if (targetType != 0) {
            output.writeInt32(12, targetType);
        }
        if (status != 0) {
            output.writeInt32(13, status);
        }
        if (meta != null && !meta.equals("")) {
            output.writeString(14, meta);
        }
        if (rawJson != null && !rawJson.equals("")) {
            output.writeString(15, rawJson);
        }
        if (entityId != null && !entityId.equals("")) {
            output.writeString(16, entityId);
        }
        if (actionSource != null) {
            output.writeMessage(17, actionSource);
        }
        if (sourceType != 0) {
            output.writeInt32(18, sourceType);
        }
        if (completeRate != null) {
            output.writeMessage(19, completeRate);
        }
        if (loginWay != 0) {
            output.writeInt32(20, loginWay);
        }
        if (actionDurationMs != 0L) {
            output.writeInt64(21, actionDurationMs);
        }
        if (referSocial != 0) {
            output.writeInt32(22, referSocial);
        }
        if (communicationLog != null) {
            output.writeMessage(23, communicationLog);
        }
        if (entity != null) {
            output.writeMessage(24, entity);
        }
        if (antiSpam != null) {
            output.writeMessage(25, antiSpam);
        }
        if (detailedList != null && detailedList.length > 0) {
            for (DetailedList element : detailedList) {
                if (element != null) {
                    output.writeMessage(26, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (appMeta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, appMeta);
        }
        if (uid != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, uid);
        }
        if (actionTimestampMs != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, actionTimestampMs);
        }
        if (network != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, network);
        }
        if (logVersion != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, logVersion);
        }
        if (rawLogId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, rawLogId);
        }
        if (actionMethod != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, actionMethod);
        }
        if (actionName != null && !actionName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, actionName);
        }
        if (context != null && context.length > 0) {
            for (ContextEntry element : context) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                }
            }
        }
        if (entityType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, entityType);
        }
        if (attachment != null && !attachment.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, attachment);
        }
        if (targetType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, targetType);
        }
        if (status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, status);
        }
        if (meta != null && !meta.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, meta);
        }
        if (rawJson != null && !rawJson.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, rawJson);
        }
        if (entityId != null && !entityId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, entityId);
        }
        if (actionSource != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, actionSource);
        }
        if (sourceType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, sourceType);
        }
        if (completeRate != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(19, completeRate);
        }
        if (loginWay != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(20, loginWay);
        }
        if (actionDurationMs != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(21, actionDurationMs);
        }
        if (referSocial != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(22, referSocial);
        }
        if (communicationLog != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(23, communicationLog);
        }
        if (entity != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(24, entity);
        }
        if (antiSpam != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(25, antiSpam);
        }
        if (detailedList != null && detailedList.length > 0) {
            for (DetailedList element : detailedList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(26, element);
                }
            }
        }
        return size;
    }

    @Override
    public UserAction mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (appMeta == null) {
                        appMeta = new AppMeta();
                    }
                    input.readMessage(appMeta);
                    break;
                }
                case 18: {
                    if (uid == null) {
                        uid = new UID();
                    }
                    input.readMessage(uid);
                    break;
                }
                case 24: {
                    actionTimestampMs = input.readInt64();
                    break;
                }
                case 34: {
                    if (network == null) {
                        network = new ActionNetwork();
                    }
                    input.readMessage(network);
                    break;
                }
                case 40: {
                    logVersion = input.readInt32();
                    break;
                }
                case 48: {
                    rawLogId = input.readInt64();
                    break;
                }
                case 56: {
                    actionMethod = input.readInt32();
                    break;
                }
                case 66: {
                    actionName = input.readString();
                    break;
                }
                case 74: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int i = context == null ? 0 : context.length;
                    ContextEntry[] newArray = new ContextEntry[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(context, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ContextEntry();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ContextEntry();
                    input.readMessage(newArray[i]);
                    context = newArray;
                    break;
                }
                case 80: {
                    entityType = input.readInt32();
                    break;
                }
                case 90: {
                    attachment = input.readString();
                    break;
                }
                case 96: {
                    targetType = input.readInt32();
                    break;
                }
                case 104: {
                    status = input.readInt32();
                    break;
                }
                case 114: {
                    meta = input.readString();
                    break;
                }
                case 122: {
                    rawJson = input.readString();
                    break;
                }
                case 130: {
                    entityId = input.readString();
                    break;
                }
                case 138: {
                    if (actionSource == null) {
                        actionSource = new ActionSource();
                    }
                    input.readMessage(actionSource);
                    break;
                }
                case 144: {
                    sourceType = input.readInt32();
                    break;
                }
                case 154: {
                    if (completeRate == null) {
                        completeRate = new CompleteRate();
                    }
                    input.readMessage(completeRate);
                    break;
                }
                case 160: {
                    loginWay = input.readInt32();
                    break;
                }
                case 168: {
                    actionDurationMs = input.readInt64();
                    break;
                }
                case 176: {
                    referSocial = input.readInt32();
                    break;
                }
                case 186: {
                    if (communicationLog == null) {
                        communicationLog = new CommunicationLog();
                    }
                    input.readMessage(communicationLog);
                    break;
                }
                case 194: {
                    if (entity == null) {
                        entity = new Entity();
                    }
                    input.readMessage(entity);
                    break;
                }
                case 202: {
                    if (antiSpam == null) {
                        antiSpam = new AntiSpam();
                    }
                    input.readMessage(antiSpam);
                    break;
                }
                case 210: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 210);
                    int i = detailedList == null ? 0 : detailedList.length;
                    DetailedList[] newArray = new DetailedList[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(detailedList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new DetailedList();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new DetailedList();
                    input.readMessage(newArray[i]);
                    detailedList = newArray;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static UserAction parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserAction(), data);
    }

    public static UserAction parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserAction().mergeFrom(input);
    }

    public static final class ContextEntry extends MessageNano {
        private static volatile ContextEntry[] _emptyArray;

        public String key;
        public String value;

        public static ContextEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContextEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ContextEntry() {
            clear();
        }

        public ContextEntry clear() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (key != null && !key.equals("")) {
                output.writeString(1, key);
            }
            if (value != null && !value.equals("")) {
                output.writeString(2, value);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (key != null && !key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (value != null && !value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            return size;
        }

        @Override
        public ContextEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        key = input.readString();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ContextEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContextEntry(), data);
        }

        public static ContextEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ContextEntry().mergeFrom(input);
        }
    }
}
