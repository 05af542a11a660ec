/*
 * Binds the bottom strip of a news card: a type label drawn either with or without a coloured
 * background, up to two tag texts, and a feedback button. onBindViewHolder accepts only Template2,
 * Template3 and Template3XBaseInfo cards and stores their TemplateBottom in the shared data field.
 * It then runs setType, adjustLayout (only when the anchor view changes), setTags and setFeedback
 * in that order, and each of these reads data. adjustLayout re-anchors the tag container and
 * feedback button to whichever type view setType left visible, or to the parent when none is. A
 * tap on the feedback mask opens the bad-feedback window, and any other tap routed here opens the
 * document.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import com.jalrelia.wellatro.R;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.data.Template3XBaseInfo;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.Template2;
import com.wellatro.news.ui.newslist.data.template.Template3;
import com.wellatro.news.ui.newslist.data.template.TemplateBottom;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * One instance keeps the view references found in its constructor, along with per-bind state;
 * lastBaselineId carries over from one bind to the next.
 */
public class TemplateRightPicBottomPanel<T extends BaseTemplate> implements View.OnClickListener {
    public final YdTextView typeWithBg, typeWithoutBg;
    public final YdTextView tag1, tag2;
    public final View tagContainer;
    public final YdImageView feedback;
    public final View vFeedbackMask;
    public final TemplateHelper<T> templateHelper;

    /**
     * -1 matches none of setType's results (0 or a view id), so the first bind always runs
     * adjustLayout.
     */
    public int lastBaselineId = -1;
    public boolean enableFeedback;
    /**
     * True for Template2 and Template3 and false for Template3XBaseInfo; setTags uses it to choose
     * between the ellipsis-aware and the plain tag path.
     */
    public boolean tag2GoneWhenEllipsised;
    public T card;
    public TemplateBottom data;

    /**
     * findViewById returns null when the parent lacks a view, which is why adjustLayout and
     * setFeedback check feedback and vFeedbackMask before using them.
     */
    public TemplateRightPicBottomPanel(TemplateHelper templateHelper, ViewGroup parent) {
        this.templateHelper = templateHelper;
        typeWithBg = parent.findViewById(R.id.left_item_bg_type);
        typeWithoutBg = parent.findViewById(R.id.left_item_no_bg_type);
        tag1 = parent.findViewById(R.id.bottom_tag_1);
        tag2 = parent.findViewById(R.id.bottom_tag_2);
        tagContainer = parent.findViewById(R.id.bottom_tag);
        feedback = parent.findViewById(R.id.close);
        vFeedbackMask = parent.findViewById(R.id.feedback_mask);
    }

    /**
     * Cards of other types are ignored entirely, and the panel keeps the state of its last bind.
     */
    public void onBindViewHolder(T card) {
        if (card instanceof Template2 || card instanceof Template3 || card instanceof Template3XBaseInfo) {
            this.card = card;
            enableFeedback = !card.newsFeedBackFobidden;
            if (card instanceof Template2) {
                data = ((Template2) card).bottom;
                tag2GoneWhenEllipsised = true;
            } else if (card instanceof Template3) {
                data = ((Template3) card).bottom;
                tag2GoneWhenEllipsised = true;
            } else if (card instanceof Template3XBaseInfo) {
                data = ((Template3XBaseInfo) card).bottom;
                tag2GoneWhenEllipsised = false;
            }
            // With no bottom data the method returns before touching any view, so the views keep
            // what the previous bind set.
            if (data == null) {
                return;
            }
            int baseLineId = setType();
            // Re-anchoring only when the visible type view changes avoids rewriting layout params
            // on every bind of the same kind of card.
            if (lastBaselineId != baseLineId) {
                lastBaselineId = baseLineId;
                adjustLayout(baseLineId);
            }
            setTags();
            setFeedback();
        }
    }

    @Override
    public void onClick(View v) {
        // In the shown code only vFeedbackMask registers this listener, and only while feedback is
        // enabled.
        if (v.getId() == R.id.feedback_mask) {
            new BadFeedBackHelper().showBadFeedbackWindow(templateHelper.getContext(), card, feedback, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                @Override
                public void onReason(BadFeedbackReason reason) {
                    if (templateHelper != null) {
                        templateHelper.dislikeDoc(card, reason);
                        templateHelper.reportDislikeDoc(card);
                    }
                }
            });
        } else {
            templateHelper.openDoc(card);
            templateHelper.reportOpenDoc(card);
        }
    }

    /**
     * Returns the id of the type view it made visible, or 0 when leftIconText is null or empty;
     * for example, a non-empty text with leftIconHasBg true returns R.id.left_item_bg_type.
     * adjustLayout treats the 0 result as ConstraintLayout's parent id.
     */
    public final int setType() {
        if (TextUtils.isEmpty(data.leftIconText)) {
            typeWithoutBg.setVisibility(View.GONE);
            typeWithBg.setVisibility(View.GONE);
            return 0;
        } else {
            if (data.leftIconHasBg) {
                typeWithoutBg.setVisibility(View.GONE);
                typeWithBg.setVisibility(View.VISIBLE);
                typeWithBg.setBackgroundDrawable(getTypeBackgroundDrawable());
                typeWithBg.setText(data.leftIconText);
                typeWithBg.setTextColor(ColorUtil.getIntColor(data.leftIconTextColor, R.color.common_white));
                return R.id.left_item_bg_type;
            } else {
                typeWithoutBg.setVisibility(View.VISIBLE);
                typeWithBg.setVisibility(View.GONE);
                typeWithoutBg.setText(data.leftIconText);
                typeWithoutBg.setTextColor(ColorUtil.getIntColor(data.leftIconTextColor, R.color.common_white));
                return R.id.left_item_no_bg_type;
            }
        }
    }

    /**
     * The drawable is cached in typeWithBg's tag, so rebinds reuse one GradientDrawable and only
     * recolour it; the 2dp corner radius is set only when the drawable is created.
     */
    public final Drawable getTypeBackgroundDrawable() {
        GradientDrawable backg;
        if (typeWithBg.getTag() instanceof GradientDrawable) {
            backg = (GradientDrawable) typeWithBg.getTag();
        } else {
            backg = new GradientDrawable();
            backg.setShape(GradientDrawable.RECTANGLE);
            backg.setCornerRadius(templateHelper.getContext().getResources().getDimensionPixelSize(R.dimen.dp_2));
            typeWithBg.setTag(backg);
        }
        if (TextUtils.isEmpty(data.leftIconBg)) {
            // Colour 0 is fully transparent ARGB, so an empty leftIconBg leaves the label without
            // a visible background.
            backg.setColor(0);
        } else {
            backg.setColor(ColorUtil.getIntColor(data.leftIconBg, R.color.card_btm_tag_text));
        }
        return backg;
    }

    /**
     * The id is either a type view's id or 0, which equals
     * ConstraintLayout.LayoutParams.PARENT_ID; -1 is UNSET. Constraining both top and bottom to
     * the same view centres the tag container and feedback button vertically on it.
     */
    public final void adjustLayout(int id) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tagContainer
                .getLayoutParams();
        lp.topToTop = id;
        lp.bottomToBottom = id;

        // Only one of leftToLeft and leftToRight is kept set, so the two horizontal constraints
        // never compete. With no type label the tags sit at the parent's left edge with no margin;
        // otherwise they sit 9dp to the right of the label.
        if (id == 0) { //left
            lp.leftToLeft = 0;
            lp.leftToRight = -1;
            lp.leftMargin = 0;
        } else {
            lp.leftToLeft = -1;
            lp.leftToRight = id;
            lp.leftMargin = DensityUtil.dp2px(9);
        }
        // Setting the mutated params back makes the view request a new layout.
        tagContainer.setLayoutParams(lp);

        // The feedback button is moved only vertically, and its horizontal constraints are left as
        // the layout defines them.
        if (feedback != null) {
            lp = (ConstraintLayout.LayoutParams) feedback.getLayoutParams();
            lp.topToTop = id;
            lp.bottomToBottom = id;
            feedback.setLayoutParams(lp);
        }

    }

    public final void setTags() {
        if (tag2GoneWhenEllipsised) {
            setTagAndHideViewWhenEllipsised();
        } else {
            setTagNormal();
        }
    }

    // tag2 只在 tag1 未被省略时显示，且 tag2 自身被省略时隐藏
    public final void setTagAndHideViewWhenEllipsised() {
        if (!TextUtils.isEmpty(data.text1)) {  // 显示tag1
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(data.text1);
            tag1.setTextColor(ColorUtil.getIntColor(data.text1Color, getDefaultTagColor()));
            // Whether tag1 was ellipsised is known only after it has been laid out, so the check
            // waits for the next global layout pass. Until then, tag2 keeps the visibility from
            // the previous bind.
            tag1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN); older releases
                    // only have the deprecated removeGlobalOnLayoutListener. Removing the listener
                    // on its first call makes the check run once per bind.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        tag1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        tag1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    // getEllipsisCount(0) counts the characters elided from the first line. A null
                    // layout fails this test and hides tag2 just like an ellipsised tag1 does; for
                    // example, a text1 that fits gives a count of 0 and lets tag2 show.
                    if (tag1.getLayout() != null && tag1.getLayout().getEllipsisCount(0) == 0) {
                        if (!TextUtils.isEmpty(data.text2)) { // 显示tag2
                            tag2.setVisibility(View.VISIBLE);
                            tag2.setText(data.text2);
                            tag2.setTextColor(ColorUtil.getIntColor(data.text2Color, getDefaultTagColor()));
                            // tag2's own ellipsis is checked in the same deferred way after tag2
                            // is laid out.
                            tag2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        tag2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    } else {
                                        tag2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    }
                                    // tag2 is hidden only when its own first line was cut. A null
                                    // layout here leaves it visible.
                                    if (tag2.getLayout() != null && tag2.getLayout().getEllipsisCount(0) > 0) {
                                        tag2.setVisibility(View.GONE);
                                    }
                                }
                            });
                        } else { //隐藏tag2
                            tag2.setVisibility(View.GONE);
                        }
                    } else { //隐藏tag2
                        tag2.setVisibility(View.GONE);
                    }
                }
            });
        } else { // 隐藏tag1和tag2
            tag1.setVisibility(View.GONE);
            tag2.setVisibility(View.GONE);
        }
    }

    /**
     * Each tag is shown or hidden only by whether its text is empty, with no check for ellipsis.
     */
    public final void setTagNormal() {
        if (!TextUtils.isEmpty(data.text1)) {
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(data.text1);
            tag1.setTextColor(ColorUtil.getIntColor(data.text1Color, getDefaultTagColor()));
        } else {
            tag1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.text2)) {
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(data.text2);
            tag2.setTextColor(ColorUtil.getIntColor(data.text2Color, getDefaultTagColor()));
        } else {
            tag2.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a colour resource id rather than a colour value, and reads the night-mode setting on
     * every call.
     */
    @ColorRes
    public final int getDefaultTagColor() {
        return NightModeConfig.getInstance().getNightMode() ? R.color.item_tag_1_night : R.color.item_tag_1_default;
    }

    /**
     * The click listener goes on the mask view rather than on the icon. Clearing it when feedback
     * is forbidden stops a rebound view from still opening the feedback window.
     */
    public final void setFeedback() {
        if (feedback == null) {
            return;
        }
        if (enableFeedback) {
            feedback.setVisibility(View.VISIBLE);
            if (vFeedbackMask != null) {
                vFeedbackMask.setOnClickListener(this);
            }
        } else {
            feedback.setVisibility(View.GONE);
            if (vFeedbackMask != null) {
                vFeedbackMask.setOnClickListener(null);
            }
        }
    }

}
