/*
 * Abstract base for question-and-answer cards that show up to three images, a label, a category
 * and a like/comment footer. The constructor calls the subclass's init, then wires the image
 * container and footer. Binding stores the card, lets the subclass draw its part through
 * _showItemData, then fills images and footer. showImageData reads the like state from the local
 * database into the card, so showFooterData, which runs after it, renders the stored state. Clicks
 * on all wired views go to onClick, which dispatches by view id to the action helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.zhihu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.container.YdPicContainerBackUp;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.weibo.WeiboMultiPicItemView;
import com.wellatro.news.ui.newslist.data.WendaCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ZhihuCardViewActionHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.news.widget.WeiboPicContainer;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

public abstract class WenDaMultiImageBaseViewHolder extends BaseItemViewHolderWithExtraData<WendaCard, ZhihuCardViewActionHelper> implements View.OnClickListener {

    public WeiboPicContainer weiboPicContainer; // 图集可能在这里
    public YdRelativeLayout contentBg;
    public View fbButton; // 右上角的按钮 都有
    public YdTextView thumbDesc; // 顶 的文字描述
    public TextView wendaIcon;
    public TextView wendaCategory;
    public YdTextView thumbUp;
    public YdTextView writeComment;
    /**
     * Card being bound; set in onBindViewHolder before any show method runs and read later by the
     * click handlers.
     */
    public WendaCard mWendaCard;

    /**
     * init runs inside this constructor before the subclass's own field initializers, so it can
     * rely only on fields it assigns itself.
     */
    public WenDaMultiImageBaseViewHolder(ViewGroup parent, int layoutId, ZhihuCardViewActionHelper actionHelper) {
        super(parent, layoutId, actionHelper);
        init();
        initImageContainer();
        initFooter();
    }

    /**
     * Subclass hook called from the constructor to look up its own views.
     */
    public abstract void init();

    /**
     * Subclass hook called on each bind, before the images and footer are filled.
     */
    public abstract void _showItemData();

    public final void initImageContainer() {
        contentBg = findViewById(R.id.content_layout);
        weiboPicContainer = findViewById(R.id.container);

        // Tapping any image opens the whole document rather than a single picture, and reports
        // that open.
        weiboPicContainer.setOnChildClickListener(new YdPicContainerBackUp.OnChildClickListener<String, WeiboMultiPicItemView>() {
            @Override
            public void onChildViewClick(Context context, WeiboMultiPicItemView childView, int index, List<String> list) {
                actionHelper.openDoc(mWendaCard);
                actionHelper.reportOpenDoc(mWendaCard);
            }
        });

        // The content background and the footer controls all use this holder as their click
        // listener.
        contentBg.setOnClickListener(this);
    }

    public final void initFooter() {
        fbButton = findViewById(R.id.fbButton);
        thumbDesc = findViewById(R.id.zan_text);
        wendaIcon = findViewById(R.id.wenda_icon);
        wendaCategory = findViewById(R.id.wenda_category);
        thumbUp = findViewById(R.id.thumb_up_button);
        writeComment = findViewById(R.id.write_comment);
        fbButton.setOnClickListener(this);
        thumbUp.setOnClickListener(this);
        writeComment.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(WendaCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        this.mWendaCard = card;
        _showItemData();
        showImageData();
        showFooterData();
    }

    public final void showImageData() {

        Bundle extra = new Bundle();
        // The container receives the full image count through its extra bundle, even though
        // fillPicData shows at most three images.
        extra.putInt("totalImageCount", mWendaCard.imageUrls.size());
        weiboPicContainer.setExtraInfo(extra);
        fillPicData();
        //get thumb up/down info
        HipuDBUtil.ThumbValue thumb = HipuDBUtil.getArticleThumbStatus(mWendaCard.id);
        mWendaCard.isUp = (thumb == HipuDBUtil.ThumbValue.THUMB_UP);

    }

    public final void showFooterData() {
        if (fbButton != null) {
            fbButton.setVisibility(mWendaCard.newsFeedBackFobidden ? View.GONE : View.VISIBLE);
        }
        // For example, up = 12 shows "12赞".
        thumbDesc.setText(mWendaCard.up + "赞");   //thumbDesc 赞文案

        // updateTextView picks the icon from isUp; the label below is appended to whatever text it
        // leaves on the view.
        UserActionUtil.updateTextView(thumbUp, mWendaCard.isUp, 0, R.drawable.dynamic_feed_icon_like_normal, R.drawable.dynamic_feed_icon_like_normal, R.drawable.dynamic_feed_icon_like_press,
                R.drawable.dynamic_feed_icon_like_press);  //thumbUp 赞一个文案
        if (mWendaCard.isUp) {
            thumbUp.setText(thumbUp.getText() + "已赞");
        } else {
            thumbUp.setText(thumbUp.getText() + "赞一个");
        }

        if (TextUtils.isEmpty(mWendaCard.category)) {
            wendaCategory.setVisibility(View.GONE);
        } else {
            wendaCategory.setText(mWendaCard.category);
            wendaCategory.setVisibility(View.VISIBLE);
        }
        // The card label text wins; otherwise dSource is shown, but only when source is non-empty;
        // with neither, the icon is hidden.
        String labelText = null;
        if (mWendaCard.cardLabel != null && !TextUtils.isEmpty(mWendaCard.cardLabel.text)) {
            labelText = mWendaCard.cardLabel.text;
        } else if (!TextUtils.isEmpty(mWendaCard.source)) {
            labelText = mWendaCard.dSource;
        }
        if (!TextUtils.isEmpty(labelText)) {
            wendaIcon.setBackgroundDrawable(getCardLabelColor(null, null));
            wendaIcon.setTextColor(ColorUtil.getIntColor(null, R.color.orange_light));
            wendaIcon.setText(labelText);
            wendaIcon.setVisibility(View.VISIBLE);
        } else {
            wendaIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses one GradientDrawable cached in the icon's tag, so rebinding does not allocate a new
     * one; stroke, radius and fill are reset on every call. The only call here passes null for
     * both colors.
     */
    public final Drawable getCardLabelColor(String strokeColor, String backgroundColor) {
        GradientDrawable tag;
        if (wendaIcon.getTag() instanceof GradientDrawable) {
            tag = (GradientDrawable) wendaIcon.getTag();
        } else {
            tag = new GradientDrawable();
            tag.setShape(GradientDrawable.RECTANGLE);
            tag.setCornerRadius(DensityUtil.dp2px(1.0F)); //设置四个角的弧度
            wendaIcon.setTag(tag);
        }
        tag.setStroke(1, ColorUtil.getIntColor(strokeColor, R.color.orange_light));
        // This 9 px radius replaces the 1 dp radius set at creation, on every call.
        tag.setCornerRadius(9);

        if (TextUtils.isEmpty(backgroundColor)) {
            // A color of 0 is fully transparent, so only the outline shows.
            tag.setColor(0);
        } else {
            tag.setColor(ColorUtil.getIntColor(backgroundColor, R.color.orange_light));
        }
        return tag;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; a tap on content_layout opens the document the same way an image
        // tap does.
        switch (v.getId()) {
            case R.id.fbButton:
                handleBadFeedBackAnim(fbButton);
                break;
            case R.id.thumb_up_button:
                updateThumb(v);
                break;
            case R.id.write_comment:
                actionHelper.openDocFromComment(mWendaCard);
                actionHelper.reportOpenDocFromComment(mWendaCard);
                break;
            case R.id.content_layout:
                actionHelper.openDoc(mWendaCard);
                actionHelper.reportOpenDoc(mWendaCard);
                break;
            default:
                break;
        }
    }

    /**
     * The dislike is sent only after the user picks a reason in the popup.
     */
    public final void handleBadFeedBackAnim(final View clickedView) {
        new BadFeedBackHelper().showBadFeedbackWindow(getContext(), mWendaCard, clickedView,
                new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                    @Override
                    public void onReason(BadFeedbackReason feedbackReason) {
                        actionHelper.dislikeItem(mWendaCard, feedbackReason);
                    }
                });
    }

    /**
     * The thumb-up report is sent before the toggle whatever its outcome; the footer is redrawn
     * only when thumbUpDoc returns true, with the same icon and text logic as showFooterData. The
     * count text then gets "赞" appended, and "0赞" is used when updateText leaves it empty.
     */
    public final void updateThumb(View v) {
        actionHelper.reportThumbUpDoc(mWendaCard);
        if (actionHelper.thumbUpDoc(mWendaCard)) {
            UserActionUtil.updateTextView(thumbUp, mWendaCard.isUp, 0, R.drawable.dynamic_feed_icon_like_normal, R.drawable.dynamic_feed_icon_like_normal, R.drawable.dynamic_feed_icon_like_press,
                    R.drawable.dynamic_feed_icon_like_press);
            if (mWendaCard.isUp) {
                thumbUp.setText(thumbUp.getText() + "已赞");
            } else {
                thumbUp.setText(thumbUp.getText() + "赞一个");
            }
            UserActionUtil.updateText(thumbDesc, mWendaCard.up);
            String text = thumbDesc.getText().toString();
            if (TextUtils.isEmpty(text)) {
                thumbDesc.setText("0赞");
            } else {
                thumbDesc.setText(text + "赞");
            }
        }
    }

    /**
     * One or two URLs show only the first image, and three or more show the first three; for
     * example 2 URLs show 1 image and 5 show 3. A null card, a null list or an empty list clears
     * the container.
     */
    public final void fillPicData() {
        if (mWendaCard != null && mWendaCard.imageUrls != null && mWendaCard.imageUrls.size() >= 1) {
            if (mWendaCard.imageUrls.size() < 3) {
                weiboPicContainer.setData(mWendaCard.imageUrls.subList(0, 1));
            } else {
                weiboPicContainer.setData(mWendaCard.imageUrls.subList(0, 3));
            }
        } else {
            weiboPicContainer.setData(null);
        }
    }
}
