/*
 * Records which column of an SSA Format line holds start, end, style and text, plus the column
 * count. parse trims and lower-cases each comma-separated name, so "Format: Start, End, Text"
 * gives start 0, end 1, text 2, style -1 and count 3.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/** Represents SSA Event formats. */
public final class SsaFormat {

  public final int startIndex;
  public final int endIndex;
  public final int styleIndex;
  public final int textIndex;
  public final int formatCount;

  public SsaFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int formatCount) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    this.formatCount = formatCount;
  }

  @Nullable
  public static SsaFormat parse(String formatLine) {
    Checks.checkArgument(formatLine.startsWith("Format:"));
    String[] fields = TextUtils.split(formatLine.substring(7), ",");

    int startIndex = -1;
    int endIndex = -1;
    int styleIndex = -1;
    int textIndex = -1;
    for (int i = 0; i < fields.length; i++) {
      // A repeated name makes its later column win.
      switch (StringUtil.toLowerCase(fields[i].trim())) {
        case "start":
          startIndex = i;
          break;
        case "end":
          endIndex = i;
          break;
        case "style":
          styleIndex = i;
          break;
        case "text":
          textIndex = i;
          break;
        default:
          break;
      }
    }

    // Style may be absent and stays -1; missing start, end or text yields null.
    return (startIndex != -1 && endIndex != -1 && textIndex != -1)
        ? new SsaFormat(startIndex, endIndex, styleIndex, textIndex, fields.length)
        : null;
  }
}
