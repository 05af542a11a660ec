/*
 * Builds a card title followed by its hyperlink texts joined by " | ", colours each link and every
 * separator, and maps a tapped character index back to a link. hyperLinksConvertToString joins the
 * texts and getHyperLinksTitle appends the result to the title and sets spans. getClickedHyperLink
 * recomputes each link's width to find which one an index falls in. clickHyperLink opens the
 * chosen link and submits a report.
 */
package com.wellatro.news.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.ColorInt;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.HyperLink;
import com.wellatro.news.ui.newslist.data.template.SingleTemplate;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.report.Report;

import java.util.List;

public class HyperLinkUtil {

    /**
     * Null or empty input gives a single space. The first text is used as is; each later text not
     * starting with "\n" gets " | " before it, or "  |  " when isSpecial. Example: ["A","B","\nC"]
     * gives "A | B\nC".
     */
    public static String hyperLinksConvertToString(boolean isSpecial, List<HyperLink> kss) {

        if (kss == null || kss.size() == 0) {
            return " ";
        }

        StringBuilder res = new StringBuilder(kss.get(0).text);
        for (int i = 1; i < kss.size(); ++i) {

            String s = kss.get(i).text;
            if (s != null && !s.startsWith("\n")) {
                if (isSpecial) {
                    res.append(" ");
                }
                res.append(" | ");
                if (isSpecial) {
                    res.append(" ");
                }
            }
            res.append(kss.get(i).text);
        }
        return res.toString();
    }

    public static SpannableStringBuilder getHyperLinksTitle(Card card, @ColorInt int lineColor, boolean justOneLine) {
        if (card == null || card.title == null)
            return null;

        List<HyperLink> links = card.getHyperLinks();
        if (links == null || links.size() == 0) {
            return new SpannableStringBuilder(card.title);
        }

        boolean isSpecialTopic = "manual_special_topic".equalsIgnoreCase(card.cType);
        String linkTitle = hyperLinksConvertToString(isSpecialTopic, links);
        if (justOneLine && linkTitle.length() >= 2) {
            int pos = linkTitle.length() - 2;
            linkTitle = linkTitle.substring(0, pos) + "\n" + linkTitle.substring(pos);
        }

        // Newlines become single spaces, so the length still equals card.title.length(), which kk
        // relies on as the span offset.
        String title = card.title.replaceAll("\n", " ");
        // Every newline, whether from a link text or inserted above, becomes " | ".
        linkTitle = linkTitle.replaceAll("\n", " | ");
        title = title + linkTitle;

        int kk = card.title.length();
        SpannableStringBuilder sb = new SpannableStringBuilder(title);
        for (int i = 0; i < links.size(); ++i) {

            String s = links.get(i).text.replaceAll("\n", "");

            // indexOf finds the first match, so a text that repeats or occurs inside an earlier
            // one is coloured at the earliest place.
            int begin = linkTitle.indexOf(s);
            int end = s.length() + begin;

            if (justOneLine && i == links.size() - 1 && s.length() > 2) {
                // The inserted " | " sits inside the last link's text, which ends linkTitle.
                end = linkTitle.length();
                // Example: last link "BCD" in "A | B | CD" (length 10) gives end 10 and begin 10 -
                // 3 - 3 = 4, covering "B | CD".
                begin = end - s.length() - 3;
            }

            String color = links.get(i).color;
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtil.getIntColor(color, 2131100079));
            // Offsets are moved by kk because linkTitle starts after the title.
            sb.setSpan(colorSpan, begin + kk, end + kk, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // set color for line
        for (int i = kk; i < sb.length(); ++i) {
            // The scan starts at kk, so a "|" in the title itself stays plain; every "|" after it,
            // including any inside link text, gets lineColor at 90% size.
            String m = title.substring(i, i + 1);
            if ("|".equalsIgnoreCase(m)) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(lineColor);
                RelativeSizeSpan tSize = new RelativeSizeSpan(0.9f);
                sb.setSpan(colorSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.setSpan(tSize, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    /**
     * index is a character offset in the built title. Returns null for a negative index, missing
     * data, or an index at or before the end of the title. Otherwise it walks the links and adds
     * up their widths.
     */
    public static HyperLink getClickedHyperLink(int index, Card card, boolean justOneLine) {

        if (index < 0) {
            return null;
        }
        if (card == null || card.title == null || card.getHyperLinks() == null)
            return null;

        boolean isSpecialTopic = "manual_special_topic".equalsIgnoreCase(card.cType);
        index = index - card.title.length();
        if (index <= 0) {
            return null;
        }

        List<HyperLink> links = card.getHyperLinks();
        if (links.size() == 0) {
            return null;
        }

        int baseTotalLen = 0;
        for (int i = 0; i < links.size(); ++i) {
            HyperLink link = links.get(i);

            boolean addHeadSpace = false;
            if (i == 0 || link.text.startsWith("\n")) {
                addHeadSpace = true;
            }

            boolean addTailSpace = false;
            if (i == links.size() - 1 || links.get(i + 1).text.startsWith("\n")) {
                addTailSpace = true;
            }

            // Width is the text length, plus 3 (4 if special) when the next link stays on the same
            // line, plus 1 (2 if special) when this link is not first and does not start with
            // "\n". Example, non-special ["A","B"]: A = 4 and B = 2; relative index 3 falls in
            // [0,4] and gives A.
            int totalLen = link.text.length();
            if (!addTailSpace) {
                totalLen += 1 + (isSpecialTopic ? 1 : 0) + 1;
            }
            if (!addHeadSpace) {
                totalLen += 1 + (isSpecialTopic ? 1 : 0);
            }

            // Both bounds are inclusive, so an index on a shared boundary goes to the earlier
            // link.
            if ((baseTotalLen <= index) && (index <= baseTotalLen + totalLen)) {
                return link;
            }
            baseTotalLen += totalLen;
        }
        return null;
    }

    public static void clickHyperLink(Context context, Card card, HyperLink kt, String fromChannelId, RefreshData handler) {
        // Past this check, card and kt are used without null checks.
        if (context == null || handler == null)
            return;

        TemplateHelper helper = new TemplateHelper(null, context, fromChannelId, handler);
        // The document opens before the report is sent; the report carries the card id and display
        // type plus the link's action, params and text.
        helper.openDoc(SingleTemplate.fromHyperLink(kt));

        new Report.Builder(2502)
                .page(17)
                .card(1066)
                .extraParams("docid", card.id)
                .extraParams("action", kt.action)
                .extraParams("actionParams", kt.actionParams)
                .extraParams("text", kt.text)
                .extraParams("dtype", card.displayType)
                .docId(card.id)
                .submit();
    }


}
