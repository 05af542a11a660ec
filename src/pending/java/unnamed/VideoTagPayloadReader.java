package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.flv.TagPayloadReader;

/**
 * Accepts only AVC video tags and rewrites length-prefixed NAL units into start-code-prefixed
 * samples for the track output.
 */
public final class VideoTagPayloadReader extends TagPayloadReader {

  // Video codec.
  private static final int VIDEO_CODEC_AVC = 7;

  // Frame types.
  private static final int VIDEO_FRAME_KEYFRAME = 1;
  private static final int VIDEO_FRAME_VIDEO_INFO = 5;

  // Packet types.
  private static final int AVC_PACKET_TYPE_SEQUENCE_HEADER = 0;
  private static final int AVC_PACKET_TYPE_AVC_NALU = 1;

  // Temporary arrays.
  public final ParsableByteArray nalStartCode;
  public final ParsableByteArray nalLengthBuffer;

  // State variables.
  public int nalLengthSize;
  public boolean hasOutputFormat;
  public boolean hasOutputKeyframe;
  public int frameType;

  public VideoTagPayloadReader(TrackOutput output) {
    super(output);
    nalStartCode = new ParsableByteArray(xm0.a);
    // Holds one NAL length as a 4-byte value; shorter lengths are right-aligned into it.
    nalLengthBuffer = new ParsableByteArray(4);
  }

  @Override
  public boolean b(ParsableByteArray header) throws UnsupportedFormatException {
    int firstByte = header.F();
    // The high nibble is the frame type and the low nibble is the codec. For example, 0x17 gives
    // frame type 1 and codec 7.
    int frameType = (firstByte >> 4) & 0x0F;
    int videoCodec = firstByte & 0x0F;
    if (videoCodec == VIDEO_CODEC_AVC) {
      // Stored for c(), which uses it to mark the written sample as a keyframe or not.
      this.frameType = frameType;
      // The sample is an AVCVIDEODATA.
      return frameType != VIDEO_FRAME_VIDEO_INFO;
    } else {
      // Any codec other than 7 ends parsing with an exception rather than being skipped.
      throw new UnsupportedFormatException("Video format not supported: " + videoCodec);
    }
  }

  @Override
  public boolean c(ParsableByteArray data, long timeUs) throws ParserException {
    int packetType = data.F();
    // Both the packet type and this offset precede the payload, so they are read before either
    // branch consumes data.
    long timeOffsetUs = (data.p() * 1000L) + timeUs;
    boolean processed;
    // Only the first sequence header is used; later ones fall through to the last branch and are
    // ignored.
    if (packetType == AVC_PACKET_TYPE_SEQUENCE_HEADER && !hasOutputFormat) {
      // This is the AVC decoder configuration record
      ParsableByteArray videoSequence = new ParsableByteArray(new byte[data.a()]);
      // Copies the rest of the tag into its own buffer, so the config parser starts at offset
      // zero.
      data.j(videoSequence.e(), 0, data.a());
      ao0 configRecord = ao0.b(videoSequence);
      // Must be set before any NALU packet is handled, which the hasOutputFormat check on the NALU
      // branch ensures.
      nalLengthSize = configRecord.b;
      Format2 format =
          new Format2.FormatBuilder()
              .g0("video/avc")
              .K(configRecord.f)
              .n0(configRecord.c)
              .S(configRecord.d)
              .c0(configRecord.e)
              .V(configRecord.a)
              .G();
      a.d(format);
      hasOutputFormat = true;
      processed = false;
    } else if (packetType == AVC_PACKET_TYPE_AVC_NALU && hasOutputFormat) {
      // This is a NALU
      int bytesWritten = 0;
      // True if the current frame is a keyframe.
      boolean isKeyframe = frameType == VIDEO_FRAME_KEYFRAME;
      // Samples are written only once a keyframe has been output.
      boolean writeVideoSamples = hasOutputKeyframe || isKeyframe;
      if (!writeVideoSamples) {
        // Skip frames until the first keyframe.
        return false;
      }
      // Zero the top three bytes of the array that we'll use to parse NAL unit lengths, in case
      // they're only 1 or 2 bytes long.
      byte[] nalLengthData = nalLengthBuffer.e();
      nalLengthData[0] = 0;
      nalLengthData[1] = 0;
      nalLengthData[2] = 0;
      // For 2-byte lengths this is 2, so the length lands in bytes 2 and 3 and bytes 0 and 1 stay
      // zero.
      int nalUnitLengthFieldLengthDiff = 4 - this.nalLengthSize;
      // NAL units are length delimited, but the decoder requires start code delimited units.
      // Loop until we've written the sample to the track output, replacing length delimiters with
      // start codes as we encounter them.
      while (data.a() > 0) {
        // Read the NAL length so that we know where we find the next one.
        data.j(nalLengthBuffer.e(), nalUnitLengthFieldLengthDiff, nalLengthSize);
        nalLengthBuffer.S(0);
        int nalUnitLength = nalLengthBuffer.J();
        // Write a start code for the current NAL unit.
        nalStartCode.S(0);
        // Each 4-byte start code takes the place of the length field, so the sample grows by 4 -
        // nalLengthSize bytes per NAL unit.
        a.c(nalStartCode, 4);
        bytesWritten += 4;
        // Write the NAL unit itself.
        a.c(data, nalUnitLength);
        bytesWritten += nalUnitLength;
      }
      // bytesWritten counts the start codes plus the NAL bodies. The flag is 1 only for keyframes.
      a.e(timeOffsetUs, isKeyframe ? 1 : 0, bytesWritten, 0, null);
      // Once the first sample has been written, later non-keyframes are accepted too.
      hasOutputKeyframe = true;
      processed = true;
    } else {
      processed = false;
    }
    return processed;
  }
}
