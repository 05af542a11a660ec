/*
 * Defines a protocol-buffer-nano message for one logged request: scalar ids and timestamps,
 * several optional nested messages, and two repeated lists, one of which holds the nested
 * key/value type declared at the end. Each constructor runs clear(), which sets every field to its
 * default. writeTo and computeSerializedSize walk the same fields in the same order under the same
 * presence tests, so the size reported matches the bytes written. mergeFrom reads tagged fields
 * until the input or the enclosing message ends, and the static parseFrom methods run it on a
 * fresh instance.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Wire layout uses field numbers 1 to 22; each number appears once in writeTo, once in
 * computeSerializedSize and once as a tag case in mergeFrom, and all three must agree.
 */
public final class OnlineLog extends
        MessageNano {

    /**
     * Shared zero-length array, created on first use by emptyArray(); volatile so the
     * double-checked lock below publishes a fully built array to other threads.
     */
    private static volatile OnlineLog[] _emptyArray;

    /**
     * Returns the same zero-length array on every call after the first, so code holding a repeated
     * OnlineLog field can reset it without allocating. The null test is repeated inside the lock
     * because two threads may both pass the first test before either assigns.
     */
    public static OnlineLog[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Locks on the library's shared lazy-init lock rather than on this class, so all nano
            // message types serialize their first-time array creation through one monitor.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OnlineLog[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Written as a zigzag sint64, so small negative ids stay short: -1 encodes as varint 1 and 1
     * as varint 2.
     */
    public long userId;
    public OnlineAppMeta appMeta;
    public long requestTimeMs;
    public long receiveTimeMs;
    public String impid;
    /**
     * Zigzag sint32 on the wire, like userId.
     */
    public int batch;
    /**
     * After parsing, holds only a value from the list accepted in mergeFrom; direct assignment is
     * not checked and writeTo sends whatever is set.
     */
    public int action;
    public OnlineContext context;
    /**
     * Never null after clear(), which installs the shared empty array, but writeTo and
     * computeSerializedSize also accept a null array.
     */
    public OnlineEntity[] entities;
    /**
     * mergeFrom stores only 0 to 3 here.
     */
    public int netType;
    public String senderIp;
    public TransInfoEntry[] transInfo;
    public OnlineNetwork netInfo;
    public OnlineUserActionReport userActionReport;
    public long localRequestTimeMs;
    public OnlineLocation location;
    public OnlineAntiSpamReport antiSpamReport;
    public OnlineLocalPromotionReport localPromotionReport;
    public OnlineDeeplink deeplinkMessage;
    public OnlineAppInfo appInfo;
    public OnlineDislike dislike;
    public String eventId;

    /**
     * Starts with every field at its default, so a new instance serializes to zero bytes.
     */
    public OnlineLog() {
        clear();
    }

    /**
     * Resets in place and returns this so calls can be chained; it is also the way to reuse an
     * instance, since mergeFrom alone never removes earlier data.
     */
    public OnlineLog clear() {
        userId = 0L;
        appMeta = null;
        requestTimeMs = 0L;
        receiveTimeMs = 0L;
        impid = "";
        batch = 0;
        action = 0;
        context = null;
        entities = OnlineEntity.emptyArray();
        netType = 0;
        senderIp = "";
        transInfo = TransInfoEntry.emptyArray();
        netInfo = null;
        userActionReport = null;
        localRequestTimeMs = 0L;
        location = null;
        antiSpamReport = null;
        localPromotionReport = null;
        deeplinkMessage = null;
        appInfo = null;
        dislike = null;
        eventId = "";
        // -1 marks the cached size as stale, so the next getSerializedSize call recomputes it
        // through computeSerializedSize instead of returning a size for the old contents.
        cachedSize = -1;
        return this;
    }

    /**
     * Emits fields in ascending field-number order. A scalar or string equal to its default is
     * skipped, so a field set to 0 or "" cannot be told apart from an unset one after a round
     * trip. Nested messages are written length-prefixed using their own serialized size.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (userId != 0L) {
            output.writeSInt64(1, this.userId);
        }
        if (appMeta != null) {
            output.writeMessage(2, appMeta);
        }
        if (requestTimeMs != 0L) {
            output.writeUInt64(3, this.requestTimeMs);
        }
        if (receiveTimeMs != 0L) {
            output.writeUInt64(4, this.receiveTimeMs);
        }
        // "".equals(null) is false, so a null string passes the first test and is stopped by the
        // second; null and "" are both omitted.
        if (!"".equals(impid)
                && impid != null) {
            output.writeString(5, this.impid);
        }
        if (batch != 0) {
            output.writeSInt32(6, this.batch);
        }
        if (action != 0) {
            // Plain int32: a negative action would be sign-extended to ten bytes on the wire,
            // unlike the zigzag fields above.
            output.writeInt32(7, this.action);
        }
        if (context != null) {
            output.writeMessage(8, context);
        }
        // Each non-null element becomes its own field-9 record. Null elements are dropped
        // silently, so a parsed copy can be shorter than the array that was written.
        if (entities != null && entities.length > 0) {
            for (int i = 0; i < entities.length; i++) {
                OnlineEntity element = entities[i];
                if (element != null) {
                    output.writeMessage(9, element);
                }
            }
        }
        if (netType != 0) {
            output.writeInt32(10, this.netType);
        }
        if (!"".equals(senderIp)
                && senderIp != null) {
            output.writeString(11, this.senderIp);
        }
        // Same per-element handling as entities, under field 12.
        if (transInfo != null && transInfo.length > 0) {
            for (int i = 0; i < transInfo.length; i++) {
                TransInfoEntry element = transInfo[i];
                if (element != null) {
                    output.writeMessage(12, element);
                }
            }
        }
        if (netInfo != null) {
            output.writeMessage(13, netInfo);
        }
        if (userActionReport != null) {
            output.writeMessage(14, userActionReport);
        }
        if (localRequestTimeMs != 0L) {
            output.writeUInt64(15, this.localRequestTimeMs);
        }
        if (location != null) {
            output.writeMessage(16, location);
        }
        if (antiSpamReport != null) {
            output.writeMessage(17, antiSpamReport);
        }
        if (localPromotionReport != null) {
            output.writeMessage(18, localPromotionReport);
        }
        if (deeplinkMessage != null) {
            output.writeMessage(19, deeplinkMessage);
        }
        if (appInfo != null) {
            output.writeMessage(20, appInfo);
        }
        if (dislike != null) {
            output.writeMessage(21, dislike);
        }
        if (!"".equals(eventId)
                && eventId != null) {
            output.writeString(22, this.eventId);
        }
        // Base-class hook, called last so anything it writes follows the known fields.
        super.writeTo(output);
    }

    /**
     * Must mirror writeTo field for field. A test added to one and not the other makes the cached
     * size disagree with the bytes, which corrupts the length prefix when this message is nested
     * inside another.
     */
    @Override
    public int computeSerializedSize() {
        // Starts from the base class's share, matching the super.writeTo call at the end of
        // writeTo.
        int size = super.computeSerializedSize();
        if (userId != 0L) {
            size += CodedOutputByteBufferNano
                    .computeSInt64Size(1, this.userId);
        }
        if (appMeta != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(2, appMeta);
        }
        if (requestTimeMs != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(3, this.requestTimeMs);
        }
        if (receiveTimeMs != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(4, this.receiveTimeMs);
        }
        if (!"".equals(impid)
                && impid != null) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, this.impid);
        }
        if (batch != 0) {
            size += CodedOutputByteBufferNano
                    .computeSInt32Size(6, this.batch);
        }
        if (action != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(7, this.action);
        }
        if (context != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(8, context);
        }
        // Counts only non-null elements, matching the skip in writeTo.
        if (entities != null && entities.length > 0) {
            for (int i = 0; i < entities.length; i++) {
                OnlineEntity element = entities[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(9, element);
                }
            }
        }
        if (netType != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(10, this.netType);
        }
        if (!"".equals(senderIp)
                && senderIp != null) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(11, this.senderIp);
        }
        if (transInfo != null && transInfo.length > 0) {
            for (int i = 0; i < transInfo.length; i++) {
                TransInfoEntry element = transInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(12, element);
                }
            }
        }
        if (netInfo != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(13, netInfo);
        }
        if (userActionReport != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(14, userActionReport);
        }
        if (localRequestTimeMs != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(15, this.localRequestTimeMs);
        }
        if (location != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(16, location);
        }
        if (antiSpamReport != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(17, antiSpamReport);
        }
        if (localPromotionReport != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(18, localPromotionReport);
        }
        if (deeplinkMessage != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(19, deeplinkMessage);
        }
        if (appInfo != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(20, appInfo);
        }
        if (dislike != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(21, dislike);
        }
        if (!"".equals(eventId)
                && eventId != null) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(22, this.eventId);
        }
        return size;
    }

    /**
     * Reads until readTag returns 0, which happens at the end of the buffer or at the limit set by
     * readMessage when this message is nested. A field seen more than once follows merge rules:
     * the last scalar or string wins, nested messages merge, and lists grow.
     */
    @Override
    public OnlineLog mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag packs the field number and wire type as (number << 3) | type. For example,
            // field 16 with length-delimited type 2 gives 16*8+2 = 130, the case used for location
            // below.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips a field whose tag is not listed without storing it; a false result
                    // means an end-group tag was reached, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 8 is field 1 with varint type 0.
                case 8: {
                    userId = input.readSInt64();
                    break;
                }
                case 18: {
                    // An existing nested message is merged into, not replaced, so fields set by an
                    // earlier occurrence survive unless the new bytes override them.
                    if (appMeta == null) {
                        appMeta = new OnlineAppMeta();
                    }
                    input.readMessage(appMeta);
                    break;
                }
                case 24: {
                    requestTimeMs = input.readUInt64();
                    break;
                }
                case 32: {
                    receiveTimeMs = input.readUInt64();
                    break;
                }
                case 42: {
                    impid = input.readString();
                    break;
                }
                case 48: {
                    batch = input.readSInt32();
                    break;
                }
                // 56 is field 7, varint. Only the listed values are stored; any other, such as 37
                // or 50, is read and dropped, leaving action at its previous value instead of
                // failing the parse.
                case 56: {
                    int value = input.readInt32();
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
                        case 33:
                        case 34:
                        case 35:
                        case 36:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                        case 42:
                        case 43:
                        case 44:
                        case 45:
                        case 46:
                        case 47:
                        case 48:
                        case 49:
                        case 51:
                        case 52:
                        case 53:
                        case 54:
                        case 55:
                        case 68:
                        case 69:
                        case 73:
                        case 74:
                        case 75:
                        case 76: {
                            action = value;
                            break;
                        }
                    }
                    break;
                }
                case 66: {
                    if (context == null) {
                        context = new OnlineContext();
                    }
                    input.readMessage(context);
                    break;
                }
                // 74 is field 9, length-delimited. getRepeatedFieldArrayLength counts how many
                // field-9 records follow back to back, starting with this one, and leaves the read
                // position where it was, so the array is grown once for the whole run.
                case 74: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 74);
                    // New elements go after any parsed earlier. For example, 2 existing entities
                    // and a run of 3 give an array of 5, with slots 2 to 4 filled here.
                    int i = entities == null ? 0 : entities.length;
                    OnlineEntity[] newArray = new OnlineEntity[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(entities, 0, newArray, 0, i);
                    }
                    // Each pass reads one element, then consumes the next tag in the run, which
                    // the count above guarantees is another field-9 tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new OnlineEntity();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new OnlineEntity();
                    // The last element is read without consuming a tag, so the outer loop's
                    // readTag sees whatever follows the run.
                    input.readMessage(newArray[i]);
                    entities = newArray;
                    break;
                }
                // 80 is field 10, varint; values outside 0 to 3 are dropped and netType keeps its
                // earlier value.
                case 80: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3: {
                            netType = value;
                            break;
                        }
                    }
                    break;
                }
                case 90: {
                    senderIp = input.readString();
                    break;
                }
                // 98 is field 12; parsed the same way as the entities run, appending
                // TransInfoEntry elements.
                case 98: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 98);
                    int i = transInfo == null ? 0 : transInfo.length;
                    TransInfoEntry[] newArray = new TransInfoEntry[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(transInfo, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TransInfoEntry();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new TransInfoEntry();
                    input.readMessage(newArray[i]);
                    transInfo = newArray;
                    break;
                }
                case 106: {
                    if (netInfo == null) {
                        netInfo = new OnlineNetwork();
                    }
                    input.readMessage(netInfo);
                    break;
                }
                case 114: {
                    if (userActionReport == null) {
                        userActionReport = new OnlineUserActionReport();
                    }
                    input.readMessage(userActionReport);
                    break;
                }
                case 120: {
                    localRequestTimeMs = input.readUInt64();
                    break;
                }
                // From field 16 upward each tag needs two varint bytes: 130 for field 16 up to 178
                // for field 22.
                case 130: {
                    if (location == null) {
                        location = new OnlineLocation();
                    }
                    input.readMessage(location);
                    break;
                }
                case 138: {
                    if (antiSpamReport == null) {
                        antiSpamReport = new OnlineAntiSpamReport();
                    }
                    input.readMessage(antiSpamReport);
                    break;
                }
                case 146: {
                    if (localPromotionReport == null) {
                        localPromotionReport = new OnlineLocalPromotionReport();
                    }
                    input.readMessage(localPromotionReport);
                    break;
                }
                case 154: {
                    if (deeplinkMessage == null) {
                        deeplinkMessage = new OnlineDeeplink();
                    }
                    input.readMessage(deeplinkMessage);
                    break;
                }
                case 162: {
                    if (appInfo == null) {
                        appInfo = new OnlineAppInfo();
                    }
                    input.readMessage(appInfo);
                    break;
                }
                case 170: {
                    if (dislike == null) {
                        dislike = new OnlineDislike();
                    }
                    input.readMessage(dislike);
                    break;
                }
                case 178: {
                    eventId = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * MessageNano.mergeFrom wraps the bytes, runs mergeFrom and checks that parsing stopped at the
     * end of the data, not at a stray end-group tag, raising InvalidProtocolBufferNanoException
     * for malformed input.
     */
    public static OnlineLog parseFrom(
            byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OnlineLog(), data);
    }

    /**
     * Reads from the stream's current position until a zero tag or an end-group tag; the caller
     * owns the stream and any limit set on it.
     */
    public static OnlineLog parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new OnlineLog().mergeFrom(input);
    }

    /**
     * Holds one string key and one string value. OnlineLog keeps a list of these as field 12;
     * nothing merges entries, so duplicate keys stay as separate entries in order.
     */
    public static final class TransInfoEntry extends
            MessageNano {

        private static volatile TransInfoEntry[] _emptyArray;

        public static TransInfoEntry[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TransInfoEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String key;
        public String value;

        public TransInfoEntry() {
            clear();
        }

        /**
         * Both strings default to "", which writeTo omits, so a cleared entry serializes to zero
         * bytes yet still produces an empty field-12 record in the parent.
         */
        public TransInfoEntry clear() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes key as field 1 before value as field 2; either is absent on the wire when empty
         * or null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!"".equals(key)
                    && key != null) {
                output.writeString(1, this.key);
            }
            if (!"".equals(value)
                    && value != null) {
                output.writeString(2, this.value);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo under the same two tests.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!"".equals(key)
                    && key != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.key);
            }
            if (!"".equals(value)
                    && value != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.value);
            }
            return size;
        }

        /**
         * Tag 10 is field 1 and 18 is field 2, both length-delimited strings; a repeated key or
         * value overwrites the earlier one, and other fields are skipped.
         */
        @Override
        public TransInfoEntry mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        key = input.readString();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Same contract as OnlineLog.parseFrom(byte[]): the whole array must hold exactly one
         * entry.
         */
        public static TransInfoEntry parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TransInfoEntry(), data);
        }

        /**
         * Reads one entry from the stream's current position until a zero or end-group tag.
         */
        public static TransInfoEntry parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TransInfoEntry().mergeFrom(input);
        }
    }

}
