/*
 * Holds a device report with one CPU architecture string, three boolean checks and five identifier
 * strings, and converts it to and from the protobuf nano wire format. A message starts with every
 * field at its default, is filled in through the public fields, then sized by
 * computeSerializedSize and written by writeTo. Those two methods apply the same skip conditions,
 * so the computed size matches the bytes written. Reading goes through parseFrom, which starts
 * from a fresh cleared instance and lets mergeFrom overwrite fields as their tags arrive.
 */
package com.wellatro.news.report.protoc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AntiSpam extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray, created lazily; volatile so other threads
     * see the array once the locked block has assigned it.
     */
    private static volatile AntiSpam[] _emptyArray;
    public String androidId;
    public String cpuArchitecture;
    public String did;
    public String imei;
    public boolean isEmulator;
    public boolean isExistXposed;
    public boolean isRoot;
    public String macId;
    public String pkgName;

    public static AntiSpam[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null check inside the lock stops two racing threads from each
                // creating an array, so every caller gets the same instance after the first.
                if (_emptyArray == null) {
                    _emptyArray = new AntiSpam[0];
                }
            }
        }
        return _emptyArray;
    }

    public AntiSpam() {
        // Delegates to clear so a new message starts with empty strings, false flags and no cached
        // size.
        clear();
    }

    public AntiSpam clear() {
        this.cpuArchitecture = "";
        this.isRoot = false;
        this.isEmulator = false;
        this.isExistXposed = false;
        this.imei = "";
        this.androidId = "";
        this.macId = "";
        this.did = "";
        this.pkgName = "";
        // -1 marks the cached size as unknown, so the next size request recomputes it instead of
        // reusing an earlier value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null and empty strings and false booleans are omitted, so a cleared message contributes
        // no bytes from these fields and a reader sees their defaults.
        if (this.cpuArchitecture != null && !(this.cpuArchitecture.equals(""))) {
            output.writeString(1, this.cpuArchitecture);
        }
        if (this.isRoot) {
            output.writeBool(2, this.isRoot);
        }
        if (this.isEmulator) {
            output.writeBool(3, this.isEmulator);
        }
        if (this.isExistXposed) {
            output.writeBool(4, this.isExistXposed);
        }
        if (this.imei != null && !(this.imei.equals(""))) {
            output.writeString(5, this.imei);
        }
        if (this.androidId != null && !(this.androidId.equals(""))) {
            output.writeString(6, this.androidId);
        }
        if (this.macId != null && !(this.macId.equals(""))) {
            output.writeString(7, this.macId);
        }
        if (this.did != null && !(this.did.equals(""))) {
            output.writeString(8, this.did);
        }
        if (this.pkgName != null && !(this.pkgName.equals(""))) {
            output.writeString(9, this.pkgName);
        }
        // Called after the declared fields so the base class adds its part of the output last.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Each addition below must use the same field number and skip test as writeTo, or the size
        // would disagree with the written bytes.
        int size = super.computeSerializedSize();
        if (this.cpuArchitecture != null && !(this.cpuArchitecture.equals(""))) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.cpuArchitecture);
        }
        if (this.isRoot) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isRoot);
        }
        if (this.isEmulator) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isEmulator);
        }
        if (this.isExistXposed) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.isExistXposed);
        }
        if (this.imei != null && !(this.imei.equals(""))) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.imei);
        }
        if (this.androidId != null && !(this.androidId.equals(""))) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.androidId);
        }
        if (this.macId != null && !(this.macId.equals(""))) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.macId);
        }
        if (this.did != null && !(this.did.equals(""))) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.did);
        }
        // The same skip test as in writeTo, written inverted: with no package name the size stops
        // here.
        if (this.pkgName == null || this.pkgName.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(9, this.pkgName);
    }

    @Override
    public AntiSpam mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag packs field number and wire type as number times 8 plus type, for example
            // field 1 string gives 1*8+2 = 10 and field 2 bool gives 2*8+0 = 16. A tag of 0 marks
            // the end of input.
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    case 10:
                        // A repeated field number replaces the earlier value, and fields absent
                        // from the input keep whatever the object already held.
                        this.cpuArchitecture = input.readString();
                        break;
                    case 16:
                        this.isRoot = input.readBool();
                        break;
                    case 24:
                        this.isEmulator = input.readBool();
                        break;
                    case 32:
                        this.isExistXposed = input.readBool();
                        break;
                    case 42:
                        this.imei = input.readString();
                        break;
                    case 50:
                        this.androidId = input.readString();
                        break;
                    case 58:
                        this.macId = input.readString();
                        break;
                    case 66:
                        this.did = input.readString();
                        break;
                    case 74:
                        this.pkgName = input.readString();
                        break;
                    default:
                        // Unrecognised fields are skipped; when parseUnknownField returns false,
                        // parsing ends and the partly filled message is returned.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            } else {
                return this;
            }
        }
    }

    public static AntiSpam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses the whole byte array; malformed data surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new AntiSpam(), data);
    }

    public static AntiSpam parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads from the current position until a zero tag or until an unknown field stops
        // parsing.
        return new AntiSpam().mergeFrom(input);
    }
}
