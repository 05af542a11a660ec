/*
 * Shows a picture card with a width-fitted image, an optional title and a share, comment and
 * thumb-up panel, and reports taps through a BeautyCardViewActionHelper. The image width lives in
 * the static mWidth, computed by the first holder built and recomputed on configuration-change
 * events. Each holder receives those events through EventBus only between onAttach and onDetach.
 * The title size follows the app's font scale through FontUtil callbacks.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Dimension;
import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.ui.ConfigurationChangedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BeautyCardViewActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeautyCardViewHolder extends BaseItemViewHolderWithExtraData<PictureCard, BeautyCardViewActionHelper<PictureCard>> implements FontUtil.OnFontSizeChangeListener, View.OnClickListener, CardUserInteractionPanel.OnShareClickListener, CardUserInteractionPanel.OnCommentClickListener, CardUserInteractionPanel.OnThumbUpClickListener {
    /**
     * Shared by all instances; -1 means not yet computed.
     */
    public static int mWidth = -1;

    public final YdNetworkImageView mImageView;
    public final ReadStateTitleView mTitleView;
    public final CardUserInteractionPanel userInteractionPanel;
    @Dimension(unit = Dimension.DP)
    public float originCommentSize;
    public int cardLogId = 24;

    public BeautyCardViewHolder(ViewGroup parent) {
        // The helper is always created here, so actionHelper is never null in this class.
        super(parent, 2131558757, new BeautyCardViewActionHelper());

        mImageView = findViewById(2131363871);
        mTitleView = findViewById(R.id.title);
        userInteractionPanel = findViewById(2131367222);
        userInteractionPanel.setOnCommentClickListener(this);
        userInteractionPanel.setOnShareClickListener(this);
        userInteractionPanel.setOnThumbUpClickListener(this);

        findViewById(2131362656).setOnClickListener(this);
        FontUtil.addFontSizeChangeListener(this); // 字号发生改变的时候，改变标题字号
        // Run once right away so a new holder starts at the current font scale.
        onFontSizeChange();
        Context context = getContext();
        if(mWidth == -1) {
            getScreenParameters(context); // 计算图片显示宽度
        }
    }

    @Override
    public void onBindViewHolder(PictureCard card, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        userInteractionPanel.onBindData(card, relatedData);
        if (TextUtils.isEmpty(card.image)) {
            mImageView.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
            // Keeps the picture's aspect ratio in integer math. Example: a width of 1000 and an
            // 800x600 card give a height of 750. A card without a width wraps its picture.
            params.height = card.width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : mWidth * card.height / card.width;
            params.width = mWidth;
            mImageView.setLayoutParams(params);
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setImageUrl(card.image, 7, false);
        }

        // Zero-width spaces are removed before the prefix test, so a title that has them ahead of
        // the fixed prefix is still hidden.
        if (TextUtils.isEmpty(card.title) || card.title.replaceAll("\u200b", "").startsWith("一点精选")) {
            mTitleView.setVisibility(View.GONE);
        } else {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.onBindData(card);
        }
    }

    /**
     * Takes the screen's shorter side minus a margin on each side: a 1080x2340 screen and a 30 px
     * dimension give 1080 - 60 = 1020.
     */
    public static void getScreenParameters(Context context) {
        mWidth = (int) (Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) - 2 * context.getResources().getDimension(2131166176));
    }

    @Override
    public void onClick(View v) {
        // Only the view registered in the constructor opens the document, and the open happens
        // before its report.
        if (v.getId() == 2131362656) {
            actionHelper.openDocWithShareElement(card, mImageView);
            actionHelper.reportOpenDoc(card);
        }
    }

    @Override
    public void onFontSizeChange(){
        // The first call records the layout's size, so later calls scale from it rather than from
        // the size a previous call set.
        if (originCommentSize == 0) {
            originCommentSize = DensityUtil.px2dp(mTitleView.getTextSize());
        }
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(originCommentSize));
    }

    /**
     * Each intercept hook only reports through the helper and returns false, and the after hooks
     * do nothing.
     */
    @Override
    public boolean interceptBeforeShareClick() {
        actionHelper.reportShareDoc(card);
        return false;
    }

    @Override
    public boolean interceptBeforeCommentClick() {
        actionHelper.reportOpenDocFromComment(card);
        return false;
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

    @Override
    public void onAttach() {
        super.onAttach();
        // EventBus throws when a subscriber that is already registered registers again, and a
        // holder can be attached more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(IBaseEvent event) {
        if (event instanceof ConfigurationChangedEvent) {
            // Static, so every holder binds with the new value, computed the same way as in
            // getScreenParameters.
            getScreenParameters(getContext());
            // Cards with no image or no width keep their current size; the width check also avoids
            // dividing by zero.
            if (TextUtils.isEmpty(card.image) || card.width == 0) {
                return;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
            params.height = BeautyCardViewHolder.mWidth * card.height / card.width;
            params.width = BeautyCardViewHolder.mWidth;
            mImageView.setLayoutParams(params);
        }
    }
}
