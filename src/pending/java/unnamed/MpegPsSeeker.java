/*
 * Seeks in MPEG program streams by handing TimestampSeekerBase a PsTimestampSeeker together with
 * the stream's duration and length. For each probe position, the seeker peeks up to 20000 bytes
 * into a reused buffer and scans them for pack headers. It converts each pack's SCR through the
 * timestamp adjuster and reports whether the target time lies before, inside or after that window.
 * skipPackHeader moves past a pack header, any system header and the PES packets that follow, so
 * the scan resumes at the next pack. release empties the shared buffer.
 */
package unnamed;

import java.io.IOException;

public final class MpegPsSeeker extends TimestampSeekerBase {

    public MpegPsSeeker(TimestampAdjuster timestampAdjuster, long durationUs, long streamLength) {
        super(new UnseekableMap(), new PsTimestampSeeker(timestampAdjuster), durationUs, 0L, durationUs + 1, 0, streamLength, 188L, 1000);
    }

    public static int readStartCode(byte[] data, int offset) {
        // A start code is the prefix 00 00 01 followed by one id byte, so the value read here is
        // 0x000001xx, and shifting it right by 8 gives 1.
        return readBigEndianInt(data, offset);
    }

    public static int readBigEndianInt(byte[] data, int offset) {
        // Masking with 0xFF stops sign extension. For example, bytes 00 00 01 BA give 0x000001BA,
        // which is 442. There is no bounds check, so callers first ensure at least 4 bytes are
        // left.
        return (data[offset+3] & 0xFF)
                | ((data[offset] & 0xFF) << 24)
                | ((data[offset+1] & 0xFF) << 16)
                | ((data[offset+2] & 0xFF) << 8);
    }

    public static final class PsTimestampSeeker implements SeekMapFactory {

        /**
         * Despite its name, this holds the timestamp adjuster that converts raw SCR values into
         * times comparable with targetTimeUs.
         */
        public final TimestampAdjuster dataSource;
        /**
         * Reused across searches and refilled on each searchForTimestamp call, so results are only
         * valid until the next search.
         */
        public final ParsableByteArray buffer;

        public PsTimestampSeeker(TimestampAdjuster timestampAdjuster) {
            this.dataSource = timestampAdjuster;
            this.buffer = new ParsableByteArray();
        }

        /**
         * Expects the position just after a pack start code. On any truncation it jumps to the
         * limit, which ends the caller's scan loop instead of reading past the data.
         */
        public static void skipPackHeader(ParsableByteArray parsableByteArray) {
            int limit = parsableByteArray.limit();
            // Ten bytes cover the 9 bytes skipped next plus the byte holding the stuffing length.
            if (parsableByteArray.bytesLeft() < 10) {
                parsableByteArray.setPosition(limit);
                return ;
            }
            parsableByteArray.skipBytes(9);
            // Only the low 3 bits give the stuffing length. For example, a byte of 0xFA yields
            // 0xFA & 7 = 2 stuffing bytes to skip.
            int readInt = parsableByteArray.readUnsignedByte() & 7;
            if (parsableByteArray.bytesLeft() < readInt) {
                parsableByteArray.setPosition(limit);
                return ;
            }
            parsableByteArray.skipBytes(readInt);
            if (parsableByteArray.bytesLeft() < 4) {
                parsableByteArray.setPosition(limit);
                return ;
            }
            // 443 (0x1BB): system header start code
            if (readStartCode(parsableByteArray.getData(), parsableByteArray.getPosition()) == 443) {
                // For a system header, this skips its 4-byte start code and then its 2-byte length
                // field followed by that many bytes.
                parsableByteArray.skipBytes(4);
                readInt = parsableByteArray.readUnsignedShort();
                if (parsableByteArray.bytesLeft() < readInt) {
                    parsableByteArray.setPosition(limit);
                    return ;
                }
                parsableByteArray.skipBytes(readInt);
            }

            // Skip PES packets until the next pack header (442), the end code (441) or a non start code
            while (parsableByteArray.bytesLeft() >= 4) {
                readInt = readStartCode(parsableByteArray.getData(), parsableByteArray.getPosition());
                // The loop stops at the next pack (442), the end code (441), or any word without
                // the 00 00 01 prefix, leaving the position on that word.
                if (readInt == 442 || readInt == 441 || readInt >>> 8 != 1) {
                    break;
                }
                parsableByteArray.skipBytes(4);
                if (parsableByteArray.bytesLeft() < 2) {
                    parsableByteArray.setPosition(limit);
                    return ;
                }
                int packetLength = parsableByteArray.readUnsignedShort();
                // Clamped to the limit, so a length that runs past the buffer leaves the position
                // at the end rather than beyond it.
                parsableByteArray.setPosition(Math.min(parsableByteArray.limit(), parsableByteArray.getPosition() + packetLength));
            }
        }

        @Override
        public TimestampSeekerBase.SeekResult searchForTimestamp(ExtractorInputReader extractorInputReader, long targetTimeUs) throws IOException {
            long position = extractorInputReader.getPosition();
            // The window is capped at 20000 bytes or whatever remains after the current position,
            // whichever is smaller.
            int bytesToCheck = (int) Math.min(20000L, extractorInputReader.getLength() - position);
            this.buffer.reset(bytesToCheck);
            extractorInputReader.peekFully(this.buffer.getData(), 0, bytesToCheck);
            // Offsets in the buffer start at 0 for the peeked position, so results add
            // inputPosition back to turn them into stream positions.
            return findSeekResult(this.buffer, targetTimeUs, position);
        }

        @Override
        public void release() {
            // Resetting to an empty array drops the reference to the last peeked window.
            this.buffer.reset(ByteArrayUtil.EMPTY_BYTE_ARRAY);
        }

        public final TimestampSeekerBase.SeekResult findSeekResult(ParsableByteArray parsableByteArray, long targetTimeUs, long inputPosition) {
            int lastPacketEndPosition = -1;
            // -9223372036854775807L marks an unset timestamp
            long lastScrTimeUs = -9223372036854775807L;
            int lastScrPosition = -1;
            while (parsableByteArray.bytesLeft() >= 4) {
                // 442 (0x1BA): pack header start code
                if (readStartCode(parsableByteArray.getData(), parsableByteArray.getPosition()) != 442) {
                    // When no pack start code is found, this advances one byte to resynchronise
                    // instead of four, so a start code at any alignment is found.
                    parsableByteArray.skipBytes(1);
                    continue;
                }
                parsableByteArray.skipBytes(4);
                long scrValue = PsScrReader.readScrValueFromPack(parsableByteArray);
                // A pack whose SCR reads back as the unset marker is not used for timing but is
                // still skipped below.
                if (scrValue != -9223372036854775807L) {
                    long scrTimeUs = this.dataSource.adjustTsTimestamp(scrValue);
                    if (scrTimeUs > targetTimeUs) {
                        // If the first usable SCR is already past the target, the whole window is
                        // too late, and the result reports that time against the window start.
                        if (lastScrTimeUs == -9223372036854775807L) {
                            return TimestampSeekerBase.SeekResult.overestimatedResult(scrTimeUs, inputPosition);
                        }
                        // Otherwise the target lies between the previous pack and this one, so the
                        // seek lands on the previous pack's recorded offset.
                        return TimestampSeekerBase.SeekResult.targetFoundResult(inputPosition + lastScrPosition);
                    } else if (100000L + scrTimeUs > targetTimeUs) {
                        return TimestampSeekerBase.SeekResult.targetFoundResult(inputPosition + parsableByteArray.getPosition());
                    } else {
                        lastScrTimeUs = scrTimeUs;
                        // This is the buffer offset after this SCR was read, which the
                        // previous-pack branch above returns on a later overshoot.
                        lastScrPosition = parsableByteArray.getPosition();
                    }
                }
                skipPackHeader(parsableByteArray);
                // The end of the last fully skipped pack group becomes the resume point if every
                // SCR turns out to be early.
                lastPacketEndPosition = parsableByteArray.getPosition();
            }
            if (lastScrTimeUs != -9223372036854775807L) {
                // Every usable SCR was before the target, so the search should continue after the
                // last parsed pack group.
                return TimestampSeekerBase.SeekResult.underestimatedResult(lastScrTimeUs, inputPosition + lastPacketEndPosition);
            }
            // No usable SCR was found anywhere in the window.
            return TimestampSeekerBase.SeekResult.NO_TIMESTAMP_IN_RANGE_RESULT;
        }
    }
}
