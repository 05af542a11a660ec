/*
 * Shows a vine-style video card in the feed: an image drawn as a GIF, a font-scalable title, and a
 * user interaction panel for share, comment and thumb-up. The image is sized from a static width
 * measured once from the screen, at a 3:4 width-to-height ratio. Tapping the click area, or the
 * comment button, opens the document through the action helper and reports it. Share and thumb-up
 * taps are only reported.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Dimension;
import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BeautyVineCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;

public class BeautyVineCardViewHolder extends BaseItemViewHolderWithExtraData<VideoLiveCard, BeautyVineCardViewActionHelper> implements FontUtil.OnFontSizeChangeListener, View.OnClickListener, CardUserInteractionPanel.OnShareClickListener, CardUserInteractionPanel.OnCommentClickListener, CardUserInteractionPanel.OnThumbUpClickListener {

    public YdGifView mImageView;
    public ReadStateTitleView mTitleView;
    @Dimension(unit = Dimension.DP)
    public float originCommentSize;
    public CardUserInteractionPanel userInteractionPanel;
    /**
     * Shared by every instance. The value -1 means it has not been measured yet;
     * getScreenParameters sets it from the first context that reaches _init.
     */
    public static int mWidth = -1;//vine图图片宽度，只需读取一次

    public BeautyVineCardViewHolder(ViewGroup parent) {
        super(parent, 2131558760, BeautyVineCardViewActionHelper.createFrom());
        _init();
    }

    public BeautyVineCardViewHolder(View itemView, @Nullable BeautyVineCardViewActionHelper actionHelper) {
        super(itemView, actionHelper);
        _init();
    }

    /**
     * Both constructors call this to look up views, attach listeners and apply the current font
     * scale.
     */
    public final void _init() {
        mImageView = (YdGifView) findViewById(2131363871);
        mTitleView = (ReadStateTitleView) findViewById(R.id.title);
        userInteractionPanel = (CardUserInteractionPanel) findViewById(R.id.user_interaction_panel);
        userInteractionPanel.setOnCommentClickListener(this);
        userInteractionPanel.setOnShareClickListener(this);
        userInteractionPanel.setOnThumbUpClickListener(this);
        findViewById(R.id.clickView).setOnClickListener(this);
        FontUtil.addFontSizeChangeListener(this);
        // Applies the current scale right away, not only on the next change.
        onFontSizeChange();

        Context context = getContext();

        if (mWidth == -1) {
            getScreenParameters(context);
        }
    }

    @Override
    public void onBindViewHolder(VideoLiveCard card, @Nullable ActionHelperRelatedData extras) {
        super.onBindViewHolder(card, extras);

        userInteractionPanel.onBindData(card, extras);

        // A card without an image hides the image view completely.
        if(TextUtils.isEmpty(card.image)){
            mImageView.setVisibility(View.GONE);
        }else{
            ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
            // Integer arithmetic: a width of 1000 px gives a height of 4000 / 3 = 1333 px.
            layoutParams.height = 4 * mWidth / 3;
            layoutParams.width = mWidth;
            mImageView.setLayoutParams(layoutParams);
            mImageView.setVisibility(View.VISIBLE);
            ViewHolderImageUtil.showGif(mImageView, card.image, layoutParams.width, layoutParams.height);
        }

        final String title = card.title;
        // Zero-width spaces are removed before the prefix check, so a title that starts with that
        // prefix is hidden even when invisible characters come first.
        if (TextUtils.isEmpty(card.title) || (title != null && title.replaceAll("\u200B", "").startsWith("一点精选"))) {
            mTitleView.setVisibility(View.GONE);
        } else {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(VideoLiveCardViewActionHelper.handleVineTitle(card));
            mTitleView.onBindData(card);
        }
    }

    //获取屏幕的状态，特别是宽度
    public static void getScreenParameters(Context context) {
        Display display = ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        //减去左右的margin值
        mWidth = (int) (width - context.getResources().getDimension(2131166176) * 2);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.clickView:
                actionHelper.openDocWithShareElement(card, null);
                actionHelper.reportOpenDoc(card);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFontSizeChange() {
        // The layout's original size in dp is captured once, using 0 as the "not yet captured"
        // marker. Each change then scales from that base, so repeated changes do not compound.
        if (originCommentSize == 0) {
            originCommentSize = DensityUtil.px2dp(mTitleView.getTextSize());
        }
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(originCommentSize));
    }

    @Override
    public boolean interceptBeforeShareClick() {
        // Only reports the share and returns false.
        actionHelper.reportShareDoc(card);
        return false;
    }

    @Override
    public boolean interceptBeforeCommentClick() {
        // Opens the document itself and returns true, unlike the share and thumb-up handlers,
        // which only report.
        actionHelper.openDocFromComment(card, null);
        actionHelper.reportOpenDocFromComment(card);
        return true;
    }

    @Override
    public boolean interceptBeforeThumbUp() {
        actionHelper.reportThumbUpDoc(card);
        return false;
    }

    @Override
    public void afterShareClick() {
    }

    @Override
    public void afterCommentClick() {
    }

    @Override
    public void afterThumbUpClick() {
    }
}
