/*
 * Carries video playback details as a protobuf-nano message: three enum-like ints, a length and
 * two strings, numbered 1 to 6. Both writeTo and computeSerializedSize leave out zero ints and
 * null or empty strings, and the two must agree. On parsing, mergeFrom accepts an enum-like value
 * only when it falls in a fixed set. A value outside that set is read and dropped, leaving the
 * field unchanged.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnlineVideoInfo extends
        MessageNano {

    private static volatile OnlineVideoInfo[] _emptyArray;

    /**
     * Double-checked lazy creation of one shared zero-length array under the library-wide lock.
     */
    public static OnlineVideoInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OnlineVideoInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int playMethod; //播放方式（枚举）
    public int playType; //播放类型（枚举）
    public String videoType; //视频类型
    public int videoLength; //视频时长
    public String videoAlbumCategory; //专辑分类
    public int playMode; //播放模式（枚举）

    public OnlineVideoInfo() {
        clear();
    }

    /**
     * All ints return to 0 and all strings to empty, which are the values that writeTo omits.
     */
    public OnlineVideoInfo clear() {
        playMethod = 0;
        playType = 0;
        videoType = "";
        videoLength = 0;
        videoAlbumCategory = "";
        playMode = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.playMethod != 0) {
            output.writeInt32(1, this.playMethod);
        }
        if (this.playType != 0) {
            output.writeInt32(2, this.playType);
        }
        if (!"".equals(this.videoType) && this.videoType != null) {
            output.writeString(3, this.videoType);
        }
        if (this.videoLength != 0) {
            // videoLength is written as an unsigned varint, paired with computeUInt32Size in
            // computeSerializedSize so the two agree.
            output.writeUInt32(4, this.videoLength);
        }
        if (!"".equals(this.videoAlbumCategory) && this.videoAlbumCategory != null) {
            output.writeString(5, this.videoAlbumCategory);
        }
        if (this.playMode != 0) {
            output.writeInt32(6, this.playMode);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each condition here must match the one in writeTo. Otherwise the cached size and the
        // written bytes differ.
        if (this.playMethod != 0) {
            size
                    += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.playMethod);
        }
        if (this.playType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.playType);
        }
        if (!"".equals(this.videoType) && this.videoType != null) {
            size
                    += CodedOutputByteBufferNano
                    .computeStringSize(3, this.videoType);
        }
        if (this.videoLength != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.videoLength);
        }
        if (!"".equals(this.videoAlbumCategory) && this.videoAlbumCategory != null) {
            size
                    += CodedOutputByteBufferNano
                    .computeStringSize(5, this.videoAlbumCategory);
        }
        if (this.playMode != 0) {
            size
                    += CodedOutputByteBufferNano
                    .computeInt32Size(6, this.playMode);
        }

        return size;
    }

    @Override
    public OnlineVideoInfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Unknown tags are skipped through the library, and a false result ends parsing
                // with the fields read so far.
                default: {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint. Only values 0 to 4 are stored, and any other value
                // is consumed and ignored. For example, reading 7 leaves playMethod at its earlier
                // value, which is 0 after clear.
                case 8: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            this.playMethod = value;
                            break;
                        }
                    }
                    break;
                }
                // playType accepts 0 to 6. Other values are read and discarded, and the previous
                // value is kept.
                case 16: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6: {
                            this.playType = value;
                            break;
                        }
                    }
                    break;
                }
                case 26: {
                    this.videoType = input.readString();
                    break;
                }
                // Tag 32 is field 4, read back as an unsigned varint to match how it is written.
                case 32: {
                    this.videoLength = input.readUInt32();
                    break;
                }
                case 42: {
                    this.videoAlbumCategory = input.readString();
                    break;
                }
                // Tag 48 is field 6. playMode keeps only 0 or 1, so a 2 on the wire is dropped.
                case 48: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1: {
                            this.playMode = value;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    public static OnlineVideoInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OnlineVideoInfo(), data);
    }

    public static OnlineVideoInfo parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new OnlineVideoInfo().mergeFrom(input);
    }
}
