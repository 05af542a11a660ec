/*
 * Abstract base for a multi-image question-and-answer card. It finds the image grid and the footer
 * (feedback, like count, like button, comment, category and label) after the subclass's
 * init(context). setItemData accepts only a WendaCard, then shows the subclass content, the images
 * and the footer in that order. Document openings, likes and dislikes go through mActionHelper,
 * and each of these actions is skipped while no helper has been set. The liked state is reloaded
 * from HipuDBUtil on every bind, and the footer reads it.
 */
package com.wellatro.news.ui.newslist.cardWidgets.zhihu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellatro.customwidgets.container.YdPicContainerBackUp;
import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.cardWidgets.weibo.WeiboMultiPicItemView;
import com.wellatro.news.ui.newslist.data.WendaCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ZhihuCardViewActionHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.news.widget.WeiboPicContainer;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

public abstract class ZhihuMultiImageBaseCardView extends YdLinearLayout implements View.OnClickListener {
    public Context mActivity;
    public WendaCard mWendaCard;                    //服务器数据
    public ZhihuCardViewActionHelper mActionHelper;   //点击事件辅助类


    public YdRelativeLayout contentBg;                //内容背景
    public WeiboPicContainer weiboPicContainer;        //多图控件

    public View fbButton;      //负反馈按钮

    public YdTextView thumbDesc;           //文章赞数描述
    public TextView wendaIcon;             //卡片标签
    public TextView wendaCategory;         //知道分类
    public YdTextView thumbUp;             //点赞按钮
    public YdTextView writeComment;        //写评论入口

    public int mPosition;
    public boolean mViewInited;

    /**
     * UI初始化之前调用
     */
    public abstract void init(Context context);

    /**
     * UI刷新
     */
    public abstract void _showItemData();

    public ZhihuMultiImageBaseCardView(Context context) {
        this(context, null);
    }

    public ZhihuMultiImageBaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init(context) runs before the findViewById calls, so it must give this view its layout.
        // It is called from the superclass constructor, so the subclass's field initializers have
        // not run yet.
        init(context);
        initImageContainer();
        initFooter();

    }

    public ZhihuMultiImageBaseCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
        initImageContainer();
        initFooter();

    }


    public void setZhihuCardViewActionHelper(ZhihuCardViewActionHelper helper) {
        this.mActionHelper = helper;
    }

    /**
     * Cards of other types are ignored and the view keeps its previous data.
     */
    public void setItemData(Card card, int position) {
        if (card instanceof WendaCard) {
            mWendaCard = (WendaCard) card;
            mPosition = position;
            // showImageData must come before showFooterData because it sets mWendaCard.isUp, which
            // the footer reads to draw the like button.
            _showItemData();
            showImageData();
            showFooterData();
        }
    }

    public final void initFooter() {
        fbButton = findViewById(R.id.card_fb_button);
        thumbDesc = (YdTextView) findViewById(R.id.text_priase_number);
        wendaIcon = (TextView) findViewById(R.id.zhida_mark);
        wendaCategory = (TextView) findViewById(R.id.zhida);
        thumbUp = (YdTextView) findViewById(R.id.priase);
        writeComment = (YdTextView) findViewById(R.id.text_write_comment);


        // All three footer taps go to this view's onClick, which dispatches on the view id.
        fbButton.setOnClickListener(this);
        thumbUp.setOnClickListener(this);
        writeComment.setOnClickListener(this);
    }

    public final void initImageContainer() {
        contentBg = (YdRelativeLayout) findViewById(R.id.contentBg);
        weiboPicContainer = (WeiboPicContainer) findViewById(R.id.image);
        weiboPicContainer.setOnChildClickListener(new YdPicContainerBackUp.OnChildClickListener<String, WeiboMultiPicItemView>() {
            @Override
            public void onChildViewClick(Context context, WeiboMultiPicItemView weiboMultiPicItemView, int position, List<String> list) {
                if (mActionHelper != null) {
                    mActionHelper.openDoc(mWendaCard);
                    mActionHelper.reportOpenDoc(mWendaCard);
                }
            }
        });
        contentBg.setOnClickListener(this);
    }

    public final void showImageData() {
        Bundle bundle = new Bundle();
        // The bundle carries the full image count even though fillPicData shows at most three. For
        // example, five URLs give totalImageCount 5 and three shown images.
        List<String> imageUrls = ((ContentCard) mWendaCard).imageUrls;
        bundle.putInt("totalImageCount", imageUrls == null ? 0 : imageUrls.size());
        weiboPicContainer.setExtraInfo(bundle);
        fillPicData();
        // The liked flag is replaced with the locally stored value each time, overriding whatever
        // the card carried.
        HipuDBUtil.ThumbValue value = HipuDBUtil.getArticleThumbStatus(mWendaCard.id);
        mWendaCard.isUp = (value == HipuDBUtil.ThumbValue.THUMB_UP);
    }

    public final void showFooterData() {
        if (fbButton != null) {
            fbButton.setVisibility(mWendaCard.newsFeedBackFobidden ? GONE : VISIBLE);
        }
        // The like count gets "赞" appended, so an up of 12 shows "12赞".
        thumbDesc.setText(mWendaCard.up + "赞");
        // The label text is appended to whatever text updateTextView leaves in the view.
        UserActionUtil.updateTextView(thumbUp, mWendaCard.isUp, 0, R.drawable.card_icon_good_normal,
                R.drawable.card_icon_good_normal, R.drawable.card_icon_good_press, R.drawable.card_icon_good_press);
        if (mWendaCard.isUp) {
            thumbUp.setText(thumbUp.getText() + "已赞");
        } else {
            thumbUp.setText(thumbUp.getText() + "赞一个");
        }

        if (TextUtils.isEmpty(mWendaCard.category)) {
            wendaCategory.setVisibility(GONE);
        } else {
            wendaCategory.setText(mWendaCard.category);
            wendaCategory.setVisibility(VISIBLE);
        }

        // A non-empty card label wins. Otherwise dSource is used when source is non-empty. When
        // neither applies, content stays null and the tag is hidden.
        String content = null;
        if (mWendaCard.cardLabel != null && !TextUtils.isEmpty(mWendaCard.cardLabel.text)) {
            content = mWendaCard.cardLabel.text;
        } else if (!TextUtils.isEmpty(mWendaCard.source)) {
            content = mWendaCard.dSource;
        }

        if (!TextUtils.isEmpty(content)) {
            wendaIcon.setBackgroundDrawable(getCardLabelColor(null, null));
            wendaIcon.setTextColor(ColorUtil.getIntColor(null, R.color.ugc_label_default_text_color));
            wendaIcon.setText(content);
            wendaIcon.setVisibility(VISIBLE);
        } else {
            wendaIcon.setVisibility(GONE);
        }
    }


    /**
     * The drawable is cached in wendaIcon's tag and reused on later binds. Each call resets the 1
     * px stroke and the fill. Both arguments are null here, so the fill is transparent and the
     * border uses the default label color.
     */
    public final Drawable getCardLabelColor(String borderColor, String bgColor) {
        GradientDrawable drawable;
        if (wendaIcon.getTag() instanceof GradientDrawable) {
            drawable = (GradientDrawable) wendaIcon.getTag();
        } else {
            drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(DensityUtil.dp2px(1));
            wendaIcon.setTag(drawable);
        }
        drawable.setStroke(1, ColorUtil.getIntColor(borderColor, R.color.ugc_label_default_text_color));
        drawable.setCornerRadius(9);
        if (TextUtils.isEmpty(bgColor)) {
            drawable.setColor(Color.TRANSPARENT);
        } else {
            drawable.setColor(ColorUtil.getIntColor(bgColor, R.color.ugc_label_default_text_color));
        }
        return drawable;
    }

    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.card_fb_button) {
            handleBadFeedBackAnim(fbButton);

        } else if (i == R.id.priase) {
            updateThumb(v);

        } else if (i == R.id.text_write_comment) {
            if (mActionHelper != null) {
                mActionHelper.openDocFromComment(mWendaCard);
                mActionHelper.reportOpenDocFromComment(mWendaCard);
            }


        } else if (i == R.id.contentBg) {
            if (mActionHelper != null) {
                mActionHelper.openDoc(mWendaCard);
                mActionHelper.reportOpenDoc(mWendaCard);
            }


        }
    }

    /**
     * A new helper is made per tap. The chosen reason reaches mActionHelper only if one is set,
     * and if none is set the choice is dropped.
     */
    public final void handleBadFeedBackAnim(View clickedView) {
        BadFeedBackHelper helper = new BadFeedBackHelper();
        helper.showBadFeedbackWindow(getContext(), mWendaCard, clickedView, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
            @Override
            public void onReason(BadFeedbackReason reason) {
                if (mActionHelper != null) {
                    mActionHelper.dislikeItem(mWendaCard, reason);
                }
            }
        });
    }


    /**
     * The report is sent before the toggle. The UI is redrawn only when thumbUpDoc returns true,
     * and that requires a helper.
     */
    public final void updateThumb(View v) {
        boolean result = false;
        if (mActionHelper != null) {
            mActionHelper.reportThumbUpDoc(mWendaCard);
            result = mActionHelper.thumbUpDoc(mWendaCard);
        }
        if (result) {
            UserActionUtil.updateTextView(thumbUp, mWendaCard.isUp, 0, R.drawable.card_icon_good_normal,
                    R.drawable.card_icon_good_normal, R.drawable.card_icon_good_press, R.drawable.card_icon_good_press);
            if (mWendaCard.isUp) {
                thumbUp.setText(thumbUp.getText() + "已赞");
            } else {
                thumbUp.setText(thumbUp.getText() + "赞一个");
            }

            // The count text is set first and "赞" is appended to it. An empty result becomes "0赞",
            // and "13" becomes "13赞".
            UserActionUtil.updateText(thumbDesc, mWendaCard.up);
            String oldPraiseNum = thumbDesc.getText().toString();
            if (TextUtils.isEmpty(oldPraiseNum)) {
                thumbDesc.setText("0赞");
            } else {
                thumbDesc.setText(oldPraiseNum + "赞");
            }
        }
    }

    /**
     * A null card, null URL list or empty list clears the grid with setData(null).
     */
    public final void fillPicData() {
        if (mWendaCard != null && mWendaCard.imageUrls != null && mWendaCard.imageUrls.size() >= 1) {
            // show one image if fewer than three, otherwise the first three
            if (((ContentCard) mWendaCard).imageUrls.size() < 3) {
                weiboPicContainer.setData(((ContentCard) mWendaCard).imageUrls.subList(0, 1));
            } else {
                weiboPicContainer.setData(((ContentCard) mWendaCard).imageUrls.subList(0, 3));
            }
        } else {
            weiboPicContainer.setData(null);
        }
    }
}
