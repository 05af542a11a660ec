/*
 * Binds the bottom row of a news template card: a left label with or without a rounded background,
 * two text lines and a feedback button. bind picks the row data from the template type and then
 * runs the left-icon, alignment, text and feedback steps in that order. The icon container is
 * re-anchored through ConstraintLayout to whichever left-label view is visible, and clicks are
 * routed to the TemplateActionHandler. The helper methods read the bottom field, so they depend on
 * bind having set it first.
 */
package unnamed;

import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.news.ui.newslist.data.Template3XBaseInfo;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.Template2;
import com.wellatro.news.ui.newslist.data.template.Template3;
import com.wellatro.news.ui.newslist.data.template.TemplateBottom;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.news.util.DensityUtil;

public class TemplateBottomBinder<T extends BaseTemplate> implements View.OnClickListener {

    /**
     * Supplies the Context for resources and the feedback menu, and receives item-click and
     * feedback events.
     */
    public final TemplateActionHandler<T> callback;

    public final YdTextView leftIconBgText;
    public final YdTextView leftIconText;
    public final YdTextView text1View;
    public final YdTextView text2View;
    public final View iconContainer;
    public final YdImageView feedbackIcon;
    public final View feedbackButton;

    public T template;
    public TemplateBottom bottom;
    /**
     * Inverse of the template's newsFeedBackFobidden flag; it decides whether the feedback icon is
     * shown and clickable.
     */
    public boolean feedBackAllowed;
    /**
     * True for Template2 and Template3, which use the ellipsis-aware text binding; false for
     * Template3XBaseInfo, which uses the simple one.
     */
    public boolean bottomLayoutFlag;
    /**
     * Last anchor passed to alignIconTo. It starts as NO_ID, which bindLeftIcon never returns, so
     * the first successful bind always applies the constraints.
     */
    public int iconAnchorId = View.NO_ID;


    /**
     * Views are looked up once; feedbackIcon and feedbackButton may be missing from the layout and
     * are null-checked wherever they are used.
     */
    public TemplateBottomBinder(TemplateActionHandler<T> callback, ViewGroup view) {
        this.callback = callback;
        leftIconBgText = view.findViewById(R.id.tv_left_icon_bg);
        leftIconText = view.findViewById(R.id.tv_left_icon);
        text1View = view.findViewById(R.id.tv_text1);
        text2View = view.findViewById(R.id.tv_text2);
        iconContainer = view.findViewById(R.id.icon_container);
        feedbackIcon = view.findViewById(R.id.iv_feedback);
        feedbackButton = view.findViewById(R.id.rl_feedback);
    }

    /**
     * Vertically centres the icon container on the anchor through top and bottom constraints. For
     * PARENT_ID it is pinned to the parent's left with no margin; otherwise it sits 9dp to the
     * right of the anchor. The unused horizontal constraint is set to NO_ID so the two left rules
     * never apply together.
     */
    public final void alignIconTo(@IdRes int id) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iconContainer.getLayoutParams();
        params.topToTop = id;
        params.bottomToBottom = id;
        if (id == ConstraintLayout.LayoutParams.PARENT_ID) {
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftToRight = View.NO_ID;
            params.leftMargin = 0;
        } else {
            params.leftToLeft = View.NO_ID;
            params.leftToRight = id;
            params.leftMargin = DensityUtil.dp2px(9.0F);
        }
        iconContainer.setLayoutParams(params);

        if (feedbackIcon != null) {
            ConstraintLayout.LayoutParams feedbackParams = (ConstraintLayout.LayoutParams) feedbackIcon.getLayoutParams();
            feedbackParams.topToTop = id;
            feedbackParams.bottomToBottom = id;
            feedbackIcon.setLayoutParams(feedbackParams);
        }
    }

    @ColorRes
    public final int resolveTextColor() {
        // Returns a color resource id used as the fallback when a text color string cannot be
        // parsed, with separate ids for night and day mode.
        return NightModeConfig.getInstance().getNightMode() ? R.color.text7_item_night : R.color.text7_item;
    }

    /**
     * The drawable is kept in the view's tag so that rebinding reuses it; the corner radius is set
     * only when it is first created. An empty leftIconBg gives a transparent fill, and an
     * unparsable one falls back to the transparent color resource.
     */
    public final Drawable buildLeftIconBackground() {
        GradientDrawable gradientDrawable;
        if (leftIconBgText.getTag() instanceof GradientDrawable) {
            gradientDrawable = (GradientDrawable) leftIconBgText.getTag();
        } else {
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(callback.getContext().getResources().getDimensionPixelSize(R.dimen.t_bottom_text_radius));
            leftIconBgText.setTag(gradientDrawable);
        }

        if (TextUtils.isEmpty(bottom.leftIconBg)) {
            gradientDrawable.setColor(Color.TRANSPARENT);
        } else {
            gradientDrawable.setColor(ColorUtils4.parseColorOrDefault(bottom.leftIconBg, R.color.transparent));
        }
        return gradientDrawable;
    }

    public void bind(T item) {
        // Any other template type returns at once, leaving the previous template, bottom and views
        // untouched.
        if (!(item instanceof Template2 || item instanceof Template3 || item instanceof Template3XBaseInfo)) {
            return;
        }
        template = item;
        feedBackAllowed = !template.newsFeedBackFobidden;

        if (item instanceof Template2) {
            Template2 template2 = (Template2) item;
            bottom = template2.bottom;
            bottomLayoutFlag = true;
        } else if (item instanceof Template3) {
            Template3 template3 = (Template3) item;
            bottom = template3.bottom;
            bottomLayoutFlag = true;
        } else if (item instanceof Template3XBaseInfo) {
            Template3XBaseInfo baseInfoTemplate = (Template3XBaseInfo) item;
            bottom = baseInfoTemplate.bottom;
            bottomLayoutFlag = false;
        }

        // A template without bottom data updates template and the flags but leaves every view as
        // the previous bind left it.
        if(bottom == null){
            return;
        }

        int anchorId = bindLeftIcon();

        // Layout params are rewritten only when the anchor changes. For example, two binds in a
        // row without a left label both yield PARENT_ID, so only the first realigns.
        if (iconAnchorId != anchorId) {
            iconAnchorId = anchorId;
            alignIconTo(anchorId);
        }

        bindTexts();
        updateFeedbackButton();
    }

    /**
     * Without a feedback icon nothing changes. When feedback is disallowed the listener is removed
     * as well, so a hidden button cannot still fire onClick.
     */
    public final void updateFeedbackButton() {
        if (feedbackIcon == null) {
            return;
        }
        if (feedBackAllowed) {
            feedbackIcon.setVisibility(View.VISIBLE);
            if (feedbackButton != null) {
                feedbackButton.setOnClickListener(this);
            }
        } else {
            feedbackIcon.setVisibility(View.GONE);
            if (feedbackButton != null) {
                feedbackButton.setOnClickListener(null);
            }
        }
    }

    /**
     * text1 is shown when non-empty, and text2 is decided after layout: it is shown only if
     * text1's first line has no ellipsis, and it is hidden again if its own first line ends up
     * ellipsized. Each listener removes itself on its first callback, so every check runs once per
     * bind. Example: text1 fits and text2 is non-empty, so text2 is shown; if text2 is then cut
     * off, it is hidden.
     */
    public final void bindTextsWithEllipsis() {
        if (!TextUtils.isEmpty(bottom.text1)) {
            text1View.setVisibility(View.VISIBLE);
            text1View.setText(bottom.text1);
            text1View.setTextColor(ColorUtils4.parseColorOrDefault(bottom.text1Color, resolveTextColor()));
            ViewTreeObserver vto = text1View.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        text1View.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        text1View.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    // A null layout is treated like an ellipsized text1, so text2 stays hidden.
                    if (text1View.getLayout() != null && text1View.getLayout().getEllipsisCount(0) == 0) {
                        if (!TextUtils.isEmpty(bottom.text2)) {
                            text2View.setVisibility(View.VISIBLE);
                            text2View.setText(bottom.text2);
                            text2View.setTextColor(ColorUtils4.parseColorOrDefault(bottom.text2Color, resolveTextColor()));
                            ViewTreeObserver vto_text2 = text2View.getViewTreeObserver();
                            vto_text2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        text2View.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    } else {
                                        text2View.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    }
                                    if (text2View.getLayout() != null && text2View.getLayout().getEllipsisCount(0) > 0) {
                                        text2View.setVisibility(View.GONE);
                                    }
                                }
                            });
                        } else {
                            text2View.setVisibility(View.GONE);
                        }
                    } else {
                        text2View.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // With no text1, text2 is hidden too, even if it has content.
            text1View.setVisibility(View.GONE);
            text2View.setVisibility(View.GONE);
        }
    }

    /**
     * Each line is shown independently whenever its text is non-empty, with no ellipsis checks.
     */
    public final void bindTextsSimple() {
        if (!TextUtils.isEmpty(bottom.text1)) {
            text1View.setVisibility(View.VISIBLE);
            text1View.setText(bottom.text1);
            text1View.setTextColor(ColorUtils4.parseColorOrDefault(bottom.text1Color, resolveTextColor()));
        } else {
            text1View.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bottom.text2)) {
            text2View.setVisibility(View.VISIBLE);
            text2View.setText(bottom.text2);
            text2View.setTextColor(ColorUtils4.parseColorOrDefault(bottom.text2Color, resolveTextColor()));
        } else {
            text2View.setVisibility(View.GONE);
        }
    }

    public final void bindTexts() {
        if (bottomLayoutFlag) {
            bindTextsWithEllipsis();
        } else {
            bindTextsSimple();
        }
    }

    // Returns the view the icon container is aligned to, or the parent when there is no left icon.
    @IdRes
    public final int bindLeftIcon() {
        // Three cases: no label text hides both label views and anchors to the parent;
        // leftIconHasBg shows the background variant; otherwise the plain variant is shown. The id
        // returned is the one passed to alignIconTo. Label text falls back to white when its color
        // cannot be parsed.
        int anchorId;
        if (TextUtils.isEmpty(bottom.leftIconText)) {
            leftIconText.setVisibility(View.GONE);
            leftIconBgText.setVisibility(View.GONE);
            anchorId = ConstraintLayout.LayoutParams.PARENT_ID;
        } else if (bottom.leftIconHasBg) {
            leftIconText.setVisibility(View.GONE);
            leftIconBgText.setVisibility(View.VISIBLE);
            leftIconBgText.setBackgroundDrawable(buildLeftIconBackground());
            leftIconBgText.setText(bottom.leftIconText);
            leftIconBgText.setTextColor(ColorUtils4.parseColorOrDefault(bottom.leftIconTextColor, R.color.white));
            anchorId = R.id.tv_left_icon_bg;
        } else {
            leftIconText.setVisibility(View.VISIBLE);
            leftIconBgText.setVisibility(View.GONE);
            leftIconText.setText(bottom.leftIconText);
            leftIconText.setTextColor(ColorUtils4.parseColorOrDefault(bottom.leftIconTextColor, R.color.white));
            anchorId = R.id.tv_left_icon;
        }

        return anchorId;
    }

    /**
     * A click on rl_feedback opens the dislike-reason menu anchored at the feedback icon; a chosen
     * reason is reported through onFeedbackSelected and then onFeedbackHandled. A click on any
     * other view id calls onItemClick and then afterItemClick.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.rl_feedback) {
            new DislikeReasonProvider().showFeedback(callback.getContext(), template, feedbackIcon, new OnBadFeedbackReasonListener<MenuItem2>() {
                @Override
                public void onReason(MenuItem2 menuItem) {
                    if (callback != null) {
                        callback.onFeedbackSelected(template, menuItem);
                        callback.onFeedbackHandled(template);
                    }
                }
            });
        } else {
            callback.onItemClick(template);
            callback.afterItemClick(template);
        }
    }
}
