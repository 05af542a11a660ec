/*
 * Picks a background color for a Group. It starts from a fixed color resource, uses the skin's
 * primary color for four fromId values, and otherwise parses the group's own bgColor string as an
 * Android color.
 */
package com.wellatro.news.ui.newslist.newstructure.common.util;

import android.graphics.Color;

import com.wellatro.news.data.Group;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.util.TextUtils;

public class GroupUtil {

    public static int getBackgroundColorFrom(Group group) {
        int backgroundColor = ResourceUtil.getColor(2131101141);
        if (group != null && !TextUtils.isEmpty(group.bgColor)) {
            // These fromId values take the skin color even when bgColor is set. bgColor only has
            // to be non-empty to reach this test.
            if (Group.FROMID_VIDEO.equalsIgnoreCase(group.fromId) ||
                    Group.FROMID_FAKE.equalsIgnoreCase(group.fromId) ||
                    "g181".equalsIgnoreCase(group.fromId) ||
                    Group.FROMID_SHORTVIDEO.equalsIgnoreCase(group.fromId)) {
                backgroundColor = SkinLoaderProvider.getInstance().getPrimaryColor();
            } else {
                // A bgColor string that Color.parseColor rejects leaves the default resource color
                // in place.
                try {
                    backgroundColor = Color.parseColor(group.bgColor);
                } catch (IllegalArgumentException ignored) {
                }
            }
        }

        return backgroundColor;
    }


}
