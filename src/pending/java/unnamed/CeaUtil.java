/*
 * Scans a buffer of SEI messages, picks out those whose header fields match a fixed set of values,
 * and copies their payload bytes as samples to every given track output. consumeSeiMessages reads
 * each message's type and size with readPayloadSize and always jumps to the message end
 * afterwards, so partial reads inside a message never shift the next one.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Log;

public final class CeaUtil
{
    public static void consumeSeiMessages(final long timeUs, final ParsableByteArray parsableByteArray, final TrackOutput[] outputs) {
        // Needs at least two bytes for a type and a size; a malformed message moves the position
        // to the limit, which ends the loop.
        while (parsableByteArray.bytesLeft() > 1) {
            final int payloadSize = readPayloadSize(parsableByteArray);
            final int payloadSize2 = readPayloadSize(parsableByteArray);
            int nextPosition = parsableByteArray.getPosition() + payloadSize2;
            if (payloadSize2 != -1 && payloadSize2 <= parsableByteArray.bytesLeft()) {
                // Only payload type 4 with at least 8 bytes is examined; any other message is
                // skipped whole through nextPosition.
                if (payloadSize == 4 && payloadSize2 >= 8) {
                    final int countryCode = parsableByteArray.readUnsignedByte();
                    final int providerCode = parsableByteArray.readUnsignedShort();
                    int userIdentifier;
                    // Provider 49 carries a 4-byte identifier that must also match; provider 47
                    // instead has one extra byte after the user data type, skipped below.
                    if (providerCode == 49) {
                        userIdentifier = parsableByteArray.readInt();
                    }
                    else {
                        userIdentifier = 0;
                    }
                    final int userDataType = parsableByteArray.readUnsignedByte();
                    if (providerCode == 47) {
                        parsableByteArray.skipBytes(1);
                    }
                    boolean isCcData = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataType == 3;
                    if (providerCode == 49) {
                        isCcData &= userIdentifier == 1195456820;
                    }
                    if (isCcData) {
                        outputCcData(timeUs, parsableByteArray, outputs);
                    }
                }
            }
            else {
                Log.i("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = parsableByteArray.limit();
            }
            parsableByteArray.setPosition(nextPosition);
        }
    }
    
    public static void outputCcData(final long timeUs, final ParsableByteArray parsableByteArray, final TrackOutput[] outputs) {
        final int flags = parsableByteArray.readUnsignedByte();
        // Only when bit 0x40 is set: one byte is skipped and the low five bits count 3-byte
        // entries, e.g. flags 0x45 gives 5 × 3 = 15 bytes.
        if ((flags & 0x40) != 0x0) {
            parsableByteArray.skipBytes(1);
            final int sampleLength = (flags & 0x1F) * 3;
            final int position = parsableByteArray.getPosition();
            for (int length = outputs.length, i = 0; i < length; ++i) {
                final TrackOutput trackOutput = outputs[i];
                // Rewinds before each output so every track receives the same bytes; metadata is
                // skipped when timeUs equals Long.MIN_VALUE + 1.
                parsableByteArray.setPosition(position);
                trackOutput.sampleData(parsableByteArray, sampleLength);
                if (timeUs != -9223372036854775807L) {
                    trackOutput.sampleMetadata(timeUs, 1, sampleLength, 0, null);
                }
            }
        }
    }
    
    // Sums bytes until one that is not 0xFF; -1 if the data runs out first.
    public static int readPayloadSize(final ParsableByteArray parsableByteArray) {
        // Example: bytes FF FF 05 give 255 + 255 + 5 = 515; the loop stops at the first byte below
        // 255.
        int total = 0;
        int sum;
        while (true) {
            if (parsableByteArray.bytesLeft() == 0) {
                return -1;
            }
            final int current = parsableByteArray.readUnsignedByte();
            sum = total + current;
            if (current != 255) {
                break;
            }
            total = sum;
        }
        return sum;
    }
}
