/*
 * Detail-page holder for a joke with one picture. onBind renders the summary and sizes the image
 * view to the screen width minus 30 dp. It then downloads the full-size image into the image cache
 * and shows the file when the download finishes. Tapping the image opens the slide viewer and
 * reports, and tapping the card opens the source link in the web view. setContext must run before
 * onBind, because sizing reads the display through mContext.
 */
package com.wellatro.news.ui.comment.card;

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

import com.wellatro.news.R;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureSize;
import com.wellatro.news.ui.pinch2zoom.YdSampledScaleImageView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.report.Report;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;
import com.wellatro.yddownload.download.YDDownloadSimpleListener;

import java.io.File;

/**
 * 段子类型的详情页内容部分 有图片
 */
public class JokePictureContentCard extends RecyclerView.ViewHolder implements View.OnClickListener,
      FontUtil.OnFontSizeChangeListener {

   public final TextView mTvContent;
   /**
    * Displays the downloaded file by path rather than loading a URL itself.
    */
   public final YdSampledScaleImageView ydNetworkImageView;
   /**
    * Shown only for pictures that PictureSize marks as needing a cut.
    */
   public final TextView mLongPicIcon;
   public Context mContext;

   public JokeCard mJokeContentCardWithPic;

   /**
    * Base text size in dp, where zero means not yet captured.
    */
   @Dimension(unit = Dimension.DP)
   public float originCommentSize;

   public void setContext(Context c) {
     mContext = c;
   }

   public JokePictureContentCard(View itemView) {
     super(itemView);
     mTvContent = itemView.findViewById(R.id.tv_joke_content);
     mTvContent.setTextSize(FontUtil.getListTextSize());
     mLongPicIcon = itemView.findViewById(R.id.tv_long_pic_icon);
     ydNetworkImageView = itemView.findViewById(R.id.iv_joke_image);
     // Uses the card bound at tap time, so a tap before any bind would have no card to open.
     ydNetworkImageView.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View view) {

         if (mContext instanceof Activity && !((Activity)mContext).isFinishing()) {
           SlideViewActivity.launchActivity(mContext,
               mJokeContentCardWithPic.image, mJokeContentCardWithPic, 0, 0, 34);
           new Report.Builder(3121).page(34)
               .card(41).submit();
         }
       }
     });
     FontUtil.addFontSizeChangeListener(this);
     onFontSizeChange();
   }

   /**
    * The size entry is looked up by the first entry of imageUrls, while the download uses the
    * image field.
    */
   public void onBind(JokeCard jokeContentCardWithPic) {
     if (jokeContentCardWithPic != null) {
       this.mJokeContentCardWithPic = jokeContentCardWithPic;
       this.mTvContent.setText(EmotionHelper
           .getEmotionText(jokeContentCardWithPic.summary, mTvContent.getTextSize()));
       String jokeImage = jokeContentCardWithPic.image;
       if (!TextUtils.isEmpty(jokeImage)) {
         PictureSize pictureSize = jokeContentCardWithPic.pictureArrayMap
             .get(jokeContentCardWithPic.imageUrls.get(0));

         String url;
         String cacheDir;

         // Long pictures get a square box that is as wide as it is tall. Other pictures keep their
         // aspect ratio: width is screen width minus 30 dp, and height is width times height over
         // width. For example, a 1080 px screen at density 3 gives a width of 990, and a 400x600
         // picture then gets a height of 1485.
         if (pictureSize.isNeedCut()) {
           mLongPicIcon.setVisibility(View.VISIBLE);
           WindowManager wm = (WindowManager) mContext
               .getSystemService(Context.WINDOW_SERVICE);
           DisplayMetrics metrics = new DisplayMetrics();
           wm.getDefaultDisplay().getMetrics(
               metrics);
           int Width = metrics.widthPixels;
           float density = metrics.density;
           int width = (int) (Width - 30 * density);
           int height = width;
           ViewGroup.LayoutParams layoutParams = ydNetworkImageView
               .getLayoutParams();
           layoutParams.height = height;
           layoutParams.width = width;
           ydNetworkImageView
               .setLayoutParams(layoutParams);
           url = FullImageUrlHelper
               .getFullUrl(jokeImage,
                   pictureSize.width, pictureSize.height);
           // The cache file is named from a digest of the full URL, so the same URL always maps to
           // the same file.
           cacheDir = StorageUtil.getImageCachePath()
               + "/" + StorageUtil.getImageDigestName(url, 0, null);
         } else {
           mLongPicIcon.setVisibility(View.GONE);
           float ratio = pictureSize.height
               / (float) pictureSize.width;
           WindowManager wm = (WindowManager) mContext
               .getSystemService(Context.WINDOW_SERVICE);
           DisplayMetrics metrics = new DisplayMetrics();
           wm.getDefaultDisplay().getMetrics(
               metrics);
           int Width = metrics.widthPixels;
           float density = metrics.density;
           int width = (int) (Width - 30 * density);
           int height = (int) (width * ratio);
           ViewGroup.LayoutParams layoutParams = ydNetworkImageView
               .getLayoutParams();
           layoutParams.height = height;
           layoutParams.width = width;
           ydNetworkImageView
               .setLayoutParams(layoutParams);
           url = FullImageUrlHelper
               .getFullUrl(jokeImage,
                   pictureSize.width, pictureSize.height);
           cacheDir = StorageUtil.getImageCachePath()
               + "/" + StorageUtil.getImageDigestName(url, 0, null);
         }
         // The callback sets the image only when the finished file exists, and it does so without
         // checking whether this holder has since been bound to another card.
         if (!TextUtils.isEmpty(url)) {
           YDDownloadManager.Companion.getInstance().addTask(
               new DownloadEntityBuilder().setUrl(url).setPath(cacheDir).absolutePath(true).build(),
               new YDDownloadSimpleListener() {
                 @Override public void onFinish(String url, File file) {
                   if (file != null && file.exists()) {
                     ydNetworkImageView.setImage(file.getAbsolutePath());
                   }
                 }
               });
         }
       }
     }
   }

   @Override
   public void onClick(View v) {
     if (mJokeContentCardWithPic != null) {
       this.launchSourceLink(mJokeContentCardWithPic.url);
     }
   }

   /**
    * Relies on a bound card for the log metadata and impression id. An empty URL opens nothing.
    */
   public final void launchSourceLink(String url) {
     if (TextUtils.isEmpty(url)) {
       return;
     }
     Context context = itemView.getContext();
     Intent intent = new Intent(context, HipuWebViewActivity.class);
     intent.putExtra("url", url);
     intent.putExtra("logmeta", mJokeContentCardWithPic.log_meta);
     intent.putExtra("impid", mJokeContentCardWithPic.impId);
     context.startActivity(intent);
   }

   @Override public void onFontSizeChange() {
     // The first call turns the list size set in the constructor into the dp base. Later calls
     // apply FontUtil's scale to that base.
     if (originCommentSize == 0) {
       originCommentSize = DensityUtil.px2dp(mTvContent.getTextSize());
     }
     mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
         FontUtil.getScaleTextSize(originCommentSize));
   }
}
