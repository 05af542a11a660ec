/*
 * Describes a log header made of scalar fields, a repeated string field and a repeated list of
 * key/value entries, and converts it to and from the protobuf wire format through the protobuf
 * nano runtime. Repeated fields are held as plain arrays. Writing emits one tagged element per
 * non-null array entry. Parsing counts how many identical tags follow in a row, grows the array
 * once by that count and appends to whatever it already holds. PropertiesEntry, nested here, is
 * the two-string message stored in the properties array.
 */
package wellatro.data.rawlog.online.nano;

public final class LogHeader extends
        com.google.protobuf.nano.MessageNano {

    private static volatile LogHeader[] _emptyArray;

    public static LogHeader[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LogHeader[0];
                }
            }
        }
        return _emptyArray;
    }

    public java.lang.String userIp;

    /**
     * Repeated field 2; it is never null after clear, though a caller may set it to null, and
     * writeTo tolerates that.
     */
    public java.lang.String[] userForwardIp;

    public long receiveTimeMs;

    /**
     * Field 4; written only when true, since false is the default.
     */
    public boolean isInternalip;

    public java.lang.String contentType;

    /**
     * Repeated field 10 of PropertiesEntry messages; entries that are null are skipped when
     * writing.
     */
    public PropertiesEntry[] properties;

    public LogHeader() {
        clear();
    }

    public LogHeader clear() {
        userIp = "";
        // Shares the library's empty string array instead of allocating one per instance.
        userForwardIp = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
        receiveTimeMs = 0L;
        isInternalip = false;
        contentType = "";
        // Uses the shared empty array from PropertiesEntry, so every cleared header points to the
        // same zero-length instance.
        properties = PropertiesEntry.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (!"".equals(userIp)) {
            if (userIp != null) {
                output.writeString(1, userIp);
            }
        }
        // Each non-null element is written with its own field-2 tag; entries that are null leave
        // no trace, so they are gone after a round trip.
        if (this.userForwardIp != null && this.userForwardIp.length > 0) {
            for (int i = 0; i < this.userForwardIp.length; i++) {
                java.lang.String element = this.userForwardIp[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if (this.receiveTimeMs != 0L) {
            output.writeInt64(3, this.receiveTimeMs);
        }
        // Writes a bool only when it is true.
        if (this.isInternalip != false) {
            output.writeBool(4, this.isInternalip);
        }
        if (!"".equals(contentType)) {
            if (contentType != null) {
                output.writeString(5, contentType);
            }
        }
        // Each entry is written as its own length-prefixed field-10 message.
        if (this.properties != null && this.properties.length > 0) {
            for (int i = 0; i < this.properties.length; i++) {
                PropertiesEntry element = this.properties[i];
                if (element != null) {
                    output.writeMessage(10, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!"".equals(userIp)) {
            if (userIp != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, userIp);
            }
        }
        // Sums the element bodies and counts only the non-null elements, matching what writeTo
        // actually emits.
        if (this.userForwardIp != null && this.userForwardIp.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.userForwardIp.length; i++) {
                java.lang.String element = this.userForwardIp[i];
                if (element != null) {
                    dataCount++;
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Tag 18 fits in one byte, so each element adds one tag byte: for "ab" and "cde",
            // dataSize = 3 + 4 = 7 and size grows by 7 + 2 = 9.
            size += 1 * dataCount;
        }
        if (this.receiveTimeMs != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(3, this.receiveTimeMs);
        }
        if (this.isInternalip != false) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeBoolSize(4, this.isInternalip);
        }
        if (!"".equals(contentType)) {
            if (contentType != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, contentType);
            }
        }
        if (this.properties != null && this.properties.length > 0) {
            for (int i = 0; i < this.properties.length; i++) {
                PropertiesEntry element = this.properties[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(10, element);
                }
            }
        }
        return size;
    }

    /**
     * Scalars are overwritten; the two repeated fields are appended to, so merging twice into one
     * instance grows those arrays.
     */
    @Override
    public LogHeader mergeFrom(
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
                case 10: {
                    userIp = input.readString();
                    break;
                }
                // 18 = 2<<3 | 2: one element of the repeated string field.
                case 18: {
                    // Counts how many consecutive field-2 tags start here, this one included, so
                    // the array is grown once instead of once per element.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    // i starts at the existing length; for example, 2 elements already held plus a
                    // run of 3 gives a new array of 5, with slots 2 to 4 to fill.
                    int i = this.userForwardIp == null ? 0 : this.userForwardIp.length;
                    java.lang.String[] newArray =
                            new java.lang.String[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.userForwardIp, 0, newArray, 0, i);
                    }
                    // Reads each element but the last, then consumes the tag of the next one,
                    // which the counted run guarantees to be another field-2 tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // The last element is read without consuming a tag, because the outer loop's
                    // readTag reads the tag after it.
                    newArray[i] = input.readString();
                    this.userForwardIp = newArray;
                    break;
                }
                case 24: {
                    receiveTimeMs = input.readInt64();
                    break;
                }
                case 32: {
                    isInternalip = input.readBool();
                    break;
                }
                case 42: {
                    contentType = input.readString();
                    break;
                }
                // 82 = 10<<3 | 2; the same append-by-run logic, but each slot gets a new
                // PropertiesEntry filled by readMessage.
                case 82: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 82);
                    int i = this.properties == null ? 0 : this.properties.length;
                    PropertiesEntry[] newArray =
                            new PropertiesEntry[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.properties, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new PropertiesEntry();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new PropertiesEntry();
                    input.readMessage(newArray[i]);
                    this.properties = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a new header.
     */
    public static LogHeader parseFrom(
            byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new LogHeader(), data);
    }

    public static LogHeader parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new LogHeader().mergeFrom(input);
    }

    /**
     * A message of one key string and one value string, stored in LogHeader.properties. It has the
     * same defaults, skip rules and last-value-wins merging as the outer message.
     */
    public static final class PropertiesEntry extends
            com.google.protobuf.nano.MessageNano {

        private static volatile PropertiesEntry[] _emptyArray;

        /**
         * Uses the same lazy double-checked creation as the outer classes; LogHeader.clear relies
         * on it for the default value of properties.
         */
        public static PropertiesEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PropertiesEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1; "" when unset.
         */
        public java.lang.String key;

        /**
         * Field 2; "" when unset.
         */
        public java.lang.String value;

        public PropertiesEntry() {
            clear();
        }

        public PropertiesEntry clear() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // An empty or null key is omitted, so an entry with both strings empty serializes to
            // zero bytes of its own.
            if (!"".equals(key)) {
                if (key != null) {
                    output.writeString(1, key);
                }
            }
            if (!"".equals(value)) {
                if (value != null) {
                    output.writeString(2, value);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Uses the same conditions as writeTo, so the size reported for each entry inside
            // LogHeader.computeSerializedSize matches what is written.
            int size = super.computeSerializedSize();
            if (!"".equals(key)) {
                if (key != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(1, key);
                }
            }
            if (!"".equals(value)) {
                if (value != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(2, value);
                }
            }
            return size;
        }

        @Override
        public PropertiesEntry mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads key and value until the embedded message's length limit yields tag 0; a
            // repeated key tag keeps the last string.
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
         * Parses a standalone byte array into a new entry.
         */
        public static PropertiesEntry parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PropertiesEntry(), data);
        }

        public static PropertiesEntry parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PropertiesEntry().mergeFrom(input);
        }
    }
}
