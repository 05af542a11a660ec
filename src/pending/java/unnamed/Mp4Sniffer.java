package unnamed;

import java.io.IOException;

public final class Mp4Sniffer {

  /** Box types to consider to be sufficient for the input to be considered an MP4 container. */
  public static final int[] supportedBoxes = new int[] {
      // isom, iso2, iso3, iso4, iso5, iso6, iso9, avc1, hvc1, hev1, av01, mp41, mp42
      1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
      1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938,
      // 3g2a, 3g2b, 3gr6, 3gs6, 3ge6, 3gg6, "M4V ", "M4A ", "f4v ", kddi, M4VP, "qt  ", MSNV,
      // dby1, isml, piff
      862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176,
      1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332,
      1885955686
  };

  /**
   * Returns whether the box is of a supported type.
   *
   * @param boxType The box type.
   * @param acceptHeic Whether to accept HEIC brands.
   * @return Whether the box is of a supported type.
   */
  public static boolean isSupportedBox(int boxType, boolean acceptHeic) {
    // 0x336770: "3gp" prefix
    if (boxType >>> 8 == 3368816)
      return true;

    // 0x68656963: "heic"
    if (boxType == 1751476579 && acceptHeic) {
      return true;
    }
    for (int supportedBox : supportedBoxes) {
      if (supportedBox == boxType) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns whether data peeked from the give input is of a supported fragmented MP4 file type.
   *
   * @param input {@link ExtractorInputReader} to peek data from.
   * @return Whether the file format is supported.
   * @throws IOException If an error occurs reading from the input.
   */
  public static boolean sniff(ExtractorInputReader input) throws IOException {
    return sniffInternal(input, /* fragmented= */ true, /* acceptHeic= */ false);
  }

  /**
   * Returns whether data peeked from the given input is of a supported MP4 file type.
   *
   * @param input {@link ExtractorInputReader} to peek data from.
   * @param fragmented True if the input is expected to be fragmented. False otherwise.
   * @param acceptHeic Whether to accept HEIC files.
   * @return Whether the file format is supported.
   * @throws IOException If an error occurs reading from the input.
   */
  public static boolean sniffInternal(ExtractorInputReader input, boolean fragmented,
      boolean acceptHeic) throws IOException {
    long inputLength = input.getLength();
    long headerSearchLimit = inputLength != -1 && inputLength <= 4096 ? inputLength : 4096;
    int headerSearchBytes = (int) headerSearchLimit;
    ParsableBytes scratchBuffer = new ParsableBytes(64);

    int bytesSearched = 0;
    boolean brandFound = false;
    boolean supportedBrandFound = false;
    while (bytesSearched < headerSearchBytes) {
      // Read an atom header.
      int headerSize = 8;
      scratchBuffer.reset(headerSize);
      boolean success =
          input.readFullyAllowEof(scratchBuffer.getData(), 0, headerSize, true);

      if (!success) {
        break;
      }
      long atomSize = scratchBuffer.readUnsignedInt();
      int atomType = scratchBuffer.readInt();
      if (atomSize == 1) {
        // The extended 64-bit atom size is contained in the next 8 bytes.
        headerSize = 16;
        input.peekFully(scratchBuffer.getData(), 8, 8);
        scratchBuffer.setLimit(16);
        atomSize = scratchBuffer.readUnsignedLong();
      } else if (atomSize == 0) {
        // The atom extends to the end of the input.
        long endPosition = input.getLength();
        if (endPosition != -1) {
          atomSize = endPosition - input.getPeekPosition() + 8;
        }
      }

      if (atomSize < headerSize) {
        // The file is invalid because the atom size is too small for its header.
        return false;
      }

      bytesSearched += headerSize;
      // 0x6D6F6F76: "moov"
      if (atomType == 1836019574) {
        // We have seen the moov atom. We increase the header search bytes in order to look ahead
        // and check for a valid brand to conclude it's a valid mp4 container.
        headerSearchBytes += (int) atomSize;
        if (inputLength != -1 && headerSearchBytes > inputLength) {
          // The moov atom extends past the end of the input. Truncate the header search bytes to
          // the input length.
          headerSearchBytes = (int) inputLength;
        }
        continue;
      }
      // 0x6D6F6F66: "moof", 0x6D766578: "mvex"
      if (atomType == 1836019558 || atomType == 1836475768) {
        // The movie is fragmented. Stop searching.
        brandFound = true;
        break;
      }
      if ((bytesSearched + (atomSize - headerSize)) < headerSearchBytes) {
        // We want to continue searching.
        int atomDataSize = (int) (atomSize - headerSize);
        bytesSearched += atomDataSize;
        // 0x66747970: "ftyp"
        if (atomType == 1718909296) {
          if (atomDataSize < 8) {
            // The ftyp atom is too small for the brand to be found. It's invalid.
            return false;
          }
          // Parse the brand.
          scratchBuffer.reset(atomDataSize);
          input.peekFully(scratchBuffer.getData(), 0, atomDataSize);
          int compatibleBrandsCount = atomDataSize / 4;
          for (int i = 0; i < compatibleBrandsCount; i++) {
            if (i == 1) {
              // This index refers to the minorVersion, not a brand, so skip it.
              scratchBuffer.skipBytes(4);
            } else if (isSupportedBox(scratchBuffer.readInt(), acceptHeic)) {
              supportedBrandFound = true;
              break;
            }
          }
          if (!supportedBrandFound) {
            return false; // Unsupported brands
          }
        } else if (atomDataSize != 0) {
          // We need to continue searching.
          input.advancePeekPosition(atomDataSize);
        }
      } else {
        // We've finished searching.
        break;
      }
    }
    return supportedBrandFound && fragmented == brandFound;
  }

  /**
   * Returns whether data peeked from the given input is of a supported unfragmented MP4 file type.
   *
   * @param input {@link ExtractorInputReader} to peek data from.
   * @param acceptHeic Whether to accept HEIC files.
   * @throws IOException If an error occurs reading from the input.
   */
  public static boolean sniffUnfragmented(ExtractorInputReader input, boolean acceptHeic)
    throws IOException {
    return sniffInternal(input, /* fragmented= */ false, acceptHeic);
  }
}
