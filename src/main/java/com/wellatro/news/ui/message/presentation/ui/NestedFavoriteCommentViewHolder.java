/*
 * Binds a message row where people liked a nested comment. The first entry of the message's info
 * list supplies the avatar, nickname and quoted comment, and the remaining entries are summarised
 * as a count. onBind chooses between two layouts: a GIF layout strips the GIF marker from the
 * quoted text and shows a tappable link that opens a GIF dialog, and a plain layout shows emotion
 * text. Tapping the count asks the shared action listener to open the full user list for this
 * adapter position.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ubix.ssp.R;
import com.wellatro.news.data.message.NestedFavoriteCommentMessage;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.comment.emotion.GifEmotionUtil;
import com.wellatro.news.ui.dialog.SlideViewGifDialog;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class NestedFavoriteCommentViewHolder extends BaseMessageViewHolder<NestedFavoriteCommentMessage> {
    public TextView mMorePeople;
    public TextView mMsgContent;
    public Resources mRes;
    public YdTextView tvCommentGif;
    public Context mContext;

    public NestedFavoriteCommentViewHolder(Context context, IActionListener helper, @NonNull ViewGroup parent) {
        super(helper, 2131559802, parent);
        initUI_2();
        // The Context is stored only after initUI_2 runs. initUI_2 does not read it; the GIF click
        // handler reads it later, at tap time.
        mContext = context;
    }

    private void initUI_2() {
        mRes = itemView.getResources();
        mMsgContent = itemView.findViewById(R.id.content);
        mMorePeople = itemView.findViewById(R.id.more_people);
        tvCommentGif = (YdTextView) findViewById(R.id.tv_comment_gif);
        mMorePeople.setVisibility(View.VISIBLE);
        // getAdapterPosition is read at tap time, so this listener, set once, stays correct as the
        // holder is rebound to other rows.
        mMorePeople.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mHelper != null) {
                    mHelper.showNestedUserList(getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onBind(final NestedFavoriteCommentMessage data) {
        super.onBind(data);
        // With no entries, all three texts are cleared so a recycled holder does not keep a
        // previous row's comment or count.
        if (mData.info == null || mData.info.isEmpty()) {
            tvCommentGif.setVisibility(View.GONE);
            mMsgContent.setText("");
            mMorePeople.setText("");
            return;
        }
        final String finalGifComment;
        // info holds at least one entry here, because a null or empty list returns above before
        // the comment is read from the first one.
        int gifPosition= mData.info.get(0).comment.indexOf("#gif#");
        // A comment counts as GIF when it contains either the upper- or lower-case marker; a
        // comment holding neither takes the plain branch.
        if(mData.info.get(0).comment.indexOf("#GIF#")!= -1||gifPosition!= -1){
            tvCommentGif.setVisibility(View.VISIBLE);
            // Captured as final so the click listener below can read the GIF content extracted
            // during this bind.
            finalGifComment= GifEmotionUtil.getGifContent(mData.info.get(0).comment);
            String comment = String.format(ResourceUtil.getString(2131886706), GifEmotionUtil.getTextWithoutGif(mData.info.get(0).comment));
            mMsgContent.setText(CommentUtil.getCommentStringSingleWithoutClick(EmotionHelper.getEmotionText(comment , mMsgContent.getTextSize()), mMsgContent.getTextSize()));
            // Span indexes 4 to 5 cover only the fifth character, the trailing quote mark, which
            // is drawn in the given dark grey.
            SpannableStringBuilder builder=new SpannableStringBuilder("查看图片\"");
            //ForegroundColorSpan 为文字前景色
            ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(Color.
                    parseColor("#222222"));
            //设置局部文字颜色
            builder.setSpan(foregroundColorSpan, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommentGif.setText(builder);
            tvCommentGif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on every tap and handed the GIF content. The URL
                    // callback fills the dialog's image view, and showDialog follows the
                    // getImageUrl call.
                    final SlideViewGifDialog slideViewGifDialog = new SlideViewGifDialog(mContext, finalGifComment);
                    GifEmotionUtil.getImageUrl(finalGifComment, new GifEmotionUtil.GetImageUrlListener() {
                        @Override
                        public void getImageUrl(String url, boolean display) {
                            slideViewGifDialog.setGifImageView(url);
                        }
                    });
                    slideViewGifDialog.showDialog();
                }

            });

        }else{
            // The GIF link is hidden but keeps any listener set by an earlier bind; while GONE it
            // cannot be tapped.
            tvCommentGif.setVisibility(View.GONE);
            String comment = String.format(ResourceUtil.getString(2131886707), mData.info.get(0).comment);
            mMsgContent.setText(EmotionHelper.getEmotionText(comment, mMsgContent.getTextSize()));
        }
        mMorePeople = itemView.findViewById(R.id.more_people);
        // The count excludes the first entry, whose profile is shown above; for example, three
        // entries pass 2 to the quantity string.
        String morePeople = String.format(mRes.getString(2131887230),
            mRes.getString(2131887115, mData.info.size() - 1));
        mMorePeople.setText(morePeople);

    }

    @Override
    public void bindProfile() {
        // Like onBind, this tolerates a null or empty info list and hides the avatar and name.
        String profile = (mData.info != null && !mData.info.isEmpty()) ? mData.info.get(0).profile : "";
        if (!TextUtils.isEmpty(profile)) {
            mProfile.setVisibility(View.VISIBLE);
            mProfile.setImageUrl(profile, 8, true, true);
        } else {
            mProfile.setVisibility(View.GONE);
        }

        String nickName = (mData.info != null && !mData.info.isEmpty()) ? mData.info.get(0).nickName : "";
        if (!TextUtils.isEmpty(nickName)) {
            name.setVisibility(View.VISIBLE);
            name.setText(nickName);
        } else {
            name.setVisibility(View.GONE);
        }
    }
}
