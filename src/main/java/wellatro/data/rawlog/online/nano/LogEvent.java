/*
 * Pairs a LogHeader with an OnlineLog body as one message, with each part written as an embedded
 * message field only when it is non-null. On parsing, a repeated occurrence of either field merges
 * into the part already held rather than replacing it.
 */
package wellatro.data.rawlog.online.nano;

public final class LogEvent extends
        com.google.protobuf.nano.MessageNano {

    private static volatile LogEvent[] _emptyArray;

    public static LogEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LogEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Field 1; null means absent, and it is then neither written nor counted.
     */
    public LogHeader header;

    /**
     * Field 2; null means absent.
     */
    public OnlineLog body;

    public LogEvent() {
        clear();
    }

    public LogEvent clear() {
        // Here the defaults are null, unlike the string fields of the other messages, which
        // default to "".
        header = null;
        body = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (this.body != null) {
            output.writeMessage(2, this.body);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.header != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(1, this.header);
        }
        if (this.body != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(2, this.body);
        }
        return size;
    }

    @Override
    public LogEvent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Creates the header only when it is missing; if the input has tag 10 twice, the
                // second occurrence merges into the same LogHeader, so its repeated fields gain
                // more entries.
                case 10: {
                    if (this.header == null) {
                        this.header = new LogHeader();
                    }
                    input.readMessage(this.header);
                    break;
                }
                // 18 = 2<<3 | 2; the body follows the same create-then-merge rule as the header.
                case 18: {
                    if (this.body == null) {
                        this.body = new OnlineLog();
                    }
                    input.readMessage(this.body);
                    break;
                }
            }
        }
    }

    public static LogEvent parseFrom(
            byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        // Parses a complete byte array into a new LogEvent, nested header and body included.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new LogEvent(), data);
    }

    public static LogEvent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new LogEvent().mergeFrom(input);
    }
}
