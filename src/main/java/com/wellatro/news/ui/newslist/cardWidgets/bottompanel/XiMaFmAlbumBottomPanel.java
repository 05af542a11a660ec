/*
 * Fills the bottom strip of an audio album card with a play count and a comment count, hiding each
 * one when its number is not positive. The action-helper, hint, panel-action, click and
 * expand-area hooks are empty, so the panel registers no listener and ignores any helpers passed
 * in.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.util.PlayUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class XiMaFmAlbumBottomPanel extends YdFrameLayout
        implements IBottomPanelView<XiMaFMAlbumCard>,View.OnClickListener {

    public YdTextView tvPlayCount;
    public YdTextView commentCount;

    public XiMaFmAlbumBottomPanel(Context context) {
        super(context);
        init(context);
    }

    public XiMaFmAlbumBottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XiMaFmAlbumBottomPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context){
        // Reuses the short-video bottom layout, whose rawPageviews and comment_count views hold
        // the two counts.
        View v = LayoutInflater.from(context).inflate(R.layout.card_bottom_panel_short_video_style, this);
        tvPlayCount = v.findViewById(R.id.rawPageviews);
        commentCount = v.findViewById(R.id.comment_count);
    }

    @Override
    public void onBindData(XiMaFMAlbumCard card, boolean timeStampVisible) {
        // A null card returns early and leaves the previous texts and visibility in place.
        if (card == null){
            return;
        }
        if (card.playNumber>0){
            // PlayUtil.getPlayCount formats the number, and then the play suffix is appended.
            tvPlayCount.setText(PlayUtil.getPlayCount(card.playNumber) +  "次播放");
            tvPlayCount.setVisibility(VISIBLE);
        }else{
            tvPlayCount.setVisibility(GONE);
        }
        if (card.commentCount>0){
            updateText(commentCount,card.commentCount);
            commentCount.setVisibility(VISIBLE);
        } else{
            commentCount.setVisibility(GONE);
        }
    }

    /**
     * Counts of 10000 or more are shown in ten-thousands with one decimal: for example, 12345
     * gives 1.2345, printed as "1.2" followed by 万 and then 评. Smaller counts print as whole
     * numbers. A count of zero or less clears the text.
     */
    public void updateText(TextView textView,int count){
        String content;

        if (count > 0) {
            if (count >= 10000){
                content = String.format("%.1f万", count/10000.0f);
            }else{
                content = String.valueOf(count);
            }
            textView.setText(content+"评");
        } else {
            textView.setText("");
        }
    }

    @Override
    public void onBindActionHelper(IDislikeHelper<XiMaFMAlbumCard> dislikeHelper, IOpenDocHelper<XiMaFMAlbumCard> openDocHelper) {

    }

    @Override
    public void showFeedbackHint() {
    }

    @Override
    public void setBottomPanelAction(IBottomPanelAction bottomPanelAction) {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setExpandAreaFeedbackView(View expandAreaFeedbackView) {
    }
}
