/*
 * Concrete video card for the news feed. It hides the base title and title backdrop, shows its own
 * news title and time, and binds a bottom panel to the same card and action helper. Titles with
 * hyperlinks track touches, so a click can be resolved either to a link or to the parent view.
 * Clicks on the whole item or on the news title open the card through clickTitle, which first
 * colours the title as read. The title text size follows the global font setting through a
 * registered listener.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.text.Layout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.HyperLink;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.HyperLinkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class VideoLiveForFlowViewHolder extends VideoLiveBaseViewHolder<VideoLiveCard>
        implements FontUtil.OnFontSizeChangeListener {
    public ImageView videoPlayButton;
    public final TextView mNewsTitle; //news title
    public final TextView mNewsTime;
    public final View mItem;
    public final IBottomPanelView<VideoLiveCard> bottomPanelView;
    /**
     * Last touch coordinates on the title, recorded by the touch listener so that the following
     * click can find the character under the finger.
     */
    public float tvX;
    public float tvY;

    public VideoLiveForFlowViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.item_video_for_flow, VideoLiveCardViewActionHelper.createFrom());
        this.bottomPanelView = (IBottomPanelView<VideoLiveCard>) findViewById(R.id.bottom_panel);
        bottomPanelView.setExpandAreaFeedbackView(findViewById(R.id.expand_area_feedback_bottom));

        mNewsTitle = (TextView) findViewById(R.id.news_title);
        mNewsTitle.setOnClickListener(this);
        mNewsTime = (TextView) findViewById(R.id.news_time);

        mVideoTitle.setVisibility(View.GONE);
        mItem = findViewById(R.id.item);
        mItem.setOnClickListener(this);

        findViewById(R.id.title_bg).setVisibility(View.GONE);
        videoPlayButton = (ImageView) findViewById(R.id.play);
        // All four margins of the play button are set to zero, but only when its layout params
        // support margins.
        ViewGroup.LayoutParams lp = videoPlayButton.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams p;
            p = (ViewGroup.MarginLayoutParams) lp;
            p.setMargins(0, 0, 0, 0);
            videoPlayButton.setLayoutParams(lp);
        }

        // Screens narrower than 481 px start with a 16.5 sp title; showItemData later replaces
        // this with the FontUtil size on each bind.
        if (DensityUtil.getScreenWidth() < 481) {
            mNewsTitle.setTextSize(16.5f);
        }

        // Registers this holder for font changes, and onFontSizeChange then reapplies the list
        // text size.
        FontUtil.addFontSizeChangeListener(this);
    }


    @Override
    public void showItemData() {
        if (!TextUtils.isEmpty(mCard.title)) {
            if (mCard.getHyperLinks() != null && mCard.getHyperLinks().size() != 0) {

                final int linkTextColor = ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode() ?
                        R.color.d16 : R.color.d13);
                mNewsTitle.setText(HyperLinkUtil.getHyperLinksTitle(mCard, linkTextColor, false));
                // The touch listener returns false, so the event still reaches the click listener,
                // which reads the stored coordinates.
                mNewsTitle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        tvX = event.getX();
                        tvY = event.getY();
                        return false;
                    }
                });
                mNewsTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Layout layout = mNewsTitle.getLayout();
                        final int line = layout.getLineForVertical((int) tvY);
                        final int pos = layout.getOffsetForHorizontal(line, (int) tvX);
                        // A tap more than 20 px past the right end of its line goes to the
                        // parent's click, for example x 330 on a line ending at 300. Otherwise the
                        // character offset is matched to a hyperlink, and a miss also falls back
                        // to the parent.
                        if (tvX > layout.getLineRight(line) + 20.0f) {
                            View parentView = (View) view.getParent();
                            parentView.callOnClick();
                        } else {
                            final HyperLink hyperLink;
                            hyperLink = HyperLinkUtil.getClickedHyperLink(pos, mCard, false);
                            if (hyperLink != null) {
                                HyperLinkUtil.clickHyperLink(getContext(), mCard, hyperLink, mCard.actionSrc, RefreshData.emptyData(mCard.id));
                            } else {
                                View parentView = (View) view.getParent();
                                parentView.callOnClick();
                            }
                        }


                    }
                });
            } else {
                setNewsText(mNewsTitle, VideoLiveCardViewActionHelper.handleVineTitle(mCard));
            }
        }
        // Size and colour are applied on every bind, after the text, because setTitleColor may
        // rewrite a title that has no hyperlinks.
        mNewsTitle.setTextSize(FontUtil.getListTextSize());
        setTitleColor(mNewsTitle, hasRead());

        bottomPanelView.onBindData(card, true);
        bottomPanelView.onBindActionHelper((IDislikeHelper) actionHelper, null);
        // Video collections use the short-video icon, and other cards use the regular play icon.
        videoPlayButton.setImageDrawable(ContextCompat.getDrawable(getContext(),
                mCard.isVideoCollection() ? R.drawable.ic_short_video : R.drawable.icon_video_play));
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
    }

    @Override
    public void onClick(View v) {
        if (forbidClick()) {
            return;
        }
        final int id = v.getId();
        // Item and news-title clicks open the card here, and the base handler then still runs for
        // the same view.
        if ((id == R.id.item || id == R.id.news_title)) {
            clickTitle(mCard, mCard == null ? 1 : mCard.getPlayPosition(), mCard != null && mCard.isFromHot);
        }
        super.onClick(v);
    }

    @Override
    public void clickTitle(VideoLiveCard card, int playPosition, boolean isFromHot) {
        // Recolours the title as read before navigating, instead of waiting for the next bind to
        // check the read cache.
        setTitleColor(mNewsTitle, true);
        super.clickTitle(card, playPosition, isFromHot);
    }

    @Override
    public void onFontSizeChange() {
        mNewsTitle.setTextSize(FontUtil.getListTextSize());
    }
}
