/*
 * Builds a share image for a quick-news card and opens the share sheet for it. With images,
 * showQuickNewsShare fills an inflated layout with the time, title and a QR code and downloads up
 * to three pictures into it; every download outcome calls onImageReady. The call that brings
 * loadedCount up to totalCount renders the layout to a bitmap in the background and then shows the
 * dialog. Without images, showShareWithoutImages builds and renders the layout in one background
 * task. The fields shareView, shareUrl, totalCount, loadedCount, loadingDialog and card carry
 * state from the start of a share into these callbacks.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import com.wellatro.news.common.util.StorageUtil;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.media.R;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

public class QuickNewsShareHelper extends CardActionHelper<QuickNewsCard> {
    /**
     * Counts settled downloads, whether they succeeded, failed or were cancelled. The separator
     * check reads it, and onImageReady compares it with totalCount.
     */
    public AtomicInteger loadedCount = new AtomicInteger();
    public int totalCount;
    public View shareView;
    public YdLoadingDialog loadingDialog;
    public QuickNewsCard card;
    public String shareUrl;

    public static QuickNewsShareHelper newInstance() {
        return new QuickNewsShareHelper();
    }

    public void showQuickNewsShare(final Context context, String quickNewsTitle, final QuickNewsCard card) {
        this.card = card;
        // card.date must hold at least 16 characters in a yyyy-MM-dd HH:mm layout. Characters 5-6,
        // 8-9 and 11-15 become MM/dd  HH:mm; a shorter string throws
        // StringIndexOutOfBoundsException.
        String newsDate = card.date.substring(5, 7) + "/"
                + card.date.substring(8, 10) + "  " + card.date.substring(11, 16);
        loadingDialog = new YdLoadingDialog(context);
        loadingDialog.setText("图片生成...");
        loadingDialog.setCanceledOnTouchOutside(false);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        List<String> imgUrls = card.imageUrls;
        if (imgUrls != null && imgUrls.size() > 0) {
            shareView = ViewBitmapUtil.inflate(context, 2131559018);
            TextView timeTv = shareView.findViewById(R.id.time);
            TextView titleTv = shareView.findViewById(com.bun.miitmdid.R.id.content);
            ImageView qr = shareView.findViewById(2131365315);
            timeTv.setText(newsDate);
            titleTv.setText(quickNewsTitle);
            shareUrl = buildDocUrl(card);
            // The QR step may swap the link for a doc share URL and returns the resolved form.
            // That form is kept in shareUrl so onImageReady hands the same URL to the share
            // adapter.
            shareUrl = setQrCodeImage(qr, shareUrl, card);
            final List<String> imgs = card.imageUrls;
            final LinearLayout picContainer = shareView.findViewById(2131363860);
            // At most three images are used; with five URLs, totalCount is 3 and only the first
            // three are downloaded.
            totalCount = Math.min(3, imgs.size());
            for (int i = 0; i < Math.min(3, imgs.size()); i++) {
                View detail = ViewBitmapUtil.inflate(context, 2131559020);
                final YdNetworkImageView pic = detail.findViewById(2131363880);
                pic.setDefaultColor(context.getResources().getColor(2131101221));
                pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int width = DensityUtil.dp2px(300f);
                int height = DensityUtil.dp2px(168.75f);
                // Each picture is requested as webp at the pixel size of 300 by 168.75 dp, and its
                // cache file name is derived from that full URL.
                String url = "http://i3.cdn.example/image/" + imgs.get(i) + "?type=webp_" + width + "x" + height;
                final String dir = StorageUtil.getCacheFileName(url, 0, null);
                final View finalDetail = detail;
                // Every callback here ends in onImageReady, so a failed or cancelled download
                // still counts toward totalCount. Only pictures that decode are added to the
                // layout.
                DownloadUtils.startDownloadToPath(url, dir, new DownloadListenerAdapter() {
                    @Override
                    public void onFinish(@NotNull String path, @NotNull File file) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        if (bitmap != null) {
                            pic.setImageBitmap(applyRoundCorners(bitmap, DensityUtil.dp2px(4.0f)));
                            // Pictures are appended in the order their downloads finish, not in
                            // list order.
                            picContainer.addView(finalDetail);
                            // A separator follows a picture while fewer than totalCount - 1
                            // outcomes have been counted, because the increment happens after this
                            // check. With three successes, separators come after the first and
                            // second pictures only.
                            if (loadedCount.get() < totalCount - 1) {
                                View line = ViewBitmapUtil.inflate(context, 2131559019);
                                picContainer.addView(line);
                            }
                        }
                        onImageReady(path, context);
                    }

                    @Override
                    public void onError(@NotNull String path, @org.jetbrains.annotations.Nullable String errorMessage) {
                        onImageReady(path, context);
                    }

                    @Override
                    public void onCancel(@NotNull String path) {
                        onImageReady(path, context);
                    }
                });
            }
        } else {
            showShareWithoutImages(context, quickNewsTitle, card, newsDate, loadingDialog);
        }

        // The share event is logged in both branches as soon as the work starts, before the dialog
        // is shown.
        new ActionLogger.EventBuilder(20).setPageId(card.pageId).setDocId(card.docid).send();
    }

    public void showShareWithoutImages(final Context context, final String quickNewsTitle, final QuickNewsCard card, final String newsDate, final YdLoadingDialog dialog) {
        // The layout is inflated, filled and rendered inside the background task, and only the
        // resulting adapter reaches the callback that shows the dialog. This path uses local view
        // and URL variables rather than the fields.
        ThreadUtils.runAsync(new ThreadUtils.BackgroundTask<ImageShareDataAdapter>() {
            @SuppressLint("WrongThread")
            @Nullable
            @Override
            public ImageShareDataAdapter doInBackground() {
                View shareView = ViewBitmapUtil.inflate(context, 2131559018);
                TextView timeTv = shareView.findViewById(R.id.time);
                TextView titleTv = shareView.findViewById(com.bun.miitmdid.R.id.content);
                ImageView qr = shareView.findViewById(2131365315);
                timeTv.setText(newsDate);
                titleTv.setText(quickNewsTitle);
                String shareUrl = buildDocUrl(card);
                String refUrl = setQrCodeImage(qr, shareUrl, card);
                return createShareAdapter(refUrl, shareView);
            }
        }, new ThreadUtils.ResultCallback<ImageShareDataAdapter>() {
            @Override
            public void onResult(ImageShareDataAdapter t) {
                showShareDialog(t, context, dialog);

            }
        });
    }

    public void onImageReady(@NotNull final String path, final Context context) {
        // Only the call whose increment equals totalCount starts rendering, so the share image is
        // produced once, after the last outcome.
        int picCount = loadedCount.incrementAndGet();
        if (picCount == totalCount) {
            ThreadUtils.runAsync(new ThreadUtils.BackgroundTask<ImageShareDataAdapter>() {
                @SuppressLint("WrongThread")
                @Nullable
                @Override
                public ImageShareDataAdapter doInBackground() {
                    String refUrl = shareUrl;
                    ImageShareDataAdapter adapter = createShareAdapter(refUrl, shareView);
                    return adapter;
                }
            }, new ThreadUtils.ResultCallback<ImageShareDataAdapter>() {
                @Override
                public void onResult(ImageShareDataAdapter t) {
                    showShareDialog(t, context, loadingDialog);
                }
            });

        }
    }

    public void showShareDialog(ImageShareDataAdapter adapter, Context context, YdLoadingDialog loadingDialog) {
        // A null adapter skips the share sheet, and an empty saved image path shows a prompt
        // instead. A context that is not a FragmentActivity shows the failure prompt, because the
        // sheet needs its fragment manager. The loading dialog is dismissed in every case.
        if (adapter != null) {
            if (TextUtils.isEmpty(adapter.getImagePath())) {
                CustomizedToastUtil.showPrompt(context.getString(2131887739), false);
            } else {
                BaseBottomSheetDialogFragment dialogFragment = ShareFragment.newInstance(new ShareFragment.ShareOptionsBuilder()
                        .shareDataAdapter(adapter)
                        .actionSource("select_text")
                        .shareType(11));
                if (context instanceof FragmentActivity) {
                    dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), null);
                } else {
                    CustomizedToastUtil.showPrompt("分享失败", true);
                }
            }
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final String buildDocUrl(QuickNewsCard qCard) {
        // The link is the configured share base URL plus a fixed path segment, with the card's id
        // as the docid query parameter.
        Uri.Builder builder = Uri.parse(ShareManager.getInstance().getConfig().getShareBaseUrl() + "t2433472").buildUpon();
        builder.appendQueryParameter("docid", qCard.id);
        return builder.toString();
    }

    /**
     * Renders the view to a bitmap and saves it through ShareUtil. The saved path is wrapped with
     * the reference URL and with the card that showQuickNewsShare stored in the field.
     */
    @NotNull
    public ImageShareDataAdapter createShareAdapter(String refUrl, View shareView) {
        Bitmap bitmap = ViewBitmapUtil.createBitmap(shareView);
        return new ImageShareDataAdapter("", ShareUtil.saveBitmap(bitmap), refUrl, card);
    }

    // 可能返回的 URL 与入参的url 不同
    @org.jetbrains.annotations.Nullable
    public String setQrCodeImage(ImageView imageView, String defaultRefUrl, QuickNewsCard card) {
        String refUrl = defaultRefUrl;
        // Only doc and topic actions with a non-empty docid in actionParams replace the link,
        // using a doc share URL built from that id and title_sn. Malformed JSON leaves the default
        // link.
        if (!TextUtils.isEmpty(card.actionParams)) {
            try {
                JSONObject json = new JSONObject(card.actionParams);
                if (TextUtils.equals(card.action, "doc") || TextUtils.equals(card.action, "topic")) {
                    String refDocId = json.optString("docid");
                    if (!TextUtils.isEmpty(refDocId)) {
                        refUrl = ShareUtil.buildDocShareUrl(refDocId, card.title_sn);
                    }
                }
            } catch (JSONException e) {
                // ignored: the default url is kept
            }
        }

        // The link is resolved even when it was not replaced. A QR code of size 200 is drawn only
        // for a non-empty result, and an encoding failure is logged while the URL is still
        // returned.
        refUrl = ShareUtil.resolveShareUrl(refUrl, null);
        if (!TextUtils.isEmpty(refUrl)) {
            try {
                imageView.setImageBitmap(QrCodeHelper.encodeQrCode(refUrl, 200));
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return refUrl;
    }

    public void sendCardAction(Context context, String action, String actionParams) {
        sendCardActionWithParams(context, null, action, actionParams);
    }

    public void sendCardActionWithParams(Context context, Card card, String action, String actionParams) {
        // Does nothing when either the action or its params are empty. Otherwise the params are
        // parsed as JSON and run through a TemplateActionHandler backed by an
        // AdvertisementDelegate for the context; invalid JSON is only logged.
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(actionParams)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(actionParams);
            TemplateActionHandler handler = new TemplateActionHandler();
            AdvertisementDelegate advertisementDelegate = new AdvertisementDelegate(null, context);
            handler.setDelegate(advertisementDelegate);
            handler.performAction(card, action, json);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }

    }

    /**
     * Masks the bitmap to rounded corners. A transparent canvas of the same size gets an
     * anti-aliased rounded rectangle, and drawing the source with SRC_IN keeps source pixels only
     * where that shape was drawn. The output uses ARGB_4444, so each channel is stored in 4 bits.
     */
    public final Bitmap applyRoundCorners(Bitmap sourceBitmap, float cornerRadius) {
        Bitmap output = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        RectF rectFl = new RectF(rect);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectFl, cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(sourceBitmap, rect, rect, paint);
        return output;
    }

    public RefreshData getRefreshData() {
        // Returns the refreshData field inherited from CardActionHelper.
        return refreshData;
    }
}
