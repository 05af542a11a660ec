/*
 * Parses a position word into an ImagePosition, matching right, top and bottom while ignoring
 * case. Null, DataLocator.EMPTY and any other text fall back to LEFT, and accepts takes every
 * string.
 */
package unnamed;

import com.wellatro.customwidgets.imagetextview.ImagePosition;

public class ImagePositionParser implements StringParser<ImagePosition> {
    @Override
    public ImagePosition apply(String s) {
        if (s == null || s.equals(DataLocator.EMPTY)) {
            return ImagePosition.LEFT;
        }
        if (s.equalsIgnoreCase("right")) {
            return ImagePosition.RIGHT;
        } else if (s.equalsIgnoreCase("top")) {
            return ImagePosition.TOP;
        } else if (s.equalsIgnoreCase("bottom")) {
            return ImagePosition.BOTTOM;
        }
        return ImagePosition.LEFT;
    }

    @Override
    public boolean accepts(String s) {
        return true;
    }
}
