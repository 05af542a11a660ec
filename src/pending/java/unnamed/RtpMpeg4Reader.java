/*
 * Turns RTP packets into samples on one track. Each packet's bytes go straight to the track
 * output. A packet with the marker bit closes a sample made of all bytes since the previous
 * marker, stamped with a time and a flag read from the sample's first packet. createTracks must
 * run before consume.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Log;
import com.google.common.primitives.Bytes;

public final class RtpMpeg4Reader implements RtpPayloadReader
{
  public final RtpPayloadFormat payloadFormat;
  public long firstTimestamp;
  public long timestampOffset;
  public int lastSequenceNumber;
  public TrackOutput trackOutput;
  public int bufferedSize;
  public int frameFlag;

  public RtpMpeg4Reader(RtpPayloadFormat payloadFormat)
  {
    this.payloadFormat = payloadFormat;
    // This value means no first timestamp is known yet; seek or the first marker packet supplies
    // one.
    this.firstTimestamp = -9223372036854775807L;
    this.lastSequenceNumber = -1;
  }

  @Override
  public void seek(long nextRtpTimestamp, long timestampOffset)
  {
    this.firstTimestamp = nextRtpTimestamp;
    this.timestampOffset = timestampOffset;
    this.bufferedSize = 0;
  }

  @Override
  public void consume(ParsableByteArray data, long timestamp, int sequenceNumber, boolean rtpMarker)
  {
    Assertions.checkStateNotNull(this.trackOutput);
    if(this.lastSequenceNumber != -1)
    {
      int expectedSequenceNumber = RtpSequence.unwrap(this.lastSequenceNumber);
      if(sequenceNumber != expectedSequenceNumber)
        Log.i("RtpMpeg4Reader", ByteUtil.formatInvariant("Received RTP packet with unexpected sequence number. Expected: %d; received: %d. Dropping packet.", expectedSequenceNumber, sequenceNumber));
    }
    // Holds the count of unread bytes, all of which go to the track and into bufferedSize.
    int readerIndex = data.bytesLeft();
    this.trackOutput.sampleData(data,readerIndex);
    // The flag is read only for a sample's first packet, while bufferedSize is still zero.
    if(this.bufferedSize == 0)
      this.frameFlag = readVopFlag(data);
    this.bufferedSize += readerIndex;
    if(rtpMarker)
    {
      if(this.firstTimestamp == -9223372036854775807L)
        this.firstTimestamp = timestamp;
      long l = TimeOffsetUtil.offsetTime(this.timestampOffset, timestamp, this.firstTimestamp, 90000);
      this.trackOutput.sampleMetadata(l,this.frameFlag, this.bufferedSize,0,null);
      this.bufferedSize = 0;
    }
    this.lastSequenceNumber = sequenceNumber;
  }

  @Override
  public void createTracks(ExtractorOutput output, int trackId)
  {
    this.trackOutput = ((TrackOutput)ByteUtil.castNonNull(output.track(trackId, 2)));
    this.trackOutput.format(this.payloadFormat.format);
  }

  @Override
  public void onReceivingFirstPacket(long timeOffset, int remainingGap)
  {

  }

  public static int readVopFlag(ParsableByteArray data)
  {
    byte[] fUint8Array = data.getData();
    // The search covers the whole backing array from index 0, whatever the read position; with no
    // match the flag stays 0.
    int index = Bytes.indexOf(fUint8Array,new byte[] { 0, 0, 1, -74 });
    int vopCodingType = 0;
    if(index != -1)
    {
      data.setPosition(index + 4);
      // readUnsignedByte gives 0 to 255, so shifting by 6 keeps the top two bits, e.g. 0x3F gives
      // 0 and a flag of 1, while 0x40 gives 1 and a flag of 0.
      vopCodingType = (data.readUnsignedByte() >> 6 == 0 ? 1 : 0);
    }
    return vopCodingType;
  }
}
