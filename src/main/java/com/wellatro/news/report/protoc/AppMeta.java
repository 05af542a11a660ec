/*
 * Holds a flat set of device, app and locale attributes as a protobuf nano message and converts it
 * to and from the protobuf wire format. Callers fill the public fields directly. Serialization
 * runs computeSerializedSize to size the output, then writeTo to emit each non-default field in
 * ascending field-number order. Parsing goes the other way: mergeFrom reads tags until the input
 * ends and assigns each recognised field, while the static parseFrom helpers start from a freshly
 * cleared instance. Each field number appears in three places, writeTo, computeSerializedSize and
 * the mergeFrom tags, and all three must change together.
 */
package com.wellatro.news.report.protoc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Instances are mutable and unsynchronised. Because the fields are public, a caller can set any of
 * them, including null for a string, which serialization then treats like an empty string.
 */
public final class AppMeta extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray. It is volatile so the double-checked
     * initialisation below publishes the array to other threads fully built.
     */
    private static volatile AppMeta[] _emptyArray;

    /**
     * String fields hold the empty string after clear, and an empty string is never written, so on
     * the receiving side an absent field and an explicitly empty one look the same.
     */
    public String appId;
    public String applicationAnonymousDeviceIdentifier;
    public String buildNumber;
    public String bundleVersion;
    public String country;
    public String distributionChannel;
    /**
     * Defaults to false, and only a true value reaches the wire, so false and absent are
     * indistinguishable after a round trip.
     */
    public boolean iosJailbreak;
    public String language;
    public String tmZone;
    public String udid;
    public String venderAnonymousDeviceIdentifier;
    public String iosAdvertisingIdentifier;
    public String iosIdentifierForVendor;
    /**
     * writeTo sends any nonzero int32, but mergeFrom keeps only 0, 1 or 2, so a value outside that
     * set does not survive being written and read back.
     */
    public int market;
    public String androidId;
    public String androidAdvertisingId;
    public String apkMetaChannel;
    public String deviceName;
    public String brand;
    public String screenDensity;
    public int processorCount;
    public String physicalMemory;
    public int screenWidth;
    public int screentHeight;
    /**
     * Same pattern as market: any nonzero value is written, but mergeFrom accepts only 0, 1 or 3.
     */
    public int platform;
    public String operatingSystem;
    public String uniqueDeviceIdentifier;
    public String openAnonymousDeviceIdentifier;
    public String ydDeviceId;
    public String wellatroUuid;

    /**
     * Returns one lazily created zero-length array for every caller. The null check is repeated
     * inside the lock so two threads racing on first use still create a single instance.
     */
    public static AppMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AppMeta[0];
                }
            }
        }

        return _emptyArray;
    }

    /**
     * Runs clear so every string starts as the empty string rather than null and the cached size
     * starts invalidated.
     */
    public AppMeta() {
        clear();
    }

    /**
     * Resets every field to its proto default and returns this for chaining. Reusing an instance
     * for another mergeFrom without calling this first merges the new input onto the old values.
     */
    public AppMeta clear() {
        this.appId = "";
        this.buildNumber = "";
        this.bundleVersion = "";
        this.distributionChannel = "";
        this.market = 0;
        this.udid = "";
        this.androidId = "";
        this.androidAdvertisingId = "";
        this.apkMetaChannel = "";
        this.deviceName = "";
        this.brand = "";
        this.screenDensity = "";
        this.processorCount = 0;
        this.physicalMemory = "";
        this.screenWidth = 0;
        this.screentHeight = 0;
        this.platform = 0;
        this.operatingSystem = "";
        this.language = "";
        this.country = "";
        this.tmZone = "";
        this.uniqueDeviceIdentifier = "";
        this.openAnonymousDeviceIdentifier = "";
        this.venderAnonymousDeviceIdentifier = "";
        this.applicationAnonymousDeviceIdentifier = "";
        this.iosJailbreak = false;
        this.iosAdvertisingIdentifier = "";
        this.iosIdentifierForVendor = "";
        this.ydDeviceId = "";
        this.wellatroUuid = "";
        // Minus one marks the cached byte size as unknown, so the next getSerializedSize
        // recomputes it instead of reusing a size measured before the reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes each field that differs from its default, in ascending field-number order. The
     * numbering has gaps such as 10, 13, 19 and 20, so those numbers never appear in the output.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The empty-string check comes first, and "".equals(null) is false, so a null field passes
        // it and is then stopped by the null check rather than throwing. The same guard is used
        // for every string field here and in computeSerializedSize.
        if (!"".equals(this.appId) && this.appId != null) {
            output.writeString(1, this.appId);
        }

        if (!"".equals(this.buildNumber) && this.buildNumber != null) {
            output.writeString(2, this.buildNumber);
        }

        if (!"".equals(this.bundleVersion) && this.bundleVersion != null) {
            output.writeString(3, this.bundleVersion);
        }

        if (!"".equals(this.distributionChannel) && this.distributionChannel != null) {
            output.writeString(4, this.distributionChannel);
        }

        // Int32 fields are skipped when zero. A negative value is still written and, as a varint,
        // takes ten bytes plus the tag.
        if (this.market != 0) {
            output.writeInt32(5, this.market);
        }

        if (!"".equals(this.udid) && this.udid != null) {
            output.writeString(6, this.udid);
        }

        if (!"".equals(this.androidId) && this.androidId != null) {
            output.writeString(7, this.androidId);
        }

        if (!"".equals(this.androidAdvertisingId) && this.androidAdvertisingId != null) {
            output.writeString(8, this.androidAdvertisingId);
        }

        if (!"".equals(this.apkMetaChannel) && this.apkMetaChannel != null) {
            output.writeString(9, this.apkMetaChannel);
        }

        if (!"".equals(this.deviceName) && this.deviceName != null) {
            output.writeString(11, this.deviceName);
        }

        if (!"".equals(this.brand) && this.brand != null) {
            output.writeString(12, this.brand);
        }

        if (!"".equals(this.screenDensity) && this.screenDensity != null) {
            output.writeString(14, this.screenDensity);
        }

        if (this.processorCount != 0) {
            output.writeInt32(15, this.processorCount);
        }

        if (!"".equals(this.physicalMemory) && this.physicalMemory != null) {
            // Field 16 is the first whose tag needs two varint bytes: (16 << 3) | 2 = 130, which
            // exceeds the one-byte limit of 127.
            output.writeString(16, this.physicalMemory);
        }

        if (this.screenWidth != 0) {
            output.writeInt32(17, this.screenWidth);
        }

        if (this.screentHeight != 0) {
            output.writeInt32(18, this.screentHeight);
        }

        if (this.platform != 0) {
            output.writeInt32(21, this.platform);
        }

        if (!"".equals(this.operatingSystem) && this.operatingSystem != null) {
            output.writeString(22, this.operatingSystem);
        }

        if (!"".equals(this.language) && this.language != null) {
            output.writeString(23, this.language);
        }

        if (!"".equals(this.country) && this.country != null) {
            output.writeString(24, this.country);
        }

        if (!"".equals(this.tmZone) && this.tmZone != null) {
            output.writeString(25, this.tmZone);
        }

        if (!"".equals(this.uniqueDeviceIdentifier) && this.uniqueDeviceIdentifier != null) {
            output.writeString(31, this.uniqueDeviceIdentifier);
        }

        if (!"".equals(this.openAnonymousDeviceIdentifier) && this.openAnonymousDeviceIdentifier != null) {
            output.writeString(32, this.openAnonymousDeviceIdentifier);
        }

        if (!"".equals(this.venderAnonymousDeviceIdentifier) && this.venderAnonymousDeviceIdentifier != null) {
            output.writeString(33, this.venderAnonymousDeviceIdentifier);
        }

        if (!"".equals(this.applicationAnonymousDeviceIdentifier) && this.applicationAnonymousDeviceIdentifier != null) {
            output.writeString(34, this.applicationAnonymousDeviceIdentifier);
        }

        // Booleans are written only when true, costing the two-byte tag for field 51 plus one byte
        // for the value.
        if (this.iosJailbreak) {
            output.writeBool(51, this.iosJailbreak);
        }

        if (!"".equals(this.iosAdvertisingIdentifier) && this.iosAdvertisingIdentifier != null) {
            output.writeString(56, this.iosAdvertisingIdentifier);
        }

        if (!"".equals(this.iosIdentifierForVendor) && this.iosIdentifierForVendor != null) {
            output.writeString(57, this.iosIdentifierForVendor);
        }

        if (!"".equals(this.ydDeviceId) && this.ydDeviceId != null) {
            output.writeString(58, this.ydDeviceId);
        }

        if (!"".equals(this.wellatroUuid) && this.wellatroUuid != null) {
            output.writeString(59, this.wellatroUuid);
        }

        // Lets the base class append anything it contributes after the known fields.
        // computeSerializedSize starts from the matching super call so both totals stay equal.
        super.writeTo(output);
    }

    /**
     * Adds up the encoded size of exactly the fields writeTo emits, using the same guards in the
     * same order. If the two disagree, a buffer sized from this result will not match what writeTo
     * writes. Example: appId "abc" alone gives 1 tag byte + 1 length byte + 3 data bytes = 5.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!"".equals(this.appId) && this.appId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.appId);
        }

        if (!"".equals(this.buildNumber) && this.buildNumber != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.buildNumber);
        }

        if (!"".equals(this.bundleVersion) && this.bundleVersion != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.bundleVersion);
        }

        if (!"".equals(this.distributionChannel) && this.distributionChannel != null) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.distributionChannel);
        }

        if (this.market != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.market);
        }

        if (!"".equals(this.udid) && this.udid != null) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.udid);
        }

        if (!"".equals(this.androidId) && this.androidId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.androidId);
        }

        if (!"".equals(this.androidAdvertisingId) && this.androidAdvertisingId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.androidAdvertisingId);
        }

        if (!"".equals(this.apkMetaChannel) && this.apkMetaChannel != null) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.apkMetaChannel);
        }

        if (!"".equals(this.deviceName) && this.deviceName != null) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.deviceName);
        }

        if (!"".equals(this.brand) && this.brand != null) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.brand);
        }

        if (!"".equals(this.screenDensity) && this.screenDensity != null) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.screenDensity);
        }

        if (this.processorCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, this.processorCount);
        }

        if (!"".equals(this.physicalMemory) && this.physicalMemory != null) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.physicalMemory);
        }

        if (this.screenWidth != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, this.screenWidth);
        }

        if (this.screentHeight != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, this.screentHeight);
        }

        if (this.platform != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(21, this.platform);
        }

        if (!"".equals(this.operatingSystem) && this.operatingSystem != null) {
            size += CodedOutputByteBufferNano.computeStringSize(22, this.operatingSystem);
        }

        if (!"".equals(this.language) && this.language != null) {
            size += CodedOutputByteBufferNano.computeStringSize(23, this.language);
        }

        if (!"".equals(this.country) && this.country != null) {
            size += CodedOutputByteBufferNano.computeStringSize(24, this.country);
        }

        if (!"".equals(this.tmZone) && this.tmZone != null) {
            size += CodedOutputByteBufferNano.computeStringSize(25, this.tmZone);
        }

        if (!"".equals(this.uniqueDeviceIdentifier) && this.uniqueDeviceIdentifier != null) {
            size += CodedOutputByteBufferNano.computeStringSize(31, this.uniqueDeviceIdentifier);
        }

        if (!"".equals(this.openAnonymousDeviceIdentifier) && this.openAnonymousDeviceIdentifier != null) {
            size += CodedOutputByteBufferNano.computeStringSize(32, this.openAnonymousDeviceIdentifier);
        }

        if (!"".equals(this.venderAnonymousDeviceIdentifier) && this.venderAnonymousDeviceIdentifier != null) {
            size += CodedOutputByteBufferNano.computeStringSize(33, this.venderAnonymousDeviceIdentifier);
        }

        if (!"".equals(this.applicationAnonymousDeviceIdentifier) && this.applicationAnonymousDeviceIdentifier != null) {
            size += CodedOutputByteBufferNano.computeStringSize(34, this.applicationAnonymousDeviceIdentifier);
        }

        if (this.iosJailbreak) {
            size += CodedOutputByteBufferNano.computeBoolSize(51, this.iosJailbreak);
        }

        if (!"".equals(this.iosAdvertisingIdentifier) && this.iosAdvertisingIdentifier != null) {
            size += CodedOutputByteBufferNano.computeStringSize(56, this.iosAdvertisingIdentifier);
        }

        if (!"".equals(this.iosIdentifierForVendor) && this.iosIdentifierForVendor != null) {
            size += CodedOutputByteBufferNano.computeStringSize(57, this.iosIdentifierForVendor);
        }

        if (!"".equals(this.ydDeviceId) && this.ydDeviceId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(58, this.ydDeviceId);
        }

        if (!"".equals(this.wellatroUuid) && this.wellatroUuid != null) {
            size += CodedOutputByteBufferNano.computeStringSize(59, this.wellatroUuid);
        }

        return size;
    }

    /**
     * Reads tag after tag into this instance until the input is exhausted. Fields missing from the
     * input keep their current values, and a field that repeats ends up with its last value.
     */
    @Override
    public AppMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // The label lets the end-of-input case and a failed unknown-field skip leave the loop
        // directly, since a plain break would only exit the switch.
        parsing:
        while (true) {
            // Each tag is (fieldNumber << 3) | wireType, so string fields use wire type 2 and
            // numeric or boolean fields wire type 0. For example, 10 is field 1 as a
            // length-delimited string and 40 is field 5 as a varint.
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 when no bytes remain, which is the normal end of a message.
                case 0:
                    break parsing;
                // Each recognised string tag replaces the field's value outright, with readString
                // decoding the length-prefixed bytes as UTF-8.
                case 10:
                    this.appId = input.readString();
                    break;
                case 18:
                    this.buildNumber = input.readString();
                    break;
                case 26:
                    this.bundleVersion = input.readString();
                    break;
                case 34:
                    this.distributionChannel = input.readString();
                    break;
                case 40:
                    // Cases 0 to 2 assign and then fall through into the default break, so only
                    // those three values change market. Any other value leaves the earlier value
                    // in place and is not retained anywhere.
                    int value = input.readInt32();
                    // unknown market values are ignored
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.market = value;
                        default:
                            break;
                    }
                    break;
                case 50:
                    this.udid = input.readString();
                    break;
                case 58:
                    this.androidId = input.readString();
                    break;
                case 66:
                    this.androidAdvertisingId = input.readString();
                    break;
                case 74:
                    this.apkMetaChannel = input.readString();
                    break;
                case 90:
                    this.deviceName = input.readString();
                    break;
                case 98:
                    this.brand = input.readString();
                    break;
                case 114:
                    this.screenDensity = input.readString();
                    break;
                case 120:
                    this.processorCount = input.readInt32();
                    break;
                // Tag 130 arrives as one int even though it spans two bytes on the wire, because
                // readTag decodes the whole varint.
                case 130:
                    this.physicalMemory = input.readString();
                    break;
                case 136:
                    this.screenWidth = input.readInt32();
                    break;
                case 144:
                    this.screentHeight = input.readInt32();
                    break;
                case 168:
                    // The accepted set skips 2, so a received 2 leaves platform unchanged, just
                    // like any other unlisted value.
                    int numValue = input.readInt32();
                    // unknown platform values are ignored
                    switch (numValue) {
                        case 0:
                        case 1:
                        case 3:
                            this.platform = numValue;
                        default:
                            break;
                    }
                    break;
                case 178:
                    this.operatingSystem = input.readString();
                    break;
                case 186:
                    this.language = input.readString();
                    break;
                case 194:
                    this.country = input.readString();
                    break;
                case 202:
                    this.tmZone = input.readString();
                    break;
                case 250:
                    this.uniqueDeviceIdentifier = input.readString();
                    break;
                case 258:
                    this.openAnonymousDeviceIdentifier = input.readString();
                    break;
                case 266:
                    this.venderAnonymousDeviceIdentifier = input.readString();
                    break;
                case 274:
                    this.applicationAnonymousDeviceIdentifier = input.readString();
                    break;
                // Field 51's tag is 51 << 3 = 408 with wire type 0, and readBool treats any
                // nonzero varint as true.
                case 408:
                    this.iosJailbreak = input.readBool();
                    break;
                case 450:
                    this.iosAdvertisingIdentifier = input.readString();
                    break;
                case 458:
                    this.iosIdentifierForVendor = input.readString();
                    break;
                case 466:
                    this.ydDeviceId = input.readString();
                    break;
                case 474:
                    this.wellatroUuid = input.readString();
                    break;
                default:
                    // Unrecognised tags are skipped together with their payload. parseUnknownField
                    // returns false only for an end-group tag, which also ends this message.
                    // Skipped fields are not stored, so they are lost if this instance is written
                    // back out.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break parsing;
                    }
                    break;
            }
        }

        // Returns the same instance so parseFrom can hand it back directly.
        return this;
    }

    /**
     * Parses a complete byte array into a new, cleared instance. Malformed bytes surface as
     * InvalidProtocolBufferNanoException rather than as a partly filled result.
     */
    public static AppMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AppMeta(), data);
    }

    /**
     * Reads from an existing stream into a new instance. Parsing stops only at the end of the
     * stream or at an end-group tag, so when this message is embedded in a larger one, the stream
     * must already be limited to this message's bytes.
     */
    public static AppMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AppMeta().mergeFrom(input);
    }
}
