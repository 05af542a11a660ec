/*
 * Holds one message of nineteen optional scalar fields and converts it to and from the protobuf
 * binary wire format using the protobuf nano runtime. A new or cleared instance has every string
 * set to "" and every long set to 0. writeTo and computeSerializedSize walk the fields in the same
 * order, with the same skip rules, so the computed size matches the bytes written. mergeFrom reads
 * tags until the input ends and overwrites any field it meets. The static parseFrom methods build
 * a fresh instance and run mergeFrom on it.
 */
package wellatro.data.rawlog.online.nano;

public final class CreateUidContext extends
        com.google.protobuf.nano.MessageNano {

    /**
     * A zero-length array shared by every caller of emptyArray, created on first use; volatile so
     * a thread that sees it non-null also sees it fully built.
     */
    private static volatile CreateUidContext[] _emptyArray;

    /**
     * Uses double-checked locking on the library's shared lazy-init lock, so concurrent first
     * calls still end up with a single array instance.
     */
    public static CreateUidContext[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CreateUidContext[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Fields are declared in field-number order: this is field 1 and fromType is field 19, as the
     * numbers passed in writeTo show.
     */
    public java.lang.String iosVersion;

    public long attribution;

    public long orgId;

    public java.lang.String orgName;

    public long campaignId;

    public java.lang.String campaignName;

    public java.lang.String conversionType;

    public java.lang.String clickDate;

    public long adGroupId;

    public java.lang.String adGroupName;

    public java.lang.String countryOrRegion;

    public long keywordId;

    public java.lang.String keyword;

    public java.lang.String keyworkMatchType;

    public long creativeSetId;

    public java.lang.String creativeSetName;

    public java.lang.String simulateidfa;

    public java.lang.String tokenId;

    public java.lang.String fromType;

    /**
     * Calling clear here means no string field starts out null, so the skip checks in writeTo see
     * "" rather than null on a fresh instance.
     */
    public CreateUidContext() {
        clear();
    }

    /**
     * Resets every field to its default and returns this, so a cleared instance serializes to zero
     * bytes of its own fields.
     */
    public CreateUidContext clear() {
        iosVersion = "";
        attribution = 0L;
        orgId = 0L;
        orgName = "";
        campaignId = 0L;
        campaignName = "";
        conversionType = "";
        clickDate = "";
        adGroupId = 0L;
        adGroupName = "";
        countryOrRegion = "";
        keywordId = 0L;
        keyword = "";
        keyworkMatchType = "";
        creativeSetId = 0L;
        creativeSetName = "";
        simulateidfa = "";
        tokenId = "";
        fromType = "";
        // -1 marks the cached serialized size as not yet computed, so a size cached before the
        // reset is not reused.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes only the fields that differ from their defaults, in ascending field number, then lets
     * the base class write its part last.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // The "".equals test runs first because it is false for null; the inner null check then
        // keeps a null field from being written, so null and "" are both omitted.
        if (!"".equals(iosVersion)) {
            if (iosVersion != null) {
                output.writeString(1, iosVersion);
            }
        }
        // A zero long is omitted, so a reader cannot tell 0 apart from an absent field; a negative
        // value is written as a 10-byte varint.
        if (attribution != 0L) {
            output.writeInt64(2, attribution);
        }
        if (orgId != 0L) {
            output.writeInt64(3, orgId);
        }
        if (!"".equals(orgName)) {
            if (orgName != null) {
                output.writeString(4, orgName);
            }
        }
        if (campaignId != 0L) {
            output.writeInt64(5, campaignId);
        }
        if (!"".equals(campaignName)) {
            if (campaignName != null) {
                output.writeString(6, campaignName);
            }
        }
        if (!"".equals(conversionType)) {
            if (conversionType != null) {
                output.writeString(7, conversionType);
            }
        }
        if (!"".equals(clickDate)) {
            if (clickDate != null) {
                output.writeString(8, clickDate);
            }
        }
        if (adGroupId != 0L) {
            output.writeInt64(9, adGroupId);
        }
        if (!"".equals(adGroupName)) {
            if (adGroupName != null) {
                output.writeString(10, adGroupName);
            }
        }
        if (!"".equals(countryOrRegion)) {
            if (countryOrRegion != null) {
                output.writeString(11, countryOrRegion);
            }
        }
        if (keywordId != 0L) {
            output.writeInt64(12, keywordId);
        }
        if (!"".equals(keyword)) {
            if (keyword != null) {
                output.writeString(13, keyword);
            }
        }
        if (!"".equals(keyworkMatchType)) {
            if (keyworkMatchType != null) {
                output.writeString(14, keyworkMatchType);
            }
        }
        if (creativeSetId != 0L) {
            output.writeInt64(15, creativeSetId);
        }
        if (!"".equals(creativeSetName)) {
            if (creativeSetName != null) {
                output.writeString(16, creativeSetName);
            }
        }
        if (!"".equals(simulateidfa)) {
            if (simulateidfa != null) {
                output.writeString(17, simulateidfa);
            }
        }
        if (!"".equals(tokenId)) {
            if (tokenId != null) {
                output.writeString(18, tokenId);
            }
        }
        if (!"".equals(fromType)) {
            if (fromType != null) {
                output.writeString(19, fromType);
            }
        }
        // Whatever the base class adds comes after the fields of this message.
        super.writeTo(output);
    }

    /**
     * Must apply exactly the same conditions as writeTo; any mismatch makes the size disagree with
     * the bytes actually written.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!"".equals(iosVersion)) {
            if (iosVersion != null) {
                // For example, iosVersion "abc" costs 1 tag byte + 1 length byte + 3 data bytes =
                // 5.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, iosVersion);
            }
        }
        // For example, attribution = 1 costs 1 tag byte + 1 varint byte = 2, while -1 costs 1 + 10
        // = 11.
        if (attribution != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(2, attribution);
        }
        if (orgId != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(3, orgId);
        }
        if (!"".equals(orgName)) {
            if (orgName != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, orgName);
            }
        }
        if (campaignId != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(5, campaignId);
        }
        if (!"".equals(campaignName)) {
            if (campaignName != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(6, campaignName);
            }
        }
        if (!"".equals(conversionType)) {
            if (conversionType != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(7, conversionType);
            }
        }
        if (!"".equals(clickDate)) {
            if (clickDate != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(8, clickDate);
            }
        }
        if (adGroupId != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(9, adGroupId);
        }
        if (!"".equals(adGroupName)) {
            if (adGroupName != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(10, adGroupName);
            }
        }
        if (!"".equals(countryOrRegion)) {
            if (countryOrRegion != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(11, countryOrRegion);
            }
        }
        if (keywordId != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(12, keywordId);
        }
        if (!"".equals(keyword)) {
            if (keyword != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(13, keyword);
            }
        }
        if (!"".equals(keyworkMatchType)) {
            if (keyworkMatchType != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(14, keyworkMatchType);
            }
        }
        if (creativeSetId != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(15, creativeSetId);
        }
        if (!"".equals(creativeSetName)) {
            if (creativeSetName != null) {
                // Field numbers of 16 and above need a two-byte tag, which computeStringSize
                // counts itself.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(16, creativeSetName);
            }
        }
        if (!"".equals(simulateidfa)) {
            if (simulateidfa != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(17, simulateidfa);
            }
        }
        if (!"".equals(tokenId)) {
            if (tokenId != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(18, tokenId);
            }
        }
        if (!"".equals(fromType)) {
            if (fromType != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(19, fromType);
            }
        }
        return size;
    }

    /**
     * Reads tag after tag until the input runs out; a field seen twice keeps its last value, and
     * fields that are absent keep whatever this instance already held.
     */
    @Override
    public CreateUidContext mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag yields 0 at the end of the input, which ends the merge.
                case 0:
                    return this;
                // Unknown tags are skipped. parseUnknownField returns false on an end-group tag,
                // which also ends this message.
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Each tag is the field number shifted left by 3, ORed with the wire type: 10 =
                // 1<<3 | 2 (length-delimited string).
                case 10: {
                    iosVersion = input.readString();
                    break;
                }
                // 16 = 2<<3 | 0, a varint, which is how int64 is encoded.
                case 16: {
                    attribution = input.readInt64();
                    break;
                }
                case 24: {
                    orgId = input.readInt64();
                    break;
                }
                case 34: {
                    orgName = input.readString();
                    break;
                }
                case 40: {
                    campaignId = input.readInt64();
                    break;
                }
                case 50: {
                    campaignName = input.readString();
                    break;
                }
                case 58: {
                    conversionType = input.readString();
                    break;
                }
                case 66: {
                    clickDate = input.readString();
                    break;
                }
                case 72: {
                    adGroupId = input.readInt64();
                    break;
                }
                case 82: {
                    adGroupName = input.readString();
                    break;
                }
                case 90: {
                    countryOrRegion = input.readString();
                    break;
                }
                case 96: {
                    keywordId = input.readInt64();
                    break;
                }
                case 106: {
                    keyword = input.readString();
                    break;
                }
                case 114: {
                    keyworkMatchType = input.readString();
                    break;
                }
                case 120: {
                    creativeSetId = input.readInt64();
                    break;
                }
                // 130 = 16<<3 | 2; on the wire this tag takes two varint bytes.
                case 130: {
                    creativeSetName = input.readString();
                    break;
                }
                case 138: {
                    simulateidfa = input.readString();
                    break;
                }
                case 146: {
                    tokenId = input.readString();
                    break;
                }
                // 154 = 19<<3 | 2.
                case 154: {
                    fromType = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static CreateUidContext parseFrom(
            byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new CreateUidContext(), data);
    }

    /**
     * Reads from an already open stream until it ends or until an end-group tag is reached.
     */
    public static CreateUidContext parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new CreateUidContext().mergeFrom(input);
    }
}
