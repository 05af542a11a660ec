/*
 * Builds a shareable picture of a quick-news card and opens the share sheet with it, and also runs
 * card actions through TemplateHelper. shareAction fills a card layout with the time, the summary
 * and a QR code. When the card has images, it downloads up to three of them, and each download
 * callback calls done. done counts the callbacks in atomicInteger; after the last one it renders
 * the layout to a cached bitmap and passes it to consume. When there are no images,
 * showNormalShare builds the layout inside its provider instead. The fields carry one share's
 * state from shareAction to the callbacks, so shareAction must run before done or
 * getImageShareDataAdapterBitMap.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.plugin.LoadBitmapFromViewUtil;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.tasks.YdImageFileDownLoadHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.Report;
import com.wellatro.share2.YdShare;
import com.wellatro.yddownload.download.YDDownloadSimpleListener;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickNewsCardViewHelper extends BaseCardViewActionHelper<QuickNewsCard> {
    /**
     * QR target from getQrString; done reads it when it builds the share adapter after the
     * downloads.
     */
    public String url;
    /**
     * Card layout that downloaded images are appended to; it is rendered to a bitmap once every
     * download has reported back.
     */
    public View shareView;
    /**
     * Counts finished download callbacks; shareAction sets it back to zero at the start of each
     * share.
     */
    public AtomicInteger atomicInteger = new AtomicInteger();
    /**
     * Number of downloads started, min(3, image count); done waits for this many callbacks.
     */
    public int maxLength;
    /**
     * Card attached to each ImageShareDataAdapter built by getImageShareDataAdapterBitMap, on both
     * the image path and the no-image path.
     */
    public QuickNewsCard quickNewsCard;
    /**
     * Loading dialog shown while the share image is built; consume dismisses it.
     */
    public YdLoadingDialog dialog;

    public static QuickNewsCardViewHelper createFrom() {
        return new QuickNewsCardViewHelper();
    }

    /**
     * Appends the card id as the docid query parameter to the configured channel share base plus a
     * fixed path segment; getQrString may replace this URL.
     */
    public final String createQuickNewsChannelShareUrl(final QuickNewsCard card) {
        String shareUrl = YdShare.getInstance().getConfiguration().getNewShareChannelUrlBase() + "t2433472";
        Uri.Builder builder = Uri.parse(shareUrl).buildUpon();
        builder.appendQueryParameter("docid", card.id);
        return builder.toString();
    }

    public void shareAction(final Context context, final String summary, final QuickNewsCard card) {
        quickNewsCard = card;
        atomicInteger.set(0);
        // Takes the month (characters 5-6), the day (8-9) and hour:minute (11-15) from a date
        // shaped like yyyy-MM-dd HH:mm:ss, giving MM/DD  HH:mm; a date shorter than 16 characters
        // throws StringIndexOutOfBoundsException.
        final String time = card.date.substring(5, 7) + "/" + card.date.substring(8, 10) + "  " + card.date.substring
                (11, 16);
        dialog = new YdLoadingDialog(context);
        dialog.setText("图片生成...");
        // Touches outside cannot cancel the dialog, so it stays up until consume dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        List<String> imageUrls = card.imageUrls;
        if (imageUrls != null && imageUrls.size() > 0) {
            shareView = LoadBitmapFromViewUtil.loadView(context, R.layout.layout_categories_first_card);
            TextView timeText = shareView.findViewById(R.id.time);
            TextView timeContent = shareView.findViewById(R.id.content);
            ImageView imageQr = shareView.findViewById(R.id.image_qr);
            timeText.setText(time);
            timeContent.setText(summary);
            // Stores the QR string so that done can pass it to the share adapter after the
            // downloads finish.
            url = getQrString(imageQr, createQuickNewsChannelShareUrl(card), card);
            List<String> images = card.imageUrls;
            final LinearLayout imgList = shareView.findViewById(R.id.img_list);
            // With five image URLs maxLength is 3, so three downloads start and done builds the
            // image on its third call.
            maxLength = Math.min(3, images.size());
            for (int i = 0; i < Math.min(3, images.size()); i++) {
                final View inflate = LoadBitmapFromViewUtil.loadView(context, R.layout
                        .layout_categories_image);
                final YdNetworkImageView imageView = inflate.findViewById(R.id.net_image);
                imageView.withStrokeColor(context.getResources().getColor(R.color
                        .channel_background_color));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Requests each image in webp form at 300 by 168.75 dp in pixels, a 16:9 ratio;
                // the size is part of the URL and so of the cache file name.
                int width = DensityUtil.dp2px(300f);
                int height = DensityUtil.dp2px(168.75f);
                final String url = "http://img.example/image/" + images.get(i) + "?type=webp_" + width + "x" +
                        height;
                YdImageFileDownLoadHelper.downloadImageFile(url,
                        StorageUtil.getCacheFileName(url, 0, null),
                        new YDDownloadSimpleListener() {
                            // Cancel and error still call done so the count can reach maxLength
                            // and the dialog gets dismissed; the failed image is simply left out.
                            @Override
                            public void onCancel(@NotNull String downloadUrl) {
                                done(context);
                            }

                            @Override
                            public void onError(@NotNull String downloadUrl, @Nullable String errInfo) {
                                done(context);
                            }

                            @Override
                            public void onFinish(@NotNull String downloadUrl, @NotNull File saveFile) {
                                // Images are appended in the order the downloads complete, not in
                                // list order; a file that fails to decode is skipped but still
                                // counted by done.
                                final Bitmap sourceBitmap = BitmapFactory.decodeFile(saveFile.getAbsolutePath());
                                if (sourceBitmap != null) {
                                    imageView.setImageBitmap(bitmapRound(sourceBitmap, DensityUtil.dp2px(4f)));
                                    imgList.addView(inflate);
                                    // done has not yet incremented for this callback, so get()
                                    // equals the number of earlier callbacks; with maxLength 3 the
                                    // first two appended images get a separator line and the third
                                    // does not.
                                    if (atomicInteger.get() < maxLength - 1) {
                                        imgList.addView(LoadBitmapFromViewUtil.loadView
                                                (context, R.layout.layout_categories_image_line));
                                    }
                                }
                                done(context);
                            }
                        });
            }

        } else {
            // Card without images: builds the layout without any downloads.
            showNormalShare(context, summary, card, time, dialog);
        }
        // Submitted as soon as sharing starts, in both branches, not when the image is ready.
        new Report.Builder(20).pageId(card.pageId).docId(card.docid).submit();
    }


    /**
     * Increments the completion count; the call that reaches maxLength renders shareView into a
     * cached image via getImageShareDataAdapterBitMap and hands the result, with the shared
     * dialog, to consume.
     */
    public void done(final Context context) {
        // Build the share image once every download has finished
        if (atomicInteger.incrementAndGet() >= maxLength) {
            ThreadUtils.exec(new ThreadUtils.Provider<ImageShareDataAdapter>() {
                @SuppressLint("WrongThread")

                @Override
                public @androidx.annotation.Nullable
                ImageShareDataAdapter provide() {
                    return getImageShareDataAdapterBitMap(url, shareView);
                }
            }, new ThreadUtils.Consumer<ImageShareDataAdapter>() {
                @Override
                public void consume(ImageShareDataAdapter imgPath) {
                    QuickNewsCardViewHelper.this.consume(imgPath, context, dialog);
                }
            });
        }
    }

    /**
     * Ends each share attempt. A null adapter only dismisses the dialog, and an empty image path
     * shows the share error prompt. A context that is not a FragmentActivity shows a failure
     * prompt, because the bottom sheet needs its FragmentManager. The dialog is dismissed in every
     * case.
     */
    public void consume(ImageShareDataAdapter imgPath, Context context, YdLoadingDialog dialog) {
        if (imgPath != null) {
            if (TextUtils.isEmpty(imgPath.getImagePath())) {
                CustomizedToastUtil.showPrompt(context.getString(R.string.share_error), false);
            } else {
                // Opens the share sheet with the image adapter, action source select_text and
                // scenario 11.
                BaseBottomSheetDialogFragment mBottomSheetDialogFragment = ShareFragment.newInstance(
                        new ShareFragment.ArgumentBuilder()
                                .shareDataAdapter(imgPath)
                                .actionSrc("select_text")
                                .scenario(11)
                );
                if (context instanceof FragmentActivity) {
                    mBottomSheetDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), null);
                } else {
                    CustomizedToastUtil.showPrompt("分享失败", true);
                }
            }
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Builds a fresh layout inside the provider and keeps it local, so the shareView and url
     * fields are not touched; the adapter still carries the quickNewsCard field set by
     * shareAction.
     */
    public void showNormalShare(final Context context, final String summary, final QuickNewsCard card, final String
            time, final YdLoadingDialog dialog) {
        ThreadUtils.exec(new ThreadUtils.Provider<ImageShareDataAdapter>() {
            @SuppressLint("WrongThread")

            @Override
            public @androidx.annotation.Nullable
            ImageShareDataAdapter provide() {
                final View shareView = LoadBitmapFromViewUtil.loadView(context, R.layout
                        .layout_categories_first_card);
                TextView timeText = shareView.findViewById(R.id.time);
                TextView timeContent = shareView.findViewById(R.id.content);
                ImageView imageQr = shareView.findViewById(R.id.image_qr);

                timeText.setText(time);
                timeContent.setText(summary);
                String shareUrl = createQuickNewsChannelShareUrl(card);
                String url = getQrString(imageQr, shareUrl, card);

                return getImageShareDataAdapterBitMap(url, shareView);
            }
        }, new ThreadUtils.Consumer<ImageShareDataAdapter>() {
            @Override
            public void consume(final ImageShareDataAdapter imgPath) {
                QuickNewsCardViewHelper.this.consume(imgPath, context, dialog);
            }
        });
    }


    /**
     * Uses the doc share URL instead of the channel URL when the card action is doc or topic and
     * actionParams holds a non-empty docid; if actionParams cannot be parsed, the channel URL is
     * kept. The result goes through ShareUtil.buildShareUrl. When non-empty, it is drawn as a
     * 200-pixel QR code into qrCode, and it is returned for the share adapter. Encoding errors are
     * logged and leave the image view unchanged.
     */
    @Nullable
    public String getQrString(ImageView qrCode, String shareUrl, QuickNewsCard card) {
        if (!TextUtils.isEmpty(card.actionParams)) {
            try {
                JSONObject jsonObject = new JSONObject(card.actionParams);
                if (TextUtils.equals(card.action, "doc") || TextUtils.equals(card.action, "topic")) {
                    String docId = jsonObject.optString("docid");
                    if (!TextUtils.isEmpty(docId)) {
                        shareUrl = ShareUtil.buildDocShareSmallProgramUrl(docId, card.title_sn);
                    }
                }
            } catch (JSONException e) {
                //ignore
            }
        }

        String url = ShareUtil.buildShareUrl(shareUrl, null);
        if (!TextUtils.isEmpty(url)) {
            try {
                Bitmap bitmap = QrUtils.encode(url, 200);
                qrCode.setImageBitmap(bitmap);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return url;
    }


    /**
     * Renders the laid-out view to a bitmap and caches it with ShareUtil.cacheShareImage; the
     * adapter wraps the cached path, the QR string and quickNewsCard, with an empty string as its
     * first argument.
     */
    public @NotNull
    ImageShareDataAdapter getImageShareDataAdapterBitMap(String qrString, View shareView) {
        Bitmap bitmap = LoadBitmapFromViewUtil.loadBitmap(shareView);
        return new ImageShareDataAdapter("", ShareUtil.cacheShareImage(bitmap), qrString, quickNewsCard);
    }

    /**
     * Parses param as JSON and lets a new TemplateHelper, given only the context as related data,
     * run the action on the card; an empty action or param does nothing, and malformed JSON is
     * logged.
     */
    public void generalAction(Context context, Card card, String action, String param) {
        if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(param)) {
            try {
                JSONObject jsonObject = new JSONObject(param);
                TemplateHelper templateHelper = new TemplateHelper();
                templateHelper.updateRelatedData(new ActionHelperRelatedData(null, context));
                templateHelper.processAction(card, action, jsonObject);
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * Same dispatch with no card.
     */
    public void generalAction(Context context, String action, String param) {
        generalAction(context, null, action, param);
    }

    public RefreshData getRefreshData() {
        return refreshData;
    }

    /**
     * Clips the bitmap to a rounded rectangle. The rounded shape is first drawn as a mask on a
     * transparent canvas. SRC_IN then keeps source pixels only where the mask is opaque, so the
     * corners come out transparent. The output uses ARGB_4444, which has 4 bits per channel.
     */
    public final Bitmap bitmapRound(Bitmap bitmap, float roundPx) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
