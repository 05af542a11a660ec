/*
 * Decodes an application information table section into Metadata holding one AppInfoTable per
 * application that has both descriptor strings. decode checks the leading tag byte, wraps the
 * buffer's array in a BitBuffer and hands it to parseAppInfoTable. That method walks the section
 * with fixed bit skips, reading each application's control code and then its descriptor loop. It
 * returns null when the tag differs or when no application yields an entry.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AitMetadataParser extends SimpleMetadataDecoder {

  @Override
  @Nullable
  public Metadata decode(TsPayloadReader2 inputBuffer, ByteBuffer buffer) {
    int tag = buffer.get();
    if (tag != 116) {
      return null;
    }
    BitBuffer sectionData = new BitBuffer(buffer.array(), buffer.limit());
    return parseAppInfoTable(sectionData);
  }

  @Nullable
  public static Metadata parseAppInfoTable(BitBuffer sectionData) {
    sectionData.skipBits(12);
    int sectionLength = sectionData.readBits(12);
    // The last 4 bytes of the section are not part of the application loop.
    int sectionEnd = sectionData.getBytePosition() + sectionLength - 4;
    sectionData.skipBits(44);
    int commonApplicationTagsLength = sectionData.readBits(12);
    sectionData.skipBytes(commonApplicationTagsLength);
    sectionData.skipBits(16);
    ArrayList<AppInfoTable> appInfoTableList = new ArrayList<>();
    while (sectionData.getBytePosition() < sectionEnd) {
      sectionData.skipBits(48);
      int applicationControlCode = sectionData.readBits(8);
      sectionData.skipBits(4);
      int applicationDescriptorsLength = sectionData.readBits(12);
      String baseUrl = null;
      String applicationName = null;
      // Both the descriptor loop and each descriptor get an end offset computed before reading, so
      // parsing always resumes from a known position.
      int applicationDescriptorsEnd = sectionData.getBytePosition() + applicationDescriptorsLength;
      while (sectionData.getBytePosition() < applicationDescriptorsEnd) {
        int applicationDescriptorTag = sectionData.readBits(8);
        int applicationDescriptorLength = sectionData.readBits(8);
        int applicationDescriptorEnd = sectionData.getBytePosition() + applicationDescriptorLength;
        if (applicationDescriptorTag == 2) {
          int applicationProfileLength = sectionData.readBits(16);
          sectionData.skipBits(8);
          // Names are read only when the profile length field is 3; otherwise the descriptor body
          // is passed over by the seek below.
          if (applicationProfileLength == 3) {
            while (sectionData.getBytePosition() < applicationDescriptorEnd) {
              int applicationLength = sectionData.readBits(8);
              applicationName = sectionData.readString(applicationLength, MediaCharsets.UTF_8);
              int profileVersionsLength = sectionData.readBits(8);
              for (int i = 0; i < profileVersionsLength; i++) {
                int profileVersionLength = sectionData.readBits(8);
                sectionData.skipBytes(profileVersionLength);
              }
            }
          }
        } else if (applicationDescriptorTag == 21) {
          baseUrl = sectionData.readString(applicationDescriptorLength, MediaCharsets.UTF_8);
        }
        // Seeking to the descriptor end skips unread bytes of handled tags and the whole body of
        // any other tag; the byte offset is multiplied by 8 because the seek takes bits.
        sectionData.seekToBit(applicationDescriptorEnd * 8);
      }
      sectionData.seekToBit(applicationDescriptorsEnd * 8);
      // Applications missing either string are dropped, and the url puts the name before the base
      // string.
      if (baseUrl != null && applicationName != null) {
        String url = applicationName + baseUrl;
        AppInfoTable appInfoTable = new AppInfoTable(applicationControlCode, url);
        appInfoTableList.add(appInfoTable);
      }

    }
    return appInfoTableList.isEmpty() ? null : new Metadata(appInfoTableList);
  }

}
