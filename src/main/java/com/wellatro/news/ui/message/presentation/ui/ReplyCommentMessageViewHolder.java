/*
 * Fills a message row that shows a comment and the reply to it, where either text may carry a GIF
 * marker spelled "#gif#" or "#GIF#". onBind treats the two texts separately. The comment goes into
 * ugc through a format resource, and when it has a marker, a tappable link opens a
 * SlideViewGifDialog for the GIF. The reply goes into comment, and its GIF loads into ivGif. Each
 * branch sets the visibility of every view it owns, so a recycled row never keeps the previous
 * message's layout.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ubix.ssp.R;
import com.wellatro.news.data.message.ReplyCommentMessage;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.comment.emotion.GifEmotionUtil;
import com.wellatro.news.ui.dialog.SlideViewGifDialog;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class ReplyCommentMessageViewHolder extends BaseMessageViewHolder<ReplyCommentMessage> {

    public YdTextView ugc;
    public YdTextView comment;

    /**
     * Used only when the GIF link is tapped, so assigning it after the views are looked up does
     * not matter.
     */
    public Context mContext;
    public YdNetworkImageView ivGif;
    public YdTextView tvCommentGif;

    public ReplyCommentMessageViewHolder(Context context, BaseMessageViewHolder.IActionListener helper, @NonNull ViewGroup parent) {
        super(helper, 2131559790, parent);
        initUI_2();
        mContext = context;
    }


    /**
     * Looks up the four views once from the row layout inflated by the base constructor.
     */
    private void initUI_2(){
        ugc = (YdTextView) findViewById(R.id.content);
        comment = (YdTextView) findViewById(R.id.comment_tv);
        ivGif=(YdNetworkImageView)findViewById(R.id.comment_gif);
        tvCommentGif=(YdTextView)findViewById(R.id.tv_comment_gif) ;
    }

    @Override
    public void onBind(ReplyCommentMessage data) {
        super.onBind(data);
        // Either spelling of the marker counts; indexOf gives -1 for each spelling that is absent,
        // and both must be absent for the plain branch.
        int commentIndex=data.comment.indexOf("#gif#"),commentGiff=data.comment.indexOf("#GIF#");
        if(commentGiff == -1&&commentIndex == -1) {
            tvCommentGif.setVisibility(View.GONE);
            String ugcStr = String.format(ResourceUtil.getString(2131887649), data.comment);
            ugc.setText(EmotionHelper.getEmotionText(ugcStr, ugc.getTextSize()));
        }else {
            tvCommentGif.setVisibility(View.VISIBLE);
            // Kept final so the click listener below can capture it.
            final String commentGifUrl =GifEmotionUtil.getGifContent(data.comment);
            // The marker is stripped before formatting, so the row shows only the words of the
            // comment.
            String ugcStr = String.format(ResourceUtil.getString(2131887648), GifEmotionUtil.getTextWithoutGif(data.comment));
            ugc.setText(CommentUtil.getCommentStringSingleWithoutClick(EmotionHelper.getEmotionText(ugcStr, ugc.getTextSize()), ugc.getTextSize()));
            // The text is five characters long, and the span from 4 to 5 colours only the trailing
            // quote character grey.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("查看图片\"");

            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#919191")), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommentGif.setText(spannableStringBuilder);
            tvCommentGif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new dialog is built on every tap. It is shown at once and gets its image
                    // whenever getImageUrl reports the resolved URL; the findUrl flag is not
                    // checked.
                    final SlideViewGifDialog slideViewGifDialog=new SlideViewGifDialog(mContext,commentGifUrl);
                    GifEmotionUtil.getImageUrl(commentGifUrl, new GifEmotionUtil.GetImageUrlListener() {
                        @Override
                        public void getImageUrl(String url, boolean findUrl) {
                            slideViewGifDialog.setGifImageView(url);
                        }
                    });
                    slideViewGifDialog.showDialog();
                }
            });
        }
        int replyIndex=data.reply.indexOf("#gif#"),receiveGif=data.reply.indexOf("#GIF#");
        if(receiveGif==-1&&replyIndex==-1) {
            ivGif.setVisibility(View.GONE);
            // Set visible explicitly because the GIF branch may have hidden it on an earlier bind.
            comment.setVisibility(View.VISIBLE);
            comment.setText(EmotionHelper.getEmotionText(data.reply, comment.getTextSize()));
        }else {
            ivGif.setVisibility(View.VISIBLE);
            String textStr=GifEmotionUtil.getTextWithoutGif(data.reply);
            String giffUrl=GifEmotionUtil.getGifContent(data.reply);
            // A reply that is only a GIF leaves no text, so the text view is hidden instead of
            // showing an empty line.
            if (!TextUtils.isEmpty(textStr)){
                comment.setVisibility(View.VISIBLE);
                comment.setText(EmotionHelper.getEmotionText(textStr, comment.getTextSize()));
            }else {
                comment.setVisibility(View.GONE);
            }
            GifEmotionUtil.getImageUrl(giffUrl, new GifEmotionUtil.GetImageUrlListener() {
                @Override
                public void getImageUrl(String url, boolean findUrl) {
                    ivGif.withImageUrl(url)
                            .withDirectUrl(true)
                            .build();
                }
            });
        }
    }

}
