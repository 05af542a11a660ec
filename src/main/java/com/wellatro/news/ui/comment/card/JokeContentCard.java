/*
 * Detail-page holder for a text-only joke: onBind stores the card and renders its summary with
 * emoticons. Clicking opens the card's source URL in the in-app web view, passing its log metadata
 * and impression id. The text rescales on global font-size changes from a dp base captured once.
 * getSelectedText hands the user's selected text to a Handler.
 */
package com.wellatro.news.ui.comment.card;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;

/**
 * 段子类型的详情页内容部分
 */
public class JokeContentCard extends RecyclerView.ViewHolder implements View.OnClickListener,
      FontUtil.OnFontSizeChangeListener {

   public final TextView mTvContent;
   public JokeCard mJokeCard;

   /**
    * Base text size in dp. Zero marks that it has not been captured yet.
    */
   @Dimension(unit = Dimension.DP)
   public float originCommentSize;

   public JokeContentCard(View itemView) {
     super(itemView);
     mTvContent = itemView.findViewById(R.id.tv_joke_content);
     FontUtil.addFontSizeChangeListener(this);
     onFontSizeChange();
   }

   /**
    * A null card is ignored, which leaves the previous card and text in place.
    */
   public void onBind(JokeCard card) {
     if (card != null) {
       mJokeCard = card;
       mTvContent.setText(EmotionHelper.getEmotionText(card.summary, mTvContent.getTextSize()));
     }
   }

   /**
    * Reads fields of mJokeCard, so a card must have been bound first. An empty URL does nothing.
    */
   public final void launchSourceLink(String url) {
     if (TextUtils.isEmpty(url)) {
       return;
     }
     Context context = itemView.getContext();
     Intent intent = new Intent(context, HipuWebViewActivity.class);
     intent.putExtra("url", url);
     intent.putExtra("logmeta", mJokeCard.log_meta);
     intent.putExtra("impid", mJokeCard.impId);
     context.startActivity(intent);
   }

   @Override
   public void onClick(View v) {
     Card card = mJokeCard;
     if (card != null) {
       launchSourceLink(card.url);
     }
   }

   public void getSelectedText(Handler handler) {
     // Both selection ends must be set, because -1 means there is no selection. dispatchMessage
     // runs the handler on the calling thread right away rather than queueing the message.
     if (mTvContent.getSelectionStart() != -1) {
       if (mTvContent.getSelectionEnd() != -1) {
         String selectedText = mTvContent.getText()
             .subSequence(mTvContent.getSelectionStart(), mTvContent.getSelectionEnd()).toString();
         Message msg = handler.obtainMessage();
         msg.obj = selectedText;
         handler.dispatchMessage(msg);
       }
     }
   }

   @Override public void onFontSizeChange() {
     if (originCommentSize == 0) {
       originCommentSize = DensityUtil.px2dp(mTvContent.getTextSize());
     }
     mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
         FontUtil.getScaleTextSize(originCommentSize));
   }

}
