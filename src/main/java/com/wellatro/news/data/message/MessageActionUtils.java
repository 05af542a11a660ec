/*
 * Maps an action keyword from message JSON to a NoticeActionType integer, ignoring case.
 */
package com.wellatro.news.data.message;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MessageActionUtils {
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NoticeActionType.DONOTHING, NoticeActionType.OPENWEBVIEW, NoticeActionType.OPENCHANNEL, NoticeActionType.OPENDOC,
            NoticeActionType.DOWNLOADAPK, NoticeActionType.OPEN_PROFILE, NoticeActionType.OPEN_FANS, NoticeActionType.OPEN_COMMENT,
            NoticeActionType.OPEN_TUIYITUI_BONUS})
    public @interface NoticeActionType{
        // parseAction returns the literal 0 for unrecognized actions, which equals this value.
        int DONOTHING = 0;
        int OPENWEBVIEW = 1;
        int OPENDOC = 2;
        int OPENCHANNEL = 3;
        int DOWNLOADAPK = 4;
        int OPEN_PROFILE = 5;
        int OPEN_FANS = 6;
        int OPEN_COMMENT = 7;
        // parseAction never returns this value.
        int OPEN_TUIYITUI_BONUS = 8;
    }

    /**
     * Tests the keywords in order and returns on the first match, so "Article" gives OPENDOC (2),
     * and null, empty or unlisted text falls through to 0. Null input causes no error because each
     * comparison calls equalsIgnoreCase on the literal.
     */
    public static int parseAction(String actionStr) {
        if ("url".equalsIgnoreCase(actionStr))
            return NoticeActionType.OPENWEBVIEW;
        else if ("article".equalsIgnoreCase(actionStr))
            return NoticeActionType.OPENDOC;
        else if ("channel".equalsIgnoreCase(actionStr))
            return NoticeActionType.OPENCHANNEL;
        else if ("nodefinenow".equalsIgnoreCase(actionStr))
            return NoticeActionType.DOWNLOADAPK;
        else if ("profile".equalsIgnoreCase(actionStr))
            return NoticeActionType.OPEN_PROFILE;
        else if ("fans".equalsIgnoreCase(actionStr))
            return NoticeActionType.OPEN_FANS;
        else if ("article_comment".equalsIgnoreCase(actionStr))
            return NoticeActionType.OPEN_COMMENT;
        else
            return 0;
    }
}
