/*
 * Shows one joke card in a RecyclerView. bind sets the emotion-rendered summary, sizes the image
 * box from the screen width, then downloads a resized image into the image cache path and shows it
 * when the download finishes. The image tap and the URL click both read the card stored by bind.
 * bind reads the context field when an image is present, so setContext must be called first. The
 * holder also follows font scale changes through FontScaleManager.
 */
package unnamed;

import com.wellatro.news.common.util.StorageUtil;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureSize;
import com.wellatro.news.ui.pinch2zoom.YdSampledScaleImageView;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;
import com.wellatro.news.util.DensityUtil;

public class JokeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, FontScaleManager.FontSizeListener {


    public final TextView titleView;
    public final TextView badgeView;
    public final YdSampledScaleImageView imageView;
    public JokeCard card;
    public Context context;
    @Dimension(unit = Dimension.DP)
    public float fontSize;

    public JokeViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        // The default size set here becomes the base that the first onFontSizeChange call records
        // in fontSize.
        titleView.setTextSize(FontScaleManager.getDefaultTextSize());
        badgeView = itemView.findViewById(R.id.badge);
        imageView = itemView.findViewById(R.id.image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field context comes from setContext. If it is null or not an Activity, or
                // the Activity is finishing, the tap does nothing.
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    SlideViewActivity.launchActivity(context, card.image, card, 0, 0, 34);
                    new UserActionReporter.Builder(3121).setPage(34).setCard(41).submit();
                }
            }
        });
        FontScaleManager.registerListener(this);
        onFontSizeChange();
    }

    public final void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Uses the item view's context rather than the field, so this works without setContext.
        final Context context = itemView.getContext();
        Intent intent = new Intent(context, HipuWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("logmeta", card.log_meta);
        intent.putExtra("impid", card.impId);
        context.startActivity(intent);
    }


    public void bind(JokeCard card) {
        if (card == null) {
            return;
        }
        this.card = card;
        // Emotion images are sized to the title's current text size.
        titleView.setText(EmotionHelper.replaceEmotionsInText(card.summary, titleView.getTextSize()));
        String cutImageUrl = card.image;
        if (TextUtils.isEmpty(cutImageUrl)) {
            // Cards without an image stop here, before any layout change or download.
            return;
        }
        // The size entry is looked up by the first URL in imageUrls, not by card.image.
        PictureSize pictureSize = card.pictureArrayMap.get(card.imageUrls.get(0));
        // Cut images get a square box and a visible badge. Other images keep their aspect ratio.
        if (pictureSize.isNeedCut()) {
            badgeView.setVisibility(View.VISIBLE);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            // screen width minus a 30dp margin
            int width = (int) (metrics.widthPixels - metrics.density * 30.0F);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = width;
            imageView.setLayoutParams(layoutParams);
            cutImageUrl = ImageUrlBuilder.buildSizedImageUrl(cutImageUrl, pictureSize.width, pictureSize.height);
        } else {
            badgeView.setVisibility(View.GONE);
            // The ratio is height over width. A 600×900 picture gives 1.5, so a 990px width gets a
            // 1485px height.
            float ratio = (float) pictureSize.height / (float) pictureSize.width;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int width = (int) (metrics.widthPixels - metrics.density * 30.0F);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = (int) (width * ratio);
            layoutParams.width = width;
            imageView.setLayoutParams(layoutParams);
            cutImageUrl = ImageUrlBuilder.buildSizedImageUrl(cutImageUrl, pictureSize.width, pictureSize.height);
        }
        final String path = StorageUtil.getImageCachePath();
        // The local file name is derived from the sized URL, so the same URL maps to the same
        // cache file.
        final String localFileUri = path + '/' + StorageUtil.getCacheFileName(cutImageUrl, 0, null);
        if (!TextUtils.isEmpty(cutImageUrl)) {
            YDDownloadRequest ydDownloadRequest = new DownloadRequestBuilder()
                    .setUrl(cutImageUrl)
                    .setPath(localFileUri)
                    .setForceDownload(true)
                    .build();
            YDDownloadManager.Companion.getInstance().download(ydDownloadRequest, new DownloadListenerAdapter() {
                @Override
                public void onFinish(String url, File file) {
                    // The image is set only when a file actually arrived.
                    if (file != null && file.exists()) {
                        imageView.setImage(file.getAbsolutePath());
                    }
                }
            });
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (card != null) {
            openUrl(card.url);
        }
    }

    @Override
    public void onFontSizeChange() {
        // Zero means no base size has been recorded yet. Later calls scale from that first base
        // instead of compounding the previous adjustment.
        if (fontSize == 0) {
            fontSize = DensityUtil.px2dp(titleView.getTextSize());
        }
        // DIP matches the px2dp conversion used to record the base.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontScaleManager.adjustForLevel(fontSize));
    }
}
