package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

public interface EsPayloadReader {

  /**
   * Consumes the payload of the current packet.
   *
   * @param data The data to consume.
   * @throws ParserException If the data could not be parsed.
   */
  void consume(ParsableBytes data) throws ParserException;

  void seek();

  /**
   * @param extractorOutput The output receiving parsed data from the stream.
   * @param idGenerator Generates track IDs for this reader.
   */
  void createTrack(StreamOutput extractorOutput, TsPayloadReader.d idGenerator);

  void packetFinished();

  /**
   * Invoked when a packet starts.
   *
   * @param pesTimeUs Timestamp associated with packet start.
   * @param flags Flags to modify how the data in subsequent packets is interpreted.
   */
  void packetStarted(long pesTimeUs, int flags);
}
