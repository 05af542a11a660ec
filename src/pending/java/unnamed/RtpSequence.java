/*
 * Represents one RTP packet. parse reads the 12-byte fixed header, any CSRC identifiers and the
 * remaining bytes as payload from a PacketBuffer. Builder collects the field values, which the
 * constructor copies in. Sequence-number helpers step forward and back within 65536 values.
 * Equality and hashing use only payload type, sequence number, marker, timestamp and SSRC, so
 * packets that differ only in payload or CSRCs compare equal.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class RtpSequence {

    //    0               1               2               3
    //    0 1 2 3 4 5 6 7 0 1 2 3 4 5 6 7 0 1 2 3 4 5 6 7 0 1 2 3 4 5 6 7
    //   +-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
    // 0 |V=2|P|X| CC    |M| PT          | sequence number               |
    //   +-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
    // 1 | timestamp                                                     |
    //   +-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
    // 2 | synchronization source (SSRC) identifier (SSRC)                |
    //   +=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+
    // 3 | contributing source (CSRC) identifiers (CC x 32 bits)          |
    // . +=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+
    // . | special header extensions (X=1)                                |
    // . +=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+
    // . | media payload(P=1) (padding bits)                              |
    // +-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+

    public static final byte[] EMPTY_BYTES = new byte[0];

    public final byte version;
    public final boolean padding;
    public final boolean extension;
    public final byte csrcCount;
    public final boolean marker;
    public final byte payloadType;
    public final int sequenceNumber;
    /**
     * A long holds the unsigned 32-bit timestamp, so values above 2^31 stay positive.
     */
    public final long timestamp;
    /**
     * Stored as a signed int, so SSRCs above 2^31-1 appear negative here.
     */
    public final int ssrc;
    /**
     * Raw CSRC bytes, four per identifier, in the order they were read.
     */
    public final byte[] csrcs;
    /**
     * Everything after the CSRC list. parse does not strip header-extension or padding bytes, so
     * any present are part of this array.
     */
    public final byte[] payload;

    /**
     * Version is fixed at 2 and extension at false whatever the builder holds. csrcCount is
     * derived as csrcs.length / 4, so 8 CSRC bytes give 2.
     */
    public RtpSequence(final Builder builder) {
        this.version = 2;
        this.padding = Builder.getPadding(builder);
        this.extension = false;
        this.marker = Builder.getMarker(builder);
        this.payloadType = Builder.getPayloadType(builder);
        this.sequenceNumber = Builder.getSequenceNumber(builder);
        this.timestamp = Builder.getTimestamp(builder);
        this.ssrc = Builder.getSsrc(builder);
        this.csrcs = Builder.getCsrcs(builder);
        this.csrcCount = (byte) (csrcs.length / 4);
        this.payload = Builder.getPayload(builder);
    }

    public static byte[] emptyBytes() {
        return EMPTY_BYTES;
    }

    public static int nextSequenceNumber(final int baseSequenceNumber) {
        // Sequence numbers live in a 16-bit space of 65536 values, so 65535 plus one is reduced
        // modulo 65536 to 0.
        return ByteUtil.modulo(baseSequenceNumber + 1, 65536);
    }

    public static int previousSequenceNumber(final int baseSequenceNumber) {
        // From base 0 the -1 goes to ByteUtil.modulo, which maps it back into the 65536-value
        // range.
        return ByteUtil.modulo(baseSequenceNumber - 1, 65536);
    }

    /**
     * Returns null when fewer than 12 bytes remain, before reading anything. On a version other
     * than 2 it returns null after one byte has already been consumed from the buffer.
     */
    @Nullable
    public static RtpSequence parse(PacketBuffer byteArray) {
        // the fixed header is 12 bytes long
        if (byteArray.bytesLeft() < 12) {
            return null;
        }

        int byte0 = byteArray.readUnsignedByte();
        // In byte 0, the version sits in the top two bits, padding in bit 5 and CC in the low four
        // bits. For example, 0x81 gives version 2, no padding and one CSRC.
        final boolean padding = ((byte0 >> 5) & 1) == 1;
        final int csrcCount = (byte) (byte0 & 0xF);
        // byte0 is unsigned 0 to 255, so the shift leaves 0 to 3, and only 2 passes.
        if ((byte) (byte0 >> 6) != 2) {
            return null;
        }
        int byte1 = byteArray.readUnsignedByte();
        // In byte 1, the marker is the top bit and the payload type the low seven bits. For
        // example, 0xE0 gives marker true and type 96.
        final boolean marker = ((byte1 >> 7) & 1) == 1;
        final int payloadTypeInt = byte1 & 0x7F;

        // The remaining fixed fields are read in header order: a 16-bit sequence number, a 32-bit
        // timestamp, then a 32-bit SSRC.
        final int sequenceNumber = byteArray.readUnsignedShort();
        final long timestamp = byteArray.readUnsignedInt();
        final int ssrc = byteArray.readInt();
        byte[] csrcs;

        if (csrcCount > 0) {
            // Each identifier is copied as four raw bytes at offset i*4, so a CC of 2 fills bytes
            // 0 to 7.
            csrcs = new byte[csrcCount * 4];
            for (int i = 0; i < csrcCount; ++i) {
                byteArray.readBytes(csrcs, i * 4, 4);
            }
        } else {
            // Packets without CSRCs all share this one empty array instead of allocating a new
            // one.
            csrcs = EMPTY_BYTES;
        }

        // Whatever is left after the header and CSRCs becomes the payload, leaving the buffer
        // fully read.
        byte[] payload = new byte[byteArray.bytesLeft()];
        byteArray.readBytes(payload, 0, byteArray.bytesLeft());

        // Parsed values go through the Builder, so parsed and hand-built packets take the same
        // construction path and the same sequence-number check.
        return new RtpSequence.Builder()
                .setPadding(padding)
                .setMarker(marker)
                .setPayloadType((byte) payloadTypeInt)
                .setSequenceNumber(sequenceNumber)
                .setTimestamp(timestamp)
                .setSsrc(ssrc)
                .setCsrcs(csrcs)
                .setPayload(payload).build();
    }

    /**
     * Compares only header identity fields and needs an exact class match. Padding, CSRCs and
     * payload are ignored.
     */
    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        }

        if (null == other || getClass() != other.getClass()) {
            return false;
        }

        final RtpSequence that = (RtpSequence) other;
        return this.payloadType == that.payloadType
                && this.sequenceNumber == that.sequenceNumber
                && this.marker == that.marker
                && this.timestamp == that.timestamp
                && this.ssrc == that.ssrc;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 17;
        // Mixes the same five fields as equals, so equal packets hash alike.
        result = prime * result + payloadType;
        result = prime * result + sequenceNumber;
        result = prime * result + (marker ? 1 : 0);
        // The long timestamp is folded into an int by XOR-ing its upper and lower 32 bits.
        result = prime * result + (int) (timestamp ^ (timestamp >>> 32));
        result = prime * result + ssrc;
        return result;
    }

    @Override
    public String toString() {
        // The SSRC prints in hex, so a negative SSRC shows as its two's-complement form; for
        // example, -1 prints ffffffff.
        return CommonUtil.format("RtpPacket(payloadType=%d, seq=%d, timestamp=%d, ssrc=%x, marker=%b)",
                payloadType, sequenceNumber, timestamp, ssrc, marker);
    }

    /**
     * Fields start at zero or false, and both arrays start at the shared empty array. Calling
     * build with no setters therefore gives a packet with sequence 0, no CSRCs and an empty
     * payload.
     */
    public static final class Builder {

        public boolean padding;
        public boolean marker;
        public byte payloadType;
        public int sequenceNumber;
        public long timestamp;
        public int ssrc;
        public byte[] csrcs = emptyBytes();
        public byte[] payload = emptyBytes();

        /**
         * These static getters are how the RtpSequence constructor reads the builder's fields.
         */
        public static boolean getPadding(Builder builder) {
            return builder.padding;
        }

        public static boolean getMarker(Builder builder) {
            return builder.marker;
        }

        public static byte getPayloadType(Builder builder) {
            return builder.payloadType;
        }

        public static int getSequenceNumber(Builder builder) {
            return builder.sequenceNumber;
        }

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static int getSsrc(Builder builder) {
            return builder.ssrc;
        }

        public static byte[] getCsrcs(Builder builder) {
            return builder.csrcs;
        }

        public static byte[] getPayload(Builder builder) {
            return builder.payload;
        }

        public RtpSequence build() {
            return new RtpSequence(this);
        }

        @CanIgnoreReturnValue
        public Builder setCsrcs(byte[] csrcs) {
            // Null is rejected. The array is kept by reference, so later writes to it show up in
            // the built packet.
            Checks.checkNotNull(csrcs);
            this.csrcs = csrcs;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setMarker(boolean marker) {
            this.marker = marker;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setPayload(byte[] payload) {
            // Null is rejected, and like csrcs the array is kept by reference rather than copied.
            Checks.checkNotNull(payload);
            this.payload = payload;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setPayloadType(byte payloadType) {
            this.payloadType = payloadType;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setSequenceNumber(int sequenceNumber) {
            // Numbers outside 0 to 65535 fail the check, so the stored value always fits in 16
            // bits.
            Checks.checkArgument(sequenceNumber >= 0 && sequenceNumber <= 0xFFFF);
            this.sequenceNumber = sequenceNumber & 0xFFFF;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setSsrc(int ssrc) {
            this.ssrc = ssrc;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setTimestamp(long timestamp) {
            // Any long is accepted here, with no check that it fits in 32 bits.
            this.timestamp = timestamp;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setPadding(boolean padding) {
            this.padding = padding;
            return this;
        }
    }
}
