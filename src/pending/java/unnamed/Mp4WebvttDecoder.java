/*
 * Reads a sample as a run of boxes, each an int size followed by an int type. Each vttc box
 * becomes one Cue, built from its nested sttg settings box and payl text box. The single buffer
 * field is reset over the input bytes on every call, and the cues are returned in sample order.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decodes WebVTT cues stored in MP4 boxes. Top level vttc boxes are parsed, other boxes are
 * skipped.
 */
public final class Mp4WebvttDecoder extends TextSubtitleDecoder {

  public final ParsableByteArray buffer;

  public Mp4WebvttDecoder() {
    super("Mp4WebvttDecoder");
    buffer = new ParsableByteArray();
  }

  @Override
  public SubtitleOutput2 decodeSubtitle(byte[] bytes, int length, boolean reset)
      throws SubtitleDecoderException {
    buffer.reset(bytes, length);
    List<Cue> resultingCueList = new ArrayList<>();
    while (buffer.bytesLeft() > 0) {
      // Fewer than 8 remaining bytes cannot hold a box header, so the sample is rejected rather
      // than read past its end.
      if (buffer.bytesLeft() < SIZE_BYTES + TYPE_BYTES) {
        throw new SubtitleDecoderException("Incomplete Mp4Webvtt Top Level box header found.");
      }
      // boxSize includes its own 8-byte header, so a 20-byte box has a 12-byte payload to parse or
      // skip.
      int boxSize = buffer.readInt();
      int boxType = buffer.readInt();
      if (boxType == BOX_TYPE_VTTC) {
        resultingCueList.add(parseVttCue(buffer, boxSize - BOX_HEADER_SIZE));
      } else {
        // Peers of the VTTCueBox are ignored.
        buffer.skipBytes(boxSize - BOX_HEADER_SIZE);
      }
    }
    return new ImmutableCueProvider(resultingCueList);
  }

  /** Parses a {@link Cue} from the payload of a vttc box. */
  public static Cue parseVttCue(ParsableByteArray sampleData, int size)
      throws SubtitleDecoderException {
    Cue.Builder cueBuilder = null;
    CharSequence text = null;
    // Counts down over the vttc payload, with each child box using up its header and its payload.
    // For example, size 30 with one child of size 14 leaves 30 - 8 - 6 = 16.
    int remainingCueBoxBytes = size;
    while (remainingCueBoxBytes > 0) {
      if (remainingCueBoxBytes < BOX_HEADER_SIZE) {
        throw new SubtitleDecoderException("Incomplete vtt cue box header found.");
      }
      int boxSize = sampleData.readInt();
      int boxType = sampleData.readInt();
      remainingCueBoxBytes -= BOX_HEADER_SIZE;
      int payloadLength = boxSize - BOX_HEADER_SIZE;
      // The payload is turned into a string before skipBytes moves the position past it.
      String boxPayload = ByteUtil.bytesToString(sampleData.getData(), sampleData.getPosition(), payloadLength);
      sampleData.skipBytes(payloadLength);
      remainingCueBoxBytes -= payloadLength;
      if (boxType == TYPE_sttg) {
        cueBuilder = VttCueParser.parseCueSettings(boxPayload);
      } else if (boxType == TYPE_payl) {
        // Trim surrounding whitespace.
        text = VttCueParser.parseCueText(null, boxPayload.trim(), Collections.emptyList());
      }
      // Other boxes inside the VTTCueBox are ignored.
    }
    // A cue with no payl box gets empty text rather than null.
    if (text == null) {
      text = "";
    }
    // Without an sttg box, the cue is built by createCue from the text alone.
    return cueBuilder != null ? cueBuilder.setText(text).build() : VttCueParser.createCue(text);
  }

  // Box sizes.
  private static final int SIZE_BYTES = 4;
  private static final int TYPE_BYTES = 4;
  private static final int BOX_HEADER_SIZE = SIZE_BYTES + TYPE_BYTES;

  // Box types.
  private static final int TYPE_payl = 0x7061796c;
  private static final int TYPE_sttg = 0x73747467;
  private static final int BOX_TYPE_VTTC = 0x76747463;
}
