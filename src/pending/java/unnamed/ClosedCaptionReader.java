package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import java.util.List;

/** Reads closed caption user data and writes it to the caption track outputs. */
public final class ClosedCaptionReader {

  public final TrackOutput[] outputs;
  public final List<tu> formats;

  /**
   * One output slot per format. The slots stay null until createTracks fills them.
   */
  public ClosedCaptionReader(List<tu> formats) {
    this.formats = formats;
    outputs = new TrackOutput[formats.size()];
  }

  /** Consumes a user data payload and outputs its caption data when the header matches. */
  public void consume(long pesTimeUs, an0 payload) {
    if (payload.a() < 9) {
      // Too short to hold the header.
      return;
    }
    int startCode = payload.o();
    int identifier = payload.o();
    int typeCode = payload.F();
    // All three header fields must match, and any other user data is skipped with no output.
    if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
      a20.b(pesTimeUs, payload, outputs);
    }
  }

  /** Creates one caption track output per format. */
  public void createTracks(i20 extractorOutput, TsPayloadReader.d idGenerator) {
    // Slot i is built from formats.get(i). consume passes every slot along, so this must run
    // before any payload is consumed.
    for (int i = 0; i < outputs.length; i++) {
      idGenerator.a();
      // 3 is the text track type.
      TrackOutput output = extractorOutput.e(idGenerator.c(), 3);
      tu format = formats.get(i);
      String mimeType = format.U;
      em0.b(
          "application/cea-608".equals(mimeType)
              || "application/cea-708".equals(mimeType),
          "Invalid closed caption mime type provided: " + mimeType);
      output.d(
          new tu.b()
              .U(idGenerator.b())
              .g0(mimeType)
              .i0(format.M)
              .X(format.L)
              .H(format.m0)
              .V(format.W)
              .G());
      outputs[i] = output;
    }
  }
}
