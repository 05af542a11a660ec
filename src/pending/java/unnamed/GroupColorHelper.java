/*
 * Picks a group's background color: a resource default, a skin color for several video-like
 * sources, or the group's own bgColor.
 */
package unnamed;

import android.graphics.Color;

import com.wellatro.news.R;
import com.wellatro.news.data.Group;
import com.wellatro.news.util.ResourceUtil;

public class GroupColorHelper {
    public static int getBackgroundColor(Group group) {
        int color = ResourceUtil.getColor(R.color.book_card_border_background);
        if (group == null || CharSequenceUtils.isEmpty(group.bgColor)) {
            return color;
        }
        // These four sources take the skin background even when bgColor is set.
        if (Group.FROMID_VIDEO.equalsIgnoreCase(group.fromId) || Group.FROMID_FAKE.equalsIgnoreCase(group.fromId) || "g181".equalsIgnoreCase(group.fromId) || Group.FROMID_SHORTVIDEO.equalsIgnoreCase(group.fromId)) {
            return SkinResource.getInstance().getBackgroundColor();
        }
        try {
            return Color.parseColor(group.bgColor);
        } catch (IllegalArgumentException e) {
            return color;
        }
    }
}
