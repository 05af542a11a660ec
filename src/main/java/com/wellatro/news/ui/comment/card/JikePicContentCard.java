/*
 * Shows a content card's text, its media and an optional store block and location line. The text,
 * images or video and the location line each follow one of two layouts, chosen by whether the
 * card's source is "feidian". initWidgets binds the views and installs the image-click strategy,
 * and showItemData fills them from mCard on each bind, so each branch resets the visibility and
 * listeners that an earlier bind may have set. The card also registers for global font-size
 * changes, which rescale and re-render the text.
 */
package com.wellatro.news.ui.comment.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Dimension;

import com.wellatro.news.R;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.content.PreviewData;
import com.wellatro.news.ui.content.SlideViewDuanneirongActivity;
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.click.BaseOnJikeImageViewClickListener;
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.click.LaunchSlideViewActivityWhenClickJikeImage;
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image.JikePictureContainerShowAllImageStrategy;
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image.JikeSingleImageInNewsStrategy;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.widget.JikePicContainerInNews;
import com.wellatro.news.widget.JikeStoreInfoContainer;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JikePicContentCard extends JikeBaseContentCard implements
      FontUtil.OnFontSizeChangeListener {
 
   /**
    * Draws every image of a non-single-media card into mPicContainer, delegating the one-image
    * layout to the in-news single-image strategy.
    */
   public final JikePictureContainerShowAllImageStrategy pictureContainerShowAllImageStrategy;
   public YdTextView mContentText;
   public JikePicContainerInNews mPicContainer;
   public YdRelativeLayout mLocationLayout;
   public YdTextView mLocationText;
   public JikeStoreInfoContainer storeInfoContainer;
   public Context mContext;
   public YdNetworkImageView ivVideo;
   public ImageView ivPlay;

   /**
    * Receives taps on mPicContainer's children and gets the current card on every bind, so taps
    * act on the card now shown.
    */
   public BaseOnJikeImageViewClickListener onJikeImageViewClickListener;

   /**
    * Unscaled text size in dp, captured once, so later font changes scale from this base instead
    * of compounding. Zero means not yet captured.
    */
   @Dimension(unit = Dimension.DP)
   public float originCommentSize;

   public JikePicContentCard(View view, Context context) {
     super(view, context);
    mContext = context;
     pictureContainerShowAllImageStrategy = new JikePictureContainerShowAllImageStrategy(
         new JikeSingleImageInNewsStrategy());
     // onFontSizeChange reads mContentText, so the view must already be found when this runs.
     FontUtil.addFontSizeChangeListener(this);
     onFontSizeChange();
   }

   @Override
   public void initWidgets(View view) {
     mContentText = view.findViewById(R.id.tv_content);
     mPicContainer = view.findViewById(R.id.pic_container);
     mLocationLayout = view.findViewById(R.id.rl_location);
     mLocationText = view.findViewById(R.id.tv_location_content);
     ivVideo = view.findViewById(R.id.iv_video);
     ivPlay = view.findViewById(R.id.iv_play);
     onJikeImageViewClickListener = new LaunchSlideViewActivityWhenClickJikeImage();
     mPicContainer.setOnChildClickListener(onJikeImageViewClickListener);
     storeInfoContainer = view.findViewById(R.id.store_info_container);
   }

   @Override
   public void showItemData() {
     // For "feidian" cards the title is put in front of the summary with a space and set in bold.
     // For example, title "Cafe" and summary "Nice" give "Cafe Nice", with bold over indexes 0 to
     // 4. Other cards show only the summary. An empty summary hides the text and drops its click
     // handler.
     if (!TextUtils.isEmpty(mCard.summary)) {
       if (TextUtils.equals(mCard.from, "feidian")) {
         SpannableString primary;
         primary = new SpannableString(mCard.title + " " + mCard.summary);
         primary.setSpan(new StyleSpan(Typeface.BOLD), 0, mCard.title.length(),
             Spannable.SPAN_INCLUSIVE_INCLUSIVE);
         mContentText
             .setText(EmotionHelper.getEmotionText(primary, mContentText.getTextSize()));
       } else {
         mContentText
             .setText(EmotionHelper
                 .getEmotionText(mCard.summary, mContentText.getTextSize()));
       }
       mContentText.setVisibility(View.VISIBLE);
       mContentText.setOnClickListener(JikePicContentCard.this);
     } else {
       mContentText.setVisibility(View.GONE);
       mContentText.setOnClickListener(null);
     }

     // Refreshes the click strategy with this card before any child image can be tapped. The extra
     // argument is passed as null.
     onJikeImageViewClickListener.onBindData(mCard, null, mReportPage);
     // The single-view layout applies only to "feidian" cards that have exactly one media item in
     // total: either one image with no video, or one video with no image. All other cards go
     // through the picture container.
     if (TextUtils.equals(mCard.from, "feidian") && mCard.jikeVideoUrls.size() + mCard.imageUrls.size() == 1) {
       mPicContainer.setVisibility(View.GONE);
       ivVideo.setVisibility(View.VISIBLE);
       ivPlay.setVisibility(View.GONE);
       ivPlay.setOnClickListener(null);
       // Clears any image and tap handling left from a previous bind. When the video has no cover
       // id, neither branch below sets an image.
       ivVideo.withImage("").withRadius(4).build();
       ivVideo.setOnClickListener(null);
       ivVideo.setClickable(false);
       // With no video, the single item must be the image. Tapping it opens the slide viewer at
       // position 0 with a one-entry preview list, and the launch is skipped while
       // TimeUtil.isFastClick(2000) is true.
       if (mCard.jikeVideoUrls.size() == 0) {
         final List<PreviewData> list = new ArrayList<>();
         list.add(new PreviewData(mCard.imageUrls.get(0), null));
         ivPlay.setVisibility(View.GONE);
         ivVideo.withImage(mCard.imageUrls.get(0)).withRadius(4).build();
         ivVideo.setClickable(true);
         ivVideo.setOnClickListener(
             new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                 if (TimeUtil.isFastClick(2000)) {
                   return;
                 }
                 Intent intent = new Intent(mContext, SlideViewDuanneirongActivity.class);
                 Bundle bundle = new Bundle();
                 bundle.putSerializable("previewDataList", (Serializable) list);
                 bundle.putSerializable("card", mCard);
                 bundle.putInt("position", 0);
                 intent.putExtra("bundle", bundle);
                 mContext.startActivity(intent);
               }
             });
       } else if (mCard.jikeVideoUrls.get(0).getImage_ids().size() > 0 && !TextUtils
           .isEmpty(mCard.jikeVideoUrls.get(0).getImage_ids().get(0))) {
         ivPlay.setVisibility(View.VISIBLE);
         ivVideo.withImage(mCard.jikeVideoUrls.get(0).getImage_ids().get(0)).withRadius(4).build();
         ivVideo.setClickable(false);
         final List<PreviewData> list = new ArrayList<>();
         list.add(new PreviewData("",mCard.jikeVideoUrls.get(0)));
         ivPlay.setOnClickListener(
             new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                 if (TimeUtil.isFastClick(2000)) {
                   return;
                 }
                 Intent intent = new Intent(mContext, SlideViewDuanneirongActivity.class);
                 Bundle bundle = new Bundle();
                 bundle.putSerializable("previewDataList", (Serializable) list);
                 bundle.putInt("position", 0);
                 bundle.putSerializable("card", mCard);
                 intent.putExtra("bundle", bundle);
                 mContext.startActivity(intent);
               }
             });
       }
     } else {
       mPicContainer.setVisibility(View.VISIBLE);
       ivVideo.setVisibility(View.GONE);
       ivPlay.setVisibility(View.GONE);
       // Shows the container again and hides both single-media views, because this holder may have
       // been bound to a single-media card before.
       pictureContainerShowAllImageStrategy.showPictureContainer(mPicContainer, mCard);
     }

     if (mCard.appStoreInfo == null) {
       storeInfoContainer.setVisibility(View.GONE);
     } else {
       storeInfoContainer.setVisibility(View.VISIBLE);
       storeInfoContainer.onBindData(mCard.id, mCard.appStoreInfo);
     }

     // Builds the location line by appending each entry followed by a space. For example, ["A",
     // "B"] gives "A B ". An empty list leaves the buffer empty, so the row is hidden, and
     // non-"feidian" cards never show it.
     if (TextUtils.equals(mCard.from, "feidian")) {
       StringBuffer sb = new StringBuffer();
       for (int i = 0; i < mCard.jikeLocation.size(); i++) {
         sb.append(mCard.jikeLocation.get(i) + " ");
       }
       if (!TextUtils.isEmpty(sb)) {
         mLocationText.setText(sb);
         mLocationLayout.setVisibility(View.VISIBLE);
       } else {
         mLocationLayout.setVisibility(View.GONE);
       }
     } else {
       mLocationLayout.setVisibility(View.GONE);
     }
   }

   @Override
   public void onFontSizeChange() {
     // The first call converts the current pixel size to dp and keeps it as the base. Every call
     // then sets the text to FontUtil's scaled value of that base.
     if (originCommentSize == 0) {
       originCommentSize = DensityUtil.px2dp(mContentText.getTextSize());
     }
     mContentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
         FontUtil.getScaleTextSize(originCommentSize));
     // Once a card is bound, the summary is rebuilt so that emoticon images match the new text
     // size. Before the first bind there is nothing to redraw.
     if (mCard != null) {
       mContentText.setText(
           EmotionHelper.getEmotionText(((ContentCard) this.mCard).summary,
               mContentText.getTextSize()));
     }
   }

}
