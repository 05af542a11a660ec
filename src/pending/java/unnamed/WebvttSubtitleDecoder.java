/*
 * Decodes a WebVTT byte buffer into a WebvttSubtitle. decode validates the header, skips the rest
 * of it, then repeatedly asks peekBlockType for the next block's kind and dispatches on it:
 * comment blocks are skipped, style blocks go to the CSS parser, and cues are parsed using the
 * styles gathered so far. The buffer and CSS parser fields are reused across calls, while the
 * styles and cues lists are rebuilt on each decode.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.webvtt.WebvttCssStyle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/** A subtitle decoder for WebVTT. */
public final class WebvttSubtitleDecoder extends SimpleSubtitleDecoder {

  public final ParsableByteArray subtitleData;
  public final WebvttCssParser cssParser;

  public WebvttSubtitleDecoder() {
    super("WebvttDecoder");
    subtitleData = new ParsableByteArray();
    cssParser = new WebvttCssParser();
  }

  @Override
  public Subtitle decode(
      byte[] bytes, int length, boolean reset) throws SubtitleDecoderException {
    subtitleData.Q(bytes, length);

    // Initialization for consistent starting state.
    List<WebvttCssStyle> styles = new ArrayList<>();

    // Validate the first line of the file.
    try {
      // A malformed first line is rethrown as SubtitleDecoderException, the only checked exception
      // decode declares.
      WebvttParserUtil.validateWebvttHeaderLine(subtitleData);
    } catch (ParserException e) {
      throw new SubtitleDecoderException(e);
    }

    // Skip the rest of the header.
    while (!TextUtils.isEmpty(subtitleData.q())) {}

    // Parsing starts here.
    @BlockState int blockState = BLOCK_STATE_NONE;
    List<WebvttCueInfo> cues = new ArrayList<>();
    // The loop ends only when peekBlockType reports EOF, and any other state is handled by one of
    // the cases.
    while ((blockState = peekBlockType(subtitleData)) != BLOCK_STATE_EOF) {
      switch (blockState) {
        case BLOCK_STATE_NOTE:
          skipBlock(subtitleData);
          break;
        case BLOCK_STATE_STYLE:
          // Styles have to come before cues because each cue is parsed with the styles collected
          // up to that point, so a style block found later aborts decoding.
          if (!cues.isEmpty()) {
            throw new SubtitleDecoderException("A style block was found after the first cue.");
          }
          subtitleData.q(); // Consume "STYLE" header
          styles.addAll(cssParser.parseBlock(subtitleData));
          break;
        case BLOCK_STATE_CUE:
          WebvttCueInfo cueInfo = WebvttCueParser.parseCue(subtitleData, styles);
          // A cue that the parser rejects comes back as null and is dropped without failing the
          // whole file.
          if (cueInfo != null) {
            cues.add(cueInfo);
          }
          break;
        default:
          break;
      }
    }
    return new WebvttSubtitle(cues);
  }

  public static void skipBlock(ParsableByteArray subtitleData) {
    // Stops at the first empty line or at the end of input, since TextUtils.isEmpty is true for
    // both empty and null.
    while (!TextUtils.isEmpty(subtitleData.q())) {}
  }

  @BlockState
  public static int peekBlockType(ParsableByteArray subtitleData) {
    int currentPosition = subtitleData.f();
    @BlockState int result = BLOCK_STATE_CUE;
    // The block type is chosen from this string: null gives EOF, exactly "STYLE" gives style,
    // anything starting with "NOTE" such as "NOTE intro" gives note, and everything else,
    // including "STYLE " with a trailing space, is treated as a cue.
    String line = subtitleData.q();
    if (line == null) {
      result = BLOCK_STATE_EOF;
    } else if ("STYLE".equals(line)) {
      result = BLOCK_STATE_STYLE;
    } else if (line.startsWith("NOTE")) {
      result = BLOCK_STATE_NOTE;
    }
    subtitleData.S(currentPosition);
    return result;
  }

  @IntDef({BLOCK_STATE_NONE, BLOCK_STATE_EOF, BLOCK_STATE_NOTE, BLOCK_STATE_STYLE, BLOCK_STATE_CUE})
  @Retention(RetentionPolicy.SOURCE)
  private @interface BlockState {}

  /**
   * NONE is only the starting value of blockState, because peekBlockType never returns it.
   */
  private static final int BLOCK_STATE_NONE = -1;
  private static final int BLOCK_STATE_EOF = 0;
  private static final int BLOCK_STATE_NOTE = 1;
  private static final int BLOCK_STATE_STYLE = 2;
  private static final int BLOCK_STATE_CUE = 3;
}
