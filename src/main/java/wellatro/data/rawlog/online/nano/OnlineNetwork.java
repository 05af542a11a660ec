/*
 * Carries a network type and four carrier strings as a protobuf-nano message with string fields
 * numbered 1 to 5. Each field starts as an empty string. writeTo and computeSerializedSize apply
 * the same null-or-empty test, so the computed size matches the bytes written and empty fields
 * take no space. mergeFrom reads tags until the input ends and overwrites a field whenever its tag
 * appears again. Both parseFrom methods merge into a fresh instance.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnlineNetwork extends
        MessageNano {

    private static volatile OnlineNetwork[] _emptyArray;

    /**
     * Double-checked lazy creation: the unlocked null test avoids the library-wide lock once the
     * array exists, and the second test under the lock keeps two threads from both creating one.
     * The array has no elements, so one shared instance serves every caller.
     */
    public static OnlineNetwork[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OnlineNetwork[0];
                }
            }
        }
        return _emptyArray;
    }

    // 网络类型
    public String netName;
    //运营商信息
    public String carrierName;
    public String carrierCountryCode;
    public String carrierMobileNetworkCode;
    public String carrierMobileCountryCode;
    
    public OnlineNetwork() {
        clear();
    }

    /**
     * Restores all defaults and returns this so calls can be chained. A cachedSize of -1 marks any
     * earlier computed size as stale, so the library recomputes it.
     */
    public OnlineNetwork clear() {
        netName = "";
        carrierName = "";
        carrierCountryCode = "";
        carrierMobileNetworkCode = "";
        carrierMobileCountryCode = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // A null field also skips the write without throwing, because "".equals(null) is false and
        // that test runs before the null test.
        if (!"".equals(this.netName) && this.netName != null) {
            output.writeString(1, this.netName);
        }
        if (!"".equals(this.carrierName) && this.carrierName != null) {
            output.writeString(2, this.carrierName);
        }
        if (!"".equals(this.carrierCountryCode) && this.carrierCountryCode != null) {
            output.writeString(3, this.carrierCountryCode);
        }
        if (!"".equals(this.carrierMobileNetworkCode) && this.carrierMobileNetworkCode != null) {
            output.writeString(4, this.carrierMobileNetworkCode);
        }
        if (!"".equals(this.carrierMobileCountryCode) && this.carrierMobileCountryCode != null) {
            output.writeString(5, this.carrierMobileCountryCode);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!"".equals(this.netName) && this.netName != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.netName);
        }
        if (!"".equals(this.carrierName) && this.carrierName != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.carrierName);
        }
        if (!"".equals(this.carrierCountryCode) && this.carrierCountryCode != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.carrierCountryCode);
        }
        if (!"".equals(this.carrierMobileNetworkCode) && this.carrierMobileNetworkCode != null) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.carrierMobileNetworkCode);
        }
        if (!"".equals(this.carrierMobileCountryCode) && this.carrierMobileCountryCode != null) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.carrierMobileCountryCode);
        }

        return size;
    }

    @Override
    public OnlineNetwork mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Java matches case labels regardless of their order, so this branch only takes
                // tags not listed below. It skips the unknown field, and if the library reports
                // false, it stops and returns what was read so far.
                default: {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is (1 << 3) | 2, which is field 1 with the length-delimited wire type 2.
                // Fields 2 to 5 follow the same rule as 18, 26, 34 and 42.
                case 10: {
                    this.netName = input.readString();
                    break;
                }
                case 18: {
                    this.carrierName = input.readString();
                    break;
                }
                case 26: {
                    this.carrierCountryCode = input.readString();
                    break;
                }
                case 34: {
                    this.carrierMobileNetworkCode = input.readString();
                    break;
                }
                case 42: {
                    this.carrierMobileCountryCode = input.readString();
                    break;
                }
            }
        }
    }

    public static OnlineNetwork parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OnlineNetwork(), data);
    }

    public static OnlineNetwork parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new OnlineNetwork().mergeFrom(input);
    }
}
