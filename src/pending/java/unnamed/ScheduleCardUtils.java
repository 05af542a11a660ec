/*
 * Turns a schedule card item into report extras and sends a user-action report for it. The status
 * text comes from the item's bottom leftIconText and falls back to "预约" when the item or its
 * bottom is missing. toContentValues uses that text to pick the has_collection, has_topic or
 * has_live key, and only the live case adds live_status from getLiveStatus.
 */
package unnamed;

import android.content.ContentValues;

import com.wellatro.news.ui.newslist.data.template.TemplateBottom;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;

public class ScheduleCardUtils {


    public static ContentValues toContentValues(TemplateComplexSingleLayer actionItem) {
        String statusText = getStatusText(actionItem);
        ContentValues contentValues = new ContentValues();
        // A null item matches no branch, so the ContentValues is returned empty.
        if (isCollectionStatus(statusText) && actionItem != null) {
            contentValues.put("has_collection", actionItem.docid);
            contentValues.put("game_name", actionItem.title);

        } else if (isTopicStatus(statusText) && actionItem != null) {
            contentValues.put("has_topic", actionItem.docid);
            contentValues.put("game_name", actionItem.title);
        } else if (actionItem != null) {
            contentValues.put("has_live", actionItem.docid);
            contentValues.put("game_name", actionItem.title);
            contentValues.put("live_status", ScheduleCardUtils.getLiveStatus(actionItem));
        }
        return contentValues;
    }

    public static int getLiveStatus(TemplateComplexSingleLayer actionItem) {
        if (actionItem != null) {
            // isOrder takes priority over the status text: an ordered item returns 1 whatever its
            // text. Otherwise the three literals map to 0, 2 and 3. A missing bottom falls back to
            // "预约" and gives 0, while a present bottom with any other text, or null, gives -1.
            if (actionItem.isOrder) {
                return 1;
            }
            String statusText = getStatusText(actionItem);
            if ("预约".equals(statusText)) {
                return 0;
            } else if ("进行中".equals(statusText)) {
                return 2;
            } else if ("回看".equals(statusText)) {
                return 3;
            }
        }
        return -1;
    }

    public static String getStatusText(TemplateComplexSingleLayer actionItem) {
        if (actionItem != null) {
            TemplateBottom bottom = actionItem.bottom;
            if (bottom != null) {
                return bottom.leftIconText;
            }
        }
        return "预约";
    }


    public static boolean isCollectionStatus(String statusText) {
        return "集锦".equals(statusText);
    }

    public static boolean isTopicStatus(String statusText) {
        return "专题".equals(statusText);
    }


    public static void reportScheduleCard(String docId, TemplateComplexSingleLayer actionItem) {
        // A null item sends nothing; otherwise the extras come from toContentValues.
        if (actionItem == null) {
            return;
        }

        UserActionReporter.Builder builder = new UserActionReporter.Builder(801)
                .cardName("olympic_schedule_card")//卡片名称
                .cardId(6636)//旧card id
                .docId(docId)//文章id
                .subType(111)//具体类型
                .extras(toContentValues(actionItem));
        builder.send();
    }
}
