/*
 * Turns a single-layer template's bottom label into reporting data. getTemplateText supplies the
 * label, isColletion and isTopic classify it, and getLiveStatus maps it to a number.
 * getContentValues combines these into the extra parameters that reportOfflineClick attaches to a
 * fixed click report. A null template or a null bottom falls back to the label "预约", which
 * getLiveStatus reads as status 0.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import android.content.ContentValues;

import com.wellatro.news.ui.newslist.data.template.TemplateBottom;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;
import com.wellatro.report.Report;

public class TemplateUtils {
    /**
     * The bottom's leftIconText is returned as is, even when it is null; the default label is used
     * only for a null template or a null bottom.
     */
    public static String getTemplateText(TemplateComplexSingleLayer template) {
        if (template != null && template.bottom != null) {
            return template.bottom.leftIconText;
        }
        return "预约";
    }

    public static void reportOfflineClick(String channelId, TemplateComplexSingleLayer template) {
        if (template == null)
            return;
        // Every value in this chain is a constant except the channel id and the extra parameters
        // built from the template.
        new Report.Builder(801)
                .actionId("olympic_schedule_card")
                .card(6636)
                .channelFromId(channelId)
                .page(111)
                .extraParams(getContentValues(template))
                .submit();
    }

    /**
     * Exactly one of three key sets is written, and each includes game_name: a collection label
     * adds has_collection, a topic label adds has_topic, and any other label adds has_live and
     * live_status. For example, the label "回看" gives has_live=docid, game_name=title and
     * live_status=3. A null template leaves the result empty.
     */
    public static ContentValues getContentValues(TemplateComplexSingleLayer template) {
        ContentValues contentValues;
        String text = TemplateUtils.getTemplateText(template);
        contentValues = new ContentValues();
        if (isColletion(text) && template != null) {
            contentValues.put("has_collection", template.docid);
            contentValues.put("game_name", template.title);
        } else if (isTopic(text) && template != null) {
            contentValues.put("has_topic", template.docid);
            contentValues.put("game_name", template.title);
        } else if (template != null) {
            contentValues.put("has_live", template.docid);
            contentValues.put("game_name", template.title);
            contentValues.put("live_status", TemplateUtils.getLiveStatus(template));
        }
        return contentValues;
    }

    public static boolean isColletion(String text) {
        return "集锦".equals(text);
    }

    public static boolean isTopic(String text) {
        return "专题".equals(text);
    }

    /**
     * isOrder is checked before the label, so an ordered template returns 1 even when its label is
     * "回看". Unknown labels and a null template both return -1.
     */
    public static int getLiveStatus(TemplateComplexSingleLayer template) {
        if (template != null) {
            // isOrder 为 true 时视为已预约
            if (template.isOrder) {
                return 1;
            }

            String text = getTemplateText(template);
            // 预约中
            if ("预约".equals(text)) {
                return 0;
            } else if ("进行中".equals(text)) {
                return 2;
            } else if ("回看".equals(text)) {
                return 3;
            }
        }
        return -1;
    }
}
