/*
 * Builds, hit-tests and handles clicks on card titles followed by a row of hyperlinks.
 * buildLinkedTitle appends the links, joined by joinHyperLinkTexts, to the title and colors each
 * link and each "|" separator. findHyperLinkAt maps a position past the title to a link by
 * counting each link's characters plus its separator characters. onHyperLinkClick runs the link's
 * action and submits a report.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.ColorInt;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.HyperLink;
import com.wellatro.news.ui.newslist.data.template.SingleTemplate;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.report.Report;

import java.util.List;

public class HyperLinkUtils {

    public static void onHyperLinkClick(Context context, Card card, HyperLink hyperLink, String fromId, RefreshData refreshData) {
        if (context == null || refreshData == null) {
            return;
        }

        // With no adapter, the link is wrapped as a SingleTemplate so onCardBound dispatches its
        // action; a null context or refreshData has already returned with neither action nor
        // report.
        TemplateActionHandler actionHandler = new TemplateActionHandler(null, context, fromId, refreshData);
        SingleTemplate singleTemplate = SingleTemplate.fromHyperLink(hyperLink);
        actionHandler.onCardBound(singleTemplate);

        new Report.Builder(2502)
                .page(17)
                .card(1066)
                .extraParams("docid", card.id)
                .extraParams("action", hyperLink.action)
                .extraParams("actionParams", hyperLink.actionParams)
                .extraParams("text", hyperLink.text)
                .extraParams("dtype", card.displayType)
                .docId(card.id)
                .submit();
    }

    public static HyperLink findHyperLinkAt(int x, Card card, boolean bgRightXCompensation) {
        if (x < 0 || card == null || card.title == null || card.getHyperLinks() == null) {
            return null;
        }
        int xDiff = x;
        boolean isSpecialTopic = "manual_special_topic".equalsIgnoreCase(card.cType);

        // offset = hyperlink area
        xDiff = xDiff - card.title.length();
        if (xDiff <= 0) {
            return null;
        }

        List<HyperLink> hyperLinkList = card.getHyperLinks();
        if (hyperLinkList.size() == 0) {
            return null;
        }
        int currentXPos = 0;

        for (int i = 0; i < hyperLinkList.size(); i++) {
            HyperLink link = hyperLinkList.get(i);

            boolean hasLeftLine = i == 0 || link.text.startsWith("\n");
            boolean hasRightLine = i < hyperLinkList.size() - 1 && !hyperLinkList.get(i + 1).text.startsWith("\n");

            // Each span is the link's length, plus 2 (3 for special topics) when a following link
            // does not start with a newline, plus 1 (2) when the link is neither first nor starts
            // with a newline.
            int adjustedRightXPos = currentXPos + link.text.length();
            if (hasRightLine) {
                adjustedRightXPos += isSpecialTopic ? 2 + 1 : 1 + 1;
            }

            if (!hasLeftLine) {

                adjustedRightXPos += isSpecialTopic ? 1 + 1 : 1;
            }

            // Example, not a special topic, title length 10, links "ab" and "cd": x=15 gives
            // xDiff=5; the first span is 0..4 and the second 4..7, so "cd" is returned. Ends are
            // inclusive, so xDiff=4 matches "ab".
            if (currentXPos <= xDiff && xDiff <= adjustedRightXPos) {
                return link;
            }
            currentXPos = adjustedRightXPos;
        }
        return null;
    }

    /**
     * Returns null without a card or title, and the plain title when there are no links.
     */
    public static SpannableStringBuilder buildLinkedTitle(Card card, @ColorInt int separatorColor, boolean useExtendLineGap) {
        if (card == null || card.title == null) {
            return null;
        }
        List<HyperLink> hyperLinks = card.getHyperLinks();
        if (hyperLinks == null || hyperLinks.size() == 0) {
            return new SpannableStringBuilder(card.title);
        }
        boolean isSpecialTopic = "manual_special_topic".equalsIgnoreCase(card.cType);

        String linkText = joinHyperLinkTexts(isSpecialTopic, hyperLinks);
        if (useExtendLineGap) {
            // Puts a newline before the last two characters, so "ab | xyz" becomes "ab | x\nyz"
            // and, after the replacement below, "ab | x | yz".
            linkText = linkText.substring(0, linkText.length() - 2) + "\n" + linkText.substring(linkText.length() - 2);
        }
        // Title newlines become spaces and link newlines become " | ", so a link starting with a
        // newline gets its separator here rather than in the join.
        String title = card.title.replaceAll("\n", " ");
        String linkPlainToReplace = linkText.replaceAll("\n", " | ");
        String whole = title + linkPlainToReplace;
        int linkPos = title.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(whole);

        for (int i = 0; i < hyperLinks.size(); i++) {
            HyperLink link = hyperLinks.get(i);
            String linkTitleAdjust = link.text.replaceAll("\n", "");
            // Spans use the first occurrence of the link's newline-free text within the joined
            // links, shifted by the title length.
            int linkTextStart = linkPlainToReplace.indexOf(linkTitleAdjust);
            int linkTextEnd = linkTextStart + linkTitleAdjust.length();
            if (useExtendLineGap) {
                hyperLinks.size();
                if (i == hyperLinks.size() - 1 && linkTitleAdjust.length() > 2) {
                    // The inserted " | " sits inside the last link's text, which ends the joined string.
                    linkTextEnd = linkPlainToReplace.length();
                    // For "ab | x | yz", "xyz" is not found, so the span runs back from the end:
                    // 11 - 3 - 3 = 5, covering "x | yz".
                    linkTextStart = linkTextEnd - linkTitleAdjust.length() - 3;
                }
            }

            int color = ColorUtils4.parseColorOrDefault(link.color, 2131100078);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableStringBuilder.setSpan(colorSpan, linkTextStart + linkPos, linkTextEnd + linkPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // Only text after the title is scanned, so a "|" inside the title keeps its default style.
        for (int i = linkPos; i < whole.length(); ++i) {
            String c = whole.substring(i, i + 1);
            if ("|".equalsIgnoreCase(c)) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(separatorColor);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(.9f);
                spannableStringBuilder.setSpan(colorSpan, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(sizeSpan, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            }
        }
        return spannableStringBuilder;
    }

    /**
     * The separator is " | ", or "  |  " for special topics: "ab","cd" gives "ab | cd", while
     * "ab","\ncd" gives "ab\ncd". An empty or null list gives a single space.
     */
    public static String joinHyperLinkTexts(boolean isSpecialTopic, List<HyperLink> hyperLinks) {
        if (hyperLinks == null || hyperLinks.size() == 0) {
            return " ";
        }
        StringBuilder sb = new StringBuilder(hyperLinks.get(0).text);
        for (int i = 1; i < hyperLinks.size(); i++) {
            String title = hyperLinks.get(i).text;
            if (title == null || title.startsWith("\n")) {
                sb.append(hyperLinks.get(i).text);
                continue;
            }
            if (isSpecialTopic) {
                sb.append(" ");
            }
            sb.append(" ").append("|").append(" ");
            if (isSpecialTopic) {
                sb.append(" ");
            }
            sb.append(hyperLinks.get(i).text);
        }
        return sb.toString();
    }

}
