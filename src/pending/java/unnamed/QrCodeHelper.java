/*
 * Handles QR codes end to end: launching a camera scanner from a plugin, routing decoded text to
 * screens, and drawing shareable card bitmaps with an embedded code. Encoding and decoding are
 * done reflectively through the "zxingplug" plugin's class loader, so every QR operation yields
 * null when that plugin is not loaded. The scan flow runs startScanWithPlugin, then
 * requestScanPermission, which starts the capture activity with request code 57344. The host
 * activity must forward its result to onScanResult, which passes the decoded string to
 * handleScanResult. There, a prefix match picks article, channel, web, debug or login handling,
 * and each non-empty result is reported with its type.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.YdWebViewActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;
import com.wellatro.news.ui.settings.QrCodeLoginActivity;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.replugin.export.LoginCallback;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.LogUtils;

public class QrCodeHelper {
    /**
     * Scanned web URLs that start with any of these prefixes get the current user's uid appended
     * as an "activateUserId" query parameter before being opened; only the first matching prefix
     * is applied.
     */
    public static final String[] webUrlPrefixes = {"https://console.example/web/translate/createAd"
            , "http://203.0.113.1:8081/web/translate/createAd"
            , "http://203.0.113.2:3203/web/idea/addPreviewUserId"
            , "http://203.0.113.3:3203/web/idea/addPreviewUserId"
            , "https://console.example/web/idea/addPreviewUserId"
            , "https://promo.example/web/idea/addPreviewUserId"
            , "http://203.0.113.2:3203/web/translate/createAd"
            , "http://203.0.113.4:3203/web/translate/createAd"
            , "http://203.0.113.5/web/translate/createAd"};

    /**
     * Goes straight to the permission request without checking the plugin, so callers should know
     * the plugin is usable; startScanWithPlugin does that check.
     */
    public static void startScan(Activity activity) {
        requestScanPermission(activity);
    }

    /**
     * Used from asynchronous callbacks when only a channel id is known, so the full channel is
     * fetched from the server first.
     */
    public static void openChannelById(Activity activity, String channelId) {
        fetchAndOpenChannel(activity, channelId);
    }

    public static boolean openChannel(Activity activity, Channel channel, String from) {
        return routeChannel(activity, channel, from);
    }

    public static void startDailyLoginFromScan(Context context, String url) {
        startDailyLogin(context, url);
    }

    public static void startBoilingLoginFromScan(Context context, String url) {
        startBoilingLogin(context, url);
    }

    /**
     * Passes the whole scanned string, prefix included, as the login key, unlike startDailyLogin,
     * which strips its prefix.
     */
    public static void startBoilingLogin(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, QrCodeLoginActivity.class);
        intent.putExtra("scanLoginTypeKey", "boilingLoginType");
        intent.putExtra("boilingLoginKey", url);
        context.startActivity(intent);
    }

    public static boolean isZxingPluginInstalled() {
        return RePlugin.isPluginInstalled("zxingplug");
    }

    /**
     * A plugin that is installed but older than version 103 counts as unusable, so
     * startScanWithPlugin downloads it again instead of scanning.
     */
    public static boolean isZxingPluginUsable() {
        boolean installed = RePlugin.isPluginInstalled("zxingplug");
        if (!installed) {
            return false;
        } else {
            int version = RePlugin.getPluginVersion("zxingplug");
            return version >= 103;
        }
    }

    /**
     * Returns the card bitmap, or null only if QR encoding throws; an empty qrURL still gives a
     * card, just without a code. Height grows with the title and content text. Example: a title
     * block under 198 px keeps the 360 px minimum title area, and 600 px of content gives 360 +
     * 369 + 600 = 1329 px, which takes the compact layout.
     */
    public static Bitmap createShareCard(String title, String content, String qrURL, Context context) {
        String hotWords = context.getString(R.string.share_card_hot_words);

        final int CARD_WIDTH = 1080;
        final int CONTENT_WIDTH = 825;
        final int CARD_TITLE_START_Y = 162;
        int generalTitleLayoutSpaceHeight = 360;
        // Vertical space reserved below the content for the footer; it is added to the title area
        // and content height to make the total height.
        int CARD_CONTENT_START_Y_OFFSET = 369;

        // wrap title
        StaticLayout shareTitleLayout = null;
        TextPaint shareTitlePaint = new TextPaint();
        shareTitlePaint.setAntiAlias(true);
        shareTitlePaint.setColor(context.getResources().getColor(R.color.text_color_black));
        shareTitlePaint.setTextSize(60);
        shareTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        if (!TextUtils.isEmpty(title)) {
            // The title is truncated at the end before wrapping, so an overlong title is cut with
            // an ellipsis rather than growing the card without limit.
            String ellipsizedTitle = TextUtils.ellipsize(title, shareTitlePaint, 2375, TextUtils.TruncateAt.END).toString();
            shareTitleLayout = new StaticLayout(ellipsizedTitle, shareTitlePaint, CONTENT_WIDTH,
                    Layout.Alignment.ALIGN_NORMAL, 1.2f, 1f, false);
            // The title area is at least 360 px. It grows only when the wrapped title, starting
            // 162 px down, would overflow it. Example: a 240 px title needs 162 + 240 = 402, so
            // the area becomes 402.
            generalTitleLayoutSpaceHeight = Math.max(generalTitleLayoutSpaceHeight, CARD_TITLE_START_Y + shareTitleLayout.getHeight());
        }
        // wrap content
        TextPaint shareContentPaint = new TextPaint();
        shareContentPaint.setAntiAlias(true);
        shareContentPaint.setColor(context.getResources().getColor(R.color.text_color_black));
        shareContentPaint.setTextSize(51);
        StaticLayout contentLayout = new StaticLayout(content, shareContentPaint, CONTENT_WIDTH, Layout.Alignment.ALIGN_NORMAL, 1.4f, 1f, false);

        int FINAL_HEIGHT = generalTitleLayoutSpaceHeight + CARD_CONTENT_START_Y_OFFSET + contentLayout.getHeight();


        int qrCodeSize;
        int bottomInfoSize;
        // A card up to 1920 px tall puts the QR code (375 / 5 * 3 = 225 px) at the bottom right
        // with the hot words beside it. A taller card gets 400 extra pixels and a centred 300 px
        // code stacked above the hot words and icon.
        if (FINAL_HEIGHT <= 1920) {
            bottomInfoSize = 30;
            qrCodeSize = 375 / 5 * 3;
        } else {
            FINAL_HEIGHT += 400;
            bottomInfoSize = 33;
            qrCodeSize = 150 * 2;
        }

        // Height is fixed at this point; every element below is placed relative to FINAL_HEIGHT
        // and the title area height, so any change to the sizing above moves them all.
        Bitmap cardImage = Bitmap.createBitmap(CARD_WIDTH, FINAL_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas cardCanvas = new Canvas(cardImage);

        cardCanvas.drawColor(Color.WHITE);
        // title image
        Drawable drawable = context.getResources().getDrawable(generalTitleLayoutSpaceHeight > 200 ? R.drawable.share_card_title_part_l : R.drawable.share_card_title_part_l_small);
        drawable.setBounds(0, 0, CARD_WIDTH, generalTitleLayoutSpaceHeight);
        drawable.draw(cardCanvas);
        //title draw
        if (shareTitleLayout != null) {
            cardCanvas.save();
            // Centres the title vertically in the title area; the 165 px x offset matches the
            // content's left edge drawn next.
            int yOffset = (generalTitleLayoutSpaceHeight - shareTitleLayout.getHeight()) / 2;
            cardCanvas.translate(165, yOffset);
            shareTitleLayout.draw(cardCanvas);
            cardCanvas.restore();
        }

        cardCanvas.save();
        cardCanvas.translate(165, generalTitleLayoutSpaceHeight);
        // The content must be drawn before shareContentPaint is recoloured and resized for the
        // footer below, because the layout draws with the paint it was built with.
        contentLayout.draw(cardCanvas);
        cardCanvas.restore();


        Drawable headerLogo = context.getResources().getDrawable(2131233656);
        int headerLogoWidth = headerLogo.getIntrinsicWidth();
        int headerLogoHeight = headerLogo.getIntrinsicHeight();
        // The logo is centred horizontally at CONTENT_WIDTH / 10 (82 px) and sits with its bottom
        // 30 px above the end of the title area. It lines up with the 6 px bar drawn next, which
        // spans the content from 79 to 85 px.
        headerLogo.setBounds(CONTENT_WIDTH / 10 - headerLogoWidth / 2, generalTitleLayoutSpaceHeight - 30 - headerLogoHeight, CONTENT_WIDTH / 10 + headerLogoWidth / 2, generalTitleLayoutSpaceHeight - 30);
        headerLogo.draw(cardCanvas);

        Paint shareListPaint = new Paint();
        shareListPaint.setAntiAlias(true);
        shareListPaint.setARGB(0xff, 0xef, 0xf6, 0xff);
        cardCanvas.drawRect(CONTENT_WIDTH / 10 - 3, generalTitleLayoutSpaceHeight, CONTENT_WIDTH / 10 + 3, generalTitleLayoutSpaceHeight + contentLayout.getHeight(), shareListPaint);

        Bitmap qrcodeBitmap = null;
        if (TextUtils.isEmpty(qrURL)) {
            qrcodeBitmap = null;
        } else {
            try {
                // A failed encode inside encodeQrCode returns null rather than throwing, and the
                // card is then drawn without a code; only an exception escaping it aborts the
                // whole card.
                qrcodeBitmap = QrCodeHelper.encodeQrCode(qrURL, qrCodeSize);
            } catch (Exception e) {
                e.printStackTrace();

                return null;
            }
        }

        //hot words
        Drawable icon = context.getResources().getDrawable(ShareManager.getInstance().getConfig().getIcon());
        int logoWidth = icon.getIntrinsicWidth();
        int logoHeight = icon.getIntrinsicHeight();
        final int INFO_PADDING = 30;
        Rect bounds = new Rect();
        // From here the content paint is reused for the footer text, so its colour and size change
        // before the hot words are measured.
        shareContentPaint.setColor(context.getResources().getColor(R.color.text_color_light));
        shareContentPaint.setTextSize(bottomInfoSize);
        shareContentPaint.getTextBounds(hotWords, 0, hotWords.length(), bounds);
        if (FINAL_HEIGHT <= 1920) {
            int up = bounds.height();
            int down = logoHeight;
            int drawHeight = 15 + up + down;

            // x centre of the icon and hot-words column, placed left of the 225 px QR code with 30
            // px padding and a 45 px card margin. Example: a 200 px wide column gives 1080 - 100 -
            // 30 - 225 - 45 = 680.
            int left = (CARD_WIDTH - Math.max(logoWidth, bounds.width()) / 2 - INFO_PADDING
                    - qrCodeSize
                    - 45);
            // y centre of the footer column, chosen so its centre matches the QR code's centre.
            // The code's bottom is 45 px above the card edge, and the taller of the column and the
            // code decides the offset.
            int top = FINAL_HEIGHT - (Math.max(drawHeight, qrCodeSize) / 2 + 45);

            icon.setBounds(left - logoWidth / 2, top - drawHeight / 2, left + logoWidth / 2, top - drawHeight / 2 + logoHeight);
            icon.draw(cardCanvas);

            // drawText takes a baseline, so the text's baseline sits at the bottom of the column,
            // below the icon drawn at its top.
            cardCanvas.drawText(hotWords, left - bounds.width() / 2, top + drawHeight / 2, shareContentPaint);

            if (qrcodeBitmap != null) {
                cardCanvas.drawBitmap(qrcodeBitmap, CARD_WIDTH - 45 - qrCodeSize, FINAL_HEIGHT - 45 - qrCodeSize, shareContentPaint);
            }
        } else {
            shareContentPaint.setTextSize(bottomInfoSize);
            // Distance from the card bottom to the top of the stacked footer: QR code, then hot
            // words, then icon. The icon's bottom is 87 px above the card edge and the rest is
            // spacing.
            int shift = bounds.height() + logoHeight + qrCodeSize + 111 + 87;
            if (qrcodeBitmap != null) {
                cardCanvas.drawBitmap(qrcodeBitmap, CARD_WIDTH / 2 - qrCodeSize / 2, FINAL_HEIGHT - shift, shareContentPaint);
            }
            cardCanvas.drawText(hotWords, CARD_WIDTH / 2 - bounds.width() / 2, FINAL_HEIGHT - shift + qrCodeSize + bounds.height(), shareContentPaint);
            icon.setBounds(CARD_WIDTH / 2 - logoWidth / 2, FINAL_HEIGHT - 87 - logoHeight, CARD_WIDTH / 2 + logoWidth / 2, FINAL_HEIGHT - 87);
            icon.draw(cardCanvas);
        }
        return cardImage;
    }

    public static void startDailyLogin(Context context, String url) {
        // The code is the text after the first colon. For input starting with "daily_login:", the
        // split yields at least two parts, so "daily_login:abc" gives "abc" and "daily_login:a:b"
        // gives "a".
        String[] parseArray = url.split(":", -1);
        String dailyCode = parseArray[1];
        Intent intent = new Intent();
        intent.setClass(context, QrCodeLoginActivity.class);
        intent.putExtra("scanLoginTypeKey", "dailyLoginType");
        intent.putExtra("dailyLoginKey", dailyCode);
        context.startActivity(intent);
    }

    /**
     * 解析二维码
     */
    public static String decodeQrCode(Bitmap bitmap) {
        // The decoder lives in the plugin, so it is reached through reflection on the plugin's
        // class loader. The result is null if the plugin cannot be loaded or the call throws.
        ClassLoader classLoader = RePlugin.fetchClassLoader("zxingplug");
        if (classLoader != null) {
            try {
                return (String) PluginReflectUtil.invokeMethod(classLoader, "com.wellatro.news.utils.QrUtils", "decode", new Class[]{Bitmap.class}, bitmap);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return null;
    }

    /**
     * 编码二维码
     */
    public static Bitmap encodeQrCode(String content, int qrCodeSize) {
        ClassLoader classLoader = RePlugin.fetchClassLoader("zxingplug");
        if (classLoader != null) {
            try {
                // The square variant calls the plugin's two-argument encode; encodeQrCodeSized
                // calls its three-argument overload. Both yield null instead of throwing on
                // failure.
                return (Bitmap) PluginReflectUtil.invokeMethod(classLoader, "com.wellatro.news.utils.QrUtils", "encode", new Class[]{String.class, int.class}, content, qrCodeSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Bitmap encodeQrCodeSized(String content, int width, int height) {
        ClassLoader classLoader = RePlugin.fetchClassLoader("zxingplug");
        if (classLoader != null) {
            try {
                return (Bitmap) PluginReflectUtil.invokeMethod(classLoader, "com.wellatro.news.utils.QrUtils", "encode", new Class[]{String.class, int.class, int.class}, content, width, height);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Draws a QR code at the top of a bitmap of the given dp size, with an icon strip directly
     * below it. Non-positive sizes throw. It returns null for an empty url or when the plugin
     * cannot encode.
     */
    public static Bitmap createQrCodeBitmap(@NonNull Context context, @NonNull String url, @IntRange(from = 1) int qrWidthDp, @IntRange(from = 1) int qrHeightDp) {
        if (qrWidthDp <= 0 || qrHeightDp <= 0) {
            throw new IllegalArgumentException("生成二维码的 width 或 height 不能小于等于 0。 width=" + qrWidthDp + ",height=" + qrHeightDp);
        }

        if (TextUtils.isEmpty(url)) {
            return null;
        }

        int qrWidthPix = ScreenUtil.dp2px(qrWidthDp);
        int qrHeightPix = ScreenUtil.dp2px(qrHeightDp);
        Bitmap qrcodeCardBitmap = Bitmap.createBitmap(qrWidthPix, qrHeightPix, Bitmap.Config.ARGB_4444);
        Canvas qrcodeCanvas = new Canvas(qrcodeCardBitmap);
        Paint qrcodeCanvasPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 二维码主体
        Bitmap qrcodeMainBitmap = encodeQrCodeSized(url, qrWidthPix, 0);
        if (qrcodeMainBitmap == null) {
            return null;
        }
        qrcodeCanvas.drawBitmap(qrcodeMainBitmap, 0, 0, qrcodeCanvasPaint);

        //draw code icon below the qrcode
        Drawable drawable = context.getResources().getDrawable(2131233141);
        int codeIconLeft = ScreenUtil.dp(7);
        int codeIconTop = qrcodeMainBitmap.getHeight();
        int codeIconRight = qrWidthPix - ScreenUtil.dp(7);
        // The icon strip is inset 7 dp on each side, and its height is a quarter of its width.
        // Example: a 300 px card with a 21 px inset gives a 258 px wide strip, 258 / 4 = 64 px
        // tall.
        int codeIconBottom = qrcodeMainBitmap.getHeight() + (codeIconRight - codeIconLeft)/ 4;
        drawable.setBounds(codeIconLeft, codeIconTop, codeIconRight, codeIconBottom);
        drawable.draw(qrcodeCanvas);

        return qrcodeCardBitmap;
    }

    public static String[] getCameraPermissions() {
        ArrayList<String> permission = new ArrayList<String>();
        permission.add(Manifest.permission.CAMERA);

        return permission.toArray(new String[permission.size()]);
    }

    /**
     * Draws an invitation card and saves it as an image in the app's cache directory, returning
     * the file path. It returns an empty string when the url is empty, QR encoding fails or saving
     * yields no path, and in the first two cases nothing is saved.
     */
    public static String createInviteCard(Drawable scrollHeader, String content, String inviteU, String url, Context context) {
        final int CARD_WIDTH = ScreenUtil.dp(375);
        final int HEADER_HEIGHT = ScreenUtil.dp(166);
        final int CONTENT_START = ScreenUtil.dp(224);
        final int CONTENT_DECORATE_MARGIN = ScreenUtil.dp(5);
        final int CONTENT_DECORATE_GRAY = ScreenUtil.dp(113);
        final int BOTTOM_MARGIN = ScreenUtil.dp(21);
        final int CONTENT_PADDING = ScreenUtil.dp(39);
        final int QR_SIZE = 200;

        int finalHeight = 0;

        TextPaint introductionPaint = new TextPaint();
        introductionPaint.setAntiAlias(true);
        introductionPaint.setColor(context.getResources().getColor(R.color.text_color_black));
        introductionPaint.setTextSize(ScreenUtil.dp(20));
        introductionPaint.setFakeBoldText(true);
        StaticLayout introductionLayout = new StaticLayout(content, introductionPaint, CARD_WIDTH - CONTENT_PADDING * 2, Layout.Alignment.ALIGN_NORMAL, 1.2f, 1f, false);
        finalHeight += introductionLayout.getHeight();

        // Card height is the introduction text height plus a fixed 356 dp for the header, footer
        // and margins. Every bottom element below is placed by subtracting from finalHeight.
        finalHeight += ScreenUtil.dp(356);

        Bitmap cardImage = Bitmap.createBitmap(CARD_WIDTH, finalHeight, Bitmap.Config.ARGB_8888);
        Canvas cardCanvas = new Canvas(cardImage);

        cardCanvas.drawColor(Color.parseColor("#f2f2f2"));

        {
            //draw white container
            Paint whiteRectPaint = new Paint();
            whiteRectPaint.setColor(Color.WHITE);
            // The white panel is inset BOTTOM_MARGIN on all sides over the grey background, which
            // shows as a border.
            cardCanvas.drawRect(BOTTOM_MARGIN, BOTTOM_MARGIN, CARD_WIDTH - BOTTOM_MARGIN, finalHeight - BOTTOM_MARGIN, whiteRectPaint);
        }

        {
            //draw scrollHeader
            scrollHeader.setBounds(CONTENT_PADDING, CONTENT_PADDING, CARD_WIDTH - CONTENT_PADDING, CONTENT_PADDING + HEADER_HEIGHT);
            scrollHeader.draw(cardCanvas);
        }

        {
            //draw tag
            Drawable tagDrawable = context.getResources().getDrawable(R.drawable.ease_back_tag);
            tagDrawable.setBounds(
                    CARD_WIDTH - CONTENT_PADDING - ScreenUtil.dp(38) - tagDrawable.getIntrinsicWidth(), CONTENT_PADDING + ScreenUtil.dp(160) - tagDrawable.getIntrinsicHeight(),
                    CARD_WIDTH - CONTENT_PADDING - ScreenUtil.dp(38), CONTENT_PADDING + ScreenUtil.dp(160));
            tagDrawable.draw(cardCanvas);

            TextPaint tagPaint = new TextPaint();
            tagPaint.setColor(Color.WHITE);
            tagPaint.setTextSize(ScreenUtil.dp(10));
            tagPaint.setAntiAlias(true);
            // The inviteU text is drawn with its baseline 1 dp above the tag drawable's bottom and
            // 4 dp to the right of the tag's right edge.
            cardCanvas.drawText(inviteU, CARD_WIDTH - CONTENT_PADDING - ScreenUtil.dp(34), CONTENT_PADDING + ScreenUtil.dp(159), tagPaint);
        }

        {
            //draw introduction
            cardCanvas.save();
            cardCanvas.translate(CONTENT_PADDING, CONTENT_START);
            introductionLayout.draw(cardCanvas);
            cardCanvas.restore();
        }

        {
            //draw line
            Paint linePaint = new Paint();
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(Color.parseColor("#d9d9d9"));
            linePaint.setStrokeWidth(3);
            linePaint.setPathEffect(new DashPathEffect(new float[]{7, 10}, 0));
            // The dashed separator runs across the white panel at a fixed distance (113 dp) above
            // the card bottom, with 5 dp gaps at each side.
            cardCanvas.drawLine(BOTTOM_MARGIN + CONTENT_DECORATE_MARGIN, finalHeight - CONTENT_DECORATE_GRAY,
                    CARD_WIDTH - BOTTOM_MARGIN - CONTENT_DECORATE_MARGIN, finalHeight - CONTENT_DECORATE_GRAY, linePaint);
        }

        {
            //draw line ends
            Paint ends = new Paint();
            ends.setColor(Color.parseColor("#f2f2f2"));
            // Circles filled with the background grey and centred on the panel edges at the
            // separator's height cut notches into the white panel.
            cardCanvas.drawCircle(BOTTOM_MARGIN, finalHeight - CONTENT_DECORATE_GRAY, ScreenUtil.dp(5), ends);
            cardCanvas.drawCircle(CARD_WIDTH - BOTTOM_MARGIN, finalHeight - CONTENT_DECORATE_GRAY, ScreenUtil.dp(5), ends);
        }

        {
            //draw bottom image
            Drawable bottomImage = context.getResources().getDrawable(2131233141);
            bottomImage.setBounds(CONTENT_PADDING, finalHeight - ScreenUtil.dp(82), CONTENT_PADDING + ScreenUtil.dp(112), (finalHeight - ScreenUtil.dp(82)) + ScreenUtil.dp(29));
            bottomImage.draw(cardCanvas);
        }

        {
            //draw QR
            Bitmap qrcodeMainBitmap = null;

            if (TextUtils.isEmpty(url)) {
                qrcodeMainBitmap = null;
            } else {
                try {
                    qrcodeMainBitmap = QrCodeHelper.encodeQrCode(url, QR_SIZE);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }

            if (qrcodeMainBitmap == null) {
                // Without a QR code the card is dropped and nothing is saved, so callers get an
                // empty string.
                return "";
            }

            // The QR code uses its actual bitmap size, anchored 27 dp from the right edge and 30
            // dp from the bottom.
            cardCanvas.drawBitmap(qrcodeMainBitmap, CARD_WIDTH - ScreenUtil.dp(27) - qrcodeMainBitmap.getWidth(), finalHeight - ScreenUtil.dp(30) - qrcodeMainBitmap.getHeight(), introductionPaint);
        }

        {
            //draw bottom information
            final String tips = context.getString(R.string.resource_invite_card_tips);
            TextPaint tipPaint = new TextPaint();
            tipPaint.setAntiAlias(true);
            tipPaint.setTextAlign(Paint.Align.LEFT);
            tipPaint.setColor(context.getResources().getColor(R.color.menu_text_color));
            tipPaint.setTextSize(ScreenUtil.dp(10));

            // The tips text wraps within 50 dp and is aligned opposite to normal, to the right for
            // left-to-right text.
            StaticLayout tipLayout = new StaticLayout(tips, tipPaint, ScreenUtil.dp(50), Layout.Alignment.ALIGN_OPPOSITE, 1.3f, 1f, false);
            cardCanvas.save();
            cardCanvas.translate(CARD_WIDTH - ScreenUtil.dp(145), finalHeight - ScreenUtil.dp(80));
            tipLayout.draw(cardCanvas);
            cardCanvas.restore();
        }

        //draw bottom logo
        Drawable icon = context.getResources().getDrawable(R.drawable.icon_only_share_card_bottom_logo);
        int logoWidth = icon.getIntrinsicWidth();
        int logoHeight = icon.getIntrinsicHeight();
        int left = CARD_WIDTH / 2 - logoWidth / 2;
        // The logo's top is 23 dp above the card bottom and it extends down by its intrinsic
        // height, horizontally centred.
        int top = finalHeight - ScreenUtil.dp(23);

        icon.setBounds(left, top, left + logoWidth, top + logoHeight);
        icon.draw(cardCanvas);

        String ret = BitmapFileSaver.save(context, context.getCacheDir().getAbsolutePath(), cardImage);

        if (!TextUtils.isEmpty(ret)) {
            return ret;
        }

        return "";
    }

    public static void onScanResult(final Activity activity, int requestCode, int resultCode, Intent data) {
        // Only results for request code 57344, the code requestScanPermission starts the capture
        // activity with, and only successful ones are handled. A result_type other than 0 means no
        // text was decoded.
        if (requestCode == 57344) {
            if (resultCode == Activity.RESULT_OK) {
                int result_type = data.getIntExtra("result_type", 0);
                if (result_type == 0) {
                    String result_string = data.getStringExtra("result_string");
                    handleScanResult(activity, result_string);
                } else {
                    CustomizedToastUtil.showPrompt("识别失败", false);
                }
            }
        }
    }

    /**
     * 二维码跳转到频道
     *
     * @return 是否成功打开
     */
    public static boolean routeChannel(Activity activity, Channel channel, String from) {
        if (channel == null) {
            return false;
        }
        if (Channel.isThemeSubChannel(channel)) {
            SimpleThemeChannelActivity.launch(activity, channel, 0);

            // The scanning activity is closed after navigating unless it is the home screen
            // itself. The we-media and search branches leave it open.
            if (!(activity instanceof NavibarHomeActivity)) {
                activity.finish();
            }
            return true;
        } else if (Channel.isWeMediaChannel(channel)) {
            ProfileFeedActivityV2.launchActivity(activity, channel.fromId);
            return true;
        } else if (!TextUtils.isEmpty(channel.url)) {
            android.content.Intent intent = new android.content.Intent(activity, HipuWebViewActivity.class);
            String url = channel.url;
            // Adds header=2 with the right separator. Example: "/c" becomes "/c?header=2", and
            // "/c?a=1" becomes "/c?a=1&header=2".
            intent.putExtra("url", url + (url.contains("?") ? "&header=2" : "?header=2"));
            intent.putExtra("webview_toolbar_type", "transparent");
            activity.startActivity(intent);
            if (!(activity instanceof NavibarHomeActivity)) {
                activity.finish();
            }
            return true;
        } else if ("main".equals(from)) {
            NavibarHomeActivity.launchToChannel(activity, channel.id, false);
            if (!(activity instanceof NavibarHomeActivity)) {
                activity.finish();
            }
            return true;
        } else {
            android.content.Intent intent = new Intent(activity, SearchResultPageActivity.class);
            intent.putExtra("channel", channel);
            intent.putExtra("source_type", 1);
            activity.startActivity(intent);
            return true;
        }
    }

    /**
     * Picks the handler from the scanned text's prefix, in order: article, channel, any http(s)
     * URL, debug scheme, daily login, boiling login, and anything else shown as a toast. Empty
     * input returns without reporting. Every other case ends with one 1403 report carrying the
     * url, possibly with a user id appended, and the chosen type.
     */
    public static void handleScanResult(final Activity activity, String result_string) {
        String url = result_string;
        if (TextUtils.isEmpty(result_string)) {
            return;
        } else {
            String urlType;
            if (result_string.startsWith("https://news.example/article/")) {
                // 文章url
                String docid = Uri.parse(result_string).getLastPathSegment();
                Intent intent = new Intent(activity, NewsActivity.class);
                intent.putExtra("docid", docid);
                activity.startActivity(intent);
                urlType = "doc";
            } else if (result_string.startsWith("https://news.example/channel/")) {
                // 频道url
                Uri uri = Uri.parse(result_string);
                final String channelId = uri.getLastPathSegment();

                // A minimal channel carrying only the id, used for the subscription check and as
                // the subscribe target.
                final Channel targetChannel = new Channel();
                targetChannel.fromId = channelId;
                targetChannel.id = channelId;
                // Auto-subscription is requested only by the exact query value "subscribe=1".
                boolean autoSubscript = "1".equals(uri.getQueryParameter("subscribe"));

                if (autoSubscript) {
                    // 需要自动订阅
                    final String groupId = CommonModule.getInstance().fromSource;

                    if (ChannelManager.getInstance().isChannelSubscribed(targetChannel)) {
                        // 当前用户已经订阅了频道
                        Channel channel = ChannelManager.getInstance().getChannelById(channelId);
                        // Navigation happens first; the reordering below runs whether or not it
                        // succeeded.
                        if (!routeChannel(activity, channel, null)) {
                            ToastUtil.showShortToastRes(activity, R.string.qr_invalid_url);
                        }

                        //并且将该频道挪到第一个可移动的位置
                        List<Channel> channels = ChannelManager.getInstance().getGroupChannels(groupId);
                        // If the channel was not found, indexOf misses and the order is left
                        // unchanged.
                        int index = channels.indexOf(channel);
                        if (index >= 0) {
                            int channelChanged = 0;
                            int N = channels.size();
                            String[] ids = new String[channels.size()];
                            // Moves the channel to the first position whose current channel can be
                            // moved, then records the new id order. Example: [A fixed, B, C, X]
                            // with X at index 3 becomes [A, X, B, C] when i = 1. Removing before
                            // inserting keeps the size at N, so the loop bounds and ids array stay
                            // valid.
                            for (int i = 0; i < N; ++i) {
                                Channel c = channels.get(i);
                                if (channelChanged == 0 && c.canBeMoved()) {
                                    channels.remove(index);
                                    channels.add(i, channel);
                                    channelChanged = 1;
                                }
                                ids[i] = channels.get(i).id;
                            }
                            ChannelManager.getInstance().updateChannelOrder(groupId, ids, null);
                        }
                        urlType = "channel_auto_subscript";
                    } else {
                        // 没有订阅
                        ChannelManager.getInstance().subscribeChannel(groupId, "wemediaEntrance", ChannelManager.getInstance().getGroup(groupId), new ChannelManager.ChannelLoadCallback() {
                            @Override
                            public void onChannelLoaded(int type, Channel channel) {
                                if (channel == null) {
                                    openChannelById(activity, channelId);
                                } else if (!openChannel(activity, channel, null)) {
                                    ToastUtil.showShortToastRes(activity, R.string.qr_invalid_url);
                                }
                            }
                        }, 1, 0, targetChannel);
                        urlType = "channel_auto_subscript";
                    }
                } else {
                    // 不需要进行自动订阅
                    fetchAndOpenChannel(activity, channelId);
                    urlType = "channel";
                }
            } else if (result_string.startsWith("http") || result_string.startsWith("https")) {
                //域名白名单
                boolean whitelist = DeepLinkManager.getInstance().getUrlWhitelist().isInWhitelist(result_string);
                for (String prefix : QrCodeHelper.webUrlPrefixes) {
                    if (result_string.startsWith(prefix)) {
                        StringBuilder builder = new StringBuilder(result_string);
                        // Adds "?" when there is no query yet, then "&" unless the text already
                        // ends in "?". Example: ".../createAd" gets "?activateUserId=42",
                        // ".../createAd?x=1" gets "&activateUserId=42", and ".../createAd?" gets
                        // just "activateUserId=42".
                        if (!result_string.contains("?")) {
                            builder.append("?");
                        }
                        if (!builder.toString().endsWith("?")) {
                            builder.append("&");
                        }
                        builder.append("activateUserId=").append(DataCacheManager.getInstance().getCurrentUser().uid);
                        url = builder.toString();
                        break;
                    }
                }
                if (whitelist) {
                    //白名单内的H5，直接在应用内打开
                    if (url.contains("hipuwv=1")) {
                        HipuWebViewActivity.IntentBuilder builder = new HipuWebViewActivity.IntentBuilder(activity).setUrl(url);
                        HipuWebViewActivity.launch(builder.self());
                    } else {
                        YdWebViewActivity.launchActivity(activity, null, false, url);
                    }
                    urlType = "h5_in_app";
                } else {
                    //白名单外的H5，弹窗确认后再打开
                    String finalUrl = url;
                    new SimpleDialog.Builder()
                            .setTitleResId(R.string.tips)
                            .setMessage("是否用NewsApp打开链接？")
                            .setLeftText(ResourceUtil.getString(R.string.cancel_text))
                            .setRightText(ResourceUtil.getString(R.string.text_sure_for_game))
                            .setListener(new SimpleDialog.ButtonClickListener() {
                                @Override
                                public void onBtnLeftClick(Dialog dialog) {
                                    dialog.dismiss();

                                }

                                @Override
                                public void onBtnRightClick(Dialog dialog) {
                                    dialog.dismiss();
                                    YdWebViewActivity.launchActivity(activity, null, false, finalUrl);
                                }
                            })
                            .build(activity)
                            .show();
                    urlType = "h5_out_app";
                }
            } else if (result_string.startsWith("wellatro_android_debug://")) {
                // Only one switch is applied per scan. If both markers are present, file logging
                // wins, and a debug URL with neither marker only shows up in the report.
                if (result_string.contains("enable_file_log")) {
                    Logger3.setFileLogEnabled(true);
                    CustomizedToastUtil.showPrompt("工程模式开启！", true);
                } else if (result_string.contains("enable_log")) {
                    Logger3.setLogEnabled(true);
                    GlobalPrefs.getInstance().setDebugLogEnabled(true);
                    CustomizedToastUtil.showPrompt("开启Android日志！", true);
                }
                urlType = "wellatro_debug";
            } else if (result_string.startsWith("daily_login:")) {
                // A user id of 0 means no logged-in account. The scan is then resumed through the
                // login callback after a successful login, and a cancelled login drops it.
                if (HipuAccount.getCurrentAccount().userId == 0) {
                    ToastUtil.showAppToast("您尚未登录，请登录后再扫码");
                    String finalUrl1 = result_string;
                    LoginRequest request = new LoginRequest.LoginRequestBuilder(activity, NormalLoginPosition.DAILY_SCAN).setCallback(new LoginCallback() {
                        @Override
                        public void onLoginCanceled() {
                        }

                        @Override
                        public void onLoginSuccess(Intent resultIntent) {
                            startDailyLoginFromScan(activity, finalUrl1);
                        }
                    }).setSkipCheck(false).build();
                    ServiceLocator.getService(AccountManager.class).setAccountCallback(request);
                } else {
                    startDailyLogin(activity, result_string);
                }
                urlType = "daily_login";
            } else if (result_string.startsWith("boiling_")) {
                // Same flow as the daily login, but for strings starting "boiling_" and with its
                // own login position.
                if (HipuAccount.getCurrentAccount().userId == 0) {
                    ToastUtil.showAppToast("您尚未登录，请登录后再扫码");
                    String finalUrl1 = result_string;
                    LoginRequest request = new LoginRequest.LoginRequestBuilder(activity, NormalLoginPosition.BOILING_SCAN).setCallback(new LoginCallback() {
                        @Override
                        public void onLoginCanceled() {
                        }

                        @Override
                        public void onLoginSuccess(Intent resultIntent) {
                            startBoilingLoginFromScan(activity, finalUrl1);
                        }
                    }).setSkipCheck(false).build();
                    ServiceLocator.getService(AccountManager.class).setAccountCallback(request);
                } else {
                    startBoilingLogin(activity, result_string);
                }
                urlType = "boiling_login";
            } else {
                // Unrecognised text is shown to the user as is.
                ToastUtil.showShortToast(activity, result_string);
                urlType = "other";
            }
            new UserActionReporter.Builder(1403)
                    .addParam("url", url)
                    .addParam("url_type", urlType)
                    .send();
        }
    }

    /**
     * Asynchronous: the channel is opened only if the task, the server response and the returned
     * channel are all valid. Any failure ends in the same invalid-URL toast.
     */
    public static void fetchAndOpenChannel(Activity activity, String channelId) {
        new ChannelInfoRequest(channelId, new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                ChannelInfoRequest request = (ChannelInfoRequest) task;

                if (request.getTaskResult().isSuccessful() && request.getResponse().isSuccess() && request.getChannel() != null) {
                    if (!openChannel(activity, request.getChannel(), null)) {
                        ToastUtil.showShortToastRes(activity, R.string.qr_invalid_url);
                    }
                } else {
                    // 失败
                    ToastUtil.showShortToastRes(activity, R.string.qr_invalid_url);
                }
            }
        }).dispatch();
    }

    public static void startScanWithPlugin(final Activity activity) {
        // A missing or outdated plugin is downloaded first. The scan resumes only after a
        // successful download and while the activity is not finishing.
        if (!isZxingPluginUsable()) {
            DownloadDialogManager.startPluginDownload(activity, "zxingplug", new DownloadDialogManager.DownloadCallback() {
                @Override
                public void onDownloadStart(boolean success) {

                }

                @Override
                public void onFinish(boolean success) {
                    if (success && !activity.isFinishing()) {
                        startScan(activity);
                    }
                }
            });
        } else {
            requestScanPermission(activity);
        }
    }

    /**
     * The activity must be a HipuBaseAppCompatActivity, or the cast throws. When the camera
     * permission is granted, the plugin's capture activity is started for result with the request
     * code onScanResult checks, and the open is logged and reported as 1402.
     */
    public static void requestScanPermission(final Activity activity) {
        HipuBaseAppCompatActivity activityCompat = ((HipuBaseAppCompatActivity) activity);
        activityCompat.requestPermissionWithSimpleTipV4(activityCompat, "相机权限弹窗说明", ResourceUtil.getString(R.string.open_permission_camera), getCameraPermissions(),
                new PermissionCallbackAdapter() {
                    @Override
                    public void onGranted() {
                        Intent intent = RePlugin.createIntent("zxingplug", "com.wellatro.news.zxingplug.CaptureActivity");
                        intent.putExtra("theme_color", SkinResource.getInstance().getBackgroundColor());
                        // Night mode is always requested, and the scanner is themed with the
                        // current skin background colour.
                        intent.putExtra("night_mode", true);
                        ActivityLauncher.startForResult(activity, intent, 57344, "zxingplug");
                        ReportProxy.logEvent(activity, "openScan");
                        new UserActionReporter.Builder(1402).send();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // A denied permission only shows a prompt, and the scanner is not started.
                        CustomizedToastUtil.showPrompt(R.string.camera_permission_denied, false);
                    }
                });
    }
}
