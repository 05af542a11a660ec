/*
 * Serializes and parses one protocol-buffer message with the nano runtime. The message holds flat
 * string fields, a repeated unsigned-int list, a repeated string list, and two key/value lists.
 * Each key/value list is an array of small entry messages. Sizing (computeSerializedSize) and
 * writing (writeTo) walk the same fields with the same skip rules, because the runtime sizes
 * buffers and nested length prefixes from the computed size before writing. Reading goes through
 * mergeFrom, which loops over tags until the input ends, overwriting scalar strings and appending
 * to the arrays. Null or empty strings and empty arrays are never written, so they read back as
 * the defaults that clear sets.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class OnlineAlgoMeta extends MessageNano {

  /**
   * Map field transInfo entry.
   */
  public static final class TransInfoEntry extends MessageNano {
    /**
     * Key and value are both plain strings; clear makes them empty rather than null.
     */
    public String key;
    public String value;

    /**
     * Volatile so the unlocked first check in emptyArray sees a fully published array once another
     * thread has created it.
     */
    private static volatile TransInfoEntry[] _emptyArray;
    /**
     * Double-checked lazy creation under the runtime's shared lock; being zero-length, the single
     * instance can be handed to every caller without risk of shared contents.
     */
    public static TransInfoEntry[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TransInfoEntry[0];
          }
        }
      }
      return _emptyArray;
    }

    public TransInfoEntry() {
      clear();
    }

    /**
     * Resets key and value to empty and marks the cached size stale; the constructor relies on
     * this so a new entry never starts with null fields.
     */
    public TransInfoEntry clear() {
      key = "";
      value = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes key as field 1 and value as field 2, each length-delimited, then whatever the base
     * class adds.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A null or empty key is left out entirely, so after a round trip both come back as the
      // empty string.
      if (this.key != null && !this.key.equals("")) {
        output.writeString(1, this.key);
      }
      if (this.value != null && !this.value.equals("")) {
        output.writeString(2, this.value);
      }
      // For a plain MessageNano the base write adds nothing.
      super.writeTo(output);
    }

    /**
     * Mirrors writeTo so the outer message's length prefix for this entry equals the bytes
     * written; e.g. key "k" and value "vv" give (1+1+1) + (1+1+2) = 7.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.key != null && !this.key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      }
      if (this.value != null && !this.value.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
      }
      return size;
    }

    /**
     * Entries are normally read through the outer message's readMessage, which limits input to
     * this entry's bytes, so the tag-0 exit fires at the end of that entry rather than at the end
     * of the whole stream.
     */
    @Override
    public TransInfoEntry mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input or at the current pushed limit.
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); tag 18 is field 2 the same way. A
          // repeated key or value tag overwrites, so the last one read wins.
          case 10:
            {
              this.key = input.readString();
              break;
            }
          case 18:
            {
              this.value = input.readString();
              break;
            }
          // Any other field is skipped and not stored, so it is lost if the entry is written back;
          // parseUnknownField returns false only on an end-group tag, which ends this message.
          default:
            {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
        }
      }
    }

    /**
     * Parses a standalone entry from a whole byte array; malformed or truncated bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static TransInfoEntry parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TransInfoEntry(), data);
    }

    /**
     * Reads from the stream's current position until tag 0, so the caller must bound the stream
     * with a limit if more data follows.
     */
    public static TransInfoEntry parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TransInfoEntry().mergeFrom(input);
    }
  }

  /**
   * Map field scores entry.
   */
  public static final class ScoresEntry extends MessageNano {
    public String key;
    public String value;

    private static volatile ScoresEntry[] _emptyArray;
    public static ScoresEntry[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ScoresEntry[0];
          }
        }
      }
      return _emptyArray;
    }

    public ScoresEntry() {
      clear();
    }

    public ScoresEntry clear() {
      key = "";
      value = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.key != null && !this.key.equals("")) {
        output.writeString(1, this.key);
      }
      if (this.value != null && !this.value.equals("")) {
        output.writeString(2, this.value);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.key != null && !this.key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      }
      if (this.value != null && !this.value.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
      }
      return size;
    }

    @Override
    public ScoresEntry mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            {
              this.key = input.readString();
              break;
            }
          case 18:
            {
              this.value = input.readString();
              break;
            }
          default:
            {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
        }
      }
    }

    public static ScoresEntry parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ScoresEntry(), data);
    }

    public static ScoresEntry parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ScoresEntry().mergeFrom(input);
    }
  }

  public String mashType;
  public String factor;
  public String env;
  public String point;
  public String vfactor;
  /**
   * Unsigned 32-bit values held in signed ints, so values above Integer.MAX_VALUE show up negative
   * in Java; mergeFrom replaces this array with a larger copy whenever it appends.
   */
  public int[] bucketId;
  public String[] bucketName;
  /**
   * Map-like lists kept as arrays of entries; slots may be null and are then skipped by both
   * sizing and writing.
   */
  public TransInfoEntry[] transInfo;
  public ScoresEntry[] scores;
  public String relevance;
  public String sourceId;
  public String pscore;
  public String reason;
  public String predictId;
  public String type;
  public String score;
  public String feaPscore;
  public String tag;
  public String demand;
  public String factors;
  public String ct;
  public String userType;
  public String feaModel2NewsDistance;
  public String dirtyScore;
  public String feaUsercfDocScore;
  public String feaUsercfGlobalClick;
  public String feaUsercfRelevanceScore;
  public String feaUsercfPrescore;
  public String feaUsercfGlobalCtr;
  public String feaUsercfRank;
  public String feaUsercfDwellClickRate;
  public String feaClicksetRelevanceScore;
  public String feaClicksetGlobalClick;
  public String feaClicksetScore;
  public String feaModel2NewsPscore;
  public String feaModel2NewsScore;
  public String tunnel;

  private static volatile OnlineAlgoMeta[] _emptyArray;
  /**
   * Same double-checked lazy creation as in the entry classes, giving clear a shared zero-length
   * array to reuse.
   */
  public static OnlineAlgoMeta[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new OnlineAlgoMeta[0];
        }
      }
    }
    return _emptyArray;
  }

  public OnlineAlgoMeta() {
    clear();
  }

  /**
   * Resets every field to its default so the instance can be reused; the constructor calls it, so
   * a fresh message never holds null fields.
   */
  public OnlineAlgoMeta clear() {
    mashType = "";
    factor = "";
    env = "";
    point = "";
    vfactor = "";
    // Repeated fields point at shared zero-length arrays instead of allocating new ones; mergeFrom
    // never writes into them because appending always builds a new array.
    bucketId = WireFormatNano.EMPTY_INT_ARRAY;
    bucketName = WireFormatNano.EMPTY_STRING_ARRAY;
    transInfo = TransInfoEntry.emptyArray();
    scores = ScoresEntry.emptyArray();
    relevance = "";
    sourceId = "";
    pscore = "";
    reason = "";
    predictId = "";
    type = "";
    score = "";
    feaPscore = "";
    tag = "";
    demand = "";
    factors = "";
    ct = "";
    userType = "";
    feaModel2NewsDistance = "";
    dirtyScore = "";
    feaUsercfDocScore = "";
    feaUsercfGlobalClick = "";
    feaUsercfRelevanceScore = "";
    feaUsercfPrescore = "";
    feaUsercfGlobalCtr = "";
    feaUsercfRank = "";
    feaUsercfDwellClickRate = "";
    feaClicksetRelevanceScore = "";
    feaClicksetGlobalClick = "";
    feaClicksetScore = "";
    feaModel2NewsPscore = "";
    feaModel2NewsScore = "";
    tunnel = "";
    // -1 marks the cached size as stale, so the next size query recomputes it instead of returning
    // a figure from before the reset.
    cachedSize = -1;
    return this;
  }

  /**
   * Writes fields in ascending field-number order, with the two entry arrays last. Each presence
   * check mirrors computeSerializedSize, which must run first so buffer sizes and nested length
   * prefixes match the bytes produced.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Strings are written only when non-null and non-empty, matching the defaults clear sets.
    if (this.mashType != null && !this.mashType.equals("")) {
      output.writeString(1, this.mashType);
    }
    if (this.factor != null && !this.factor.equals("")) {
      output.writeString(2, this.factor);
    }
    if (this.env != null && !this.env.equals("")) {
      output.writeString(4, this.env);
    }
    if (this.point != null && !this.point.equals("")) {
      output.writeString(5, this.point);
    }
    if (this.vfactor != null && !this.vfactor.equals("")) {
      output.writeString(6, this.vfactor);
    }
    if (this.relevance != null && !this.relevance.equals("")) {
      output.writeString(7, this.relevance);
    }
    if (this.sourceId != null && !this.sourceId.equals("")) {
      output.writeString(8, this.sourceId);
    }
    if (this.pscore != null && !this.pscore.equals("")) {
      output.writeString(9, this.pscore);
    }
    if (this.reason != null && !this.reason.equals("")) {
      output.writeString(10, this.reason);
    }
    // bucketId goes out unpacked, as one tag 88 plus one varint per element; mergeFrom reads this
    // form in its tag-88 branch.
    if (this.bucketId != null && this.bucketId.length > 0) {
      for (int i0 = 0; i0 < this.bucketId.length; ++i0) {
        output.writeUInt32(11, this.bucketId[i0]);
      }
    }
    // Null name slots are skipped so they add no bytes; sizing counts only non-null names for the
    // same reason.
    if (this.bucketName != null && this.bucketName.length > 0) {
      for (int i0 = 0; i0 < this.bucketName.length; ++i0) {
        String element = this.bucketName[i0];
        if (element != null) {
          output.writeString(12, element);
        }
      }
    }
    if (this.predictId != null && !this.predictId.equals("")) {
      output.writeString(13, this.predictId);
    }
    if (this.type != null && !this.type.equals("")) {
      output.writeString(14, this.type);
    }
    if (this.score != null && !this.score.equals("")) {
      output.writeString(15, this.score);
    }
    // From field 16 upward the tag value is 128 or more, so each tag takes two bytes on the wire;
    // writeString handles this from the field number.
    if (this.feaPscore != null && !this.feaPscore.equals("")) {
      output.writeString(16, this.feaPscore);
    }
    if (this.tag != null && !this.tag.equals("")) {
      output.writeString(17, this.tag);
    }
    if (this.demand != null && !this.demand.equals("")) {
      output.writeString(18, this.demand);
    }
    if (this.factors != null && !this.factors.equals("")) {
      output.writeString(19, this.factors);
    }
    if (this.ct != null && !this.ct.equals("")) {
      output.writeString(20, this.ct);
    }
    if (this.userType != null && !this.userType.equals("")) {
      output.writeString(21, this.userType);
    }
    if (this.feaModel2NewsDistance != null && !this.feaModel2NewsDistance.equals("")) {
      output.writeString(22, this.feaModel2NewsDistance);
    }
    if (this.dirtyScore != null && !this.dirtyScore.equals("")) {
      output.writeString(23, this.dirtyScore);
    }
    if (this.feaUsercfDocScore != null && !this.feaUsercfDocScore.equals("")) {
      output.writeString(24, this.feaUsercfDocScore);
    }
    if (this.feaUsercfGlobalClick != null && !this.feaUsercfGlobalClick.equals("")) {
      output.writeString(25, this.feaUsercfGlobalClick);
    }
    if (this.feaUsercfRelevanceScore != null && !this.feaUsercfRelevanceScore.equals("")) {
      output.writeString(26, this.feaUsercfRelevanceScore);
    }
    if (this.feaUsercfPrescore != null && !this.feaUsercfPrescore.equals("")) {
      output.writeString(27, this.feaUsercfPrescore);
    }
    if (this.feaUsercfGlobalCtr != null && !this.feaUsercfGlobalCtr.equals("")) {
      output.writeString(28, this.feaUsercfGlobalCtr);
    }
    if (this.feaUsercfRank != null && !this.feaUsercfRank.equals("")) {
      output.writeString(29, this.feaUsercfRank);
    }
    if (this.feaUsercfDwellClickRate != null && !this.feaUsercfDwellClickRate.equals("")) {
      output.writeString(30, this.feaUsercfDwellClickRate);
    }
    if (this.feaClicksetRelevanceScore != null && !this.feaClicksetRelevanceScore.equals("")) {
      output.writeString(31, this.feaClicksetRelevanceScore);
    }
    if (this.feaClicksetGlobalClick != null && !this.feaClicksetGlobalClick.equals("")) {
      output.writeString(32, this.feaClicksetGlobalClick);
    }
    if (this.feaClicksetScore != null && !this.feaClicksetScore.equals("")) {
      output.writeString(33, this.feaClicksetScore);
    }
    if (this.feaModel2NewsPscore != null && !this.feaModel2NewsPscore.equals("")) {
      output.writeString(34, this.feaModel2NewsPscore);
    }
    if (this.feaModel2NewsScore != null && !this.feaModel2NewsScore.equals("")) {
      output.writeString(35, this.feaModel2NewsScore);
    }
    if (this.tunnel != null && !this.tunnel.equals("")) {
      output.writeString(36, this.tunnel);
    }
    // Each non-null transInfo entry is written as a nested message under field 100, in array
    // order, with its length taken from the entry's cached size.
    if (this.transInfo != null && this.transInfo.length > 0) {
      for (int i0 = 0; i0 < this.transInfo.length; ++i0) {
        TransInfoEntry element = this.transInfo[i0];
        if (element != null) {
          output.writeMessage(100, element);
        }
      }
    }
    if (this.scores != null && this.scores.length > 0) {
      for (int i0 = 0; i0 < this.scores.length; ++i0) {
        ScoresEntry element = this.scores[i0];
        if (element != null) {
          output.writeMessage(101, element);
        }
      }
    }
    // For a plain MessageNano the base write adds nothing.
    super.writeTo(output);
  }

  /**
   * Sums the exact byte count writeTo will emit, field by field, using the same presence checks.
   */
  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each present string costs its tag bytes, a varint length and its UTF-8 bytes; e.g. mashType
    // "ab" adds 1 + 1 + 2 = 4.
    if (this.mashType != null && !this.mashType.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.mashType);
    }
    if (this.factor != null && !this.factor.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.factor);
    }
    if (this.env != null && !this.env.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.env);
    }
    if (this.point != null && !this.point.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.point);
    }
    if (this.vfactor != null && !this.vfactor.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.vfactor);
    }
    if (this.relevance != null && !this.relevance.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.relevance);
    }
    if (this.sourceId != null && !this.sourceId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.sourceId);
    }
    if (this.pscore != null && !this.pscore.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, this.pscore);
    }
    if (this.reason != null && !this.reason.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(10, this.reason);
    }
    // In unpacked form each id costs its own varint plus a tag; e.g. ids {5, 300} give 1 + 2 data
    // bytes plus 2 tag bytes = 5.
    if (this.bucketId != null && this.bucketId.length > 0) {
      int dataSize = 0;
      for (int i0 = 0; i0 < this.bucketId.length; ++i0) {
        dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.bucketId[i0]);
      }
      size += dataSize;
      // Tag 88 is below 128, so each element's tag is exactly one byte.
      size += 1 * this.bucketId.length;
    }
    // Only non-null names are counted, matching writeTo; each costs a length varint and its UTF-8
    // bytes plus the one-byte tag 98.
    if (this.bucketName != null && this.bucketName.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i0 = 0; i0 < this.bucketName.length; ++i0) {
        String element = this.bucketName[i0];
        if (element != null) {
          ++dataCount;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      size += 1 * dataCount;
    }
    if (this.predictId != null && !this.predictId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(13, this.predictId);
    }
    if (this.type != null && !this.type.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(14, this.type);
    }
    if (this.score != null && !this.score.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(15, this.score);
    }
    // Two-byte tags from here on are accounted for inside computeStringSize, which derives the tag
    // size from the field number.
    if (this.feaPscore != null && !this.feaPscore.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(16, this.feaPscore);
    }
    if (this.tag != null && !this.tag.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(17, this.tag);
    }
    if (this.demand != null && !this.demand.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(18, this.demand);
    }
    if (this.factors != null && !this.factors.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(19, this.factors);
    }
    if (this.ct != null && !this.ct.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(20, this.ct);
    }
    if (this.userType != null && !this.userType.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(21, this.userType);
    }
    if (this.feaModel2NewsDistance != null && !this.feaModel2NewsDistance.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(22, this.feaModel2NewsDistance);
    }
    if (this.dirtyScore != null && !this.dirtyScore.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(23, this.dirtyScore);
    }
    if (this.feaUsercfDocScore != null && !this.feaUsercfDocScore.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(24, this.feaUsercfDocScore);
    }
    if (this.feaUsercfGlobalClick != null && !this.feaUsercfGlobalClick.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(25, this.feaUsercfGlobalClick);
    }
    if (this.feaUsercfRelevanceScore != null && !this.feaUsercfRelevanceScore.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(26, this.feaUsercfRelevanceScore);
    }
    if (this.feaUsercfPrescore != null && !this.feaUsercfPrescore.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(27, this.feaUsercfPrescore);
    }
    if (this.feaUsercfGlobalCtr != null && !this.feaUsercfGlobalCtr.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(28, this.feaUsercfGlobalCtr);
    }
    if (this.feaUsercfRank != null && !this.feaUsercfRank.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(29, this.feaUsercfRank);
    }
    if (this.feaUsercfDwellClickRate != null && !this.feaUsercfDwellClickRate.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(30, this.feaUsercfDwellClickRate);
    }
    if (this.feaClicksetRelevanceScore != null && !this.feaClicksetRelevanceScore.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(31, this.feaClicksetRelevanceScore);
    }
    if (this.feaClicksetGlobalClick != null && !this.feaClicksetGlobalClick.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(32, this.feaClicksetGlobalClick);
    }
    if (this.feaClicksetScore != null && !this.feaClicksetScore.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(33, this.feaClicksetScore);
    }
    if (this.feaModel2NewsPscore != null && !this.feaModel2NewsPscore.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(34, this.feaModel2NewsPscore);
    }
    if (this.feaModel2NewsScore != null && !this.feaModel2NewsScore.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(35, this.feaModel2NewsScore);
    }
    if (this.tunnel != null && !this.tunnel.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(36, this.tunnel);
    }
    // computeMessageSize adds the two-byte tag, a length varint and the entry's own size. It
    // caches that size, which the later write reuses for the length prefix, so entries must not
    // change between sizing and writing.
    if (this.transInfo != null && this.transInfo.length > 0) {
      for (int i0 = 0; i0 < this.transInfo.length; ++i0) {
        TransInfoEntry element = this.transInfo[i0];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(100, element);
        }
      }
    }
    if (this.scores != null && this.scores.length > 0) {
      for (int i0 = 0; i0 < this.scores.length; ++i0) {
        ScoresEntry element = this.scores[i0];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(101, element);
        }
      }
    }
    return size;
  }

  /**
   * Merges what is read into this instance rather than replacing it. A scalar string takes the
   * last value seen, while bucketId, bucketName, transInfo and scores grow by appending. Call
   * clear first, or use parseFrom, to get only what was read.
   */
  @Override
  public OnlineAlgoMeta mergeFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Each pass reads one tag, the field number shifted left by three ORed with the wire type, and
    // dispatches on the whole value, so a field arriving with an unexpected wire type falls to the
    // default branch.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at end of input or at a pushed limit, which ends this message.
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); the following cases follow the same
        // rule for fields 2 and 4 to 10.
        case 10:
          {
            this.mashType = input.readString();
            break;
          }
        case 18:
          {
            this.factor = input.readString();
            break;
          }
        case 34:
          {
            this.env = input.readString();
            break;
          }
        case 42:
          {
            this.point = input.readString();
            break;
          }
        case 50:
          {
            this.vfactor = input.readString();
            break;
          }
        case 58:
          {
            this.relevance = input.readString();
            break;
          }
        case 66:
          {
            this.sourceId = input.readString();
            break;
          }
        case 74:
          {
            this.pscore = input.readString();
            break;
          }
        case 82:
          {
            this.reason = input.readString();
            break;
          }
        // Tag 88 is field 11 with wire type 0 (11 << 3 | 0): one varint per tag, the unpacked form
        // that writeTo produces.
        case 88:
          {
            // Counts how many tag-88 entries follow back to back, including the one just read,
            // then rewinds, so a single allocation covers the whole run; the count is at least 1.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 88);
            // Existing ids are kept and new ones appended after them; a null array counts as
            // length 0.
            int i = this.bucketId == null ? 0 : this.bucketId.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.bucketId, 0, newArray, 0, i);
            }
            // E.g. with 2 ids held and a run of 3 tags, newArray has length 5, the old 2 are
            // copied, and this loop fills slots 2 and 3, each time consuming the next 88 tag that
            // separates the values.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readUInt32();
              input.readTag();
            }
            // The last value is read without consuming a tag, so the outer loop's readTag sees
            // whatever field comes next.
            newArray[i] = input.readUInt32();
            this.bucketId = newArray;
            break;
          }
        // Tag 90 is field 11 with wire type 2, the packed form: one length prefix followed by
        // varints with no tags between them. This branch appends those values to the same array.
        case 90:
          {
            int length = input.readRawVarint32();
            // pushLimit confines reads to the packed bytes and returns the previous limit, which
            // popLimit restores once the values are read.
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            // Varints vary in length, so the values are first walked once just to count them; e.g.
            // packed bytes 01 96 01 hold two values, 1 and 150.
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt32();
              arrayLength++;
            }
            // Rewinding to the saved start lets the second pass read the same values into the
            // right-sized array.
            input.rewindToPosition(startPos);
            int i = this.bucketId == null ? 0 : this.bucketId.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.bucketId, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readUInt32();
            }
            this.bucketId = newArray;
            // Restoring the outer limit is needed before the next tag is read, or the loop would
            // see tag 0 and stop early.
            input.popLimit(limit);
            break;
          }
        // Tag 98 is field 12 with wire type 2; it uses the same run-counting and append steps as
        // the tag-88 branch, but for strings.
        case 98:
          {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
            int i = this.bucketName == null ? 0 : this.bucketName.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.bucketName, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readString();
              input.readTag();
            }
            newArray[i] = input.readString();
            this.bucketName = newArray;
            break;
          }
        case 106:
          {
            this.predictId = input.readString();
            break;
          }
        case 114:
          {
            this.type = input.readString();
            break;
          }
        case 122:
          {
            this.score = input.readString();
            break;
          }
        // Tag 130 is 16 << 3 | 2, the first two-byte tag; the switch matches on the decoded int,
        // so the byte width does not matter here.
        case 130:
          {
            this.feaPscore = input.readString();
            break;
          }
        case 138:
          {
            this.tag = input.readString();
            break;
          }
        case 146:
          {
            this.demand = input.readString();
            break;
          }
        case 154:
          {
            this.factors = input.readString();
            break;
          }
        case 162:
          {
            this.ct = input.readString();
            break;
          }
        case 170:
          {
            this.userType = input.readString();
            break;
          }
        case 178:
          {
            this.feaModel2NewsDistance = input.readString();
            break;
          }
        case 186:
          {
            this.dirtyScore = input.readString();
            break;
          }
        case 194:
          {
            this.feaUsercfDocScore = input.readString();
            break;
          }
        case 202:
          {
            this.feaUsercfGlobalClick = input.readString();
            break;
          }
        case 210:
          {
            this.feaUsercfRelevanceScore = input.readString();
            break;
          }
        case 218:
          {
            this.feaUsercfPrescore = input.readString();
            break;
          }
        case 226:
          {
            this.feaUsercfGlobalCtr = input.readString();
            break;
          }
        case 234:
          {
            this.feaUsercfRank = input.readString();
            break;
          }
        case 242:
          {
            this.feaUsercfDwellClickRate = input.readString();
            break;
          }
        case 250:
          {
            this.feaClicksetRelevanceScore = input.readString();
            break;
          }
        case 258:
          {
            this.feaClicksetGlobalClick = input.readString();
            break;
          }
        case 266:
          {
            this.feaClicksetScore = input.readString();
            break;
          }
        case 274:
          {
            this.feaModel2NewsPscore = input.readString();
            break;
          }
        case 282:
          {
            this.feaModel2NewsScore = input.readString();
            break;
          }
        case 290:
          {
            this.tunnel = input.readString();
            break;
          }
        // Tag 802 is field 100 with wire type 2 (100 << 3 | 2). Each occurrence is one transInfo
        // entry, appended in stream order, and duplicate keys are kept as separate entries.
        case 802:
          {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 802);
            int i = this.transInfo == null ? 0 : this.transInfo.length;
            TransInfoEntry[] newArray = new TransInfoEntry[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.transInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new TransInfoEntry();
              // readMessage reads the entry's length prefix, limits input to it and runs the
              // entry's own mergeFrom, so the entry's parsing stops at its own end.
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new TransInfoEntry();
            input.readMessage(newArray[i]);
            this.transInfo = newArray;
            break;
          }
        // Tag 810 is field 101 (101 << 3 | 2), handled exactly like transInfo but filling scores
        // with ScoresEntry instances.
        case 810:
          {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 810);
            int i = this.scores == null ? 0 : this.scores.length;
            ScoresEntry[] newArray = new ScoresEntry[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.scores, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new ScoresEntry();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new ScoresEntry();
            input.readMessage(newArray[i]);
            this.scores = newArray;
            break;
          }
        // Unrecognised fields are skipped and not kept, so writing this message back drops them;
        // only an end-group tag makes parseUnknownField return false and ends the read.
        default:
          {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
      }
    }
  }

  /**
   * Parses a whole byte array into a fresh message, so nothing merges with earlier state;
   * malformed bytes raise InvalidProtocolBufferNanoException.
   */
  public static OnlineAlgoMeta parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new OnlineAlgoMeta(), data);
  }

  /**
   * Starts from a fresh message and reads until tag 0, so the caller must limit the stream if
   * other data follows this message.
   */
  public static OnlineAlgoMeta parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new OnlineAlgoMeta().mergeFrom(input);
  }
}
