/*
 * Holds one record of device, network, hardware and app attributes and converts it to and from the
 * protocol buffer wire format through the nano runtime. Each public field is bound to one field
 * number from 1 to 87, and the same number is hard-coded in three places: writeTo,
 * computeSerializedSize and the tag cases of mergeFrom. writeTo emits only fields that differ from
 * their defaults, computeSerializedSize sums the bytes those same writes produce, and mergeFrom
 * reads tags back into the fields. clear resets every field to its default and runs in the
 * constructor, so a fresh instance writes no fields of its own. The parseFrom methods create a
 * fresh instance and merge input into it.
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
 * The message is final and carries no extension or unknown-field storage of its own, so any tag
 * that mergeFrom does not list is skipped, not kept. Re-serializing a parsed instance therefore
 * drops any field numbers this class does not know. Adding a field means adding it to clear,
 * writeTo, computeSerializedSize and mergeFrom together.
 */
public final class AntiDeviceInfo extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray. It is volatile so that a thread which
     * sees a non-null value outside the lock also sees the fully built array.
     */
    private static volatile AntiDeviceInfo[] _emptyArray;
    /**
     * Nested message at field 3; null means absent, and only a non-null value is written. On
     * parse, mergeFrom creates it on first sight and merges any later occurrences into the same
     * object.
     */
    public AccInfo acc;
    public long active;
    /**
     * Repeated string at field 4. Each non-null element is written as its own tagged entry, null
     * elements are skipped, and parsing appends to whatever the array already holds.
     */
    public String[] aps;
    public String axposed;
    public String band;
    /**
     * Double at field 8. It is written only when its bit pattern differs from +0.0, so -0.0 and
     * NaN are still sent.
     */
    public double batteryLevel;
    public double batteryTemp;
    public String binderhook;
    public long boot;
    public int brightness;
    public String bssid;
    /**
     * Nested message at field 16. Its tag, 130, is the first one in this class that needs two
     * varint bytes, because 16 << 3 | 2 is at least 128.
     */
    public CellInfo cellInfo;
    public String abtmac;
    public long up;
    public String cpuModel;
    public String cpuVendor;
    public int debugger;
    public int allowMockLocation;
    public int emu;
    public String iccid;
    public String imsi;
    public String operator;
    /**
     * Repeated string at field 26; the tag 210 takes two bytes, which is why its size term counts
     * 2 bytes per element.
     */
    public String[] sensor;
    public String ssid;
    public long t;
    /**
     * Repeated strings at fields 29 and 30 below follow the same append-on-parse and
     * skip-null-on-write rules as aps.
     */
    public String[] xpCache;
    public long currentTime;
    public String[] xpCallback;
    /**
     * Repeated nested messages at field 35. clear sets this to the shared OnlineAppInfo empty
     * array instead of null, and mergeFrom allocates a fresh OnlineAppInfo for every element read.
     */
    public OnlineAppInfo[] appInfo;
    /**
     * Bool at field 34. Only true is written, so false and absent cannot be told apart after a
     * round trip.
     */
    public boolean openMore;
    public long cpuFreq;
    public double latitude;
    public String ydDeviceId;
    public String apkMD5;
    public String signMD5;
    public double totalStorage;
    public double availableStorage;
    public double totalMemory;
    public double availableMemory;
    public long osUpdateLast;
    public String batteryStatus;
    public String phoneNumber;
    public String imei;
    public String imei2;
    public String macId;
    public String androidId;
    public String os;
    public String ip;
    public double longitude;
    public String osVersion;
    public String serviceProvider;
    public String root;
    public String isInternalip;
    public String deviceName;
    public String brand;
    public String screenDensity;
    public String display;
    public String tags;
    public String host;
    public String serialP;
    public String board;
    public String manufacturer;
    public String abi;
    public String bootId;
    public String idfv;
    public String idfa;
    public String aaid;
    public String oaid;
    public String vaid;
    public String carrierName;
    public String netName;
    public String tmZone;
    public int processorCount;
    public int screenWidth;
    public int screenHeight;
    public String language;
    public String country;
    public String usbState;
    public String simState;
    public String isVpn;
    public long resett;
    public String iosJailbreak;
    public String tmprFw;
    public String isSuperAccount;
    public String appId;
    public String bundleVersion;
    public String token;

    /**
     * Returns one shared empty array of this type, built on first call with double-checked
     * locking. Callers get the same instance each time, so it must not be used where identity or
     * mutation matters; a zero-length array has no slots to mutate.
     */
    public static AntiDeviceInfo[] emptyArray() {
        // Reading the volatile without the lock is the fast path once the array exists. The second
        // check inside the lock stops two racing threads from each building an array.
        if (_emptyArray == null) {
            // The lock is the runtime's shared lazy-init monitor, so this init contends with other
            // nano message types that use the same lock, not just this class.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AntiDeviceInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Every field starts at its default through clear, so strings are "" and arrays are empty,
     * never null, until a caller assigns null directly.
     */
    public AntiDeviceInfo() {
        this.clear();
    }

    /**
     * Resets every field to the value writeTo treats as absent: "" for strings, 0 or 0.0 for
     * numbers, false for the bool, null for nested messages and empty arrays for repeated fields.
     * Returns this so a reset can be chained. The order of assignments here does not match
     * field-number order and has no effect.
     */
    public AntiDeviceInfo clear() {
        this.abtmac = "";
        this.ydDeviceId = "";
        this.acc = null;
        // Repeated strings reset to the runtime's shared empty array, so clearing allocates
        // nothing and later parses append to a zero-length base.
        this.aps = WireFormatNano.EMPTY_STRING_ARRAY;
        this.axposed = "";
        this.band = "";
        this.batteryTemp = 0.0D;
        this.batteryLevel = 0.0D;
        this.binderhook = "";
        this.up = 0L;
        this.boot = 0L;
        this.active = 0L;
        this.currentTime = 0L;
        this.brightness = 0;
        this.bssid = "";
        this.cellInfo = null;
        this.cpuFreq = 0L;
        this.cpuModel = "";
        this.cpuVendor = "";
        this.debugger = 0;
        this.allowMockLocation = 0;
        this.emu = 0;
        this.iccid = "";
        this.imsi = "";
        this.operator = "";
        this.sensor = WireFormatNano.EMPTY_STRING_ARRAY;
        this.ssid = "";
        this.t = 0L;
        this.xpCache = WireFormatNano.EMPTY_STRING_ARRAY;
        this.xpCallback = WireFormatNano.EMPTY_STRING_ARRAY;
        this.ip = "";
        this.longitude = 0.0D;
        this.latitude = 0.0D;
        this.openMore = false;
        // Uses the nested type's shared empty array, so a cleared instance holds no OnlineAppInfo
        // objects.
        this.appInfo = OnlineAppInfo.emptyArray();
        this.apkMD5 = "";
        this.signMD5 = "";
        this.totalStorage = 0.0D;
        this.availableStorage = 0.0D;
        this.totalMemory = 0.0D;
        this.availableMemory = 0.0D;
        this.osUpdateLast = 0L;
        this.batteryStatus = "";
        this.phoneNumber = "";
        this.imei = "";
        this.imei2 = "";
        this.macId = "";
        this.androidId = "";
        this.os = "";
        this.osVersion = "";
        this.serviceProvider = "";
        this.root = "";
        this.isInternalip = "";
        this.deviceName = "";
        this.brand = "";
        this.screenDensity = "";
        this.processorCount = 0;
        this.screenWidth = 0;
        this.screenHeight = 0;
        this.language = "";
        this.country = "";
        this.tmZone = "";
        this.netName = "";
        this.carrierName = "";
        this.oaid = "";
        this.vaid = "";
        this.aaid = "";
        this.idfa = "";
        this.idfv = "";
        this.simState = "";
        this.usbState = "";
        this.display = "";
        this.tags = "";
        this.host = "";
        this.serialP = "";
        this.board = "";
        this.manufacturer = "";
        this.abi = "";
        this.bootId = "";
        this.isVpn = "";
        this.resett = 0L;
        this.tmprFw = "";
        this.iosJailbreak = "";
        this.isSuperAccount = "";
        this.appId = "";
        this.bundleVersion = "";
        this.token = "";
        // -1 marks the cached size as stale. The runtime recomputes it through
        // computeSerializedSize the next time a size is asked for, so a reset instance never
        // reports the old length.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes each field that differs from its default, in field-number order from 1 to 87, then
     * calls the base class. The skip rules here must match computeSerializedSize case by case.
     * When this message is nested, its length prefix comes from that size, and any mismatch would
     * make the parent's framing wrong.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // "".equals(null) is false, so a null string passes the first test; the second test then
        // rejects it. Both null and "" end up unwritten, and a reader sees either one as "" after
        // parsing.
        if (!"".equals(this.abtmac) && this.abtmac != null) {
            output.writeString(1, this.abtmac);
        }

        if (!"".equals(this.ydDeviceId) && this.ydDeviceId != null) {
            output.writeString(2, this.ydDeviceId);
        }

        if (this.acc != null) {
            output.writeMessage(3, this.acc);
        }

        // The loop index and element variable are shared by all four repeated-string loops below.
        int i;
        String element;
        // Each non-null element gets its own tag and length, so an array such as {"a", null, "b"}
        // writes two entries with tag 34, and a reader gets back {"a", "b"}.
        if (this.aps != null && this.aps.length > 0) {
            for(i = 0; i < this.aps.length; ++i) {
                element = this.aps[i];
                if (element != null) {
                    output.writeString(4, element);
                }
            }
        }

        if (!"".equals(this.axposed) && this.axposed != null) {
            output.writeString(5, this.axposed);
        }

        if (!"".equals(this.band) && this.band != null) {
            output.writeString(6, this.band);
        }

        // Comparing raw bits rather than using != 0.0 means -0.0 is written, since its sign bit
        // differs, and NaN is also written. A plain comparison would treat -0.0 as zero and drop
        // it, and would always write NaN.
        if (Double.doubleToLongBits(this.batteryTemp) != Double.doubleToLongBits(0.0D)) {
            output.writeDouble(7, this.batteryTemp);
        }

        if (Double.doubleToLongBits(this.batteryLevel) != Double.doubleToLongBits(0.0D)) {
            output.writeDouble(8, this.batteryLevel);
        }

        if (!"".equals(this.binderhook) && this.binderhook != null) {
            output.writeString(9, this.binderhook);
        }

        // int64 and uint64 both use plain varints, so a negative value such as -1 here takes ten
        // bytes on the wire. computeInt64Size reports the same length.
        if (this.up != 0L) {
            output.writeInt64(10, this.up);
        }

        // Written as uint64, so the long's bits are taken as unsigned; a negative long still costs
        // ten bytes and parses back to the same Java value.
        if (this.boot != 0L) {
            output.writeUInt64(11, this.boot);
        }

        if (this.active != 0L) {
            output.writeInt64(12, this.active);
        }

        if (this.currentTime != 0L) {
            output.writeUInt64(13, this.currentTime);
        }

        // int32 fields are sign-extended before varint encoding, so a negative brightness such as
        // -1 costs ten bytes, not five.
        if (this.brightness != 0) {
            output.writeInt32(14, this.brightness);
        }

        if (!"".equals(this.bssid) && this.bssid != null) {
            output.writeString(15, this.bssid);
        }

        if (this.cellInfo != null) {
            output.writeMessage(16, this.cellInfo);
        }

        if (this.cpuFreq != 0L) {
            output.writeInt64(17, this.cpuFreq);
        }

        if (!"".equals(this.cpuModel) && this.cpuModel != null) {
            output.writeString(18, this.cpuModel);
        }

        if (!"".equals(this.cpuVendor) && this.cpuVendor != null) {
            output.writeString(19, this.cpuVendor);
        }

        if (this.debugger != 0) {
            output.writeInt32(20, this.debugger);
        }

        if (this.allowMockLocation != 0) {
            output.writeInt32(21, this.allowMockLocation);
        }

        if (this.emu != 0) {
            output.writeInt32(22, this.emu);
        }

        if (!"".equals(this.iccid) && this.iccid != null) {
            output.writeString(23, this.iccid);
        }

        if (!"".equals(this.imsi) && this.imsi != null) {
            output.writeString(24, this.imsi);
        }

        if (!"".equals(this.operator) && this.operator != null) {
            output.writeString(25, this.operator);
        }

        if (this.sensor != null && this.sensor.length > 0) {
            for(i = 0; i < this.sensor.length; ++i) {
                element = this.sensor[i];
                if (element != null) {
                    output.writeString(26, element);
                }
            }
        }

        if (!"".equals(this.ssid) && this.ssid != null) {
            output.writeString(27, this.ssid);
        }

        if (this.t != 0L) {
            output.writeUInt64(28, this.t);
        }

        if (this.xpCache != null && this.xpCache.length > 0) {
            for(i = 0; i < this.xpCache.length; ++i) {
                element = this.xpCache[i];
                if (element != null) {
                    output.writeString(29, element);
                }
            }
        }

        if (this.xpCallback != null && this.xpCallback.length > 0) {
            for(i = 0; i < this.xpCallback.length; ++i) {
                element = this.xpCallback[i];
                if (element != null) {
                    output.writeString(30, element);
                }
            }
        }

        if (!"".equals(this.ip) && this.ip != null) {
            output.writeString(31, this.ip);
        }

        if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0.0D)) {
            output.writeDouble(32, this.longitude);
        }

        if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0.0D)) {
            output.writeDouble(33, this.latitude);
        }

        // The bool is written only when true, as a two-byte tag, 272, plus one value byte.
        if (this.openMore) {
            output.writeBool(34, this.openMore);
        }

        // Each OnlineAppInfo is framed by tag 35 and a length prefix. Null slots are skipped here,
        // and the size loop below skips them as well, so the two stay in step.
        if (this.appInfo != null && this.appInfo.length > 0) {
            for(i = 0; i < this.appInfo.length; ++i) {
                OnlineAppInfo element2 = this.appInfo[i];
                if (element2 != null) {
                    output.writeMessage(35, element2);
                }
            }
        }

        if (!"".equals(this.apkMD5) && this.apkMD5 != null) {
            output.writeString(36, this.apkMD5);
        }

        if (!"".equals(this.signMD5) && this.signMD5 != null) {
            output.writeString(37, this.signMD5);
        }

        if (Double.doubleToLongBits(this.totalStorage) != Double.doubleToLongBits(0.0D)) {
            output.writeDouble(38, this.totalStorage);
        }

        if (Double.doubleToLongBits(this.availableStorage) != Double.doubleToLongBits(0.0D)) {
            output.writeDouble(39, this.availableStorage);
        }

        if (Double.doubleToLongBits(this.totalMemory) != Double.doubleToLongBits(0.0D)) {
            output.writeDouble(40, this.totalMemory);
        }

        if (Double.doubleToLongBits(this.availableMemory) != Double.doubleToLongBits(0.0D)) {
            output.writeDouble(41, this.availableMemory);
        }

        if (this.osUpdateLast != 0L) {
            output.writeUInt64(42, this.osUpdateLast);
        }

        if (!"".equals(this.batteryStatus) && this.batteryStatus != null) {
            output.writeString(43, this.batteryStatus);
        }

        if (!"".equals(this.phoneNumber) && this.phoneNumber != null) {
            output.writeString(44, this.phoneNumber);
        }

        if (!"".equals(this.imei) && this.imei != null) {
            output.writeString(45, this.imei);
        }

        if (!"".equals(this.imei2) && this.imei2 != null) {
            output.writeString(46, this.imei2);
        }

        if (!"".equals(this.macId) && this.macId != null) {
            output.writeString(47, this.macId);
        }

        if (!"".equals(this.androidId) && this.androidId != null) {
            output.writeString(48, this.androidId);
        }

        if (!"".equals(this.os) && this.os != null) {
            output.writeString(49, this.os);
        }

        if (!"".equals(this.osVersion) && this.osVersion != null) {
            output.writeString(50, this.osVersion);
        }

        if (!"".equals(this.serviceProvider) && this.serviceProvider != null) {
            output.writeString(51, this.serviceProvider);
        }

        if (!"".equals(this.root) && this.root != null) {
            output.writeString(52, this.root);
        }

        if (!"".equals(this.isInternalip) && this.isInternalip != null) {
            output.writeString(53, this.isInternalip);
        }

        if (!"".equals(this.deviceName) && this.deviceName != null) {
            output.writeString(54, this.deviceName);
        }

        if (!"".equals(this.brand) && this.brand != null) {
            output.writeString(55, this.brand);
        }

        if (!"".equals(this.screenDensity) && this.screenDensity != null) {
            output.writeString(56, this.screenDensity);
        }

        if (this.processorCount != 0) {
            output.writeInt32(57, this.processorCount);
        }

        if (this.screenWidth != 0) {
            output.writeInt32(58, this.screenWidth);
        }

        if (this.screenHeight != 0) {
            output.writeInt32(59, this.screenHeight);
        }

        if (!"".equals(this.language) && this.language != null) {
            output.writeString(60, this.language);
        }

        if (!"".equals(this.country) && this.country != null) {
            output.writeString(61, this.country);
        }

        if (!"".equals(this.tmZone) && this.tmZone != null) {
            output.writeString(62, this.tmZone);
        }

        if (!"".equals(this.netName) && this.netName != null) {
            output.writeString(63, this.netName);
        }

        if (!"".equals(this.carrierName) && this.carrierName != null) {
            output.writeString(64, this.carrierName);
        }

        if (!"".equals(this.oaid) && this.oaid != null) {
            output.writeString(65, this.oaid);
        }

        if (!"".equals(this.vaid) && this.vaid != null) {
            output.writeString(66, this.vaid);
        }

        if (!"".equals(this.aaid) && this.aaid != null) {
            output.writeString(67, this.aaid);
        }

        if (!"".equals(this.idfa) && this.idfa != null) {
            output.writeString(68, this.idfa);
        }

        if (!"".equals(this.idfv) && this.idfv != null) {
            output.writeString(69, this.idfv);
        }

        if (!"".equals(this.simState) && this.simState != null) {
            output.writeString(70, this.simState);
        }

        if (!"".equals(this.usbState) && this.usbState != null) {
            output.writeString(71, this.usbState);
        }

        if (!"".equals(this.display) && this.display != null) {
            output.writeString(72, this.display);
        }

        if (!"".equals(this.tags) && this.tags != null) {
            output.writeString(73, this.tags);
        }

        if (!"".equals(this.host) && this.host != null) {
            output.writeString(74, this.host);
        }

        if (!"".equals(this.serialP) && this.serialP != null) {
            output.writeString(75, this.serialP);
        }

        if (!"".equals(this.board) && this.board != null) {
            output.writeString(76, this.board);
        }

        if (!"".equals(this.manufacturer) && this.manufacturer != null) {
            output.writeString(77, this.manufacturer);
        }

        if (!"".equals(this.abi) && this.abi != null) {
            output.writeString(78, this.abi);
        }

        if (!"".equals(this.bootId) && this.bootId != null) {
            output.writeString(79, this.bootId);
        }

        if (!"".equals(this.isVpn) && this.isVpn != null) {
            output.writeString(80, this.isVpn);
        }

        if (this.resett != 0L) {
            output.writeUInt64(81, this.resett);
        }

        if (!"".equals(this.tmprFw) && this.tmprFw != null) {
            output.writeString(82, this.tmprFw);
        }

        if (!"".equals(this.iosJailbreak) && this.iosJailbreak != null) {
            output.writeString(83, this.iosJailbreak);
        }

        if (!"".equals(this.isSuperAccount) && this.isSuperAccount != null) {
            output.writeString(84, this.isSuperAccount);
        }

        if (!"".equals(this.appId) && this.appId != null) {
            output.writeString(85, this.appId);
        }

        if (!"".equals(this.bundleVersion) && this.bundleVersion != null) {
            output.writeString(86, this.bundleVersion);
        }

        if (!"".equals(this.token) && this.token != null) {
            output.writeString(87, this.token);
        }

        // The base class adds whatever it serializes after all the fields, which is why
        // computeSerializedSize starts from the base size.
        super.writeTo(output);
    }

    /**
     * Returns the exact byte count writeTo will produce by using the same skip conditions and
     * adding each field's tag, length and payload. For example, abtmac = "abc" adds 1 byte for tag
     * 10, 1 for the length and 3 for the text, so 5 bytes.
     */
    public int computeSerializedSize() {
        // Starts from the base class's own size so that anything super.writeTo emits is counted.
        int size = super.computeSerializedSize();
        if (!"".equals(this.abtmac) && this.abtmac != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.abtmac);
        }

        if (!"".equals(this.ydDeviceId) && this.ydDeviceId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.ydDeviceId);
        }

        if (this.acc != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.acc);
        }

        int i;
        String element;
        int dataSize;
        // Repeated strings are summed without tags first and the tag bytes are added once per
        // non-null element at the end. Nulls add nothing, in step with writeTo skipping them.
        if (this.aps != null && this.aps.length > 0) {
            dataSize = 0;
            int count = 0;

            for(i = 0; i < this.aps.length; ++i) {
                element = this.aps[i];
                if (element != null) {
                    ++count;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }

            // dataSize already holds each element's length prefix plus its bytes, from
            // computeStringSizeNoTag.
            size += dataSize;
            // Tag 34 (4 << 3 | 2) is below 128, so each element needs one tag byte. Two elements
            // "ab" and "c" give 3 + 2 + 2 = 7 bytes in all.
            size += 1 * count;
        }

        if (!"".equals(this.axposed) && this.axposed != null) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.axposed);
        }

        if (!"".equals(this.band) && this.band != null) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.band);
        }

        if (Double.doubleToLongBits(this.batteryTemp) != Double.doubleToLongBits(0.0D)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(7, this.batteryTemp);
        }

        if (Double.doubleToLongBits(this.batteryLevel) != Double.doubleToLongBits(0.0D)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(8, this.batteryLevel);
        }

        if (!"".equals(this.binderhook) && this.binderhook != null) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.binderhook);
        }

        if (this.up != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.up);
        }

        if (this.boot != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(11, this.boot);
        }

        if (this.active != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(12, this.active);
        }

        if (this.currentTime != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(13, this.currentTime);
        }

        if (this.brightness != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, this.brightness);
        }

        if (!"".equals(this.bssid) && this.bssid != null) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.bssid);
        }

        if (this.cellInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(16, this.cellInfo);
        }

        if (this.cpuFreq != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(17, this.cpuFreq);
        }

        if (!"".equals(this.cpuModel) && this.cpuModel != null) {
            size += CodedOutputByteBufferNano.computeStringSize(18, this.cpuModel);
        }

        if (!"".equals(this.cpuVendor) && this.cpuVendor != null) {
            size += CodedOutputByteBufferNano.computeStringSize(19, this.cpuVendor);
        }

        if (this.debugger != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(20, this.debugger);
        }

        if (this.allowMockLocation != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(21, this.allowMockLocation);
        }

        if (this.emu != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(22, this.emu);
        }

        if (!"".equals(this.iccid) && this.iccid != null) {
            size += CodedOutputByteBufferNano.computeStringSize(23, this.iccid);
        }

        if (!"".equals(this.imsi) && this.imsi != null) {
            size += CodedOutputByteBufferNano.computeStringSize(24, this.imsi);
        }

        if (!"".equals(this.operator) && this.operator != null) {
            size += CodedOutputByteBufferNano.computeStringSize(25, this.operator);
        }

        if (this.sensor != null && this.sensor.length > 0) {
            dataSize = 0;
            int count = 0;

            for(i = 0; i < this.sensor.length; ++i) {
                element = this.sensor[i];
                if (element != null) {
                    ++count;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }

            size += dataSize;
            // Tag 210 for field 26 is at least 128, so its varint takes two bytes per element. A
            // single "abc" costs 4 bytes of data plus 2 for the tag, so 6 bytes.
            size += 2 * count;
        }

        if (!"".equals(this.ssid) && this.ssid != null) {
            size += CodedOutputByteBufferNano.computeStringSize(27, this.ssid);
        }

        if (this.t != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(28, this.t);
        }

        if (this.xpCache != null && this.xpCache.length > 0) {
            dataSize = 0;
            int count = 0;

            for(i = 0; i < this.xpCache.length; ++i) {
                element = this.xpCache[i];
                if (element != null) {
                    ++count;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }

            size += dataSize;
            // Tag 234 for field 29 also needs two varint bytes per element.
            size += 2 * count;
        }

        if (this.xpCallback != null && this.xpCallback.length > 0) {
            dataSize = 0;
            int count = 0;

            for(i = 0; i < this.xpCallback.length; ++i) {
                element = this.xpCallback[i];
                if (element != null) {
                    ++count;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }

            size += dataSize;
            // Tag 242 for field 30 likewise needs two bytes. A field number must stay at or below
            // 15 for its tag to fit in one byte, so renumbering any repeated field means changing
            // this constant too.
            size += 2 * count;
        }

        if (!"".equals(this.ip) && this.ip != null) {
            size += CodedOutputByteBufferNano.computeStringSize(31, this.ip);
        }

        if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0.0D)) {
            // From field 16 upward every tag is two bytes; for this double, 2 tag bytes plus 8
            // data bytes make 10, compared with 9 for batteryTemp at field 7.
            size += CodedOutputByteBufferNano.computeDoubleSize(32, this.longitude);
        }

        if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0.0D)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(33, this.latitude);
        }

        // A true bool costs 3 bytes here: two for tag 272 and one for the value.
        if (this.openMore) {
            size += CodedOutputByteBufferNano.computeBoolSize(34, this.openMore);
        }

        // Each element's computeMessageSize covers the two-byte tag, the length prefix and the
        // nested message's own size. No per-element tag constant is needed, unlike the string
        // loops above.
        if (this.appInfo != null && this.appInfo.length > 0) {
            for(i = 0; i < this.appInfo.length; ++i) {
                OnlineAppInfo element2 = this.appInfo[i];
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(35, element2);
                }
            }
        }

        if (!"".equals(this.apkMD5) && this.apkMD5 != null) {
            size += CodedOutputByteBufferNano.computeStringSize(36, this.apkMD5);
        }

        if (!"".equals(this.signMD5) && this.signMD5 != null) {
            size += CodedOutputByteBufferNano.computeStringSize(37, this.signMD5);
        }

        if (Double.doubleToLongBits(this.totalStorage) != Double.doubleToLongBits(0.0D)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(38, this.totalStorage);
        }

        if (Double.doubleToLongBits(this.availableStorage) != Double.doubleToLongBits(0.0D)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(39, this.availableStorage);
        }

        if (Double.doubleToLongBits(this.totalMemory) != Double.doubleToLongBits(0.0D)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(40, this.totalMemory);
        }

        if (Double.doubleToLongBits(this.availableMemory) != Double.doubleToLongBits(0.0D)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(41, this.availableMemory);
        }

        if (this.osUpdateLast != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(42, this.osUpdateLast);
        }

        if (!"".equals(this.batteryStatus) && this.batteryStatus != null) {
            size += CodedOutputByteBufferNano.computeStringSize(43, this.batteryStatus);
        }

        if (!"".equals(this.phoneNumber) && this.phoneNumber != null) {
            size += CodedOutputByteBufferNano.computeStringSize(44, this.phoneNumber);
        }

        if (!"".equals(this.imei) && this.imei != null) {
            size += CodedOutputByteBufferNano.computeStringSize(45, this.imei);
        }

        if (!"".equals(this.imei2) && this.imei2 != null) {
            size += CodedOutputByteBufferNano.computeStringSize(46, this.imei2);
        }

        if (!"".equals(this.macId) && this.macId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(47, this.macId);
        }

        if (!"".equals(this.androidId) && this.androidId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(48, this.androidId);
        }

        if (!"".equals(this.os) && this.os != null) {
            size += CodedOutputByteBufferNano.computeStringSize(49, this.os);
        }

        if (!"".equals(this.osVersion) && this.osVersion != null) {
            size += CodedOutputByteBufferNano.computeStringSize(50, this.osVersion);
        }

        if (!"".equals(this.serviceProvider) && this.serviceProvider != null) {
            size += CodedOutputByteBufferNano.computeStringSize(51, this.serviceProvider);
        }

        if (!"".equals(this.root) && this.root != null) {
            size += CodedOutputByteBufferNano.computeStringSize(52, this.root);
        }

        if (!"".equals(this.isInternalip) && this.isInternalip != null) {
            size += CodedOutputByteBufferNano.computeStringSize(53, this.isInternalip);
        }

        if (!"".equals(this.deviceName) && this.deviceName != null) {
            size += CodedOutputByteBufferNano.computeStringSize(54, this.deviceName);
        }

        if (!"".equals(this.brand) && this.brand != null) {
            size += CodedOutputByteBufferNano.computeStringSize(55, this.brand);
        }

        if (!"".equals(this.screenDensity) && this.screenDensity != null) {
            size += CodedOutputByteBufferNano.computeStringSize(56, this.screenDensity);
        }

        if (this.processorCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(57, this.processorCount);
        }

        if (this.screenWidth != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(58, this.screenWidth);
        }

        if (this.screenHeight != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(59, this.screenHeight);
        }

        if (!"".equals(this.language) && this.language != null) {
            size += CodedOutputByteBufferNano.computeStringSize(60, this.language);
        }

        if (!"".equals(this.country) && this.country != null) {
            size += CodedOutputByteBufferNano.computeStringSize(61, this.country);
        }

        if (!"".equals(this.tmZone) && this.tmZone != null) {
            size += CodedOutputByteBufferNano.computeStringSize(62, this.tmZone);
        }

        if (!"".equals(this.netName) && this.netName != null) {
            size += CodedOutputByteBufferNano.computeStringSize(63, this.netName);
        }

        if (!"".equals(this.carrierName) && this.carrierName != null) {
            size += CodedOutputByteBufferNano.computeStringSize(64, this.carrierName);
        }

        if (!"".equals(this.oaid) && this.oaid != null) {
            size += CodedOutputByteBufferNano.computeStringSize(65, this.oaid);
        }

        if (!"".equals(this.vaid) && this.vaid != null) {
            size += CodedOutputByteBufferNano.computeStringSize(66, this.vaid);
        }

        if (!"".equals(this.aaid) && this.aaid != null) {
            size += CodedOutputByteBufferNano.computeStringSize(67, this.aaid);
        }

        if (!"".equals(this.idfa) && this.idfa != null) {
            size += CodedOutputByteBufferNano.computeStringSize(68, this.idfa);
        }

        if (!"".equals(this.idfv) && this.idfv != null) {
            size += CodedOutputByteBufferNano.computeStringSize(69, this.idfv);
        }

        if (!"".equals(this.simState) && this.simState != null) {
            size += CodedOutputByteBufferNano.computeStringSize(70, this.simState);
        }

        if (!"".equals(this.usbState) && this.usbState != null) {
            size += CodedOutputByteBufferNano.computeStringSize(71, this.usbState);
        }

        if (!"".equals(this.display) && this.display != null) {
            size += CodedOutputByteBufferNano.computeStringSize(72, this.display);
        }

        if (!"".equals(this.tags) && this.tags != null) {
            size += CodedOutputByteBufferNano.computeStringSize(73, this.tags);
        }

        if (!"".equals(this.host) && this.host != null) {
            size += CodedOutputByteBufferNano.computeStringSize(74, this.host);
        }

        if (!"".equals(this.serialP) && this.serialP != null) {
            size += CodedOutputByteBufferNano.computeStringSize(75, this.serialP);
        }

        if (!"".equals(this.board) && this.board != null) {
            size += CodedOutputByteBufferNano.computeStringSize(76, this.board);
        }

        if (!"".equals(this.manufacturer) && this.manufacturer != null) {
            size += CodedOutputByteBufferNano.computeStringSize(77, this.manufacturer);
        }

        if (!"".equals(this.abi) && this.abi != null) {
            size += CodedOutputByteBufferNano.computeStringSize(78, this.abi);
        }

        if (!"".equals(this.bootId) && this.bootId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(79, this.bootId);
        }

        if (!"".equals(this.isVpn) && this.isVpn != null) {
            size += CodedOutputByteBufferNano.computeStringSize(80, this.isVpn);
        }

        if (this.resett != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(81, this.resett);
        }

        if (!"".equals(this.tmprFw) && this.tmprFw != null) {
            size += CodedOutputByteBufferNano.computeStringSize(82, this.tmprFw);
        }

        if (!"".equals(this.iosJailbreak) && this.iosJailbreak != null) {
            size += CodedOutputByteBufferNano.computeStringSize(83, this.iosJailbreak);
        }

        if (!"".equals(this.isSuperAccount) && this.isSuperAccount != null) {
            size += CodedOutputByteBufferNano.computeStringSize(84, this.isSuperAccount);
        }

        if (!"".equals(this.appId) && this.appId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(85, this.appId);
        }

        if (!"".equals(this.bundleVersion) && this.bundleVersion != null) {
            size += CodedOutputByteBufferNano.computeStringSize(86, this.bundleVersion);
        }

        if (!"".equals(this.token) && this.token != null) {
            size += CodedOutputByteBufferNano.computeStringSize(87, this.token);
        }

        // For a freshly constructed or cleared instance every test above fails, so the result is
        // just the base size.
        return size;
    }

    /**
     * Reads tag after tag until the input ends or an end-group tag is met, and stores each value
     * in its field. Scalars and strings are overwritten, so the last occurrence wins. Nested
     * messages merge into the existing object, and repeated fields are appended. Calling this on a
     * used instance therefore combines old and new data unless clear runs first.
     */
    public AntiDeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            // A tag is the field number shifted left three bits, ORed with the wire type. Field 1
            // as a length-delimited string gives 1 << 3 | 2 = 10, which is the first case below.
            int tag = input.readTag();
            int arrayLength;
            int i;
            String[] array;
            switch(tag) {
            // readTag yields 0 once the input is exhausted, which ends a normal parse.
            case 0:
                return this;
            case 10:
                this.abtmac = input.readString();
                break;
            case 18:
                this.ydDeviceId = input.readString();
                break;
            // Field 3, wire type 2, gives 26. A nested message that repeats on the wire is merged
            // into the same object rather than replaced.
            case 26:
                if (this.acc == null) {
                    this.acc = new AccInfo();
                }

                input.readMessage(this.acc);
                break;
            // Field 4 strings, tag 34. The helper counts how many entries with this tag come next,
            // in a row, and leaves the read position unchanged. Only that consecutive run is taken
            // in one pass, and later runs of the same tag append again.
            case 34:
                arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                // i starts at the old length so new strings are appended after the current ones;
                // null is treated as empty.
                i = this.aps == null ? 0 : this.aps.length;
                // Example: with 2 existing strings and a run of 3, the array gets 5 slots, the old
                // 2 are copied, and slots 2 to 4 are filled from input.
                array = new String[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.aps, 0, array, 0, i);
                }
                // Every element but the last is followed by another tag 34 in the run, so readTag
                // consumes it before the next string is read.
                while(i < array.length - 1) {
                    array[i] = input.readString();
                    input.readTag();
                    ++i;
                }
                // The last element is read without consuming the tag after it, because that tag
                // belongs to the next loop pass of the outer while.
                array[i] = input.readString();
                this.aps = array;
                break;
            case 42:
                this.axposed = input.readString();
                break;
            case 50:
                this.band = input.readString();
                break;
            // Field 7 with wire type 1, fixed 64-bit, gives 7 << 3 | 1 = 57. A double sent with a
            // different wire type produces another tag and falls to the default branch, where it
            // is skipped.
            case 57:
                this.batteryTemp = input.readDouble();
                break;
            case 65:
                this.batteryLevel = input.readDouble();
                break;
            case 74:
                this.binderhook = input.readString();
                break;
            // Field 10 as a varint (wire type 0) gives 80.
            case 80:
                this.up = input.readInt64();
                break;
            case 88:
                this.boot = input.readUInt64();
                break;
            case 96:
                this.active = input.readInt64();
                break;
            case 104:
                this.currentTime = input.readUInt64();
                break;
            case 112:
                this.brightness = input.readInt32();
                break;
            case 122:
                this.bssid = input.readString();
                break;
            // 16 << 3 | 2 = 130, the first tag past 127; readTag returns the decoded int, so the
            // case constant is the full value, not its bytes.
            case 130:
                if (this.cellInfo == null) {
                    this.cellInfo = new CellInfo();
                }

                input.readMessage(this.cellInfo);
                break;
            case 136:
                this.cpuFreq = input.readInt64();
                break;
            case 146:
                this.cpuModel = input.readString();
                break;
            case 154:
                this.cpuVendor = input.readString();
                break;
            case 160:
                this.debugger = input.readInt32();
                break;
            case 168:
                this.allowMockLocation = input.readInt32();
                break;
            case 176:
                this.emu = input.readInt32();
                break;
            case 186:
                this.iccid = input.readString();
                break;
            case 194:
                this.imsi = input.readString();
                break;
            case 202:
                this.operator = input.readString();
                break;
            case 210:
                // Same append scheme as aps, for field 26 with tag 210.
                arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 210);
                i = this.sensor == null ? 0 : this.sensor.length;
                array = new String[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.sensor, 0, array, 0, i);
                }
                while(i < array.length - 1) {
                    array[i] = input.readString();
                    input.readTag();
                    ++i;
                }
                array[i] = input.readString();
                this.sensor = array;
                break;
            case 218:
                this.ssid = input.readString();
                break;
            case 224:
                this.t = input.readUInt64();
                break;
            case 234:
                // Same append scheme for field 29 with tag 234.
                arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 234);
                i = this.xpCache == null ? 0 : this.xpCache.length;
                array = new String[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.xpCache, 0, array, 0, i);
                }
                while(i < array.length - 1) {
                    array[i] = input.readString();
                    input.readTag();
                    ++i;
                }
                array[i] = input.readString();
                this.xpCache = array;
                break;
            case 242:
                // Same append scheme for field 30 with tag 242.
                arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 242);
                i = this.xpCallback == null ? 0 : this.xpCallback.length;
                array = new String[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.xpCallback, 0, array, 0, i);
                }
                while(i < array.length - 1) {
                    array[i] = input.readString();
                    input.readTag();
                    ++i;
                }
                array[i] = input.readString();
                this.xpCallback = array;
                break;
            case 250:
                this.ip = input.readString();
                break;
            // 32 << 3 | 1 = 257.
            case 257:
                this.longitude = input.readDouble();
                break;
            case 265:
                this.latitude = input.readDouble();
                break;
            case 272:
                this.openMore = input.readBool();
                break;
            // Field 35 nested messages, tag 282, use the same run counting as the string arrays
            // but read each element into a new OnlineAppInfo.
            case 282:
                arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 282);
                i = this.appInfo == null ? 0 : this.appInfo.length;
                // Existing elements are copied by reference, so objects already in appInfo stay
                // shared with the new array.
                OnlineAppInfo[] infos = new OnlineAppInfo[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.appInfo, 0, infos, 0, i);
                }
                // Each element but the last is followed by another tag 282, consumed by readTag so
                // the next readMessage starts at a length prefix.
                while(i < infos.length - 1) {
                    infos[i] = new OnlineAppInfo();
                    input.readMessage(infos[i]);
                    input.readTag();
                    ++i;
                }
                // The final element of the run is read without consuming the next tag, leaving it
                // for the outer loop.
                infos[i] = new OnlineAppInfo();
                input.readMessage(infos[i]);
                this.appInfo = infos;
                break;
            case 290:
                this.apkMD5 = input.readString();
                break;
            case 298:
                this.signMD5 = input.readString();
                break;
            case 305:
                this.totalStorage = input.readDouble();
                break;
            case 313:
                this.availableStorage = input.readDouble();
                break;
            case 321:
                this.totalMemory = input.readDouble();
                break;
            case 329:
                this.availableMemory = input.readDouble();
                break;
            case 336:
                this.osUpdateLast = input.readUInt64();
                break;
            case 346:
                this.batteryStatus = input.readString();
                break;
            case 354:
                this.phoneNumber = input.readString();
                break;
            case 362:
                this.imei = input.readString();
                break;
            case 370:
                this.imei2 = input.readString();
                break;
            case 378:
                this.macId = input.readString();
                break;
            case 386:
                this.androidId = input.readString();
                break;
            case 394:
                this.os = input.readString();
                break;
            case 402:
                this.osVersion = input.readString();
                break;
            case 410:
                this.serviceProvider = input.readString();
                break;
            case 418:
                this.root = input.readString();
                break;
            case 426:
                this.isInternalip = input.readString();
                break;
            case 434:
                this.deviceName = input.readString();
                break;
            case 442:
                this.brand = input.readString();
                break;
            case 450:
                this.screenDensity = input.readString();
                break;
            case 456:
                this.processorCount = input.readInt32();
                break;
            case 464:
                this.screenWidth = input.readInt32();
                break;
            case 472:
                this.screenHeight = input.readInt32();
                break;
            case 482:
                this.language = input.readString();
                break;
            case 490:
                this.country = input.readString();
                break;
            case 498:
                this.tmZone = input.readString();
                break;
            case 506:
                this.netName = input.readString();
                break;
            case 514:
                this.carrierName = input.readString();
                break;
            case 522:
                this.oaid = input.readString();
                break;
            case 530:
                this.vaid = input.readString();
                break;
            case 538:
                this.aaid = input.readString();
                break;
            case 546:
                this.idfa = input.readString();
                break;
            case 554:
                this.idfv = input.readString();
                break;
            case 562:
                this.simState = input.readString();
                break;
            case 570:
                this.usbState = input.readString();
                break;
            case 578:
                this.display = input.readString();
                break;
            case 586:
                this.tags = input.readString();
                break;
            case 594:
                this.host = input.readString();
                break;
            case 602:
                this.serialP = input.readString();
                break;
            case 610:
                this.board = input.readString();
                break;
            case 618:
                this.manufacturer = input.readString();
                break;
            case 626:
                this.abi = input.readString();
                break;
            case 634:
                this.bootId = input.readString();
                break;
            case 642:
                this.isVpn = input.readString();
                break;
            // 81 << 3 | 0 = 648, read as an unsigned varint into a signed long.
            case 648:
                this.resett = input.readUInt64();
                break;
            case 658:
                this.tmprFw = input.readString();
                break;
            case 666:
                this.iosJailbreak = input.readString();
                break;
            case 674:
                this.isSuperAccount = input.readString();
                break;
            case 682:
                this.appId = input.readString();
                break;
            case 690:
                this.bundleVersion = input.readString();
                break;
            // 87 << 3 | 2 = 698, the highest field number this class handles.
            case 698:
                this.token = input.readString();
                break;
            // Unknown tags, and known numbers sent with an unexpected wire type, are skipped by
            // the helper. It returns false only for an end-group tag, which stops parsing and
            // returns the instance as filled so far.
            default:
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Builds a fresh instance and lets the runtime merge the whole byte array into it. Malformed
     * input is reported as InvalidProtocolBufferNanoException, not as a plain IOException.
     */
    public static AntiDeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AntiDeviceInfo(), data);
    }

    /**
     * Parses from an open stream into a fresh instance. Reading stops at the end of input or at an
     * end-group tag, and the result is returned without checking that all bytes were consumed.
     */
    public static AntiDeviceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new AntiDeviceInfo()).mergeFrom(input);
    }
}
