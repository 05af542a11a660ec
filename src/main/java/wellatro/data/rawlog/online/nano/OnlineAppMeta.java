/*
 * Holds one record of app and device metadata as a protocol buffer message in the nano runtime,
 * with one public field for each message field numbered 1 to 37. A new instance is reset by clear
 * to empty strings, zeros and false. mergeFrom fills the fields from a byte stream by tag, and
 * writeTo emits them again in ascending field-number order. computeSerializedSize applies the same
 * skip rules as writeTo, so the runtime can size buffers and length prefixes before writing. The
 * static parseFrom methods combine construction and merging, and emptyArray hands out one shared
 * zero-length array.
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
 * Fields are public and are read and written without locking, so an instance that one thread is
 * parsing or changing should not be serialized by another thread at the same time.
 */
public final class OnlineAppMeta extends MessageNano {

    /**
     * Volatile so that a thread seeing a non-null reference also sees the fully built array, as
     * the double-checked lock below requires.
     */
    private static volatile OnlineAppMeta[] _emptyArray;
    /**
     * Every call after the first returns the same zero-length instance. Because it has no
     * elements, callers can share it without copying.
     */
    public static OnlineAppMeta[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The lock is the runtime's shared lazy-init lock, not one owned by this class. Only
            // the first creation contends for it, since later calls return before reaching it.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again inside the lock because another thread may have created the array
                // between the unlocked test and taking the lock. Without this second test, two
                // different arrays could be published.
                if (_emptyArray == null) {
                    _emptyArray = new OnlineAppMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional string app_id = 1;
    public String appId;

    // optional string bundle_version = 2;
    public String bundleVersion;

    // optional string distribution_channel = 3;
    public String distributionChannel;

    // optional string device_id = 4;
    public String deviceId;

    // platform = 5; enum value 0, 1 or 2
    public int platform;

    // client_type = 6; enum value 0, 1, 2 or 3
    public int clientType;

    // optional int64 bucket_id = 7;
    public long bucketId;

    // optional string imei = 8;
    public String imei;

    // optional string mac_id = 9;
    public String macId;

    // optional string android_id = 10;
    public String androidId;

    // optional string android_advertising_id = 11;
    public String androidAdvertisingId;

    // optional string ios_advertising_identifier = 12;
    public String iosAdvertisingIdentifier;

    // optional string ios_identifier_for_vendor = 13;
    public String iosIdentifierForVendor;

    // optional bool ios_jailbreak = 14;
    public boolean iosJailbreak;

    // optional string device_name = 15;
    public String deviceName;

    // optional string brand = 16;
    public String brand;

    // optional string screen_density = 17;
    public String screenDensity;

    // optional int32 processor_count = 18;
    public int processorCount;

    // optional string physical_memory = 19;
    public String physicalMemory;

    // optional int32 screen_width = 20;
    public int screenWidth;

    // optional int32 screen_height = 21;
    public int screenHeight;

    // optional string operating_system = 22;
    public String operatingSystem;

    // optional string language = 23;
    public String language;

    // optional string country = 24;
    public String country;

    // optional string tmZone = 25;
    public String tmZone;

    // optional string api_version = 26;
    public String apiVersion;

    // optional bool is_super_account = 27;
    public boolean isSuperAccount;

    // optional string unique_device_identifier = 28;
    public String uniqueDeviceIdentifier;

    // optional string open_anonymous_device_identifier = 29;
    public String openAnonymousDeviceIdentifier;

    // optional string vender_anonymous_device_identifier = 30;
    public String venderAnonymousDeviceIdentifier;

    // optional string application_anonymous_device_identifier = 31;
    public String applicationAnonymousDeviceIdentifier;

    // optional string giuid = 32;
    public String giuid;

    // optional string android_version = 33;
    public String androidVersion;

    // optional string yd_device_id = 34;
    public String ydDeviceId;

    // optional string uuid = 35;
    public String uUID;

    // optional string wellatro_uuid = 36;
    public String wellatroUuid;

    // optional string homepage_mode = 37;
    public String homepageMode;

    /**
     * Relies on clear so that no String field starts as null. Callers reading fields directly
     * therefore get empty strings on a fresh message.
     */
    public OnlineAppMeta() {
        clear();
    }

    /**
     * Resets every field to the value that writeTo treats as absent, so a cleared message writes
     * no fields of its own, and returns this for chaining. Reusing an instance for a second
     * mergeFrom without calling this first keeps any fields the second input does not mention.
     */
    public OnlineAppMeta clear() {
        appId = "";
        bundleVersion = "";
        distributionChannel = "";
        deviceId = "";
        // 0 is an accepted value for both platform and clientType in mergeFrom, so a cleared
        // message holds values that parsing would also produce.
        platform = 0;
        clientType = 0;
        bucketId = 0L;
        imei = "";
        macId = "";
        androidId = "";
        androidAdvertisingId = "";
        iosAdvertisingIdentifier = "";
        iosIdentifierForVendor = "";
        iosJailbreak = false;
        deviceName = "";
        brand = "";
        screenDensity = "";
        processorCount = 0;
        physicalMemory = "";
        screenWidth = 0;
        screenHeight = 0;
        operatingSystem = "";
        language = "";
        country = "";
        tmZone = "";
        apiVersion = "";
        isSuperAccount = false;
        uniqueDeviceIdentifier = "";
        openAnonymousDeviceIdentifier = "";
        venderAnonymousDeviceIdentifier = "";
        applicationAnonymousDeviceIdentifier = "";
        giuid = "";
        androidVersion = "";
        ydDeviceId = "";
        uUID = "";
        wellatroUuid = "";
        homepageMode = "";
        // -1 marks the serialized size as not yet computed, so the base class does not reuse a
        // size cached before the reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Emits each field whose value differs from its cleared default. Zero, false, empty and null
     * values write nothing, so after a round trip a field explicitly set to its default cannot be
     * told apart from an unset one.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // "".equals(x) is false for null, so a null string passes this first test. The inner null
        // check is what keeps writeString from being handed null, and the same two-step test
        // guards every string field below.
        if (!"".equals(appId)) {
            if (appId != null) {
                output.writeString(1, appId);
            }
        }
        if (!"".equals(bundleVersion)) {
            if (bundleVersion != null) {
                output.writeString(2, bundleVersion);
            }
        }
        if (!"".equals(distributionChannel)) {
            if (distributionChannel != null) {
                output.writeString(3, distributionChannel);
            }
        }
        if (!"".equals(deviceId)) {
            if (deviceId != null) {
                output.writeString(4, deviceId);
            }
        }
        // platform and clientType are written as int32 whatever they hold, even values mergeFrom
        // would not accept. A negative value takes ten bytes on the wire, because int32 varints
        // are sign-extended to 64 bits.
        if (platform != 0) {
            output.writeInt32(5, platform);
        }
        if (clientType != 0) {
            output.writeInt32(6, clientType);
        }
        // Written as an int64 varint. For example, bucketId 300 takes the one-byte tag 56 plus two
        // varint bytes, three bytes in all.
        if (bucketId != 0L) {
            output.writeInt64(7, bucketId);
        }
        if (!"".equals(imei)) {
            if (imei != null) {
                output.writeString(8, imei);
            }
        }
        if (!"".equals(macId)) {
            if (macId != null) {
                output.writeString(9, macId);
            }
        }
        if (!"".equals(androidId)) {
            if (androidId != null) {
                output.writeString(10, androidId);
            }
        }
        if (!"".equals(androidAdvertisingId)) {
            if (androidAdvertisingId != null) {
                output.writeString(11, androidAdvertisingId);
            }
        }
        if (!"".equals(iosAdvertisingIdentifier)) {
            if (iosAdvertisingIdentifier != null) {
                output.writeString(12, iosAdvertisingIdentifier);
            }
        }
        if (!"".equals(iosIdentifierForVendor)) {
            if (iosIdentifierForVendor != null) {
                output.writeString(13, iosIdentifierForVendor);
            }
        }
        // Only true is written; writeBool then emits the tag 112 followed by the single byte 1.
        if (iosJailbreak != false) {
            output.writeBool(14, iosJailbreak);
        }
        if (!"".equals(deviceName)) {
            if (deviceName != null) {
                output.writeString(15, deviceName);
            }
        }
        if (!"".equals(brand)) {
            if (brand != null) {
                output.writeString(16, brand);
            }
        }
        if (!"".equals(screenDensity)) {
            if (screenDensity != null) {
                output.writeString(17, screenDensity);
            }
        }
        if (processorCount != 0) {
            output.writeInt32(18, processorCount);
        }
        if (!"".equals(physicalMemory)) {
            if (physicalMemory != null) {
                output.writeString(19, physicalMemory);
            }
        }
        if (screenWidth != 0) {
            output.writeInt32(20, screenWidth);
        }
        if (screenHeight != 0) {
            output.writeInt32(21, screenHeight);
        }
        if (!"".equals(operatingSystem)) {
            if (operatingSystem != null) {
                output.writeString(22, operatingSystem);
            }
        }
        if (!"".equals(language)) {
            if (language != null) {
                output.writeString(23, language);
            }
        }
        if (!"".equals(country)) {
            if (country != null) {
                output.writeString(24, country);
            }
        }
        if (!"".equals(tmZone)) {
            if (tmZone != null) {
                output.writeString(25, tmZone);
            }
        }
        if (!"".equals(apiVersion)) {
            if (apiVersion != null) {
                output.writeString(26, apiVersion);
            }
        }
        if (isSuperAccount != false) {
            output.writeBool(27, isSuperAccount);
        }
        if (!"".equals(uniqueDeviceIdentifier)) {
            if (uniqueDeviceIdentifier != null) {
                output.writeString(28, uniqueDeviceIdentifier);
            }
        }
        if (!"".equals(openAnonymousDeviceIdentifier)) {
            if (openAnonymousDeviceIdentifier != null) {
                output.writeString(29, openAnonymousDeviceIdentifier);
            }
        }
        if (!"".equals(venderAnonymousDeviceIdentifier)) {
            if (venderAnonymousDeviceIdentifier != null) {
                output.writeString(30, venderAnonymousDeviceIdentifier);
            }
        }
        if (!"".equals(applicationAnonymousDeviceIdentifier)) {
            if (applicationAnonymousDeviceIdentifier != null) {
                output.writeString(31, applicationAnonymousDeviceIdentifier);
            }
        }
        if (!"".equals(giuid)) {
            if (giuid != null) {
                output.writeString(32, giuid);
            }
        }
        if (!"".equals(androidVersion)) {
            if (androidVersion != null) {
                output.writeString(33, androidVersion);
            }
        }
        if (!"".equals(ydDeviceId)) {
            if (ydDeviceId != null) {
                output.writeString(34, ydDeviceId);
            }
        }
        if (!"".equals(uUID)) {
            if (uUID != null) {
                output.writeString(35, uUID);
            }
        }
        if (!"".equals(wellatroUuid)) {
            if (wellatroUuid != null) {
                output.writeString(36, wellatroUuid);
            }
        }
        if (!"".equals(homepageMode)) {
            if (homepageMode != null) {
                output.writeString(37, homepageMode);
            }
        }
        // Called last, so whatever the base class contributes follows this message's own fields.
        // computeSerializedSize starts from the base size, so the two methods stay in step.
        super.writeTo(output);
    }

    /**
     * Must apply exactly the same skip tests as writeTo, field for field, because this total sizes
     * the output and any length prefix. If a field were counted here but not written, or the
     * reverse, the written bytes and the declared length would disagree.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Worked example: appId "abc" counts one tag byte (10), one length byte (3) and three
        // UTF-8 bytes, adding 5 in all. A null or empty appId adds nothing, matching writeTo.
        if (!"".equals(appId)) {
            if (appId != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, appId);
            }
        }
        if (!"".equals(bundleVersion)) {
            if (bundleVersion != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, bundleVersion);
            }
        }
        if (!"".equals(distributionChannel)) {
            if (distributionChannel != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, distributionChannel);
            }
        }
        if (!"".equals(deviceId)) {
            if (deviceId != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, deviceId);
            }
        }
        // Counts platform as a signed int32 varint. A value of 1 adds 2 bytes (tag 40 plus the
        // value), while -1 would add 11.
        if (platform != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, platform);
        }
        // clientType is counted the same way; its largest accepted value, 3, still fits in one
        // value byte, giving 2 bytes with tag 48.
        if (clientType != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(6, clientType);
        }
        // bucketId is counted as an int64 varint, so large or negative values take up to ten value
        // bytes plus the one-byte tag.
        if (bucketId != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(7, bucketId);
        }
        if (!"".equals(imei)) {
            if (imei != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(8, imei);
            }
        }
        if (!"".equals(macId)) {
            if (macId != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, macId);
            }
        }
        if (!"".equals(androidId)) {
            if (androidId != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, androidId);
            }
        }
        if (!"".equals(androidAdvertisingId)) {
            if (androidAdvertisingId != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(11, androidAdvertisingId);
            }
        }
        if (!"".equals(iosAdvertisingIdentifier)) {
            if (iosAdvertisingIdentifier != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(12, iosAdvertisingIdentifier);
            }
        }
        if (!"".equals(iosIdentifierForVendor)) {
            if (iosIdentifierForVendor != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(13, iosIdentifierForVendor);
            }
        }
        // computeBoolSize always counts one value byte, so a true iosJailbreak adds 2 bytes.
        if (iosJailbreak != false) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(14, iosJailbreak);
        }
        if (!"".equals(deviceName)) {
            if (deviceName != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(15, deviceName);
            }
        }
        if (!"".equals(brand)) {
            if (brand != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(16, brand);
            }
        }
        if (!"".equals(screenDensity)) {
            if (screenDensity != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(17, screenDensity);
            }
        }
        if (processorCount != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(18, processorCount);
        }
        if (!"".equals(physicalMemory)) {
            if (physicalMemory != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(19, physicalMemory);
            }
        }
        // Width and height are counted independently. Width 1080 with height 0 adds only field 20:
        // the tag 160 takes two bytes and 1080 takes two more, 4 in all.
        if (screenWidth != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(20, screenWidth);
        }
        if (screenHeight != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(21, screenHeight);
        }
        if (!"".equals(operatingSystem)) {
            if (operatingSystem != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(22, operatingSystem);
            }
        }
        if (!"".equals(language)) {
            if (language != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(23, language);
            }
        }
        if (!"".equals(country)) {
            if (country != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(24, country);
            }
        }
        if (!"".equals(tmZone)) {
            if (tmZone != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(25, tmZone);
            }
        }
        if (!"".equals(apiVersion)) {
            if (apiVersion != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(26, apiVersion);
            }
        }
        if (isSuperAccount != false) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(27, isSuperAccount);
        }
        if (!"".equals(uniqueDeviceIdentifier)) {
            if (uniqueDeviceIdentifier != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(28, uniqueDeviceIdentifier);
            }
        }
        if (!"".equals(openAnonymousDeviceIdentifier)) {
            if (openAnonymousDeviceIdentifier != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(29, openAnonymousDeviceIdentifier);
            }
        }
        if (!"".equals(venderAnonymousDeviceIdentifier)) {
            if (venderAnonymousDeviceIdentifier != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(30, venderAnonymousDeviceIdentifier);
            }
        }
        if (!"".equals(applicationAnonymousDeviceIdentifier)) {
            if (applicationAnonymousDeviceIdentifier != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(31, applicationAnonymousDeviceIdentifier);
            }
        }
        if (!"".equals(giuid)) {
            if (giuid != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(32, giuid);
            }
        }
        if (!"".equals(androidVersion)) {
            if (androidVersion != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(33, androidVersion);
            }
        }
        if (!"".equals(ydDeviceId)) {
            if (ydDeviceId != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(34, ydDeviceId);
            }
        }
        if (!"".equals(uUID)) {
            if (uUID != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(35, uUID);
            }
        }
        if (!"".equals(wellatroUuid)) {
            if (wellatroUuid != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(36, wellatroUuid);
            }
        }
        if (!"".equals(homepageMode)) {
            if (homepageMode != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(37, homepageMode);
            }
        }
        // The total is this class's fields on top of the base size. This method itself stores
        // nothing; the caller or the base class decides whether to keep it.
        return size;
    }

    /**
     * Reads tags until the end of input or an end-group tag and assigns each recognized field,
     * overwriting only the fields present. Fields absent from the input keep their current values,
     * and a field that appears twice ends with its last occurrence.
     */
    @Override
    public OnlineAppMeta mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag packs the field number and wire type as number*8 + type, and the case
            // labels below are those packed values. Field 1 as a length-delimited string is 1*8+2
            // = 10; field 5 as a varint is 5*8+0 = 40.
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 when the input is exhausted, which is the normal end of a
                // message.
                case 0:
                    return this;
                // Any tag not listed is skipped and not stored, so it is lost if this object is
                // written out again. This includes a known field number that arrives with an
                // unexpected wire type. A false return, for an end-group tag, stops parsing and
                // returns what has been read so far.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // readString decodes the length-prefixed bytes as UTF-8 and replaces any previous
                // value of appId.
                case 10: {
                    appId = input.readString();
                    break;
                }
                case 18: {
                    bundleVersion = input.readString();
                    break;
                }
                case 26: {
                    distributionChannel = input.readString();
                    break;
                }
                case 34: {
                    deviceId = input.readString();
                    break;
                }
                // The value is read before it is checked, so an out-of-range number is still
                // consumed from the stream. For example, a wire value of 7 leaves platform
                // unchanged (0 on a fresh message) rather than storing 7.
                case 40: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            platform = value;
                            break;
                    }
                    break;
                }
                // The same filter with four accepted values: 3 is stored, while 4 or any negative
                // number is read and dropped, keeping the previous clientType.
                case 48: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            clientType = value;
                            break;
                    }
                    break;
                }
                // Read as a plain int64 varint, not zigzag, matching writeInt64 in writeTo.
                case 56: {
                    bucketId = input.readInt64();
                    break;
                }
                case 66: {
                    imei = input.readString();
                    break;
                }
                case 74: {
                    macId = input.readString();
                    break;
                }
                case 82: {
                    androidId = input.readString();
                    break;
                }
                case 90: {
                    androidAdvertisingId = input.readString();
                    break;
                }
                case 98: {
                    iosAdvertisingIdentifier = input.readString();
                    break;
                }
                case 106: {
                    iosIdentifierForVendor = input.readString();
                    break;
                }
                // Tag 112 is field 14 with wire type 0; readBool treats any nonzero varint as
                // true.
                case 112: {
                    iosJailbreak = input.readBool();
                    break;
                }
                case 122: {
                    deviceName = input.readString();
                    break;
                }
                // From this field on, the packed tag exceeds 127, so it occupies two varint bytes
                // on the wire; brand's tag is still 16*8+2 = 130.
                case 130: {
                    brand = input.readString();
                    break;
                }
                case 138: {
                    screenDensity = input.readString();
                    break;
                }
                // Unlike platform and clientType, the int32 fields processorCount, screenWidth and
                // screenHeight are stored without any range check, negatives included.
                case 144: {
                    processorCount = input.readInt32();
                    break;
                }
                case 154: {
                    physicalMemory = input.readString();
                    break;
                }
                case 160: {
                    screenWidth = input.readInt32();
                    break;
                }
                case 168: {
                    screenHeight = input.readInt32();
                    break;
                }
                case 178: {
                    operatingSystem = input.readString();
                    break;
                }
                case 186: {
                    language = input.readString();
                    break;
                }
                case 194: {
                    country = input.readString();
                    break;
                }
                case 202: {
                    tmZone = input.readString();
                    break;
                }
                case 210: {
                    apiVersion = input.readString();
                    break;
                }
                // Field 27 as a varint: 27*8+0 = 216.
                case 216: {
                    isSuperAccount = input.readBool();
                    break;
                }
                case 226: {
                    uniqueDeviceIdentifier = input.readString();
                    break;
                }
                case 234: {
                    openAnonymousDeviceIdentifier = input.readString();
                    break;
                }
                case 242: {
                    venderAnonymousDeviceIdentifier = input.readString();
                    break;
                }
                case 250: {
                    applicationAnonymousDeviceIdentifier = input.readString();
                    break;
                }
                case 258: {
                    giuid = input.readString();
                    break;
                }
                case 266: {
                    androidVersion = input.readString();
                    break;
                }
                case 274: {
                    ydDeviceId = input.readString();
                    break;
                }
                case 282: {
                    uUID = input.readString();
                    break;
                }
                case 290: {
                    wellatroUuid = input.readString();
                    break;
                }
                // Field 37 closes the table at 37*8+2 = 298. A tag for field 38 or higher falls to
                // the default branch and is skipped.
                case 298: {
                    homepageMode = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Builds a fresh message and lets the runtime's static mergeFrom read the whole array. That
     * method reports malformed or truncated data as InvalidProtocolBufferNanoException rather than
     * a bare IOException.
     */
    public static OnlineAppMeta parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OnlineAppMeta(), data);
    }

    /**
     * Parsing continues until readTag yields 0 or an end-group tag. A stream holding more than
     * this one message must therefore already have a limit set by the caller, or later bytes would
     * be merged into this message.
     */
    public static OnlineAppMeta parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new OnlineAppMeta().mergeFrom(input);
    }
}
