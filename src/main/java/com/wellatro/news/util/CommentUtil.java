/*
 * Builds styled comment text for display and normalizes Comment objects after they load.
 * getCommentString puts together the nickname, badge images, an optional reply target and the
 * emotion-rendered body in one SpannableStringBuilder. The getCommentString* variants strip the
 * GIF token, trim the remaining text to a measured width with getRealContent, then add "..." and,
 * in two of them, a GIF image span. These variants share the static isintercepting flag: each
 * resets it, getRealContent sets it while trimming, and the caller reads it right after.
 * replaceProfileInfos rewrites names, ids and GIF fields in place, recursing into replies.
 */
package com.wellatro.news.util;

import com.jalrelia.wellatro.R;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.customwidgets.textview.CenteredImageSpan;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.HipuAccount;
import unnamed.ClickableImageSpan;
import com.wellatro.news.profile.ui.widget.ContentClickableSpan;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.comment.emotion.GifEmotionUtil;

import java.util.List;

public class CommentUtil {
    public static final String TAG = CommentUtil.class.getSimpleName();
    /**
     * Single static receiver for both kinds of span tap; the spans call it directly, so
     * setOnlisenter has to run before any span built here is tapped.
     */
    public static OnClickSpanLisenter lisenter;
    /**
     * One shared instance is put on the text part of the strings from getCommentStringWithGif and
     * getCommentStringWithoutClick; a tap forwards to lisenter.onClickSpan().
     */
    public static ContentClickableSpan textClickSpan = new ContentClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            lisenter.onClickSpan();
        }
    };
    public static ClickableImageSpan imageClickSpan = new ClickableImageSpan(
            ResourceUtil.getResources().getDrawable(R.drawable.icon_comment_gif)) {
        @Override
        public void onClick(View widget) {
        }
    };
    /**
     * Set to true by getRealContent whenever it drops characters; the builder variants reset it
     * first and then read it to decide whether to append "...".
     */
    public static boolean isintercepting = false;

    /**
     * Above 9999 the count is shown in whole ten-thousands, using integer division: 9999 gives
     * "9999", 10000 gives "1万", 25999 gives "2万".
     */
    public static String getString(int count) {
        if (count > 9999) {
            int tenThousand = count / 10000;
            return String.format("%d万", tenThousand);
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * Returns "" when comment.parent is Comment.NONE. Otherwise the result is the name, then
     * badges, then the reply word with the replied-to name and badges, then a colon, a space and
     * the body. The reply part appears only when the replied-to comment is non-null and is not the
     * given parent, so passing the thread's top comment hides it for direct replies.
     */
    public static CharSequence getCommentString(Comment comment, Comment parent, float textSize) {
        Comment reply = comment.parent;
        if (reply == Comment.NONE) {
            Log.e(TAG, "No reply parent" + comment);
            return "";
        }

        final String myName = ResourceUtil.getString(R.string.my_account_name);
        String content1;
        String content2;
        if (comment.mine) {
            content1 = myName;
        } else {
            content1 = comment.nickname;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendStringToBuilder(ResourceUtil.getResources(), builder, content1 , R.color.comment_nickname_color);
        appendDrawableToBuilder(ResourceUtil.getResources(), builder, comment);

        // Reference comparison: the reply part is skipped only when parent is the same object as
        // comment.parent.
        if (reply != null && reply != parent) {
            if (reply.mine){
                content2 = myName;
            } else {
                content2 = reply.nickname;
            }

            builder.append(ResourceUtil.getString(R.string.reply));
            appendStringToBuilder(ResourceUtil.getResources(), builder, content2, R.color.comment_nickname_color);
            appendDrawableToBuilder(ResourceUtil.getResources(), builder, reply);
        }
        builder.append(ResourceUtil.getString(R.string.comment_colon));
        builder.append(" ");
        // textSize lets the emotion images inside the body scale with the surrounding text.
        builder.append(EmotionHelper.getEmotionText(comment.comment, textSize));

        return builder;
    }

    /**
     * Measures content with a Paint at px2sp(textsize) and drops one trailing character at a time,
     * re-measuring the whole string each pass, until the width is at most (screenWidthDp -
     * maxOffset) * maxNum - gifLen. For a 360dp screen and the arguments 2, 60, 70 the limit is
     * (360-60)*2-70 = 530. Every trim sets isintercepting.
     */
    public static String getRealContent(String content, int maxNum, int maxOffset, float gifLen, float textsize) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        Paint paint = new Paint();
        paint.setTextSize(DensityUtil.px2sp(textsize));
        float baseLen = paint.measureText(content);
        while (baseLen > (DensityUtil.getScreenWidthDp() - maxOffset) * maxNum - gifLen) {
            content = getValue(content);
            baseLen = paint.measureText(content);
            isintercepting = true;
        }
        return content;
    }

    /**
     * Returns str without its last character; null or empty input gives "".
     */
    public static String getValue(@NonNull String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            if (str.length() - 1 >= 0) {
                return str.substring(0, str.length() - 1);
            } else {
                return "";
            }
        }
    }

    /**
     * Two-line budget (maxNum 2, offset 60, gif allowance 70). The GIF token is taken out first so
     * that only plain text is measured and trimmed.
     */
    public static CharSequence getCommentStringWithGif(TextView commentContent, String mCommentString, float textSize) {
        //每次更新将截取标志重置
        isintercepting = false;
        String gif = GifEmotionUtil.getGifContent(mCommentString);
        mCommentString = GifEmotionUtil.getTextWithoutGif(mCommentString);

        String real = getRealContent(mCommentString, 2,60,70,textSize);

        SpannableStringBuilder builder = new SpannableStringBuilder(EmotionHelper.getEmotionText(real, textSize));

        if (isintercepting){
            builder.append("...");
        }
        if (!TextUtils.isEmpty(gif)) {
            // "placeholder" is 11 characters long, and the image span covers exactly those 11, so
            // length is the index where the placeholder starts; the literal and the 11 must change
            // together.
            builder.append("placeholder");
            int length = builder.length() - 11;

            Drawable d = ResourceUtil.getResources().getDrawable(R.drawable.icon_comment_gif);
            // Inset 4dp on the left and widened by 5dp plus the icon's minimum width, so a gap
            // separates the icon from the text.
            d.setBounds(DensityUtil.dp2px(4), 0, DensityUtil.dp2px(5) + d.getMinimumWidth(), d.getMinimumHeight());

            // A new span is built on each call so that it captures this comment's gif and reports
            // it through onClickImageSpan.
            ClickableImageSpan imageSpan = new ClickableImageSpan(d) {
                @Override
                public void onClick(View widget) {
                    lisenter.onClickImageSpan(gif);
                }
            };

            // The text span covers everything before the placeholder, including any "...", so taps
            // on the text and on the icon reach different callbacks.
            builder.setSpan(textClickSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(imageSpan, length, length + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Without a GIF the whole text, including "...", is clickable.
            builder.setSpan(textClickSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Trims the same way as getCommentStringWithGif, but the GIF icon is a CenteredImageSpan with
     * no click handler and fixed 4dp-to-77dp by 14dp bounds. When there is no GIF, no click span
     * is added at all.
     */
    public static CharSequence getCommentStringWithoutClick(String mCommentString, float textSize) {
        isintercepting = false;
        String gif = GifEmotionUtil.getGifContent(mCommentString);
        mCommentString = GifEmotionUtil.getTextWithoutGif(mCommentString);
        String real = getRealContent(mCommentString, 2,60,70,textSize);

        SpannableStringBuilder builder = new SpannableStringBuilder(EmotionHelper.getEmotionText(real, textSize));
        if (isintercepting){
            builder.append("...");
        }
        if (!TextUtils.isEmpty(gif)) {
            builder.append("placeholder");
            int length = builder.length() - 11;
            Drawable d = ResourceUtil.getResources().getDrawable(R.drawable.icon_comment_gif);
            d.setBounds(DensityUtil.dp2px(4), 0, DensityUtil.dp2px(77), DensityUtil.dp2px(14));

            CenteredImageSpan imageSpan = new CenteredImageSpan(d);
            builder.setSpan(textClickSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(imageSpan, length, length + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    /**
     * Single-line variant with offset 80 and gif allowance 90. A null or empty input becomes "",
     * and any GIF is stripped and not shown.
     */
    public static CharSequence getCommentStringSingleWithoutClick(CharSequence commentString, float textSize) {
        isintercepting = false;
        String text = TextUtils.isEmpty(commentString) ? "" : commentString.toString();
        text = GifEmotionUtil.getTextWithoutGif(text);
        String real = getRealContent(text, 1,80,90,textSize);
        SpannableStringBuilder builder = new SpannableStringBuilder(EmotionHelper.getEmotionText(real, textSize));
        if (isintercepting){
            builder.append("...");
        }
        return builder;
    }

    public static void setOnlisenter(OnClickSpanLisenter lis) {
        lisenter = lis;
    }

    public interface OnClickSpanLisenter {
        public void onClickSpan();

        public void onClickImageSpan(String gif);
    }

    /**
     * Colors exactly the range just appended; content must be non-null because its length sets the
     * span end.
     */
    public static void appendStringToBuilder(Resources resources, SpannableStringBuilder builder, String content, int color) {
        int start = builder.length();
        builder.append(content);
        builder.setSpan(new ForegroundColorSpan(resources.getColor(color)), start,
                start + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns early when none of the three badge flags apply. The V icon fills an 11-character
     * placeholder. The author logo takes the second of two appended spaces, which leaves the first
     * as a gap. showWemediaLogo by itself gets past the early return but adds nothing, because
     * only showAuthorLogo selects a drawable here.
     */
    public static void appendDrawableToBuilder(Resources resources, SpannableStringBuilder builder, Comment comment) {

        if (!comment.showAuthorLogo && !comment.showWemediaLogo && !comment.needShowAuthorVIcon()){
            return;
        }
        if (comment.needShowAuthorVIcon()) {
            builder.append("placeholder");
            int vIconStart = builder.length() - 11;
            Drawable vIconDraw = resources.getDrawable(ImageUtil.selectBigVIcon(comment.plusV));
            vIconDraw.setBounds(DensityUtil.dp2px(4), 0, DensityUtil.dp2px(5) + vIconDraw.getMinimumWidth(), vIconDraw.getMinimumHeight());

            CenteredImageSpan vIconSpan = new CenteredImageSpan(vIconDraw);
            builder.setSpan(vIconSpan, vIconStart, vIconStart + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // -1 stands for "no logo drawable" and skips the append below.
        int drawableId = -1;
        if (comment.showAuthorLogo) {
            drawableId = R.drawable.icon_wenmedia_author;
        }

        if (drawableId != -1) {
            builder.append("  ");
            // Points at the second of the two spaces, so the image replaces only that character.
            int start = builder.length() - 1;
            Drawable drawable = resources.getDrawable(drawableId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            builder.setSpan(new CenteredImageSpan(drawable),
                    start, start + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Null or empty lists are ignored; each comment is changed in place.
     */
    public static void replaceProfileInfos(List<Comment> comments) {
        if (comments == null || comments.size() < 1)
            return;
        for (Comment comment : comments) {
            replaceProfileInfo(comment);
        }
    }

    /**
     * Runs weMediapostProcessing first for media-account comments so that postProcessing can still
     * override the nickname afterwards for the user's own comments. It then recurses into replies,
     * so a whole thread is processed with one call.
     */
    public static void replaceProfileInfo(Comment comment) {
        if (comment == null) {
            return;
        }
        if (!TextUtils.isEmpty(comment.mediaAccoutName)) {
            weMediapostProcessing(comment);
            postProcessing(comment);
        }else{
            postProcessing(comment);
        }

        List<Comment> replies = comment.replies;
        if (null != replies) {
            for (Comment reply : replies) {
                replaceProfileInfo(reply);
            }
        }
    }
    /**
     * Shows the media account name and sets exactly one logo flag: the author logo when isAuthor
     * is true, the media logo otherwise.
     */
    public static void weMediapostProcessing(Comment c) {
        c.nickname = c.mediaAccoutName;
        if (c.isAuthor) {
            c.showAuthorLogo = true;
            c.showWemediaLogo = false;
        } else {
            c.showAuthorLogo = false;
            c.showWemediaLogo = true;
        }
    }

    /**
     * A non-empty reply_id replaces id. For the user's own comments, the stored account's icon and
     * nickname replace the existing values only where those are non-empty, and the nickname only
     * when accountType is not 0. Finally, the GIF token is split out into commentGif and comment
     * keeps only the text.
     */
    public static void postProcessing(Comment c) {
        if (!TextUtils.isEmpty(c.reply_id)) {
            c.id = c.reply_id;
        }

        if (c.mine) {
            if (!TextUtils.isEmpty(c.profileIcon)) {
                c.profileIcon = HipuAccount.readAccount().profileImage;
            }
            if (!TextUtils.isEmpty(c.nickname)) {
                if (HipuAccount.readAccount().accountType != 0) {
                    c.nickname = HipuAccount.readAccount().nickname;
                }
            }
        }
        c.commentGif = GifEmotionUtil.getGifContent(c.comment);
        c.comment = GifEmotionUtil.getTextWithoutGif(c.comment);
    }
}
