/*
 * Detail-page holder for a joke with several pictures. It renders the summary with emoticons and
 * fills a picture container with at most nine images. Tapping an image opens the slide viewer at
 * that index and submits a report tagged with the card's display type and resolved channel. The
 * text size follows global font changes, and release recycles the container's child views.
 */
package com.wellatro.news.ui.comment.card;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.container.YdPicContainerBackUp;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.cardWidgets.joke.JokeMultiPicItemView;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.JokeImgItemInfo;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.widget.JokeMultiPicContainer;
import com.wellatro.report.Report;

import java.util.List;

public class JokeMultiPicContentCard extends RecyclerView.ViewHolder implements View.OnClickListener,
      FontUtil.OnFontSizeChangeListener {
   public final TextView mTvContent;
   public final Context mContext;
   public final JokeMultiPicContainer jokePicContainer;

   @Dimension(unit = Dimension.DP)
   public float originCommentSize;

   public JokeMultiPicContentCard(View itemView, Context context) {
     super(itemView);
     mContext = context;
     mTvContent = itemView.findViewById(R.id.tv_joke_content);
     // This list text size is what onFontSizeChange then captures as the dp base.
     mTvContent.setTextSize(FontUtil.getListTextSize());
     jokePicContainer = itemView.findViewById(R.id.jokeMultiPicContainer);
     FontUtil.addFontSizeChangeListener(this);
     onFontSizeChange();
   }

   public void onBind(final JokeCard jokeCard) {
     if (jokeCard != null) {
       mTvContent.setText(EmotionHelper.getEmotionText(jokeCard.summary, mTvContent.getTextSize()));
       fillPicData(jokeCard);
       //显示detail页的图片时,最多显示9张图片.
       jokePicContainer.setOnChildClickListener(
           new YdPicContainerBackUp.OnChildClickListener<JokeImgItemInfo, JokeMultiPicItemView>() {
             @Override
             public void onChildViewClick(Context context, JokeMultiPicItemView jokeMultiPicItemView,
                                          final int index, List<JokeImgItemInfo> list) {
               // Opens the viewer and reports only while the context is an Activity that is not
               // finishing. Other contexts make the tap do nothing.
               if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                 SlideViewActivity
                     .launchActivity(mContext, jokeCard.imageUrls.get(index), jokeCard, index, 0,
                         34);
                 // The channel id stays empty when the user's channel list has no entry for the
                 // card's channelFromId.
                 String channelId = "";
                 Channel ch = GroupDataManager.getInstance().getUserChannel(jokeCard.channelFromId);
                 if (ch != null) channelId = ch.id;
                 ContentValues values = new ContentValues();
                 values.put("dtype", String.valueOf(jokeCard.displayType));
                 new Report.Builder(3121).page(34)
                     .card(41).docId(jokeCard.id)
                     .channelFromId(jokeCard.channelFromId).channelId(channelId)
                     .extraParams(values).submit();
               }
             }
           });
     }
   }

   /**
    * A null list clears the container. Lists of up to nine items are shown whole, and longer ones
    * show only a nine-item subList view. For example, 12 items show items 0 to 8.
    */
   public final void fillPicData(JokeCard jokeCard) {
     if (jokeCard.jokeImgItemInfos == null) {
       jokePicContainer.setData(null);
       return;
     }
     //显示九张图片,在这里截取一下.
     if (jokeCard.jokeImgItemInfos.size() < 10) {
       jokePicContainer.setData(jokeCard.jokeImgItemInfos);
     } else {
       jokePicContainer.setData(jokeCard.jokeImgItemInfos.subList(0, 9));
     }
   }

   @Override
   public void onClick(View v) {

   }

   /**
    * Recycles the picture container's child views. It is null-safe, though the field is set in the
    * constructor.
    */
   public void release() {
     if (jokePicContainer != null) {
       jokePicContainer.recycleChildren();
     }
   }

   @Override
   public void onFontSizeChange() {
     // Captures the dp base only once, so repeated font changes all scale from the same starting
     // size.
     if (originCommentSize == 0) {
       originCommentSize = DensityUtil.px2dp(mTvContent.getTextSize());
     }
     mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
         FontUtil.getScaleTextSize(originCommentSize));
   }
}
