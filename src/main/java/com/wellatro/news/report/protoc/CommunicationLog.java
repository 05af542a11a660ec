/*
 * Protocol-buffer nano message describing one network request: its type, address, alias, HTTP
 * method and status codes, a set of timing values in milliseconds, and an optional nested
 * TracerouteResult with hop-by-hop data. writeTo emits fields in field-number order and skips any
 * field still at its default (false, 0, empty or null string, null message). computeSerializedSize
 * must add exactly the same fields under the same conditions, so the size the library precomputes
 * matches the bytes written. mergeFrom reads tag by tag until end of input: it overwrites scalars,
 * appends repeated strings and merges the nested message in place. Constructors and parseFrom call
 * clear before reading, so each parse starts from defaults.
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
 * 通信日志
 */
public final class CommunicationLog extends MessageNano {

    /**
     * Shared zero-length array, created on first use; volatile so a thread that reads it as
     * non-null also sees a fully built array.
     */
    private static volatile CommunicationLog[] _emptyArray;

    /**
     * Returns one cached empty CommunicationLog[] for callers that need an empty array.
     * Double-checked locking on the library-wide lazy-init lock makes concurrent first calls
     * create only one array.
     */
    public static CommunicationLog[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again inside the lock because another thread may have created the array
                // between the outer check and taking the lock.
                if (_emptyArray == null) {
                    _emptyArray = new CommunicationLog[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 请求类型
     */
    public interface ReqType {

        /**
         * API
         */
        int API = 0;

        /**
         * 图片
         */
        int IMAGE = 1;

        /**
         * 其他
         */
        int OTHER = 2;

    }

    /**
     * HTTP请求方式
     */
    public interface HttpMethod {

        /**
         * GET
         */
        int GET = 0;

        /**
         * POST
         */
        int POST = 1;

    }

    /**
     * Nested message stored as field 100 of CommunicationLog. It holds a target domain, its
     * resolved IP and the DNS time as text in fields 1 to 3, and one string per traceroute hop as
     * repeated field 4.
     */
    public static final class TracerouteResult extends
            MessageNano {

        private static volatile TracerouteResult[] _emptyArray;

        public static TracerouteResult[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TracerouteResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 域名
         */
        public String targetDomain;

        /**
         * 解析得出的ip
         */
        public String targetIp;

        /**
         * dns解析时间ms
         */
        public String dnsParseTime;

        /**
         * 每一跳信息
         */
        public String[] tracerouteResult;

        /**
         * Runs clear so the strings start as "" and the hop array as the shared empty array, never
         * null.
         */
        public TracerouteResult() {
            clear();
        }

        /**
         * Resets every field to its default and returns this for chaining. Setting cachedSize to
         * -1 marks the serialized size as unknown, so the next size request recomputes it.
         */
        public TracerouteResult clear() {
            targetDomain = "";
            targetIp = "";
            dnsParseTime = "";
            tracerouteResult = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // "".equals(null) is false, so a null string passes the outer test and is then stopped
            // by the inner null check. Both empty and null strings therefore produce no bytes.
            if (!"".equals(targetDomain)) {
                if (targetDomain != null) {
                    output.writeString(1, targetDomain);
                }
            }
            if (!"".equals(targetIp)) {
                if (targetIp != null) {
                    output.writeString(2, targetIp);
                }
            }
            if (!"".equals(dnsParseTime)) {
                if (dnsParseTime != null) {
                    output.writeString(3, dnsParseTime);
                }
            }
            // Writes each non-null hop as its own field-4 entry, in array order. Null elements are
            // skipped, so a later decode can yield fewer hops than this array holds.
            if (tracerouteResult != null && tracerouteResult.length > 0) {
                for (int i = 0; i < tracerouteResult.length; i++) {
                    String element = tracerouteResult[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Must stay in step with writeTo: any field written there has to be counted here under
            // the same condition, or a buffer sized from this value will not fit the output.
            int size = super.computeSerializedSize();
            if (!"".equals(targetDomain)) {
                if (targetDomain != null) {
                    // computeStringSize counts the tag, the length prefix and the UTF-8 bytes; for
                    // example "abc" in field 1 costs 1 + 1 + 3 = 5 bytes.
                    size += CodedOutputByteBufferNano.computeStringSize(1, targetDomain);
                }
            }
            if (!"".equals(targetIp)) {
                if (targetIp != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, targetIp);
                }
            }
            if (!"".equals(dnsParseTime)) {
                if (dnsParseTime != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, dnsParseTime);
                }
            }
            if (tracerouteResult != null && tracerouteResult.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < tracerouteResult.length; i++) {
                    String element = tracerouteResult[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Field 4's tag value 34 fits in a one-byte varint, so each written hop adds one
                // tag byte on top of its length-prefixed data. For hops "a" and "bc", dataSize is
                // 2 + 3 = 5, and adding 2 tag bytes gives 7.
                size += 1 * dataCount;
            }
            return size;
        }

        /**
         * Reads tags until readTag returns 0 at end of input. A tag is the field number shifted
         * left by three plus the wire type, so 10, 18 and 26 are fields 1 to 3 as length-delimited
         * strings, and 34 is field 4. A repeated scalar field keeps its last value.
         */
        @Override
        public TracerouteResult mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skips unrecognized fields; parsing stops early when parseUnknownField
                        // reports that the tag ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        targetDomain = input.readString();
                        break;
                    }
                    case 18: {
                        targetIp = input.readString();
                        break;
                    }
                    case 26: {
                        dnsParseTime = input.readString();
                        break;
                    }
                    case 34: {
                        // Counts the run of consecutive field-4 entries that starts at the current
                        // tag, so the array grows once per run rather than once per hop. New hops
                        // are appended after any hops already present.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = tracerouteResult == null ? 0 : tracerouteResult.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tracerouteResult, 0, newArray, 0, i);
                        }
                        // All slots but the last are filled by reading a string and then consuming
                        // the next tag, which the counted run guarantees is another 34. The last
                        // string is read without consuming a tag, so the outer loop reads the next
                        // one. Example: 2 existing hops plus a run of 3 give 5 slots; slots 2 and
                        // 3 are read in the loop and slot 4 after it.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        tracerouteResult = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses the whole byte array into a freshly cleared instance; malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static TracerouteResult parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TracerouteResult(), data);
        }

        /**
         * Reads into a fresh instance from the stream's current position until end of input or an
         * ending tag.
         */
        public static TracerouteResult parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TracerouteResult().mergeFrom(input);
        }
    }

    /**
     * 是否为错误日志
     */
    public boolean isErrorLog;

    /**
     * 请求类型
     */
    public int reqType;

    /**
     * API地址
     */
    public String url;

    /**
     * API别名
     */
    public String alias;

    /**
     * API请求的时间
     */
    public int latency;

    /**
     * 返回结果的长度
     */
    public int resLength;

    /**
     * HTTP请求方式
     */
    public int httpMethod;

    /**
     * API返回结果的简易标志
     */
    public int apiResCode;

    /**
     * HTTP的状态码
     */
    public int httpResCode;

    /**
     * GLBS ip
     */
    public String glbsIp;

    /**
     * 总耗时ms
     */
    public int totalTime;

    /**
     * dns解析时间ms
     */
    public int namelookupTime;

    /**
     * tcp连接时间 ms
     */
    public int connectTime;

    /**
     * 数据准备传输时间 ms
     */
    public int pretransferTime;

    /**
     * 传输回来数据需要的时间 ms
     */
    public int starttransferTime;

    /**
     * 重定向时间 ms
     */
    public int redirectTime;

    /**
     * app connection 时间
     * https请求时,tcp握手结束到开始传输的时间
     * http请求时,传输时间为0
     */
    public int appconnectTime;

    /**
     * 错误时的服务器跳转信息
     */
    public TracerouteResult traceroute;

    /**
     * Runs clear, so traceroute starts as null rather than an empty message and is left out of the
     * output until assigned.
     */
    public CommunicationLog() {
        clear();
    }

    /**
     * Resets every field to its default and returns this; cachedSize -1 forces the next size
     * request to recompute after fields change.
     */
    public CommunicationLog clear() {
        isErrorLog = false;
        reqType = 0;
        url = "";
        alias = "";
        latency = 0;
        resLength = 0;
        httpMethod = 0;
        apiResCode = 0;
        httpResCode = 0;
        glbsIp = "";
        totalTime = 0;
        namelookupTime = 0;
        connectTime = 0;
        pretransferTime = 0;
        starttransferTime = 0;
        redirectTime = 0;
        appconnectTime = 0;
        traceroute = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (isErrorLog != false) {
            output.writeBool(1, isErrorLog);
        }
        if (reqType != 0) {
            // Written as a plain int32. ReqType.API and HttpMethod.GET are 0, so they are never
            // written; a reader falls back to the same default.
            output.writeInt32(2, reqType);
        }
        if (!"".equals(url)) {
            if (url != null) {
                output.writeString(3, url);
            }
        }
        if (!"".equals(alias)) {
            if (alias != null) {
                output.writeString(4, alias);
            }
        }
        if (latency != 0) {
            output.writeInt32(5, latency);
        }
        // Field number 6 is not used between latency (5) and resLength (7); incoming field-6 data
        // goes through the unknown-field path in mergeFrom.
        if (resLength != 0) {
            output.writeInt32(7, resLength);
        }
        if (httpMethod != 0) {
            output.writeInt32(8, httpMethod);
        }
        if (apiResCode != 0) {
            output.writeInt32(10, apiResCode);
        }
        if (httpResCode != 0) {
            output.writeInt32(11, httpResCode);
        }
        if (!"".equals(glbsIp)) {
            if (glbsIp != null) {
                output.writeString(12, glbsIp);
            }
        }
        // Fields 30 and above have tags above 127 and so take two varint bytes (field 30 gives tag
        // 240); computeInt32Size accounts for this.
        if (totalTime != 0) {
            output.writeInt32(30, totalTime);
        }
        if (namelookupTime != 0) {
            output.writeInt32(31, namelookupTime);
        }
        if (connectTime != 0) {
            output.writeInt32(32, connectTime);
        }
        if (pretransferTime != 0) {
            output.writeInt32(33, pretransferTime);
        }
        if (starttransferTime != 0) {
            output.writeInt32(34, starttransferTime);
        }
        if (redirectTime != 0) {
            output.writeInt32(35, redirectTime);
        }
        if (appconnectTime != 0) {
            output.writeInt32(36, appconnectTime);
        }
        // Written length-delimited as field 100 whenever it is set, even if all its own fields are
        // defaults; in that case tag 802 is followed by a zero length.
        if (traceroute != null) {
            output.writeMessage(100, traceroute);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo field by field, starting from the base class's contribution.
        int size = super.computeSerializedSize();
        if (isErrorLog != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, isErrorLog);
        }
        if (reqType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, reqType);
        }
        if (!"".equals(url)) {
            if (url != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, url);
            }
        }
        if (!"".equals(alias)) {
            if (alias != null) {
                size += CodedOutputByteBufferNano.computeStringSize(4, alias);
            }
        }
        if (latency != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, latency);
        }
        if (resLength != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, resLength);
        }
        if (httpMethod != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, httpMethod);
        }
        if (apiResCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, apiResCode);
        }
        if (httpResCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, httpResCode);
        }
        if (!"".equals(glbsIp)) {
            if (glbsIp != null) {
                size += CodedOutputByteBufferNano.computeStringSize(12, glbsIp);
            }
        }
        if (totalTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(30, totalTime);
        }
        if (namelookupTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(31, namelookupTime);
        }
        if (connectTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(32, connectTime);
        }
        if (pretransferTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(33, pretransferTime);
        }
        if (starttransferTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(34, starttransferTime);
        }
        if (redirectTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(35, redirectTime);
        }
        if (appconnectTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(36, appconnectTime);
        }
        if (traceroute != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(100, traceroute);
        }
        return size;
    }

    @Override
    public CommunicationLog mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Tags 8 through 88 and 240 through 288 are varint or string fields numbered 1 to 36. Tag
        // 802 is field 100 length-delimited. Any other tag goes to the unknown-field path.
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
                    isErrorLog = input.readBool();
                    break;
                }
                case 16: {
                    // Only values listed in ReqType are accepted. Any other value is read and
                    // dropped, and reqType keeps its prior value; for example, 5 on a fresh
                    // message leaves it at 0.
                    int value = input.readInt32();
                    switch (value) {
                        case ReqType.API:
                        case ReqType.IMAGE:
                        case ReqType.OTHER:
                            reqType = value;
                            break;
                    }
                    break;
                }
                case 26: {
                    url = input.readString();
                    break;
                }
                case 34: {
                    alias = input.readString();
                    break;
                }
                case 40: {
                    latency = input.readInt32();
                    break;
                }
                case 56: {
                    resLength = input.readInt32();
                    break;
                }
                case 64: {
                    // Same filter as reqType: only GET (0) and POST (1) are stored, and other
                    // values are dropped.
                    int value = input.readInt32();
                    switch (value) {
                        case HttpMethod.GET:
                        case HttpMethod.POST:
                            httpMethod = value;
                            break;
                    }
                    break;
                }
                case 80: {
                    apiResCode = input.readInt32();
                    break;
                }
                case 88: {
                    httpResCode = input.readInt32();
                    break;
                }
                case 98: {
                    glbsIp = input.readString();
                    break;
                }
                // Tags 240 to 288 are fields 30 to 36, each shifted left by three with wire type
                // 0.
                case 240: {
                    totalTime = input.readInt32();
                    break;
                }
                case 248: {
                    namelookupTime = input.readInt32();
                    break;
                }
                case 256: {
                    connectTime = input.readInt32();
                    break;
                }
                case 264: {
                    pretransferTime = input.readInt32();
                    break;
                }
                case 272: {
                    starttransferTime = input.readInt32();
                    break;
                }
                case 280: {
                    redirectTime = input.readInt32();
                    break;
                }
                case 288: {
                    appconnectTime = input.readInt32();
                    break;
                }
                // Reuses an existing traceroute, so repeated field-100 entries merge into one
                // nested message: later strings overwrite earlier ones and hops are appended.
                case 802: {
                    if (traceroute == null) {
                        traceroute = new TracerouteResult();
                    }
                    input.readMessage(traceroute);
                    break;
                }
            }
        }
    }

    /**
     * Parses the whole byte array into a freshly cleared instance; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static CommunicationLog parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CommunicationLog(), data);
    }

    /**
     * Reads into a fresh instance from the stream's current position until end of input or an
     * ending tag.
     */
    public static CommunicationLog parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new CommunicationLog().mergeFrom(input);
    }
}
