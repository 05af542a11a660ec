/*
 * Builds the header row of a template card and fills it from a TemplateComplexTopLayer card. The
 * constructor inflates a fixed layout once. onBindData then sets the left and right icons, the ad
 * picture, the title and the "more" area, hiding each one whose source text is empty, and finishes
 * with two colour and icon adjustments. The ad picture is picked by the night-mode flag at bind
 * time, and onNightModeChange picks it again later. onNightModeChange reads topTemplate from the
 * last bind, so it needs an earlier bind with a TemplateComplexTopLayer card. The dislike and
 * open-doc helpers passed to onBindActionHelper are only stored in fields.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelAction;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexTopLayer;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class TemplateHeaderView<GenericCard extends BaseTemplate> extends YdRelativeLayout implements IBottomPanelView<GenericCard>, View.OnClickListener {

    /**
     * Kept because init runs inside every constructor and uses it to get a LayoutInflater.
     */
    public final Context mContext;
    public YdNetworkImageView headerLeftIcon;
    public YdNetworkImageView headerRightIcon;
    public YdNetworkImageView headerAdIcon;
    public YdTextView headerTitle;
    public View headerMore;
    public YdTextView headerMoreText;
    public YdImageView headerMoreIcon;

    public TemplateComplexTopLayer topTemplate;

    public IDislikeHelper<GenericCard> dislikeHelper;
    public IOpenDocHelper<GenericCard> openDocHelper;
    public GenericCard mCard;

    /**
     * All three standard view constructors store the context and call init, so the child fields
     * are set whichever constructor the layout system uses.
     */
    public TemplateHeaderView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public TemplateHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public TemplateHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public final void init() {
        // Passing this as the root attaches the layout to this view and returns this view, so the
        // lookups below search its new children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.template_widget_header, this);
        headerLeftIcon = (YdNetworkImageView) view.findViewById(R.id.header_left_icon);
        headerRightIcon = (YdNetworkImageView) view.findViewById(R.id.header_right_icon);
        headerAdIcon = (YdNetworkImageView) view.findViewById(R.id.header_ad_icon);
        headerTitle = (YdTextView) view.findViewById(R.id.header_title);
        headerMore = view.findViewById(R.id.header_more);
        headerMoreText = (YdTextView) view.findViewById(R.id.header_more_text);
        headerMoreIcon = (YdImageView) view.findViewById(R.id.header_more_icon);
    }

    /**
     * Stores the card first so the colour methods can read mCard. A card that is not a
     * TemplateComplexTopLayer only replaces mCard and leaves every child view as the previous bind
     * left it.
     */
    @Override
    public void onBindData(GenericCard card, boolean isChannelCard) {
        this.mCard = card;
        if (card instanceof TemplateComplexTopLayer) {
            topTemplate = (TemplateComplexTopLayer) card;
            // TextUtils.isEmpty is true for both null and "", and GONE frees the space the icon
            // would have taken.
            if (TextUtils.isEmpty(topTemplate.headerLeftIcon)) {
                headerLeftIcon.setVisibility(GONE);
            } else {
                headerLeftIcon.setVisibility(VISIBLE);
                headerLeftIcon.withImageUrl(topTemplate.headerLeftIcon).build();
            }

            if (TextUtils.isEmpty(topTemplate.headerRightIcon)) {
                headerRightIcon.setVisibility(GONE);
            } else {
                headerRightIcon.setVisibility(VISIBLE);
                headerRightIcon.withImageUrl(topTemplate.headerRightIcon).build();
            }

            // The night-mode flag read here picks either the night or the day ad picture, and an
            // empty address for the chosen mode hides the ad icon.
            if (NightModeConfig.getInstance().getNightMode()) {
                if (TextUtils.isEmpty(topTemplate.cardExtend.getAdPicNight())) {
                    headerAdIcon.setVisibility(GONE);
                } else {
                    headerAdIcon.setVisibility(VISIBLE);
                    headerAdIcon.withImageUrl(topTemplate.cardExtend.getAdPicNight()).withDirectUrl(true).build();
                }
            } else {
                if (TextUtils.isEmpty(topTemplate.cardExtend.getAdPic())) {
                    headerAdIcon.setVisibility(GONE);
                } else {
                    headerAdIcon.setVisibility(VISIBLE);
                    headerAdIcon.withImageUrl(topTemplate.cardExtend.getAdPic()).withDirectUrl(true).build();
                }
            }

            headerTitle.setText(topTemplate.headerTitle);
            // The headerMore flag shows or hides the whole "more" area, and an empty
            // headerMoreText falls back to a fixed label.
            if (topTemplate.headerMore) {
                headerMore.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(topTemplate.headerMoreText)) {
                    headerMoreText.setText(topTemplate.headerMoreText);
                } else {
                    headerMoreText.setText("查看更多");
                }
            } else {
                headerMore.setVisibility(GONE);
            }
            // Both adjustments run after the title and "more" text are set, so any text colour
            // they apply is the last one written.
            changeOlympicColor();
            changeWinterOlympicColor();
        }
    }

    /**
     * Applies only when channelFromId equals the fixed id. The arrow drawable is mutated before
     * tinting so the tint does not spread to other drawables that share its state.
     */
    public final void changeOlympicColor() {
        // tint title, more text and arrow for the Olympic channel
        if (mCard != null && TextUtils.equals(mCard.channelFromId, "u11848")) {
            headerTitle.addStableAttrs(2L);
            headerTitle.setTextColor(getResources().getColor(R.color.olympic_main_color));
            headerMoreText.addStableAttrs(2L);
            headerMoreText.setTextColor(getResources().getColor(R.color.olympic_main_color));
            headerMoreIcon.addStableAttrs(512L);
            Drawable drawable = headerMoreIcon.getDrawable().mutate();
            headerMoreIcon.setImageDrawable(ColorUtil.tintDrawable(drawable,
                    ColorStateList.valueOf(getResources().getColor(R.color.olympic_main_color))));
        }
    }

    /**
     * Applies on every bind of a TemplateComplexTopLayer card, because mCard was set just before.
     * setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to its
     * minimum size first. The ad icon height is capped at 32dp.
     */
    public final void changeWinterOlympicColor() {
        // 修改 五环图标
        if (mCard != null) {
            Drawable drawable = getResources().getDrawable(R.drawable.ico_olympic_game);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            headerTitle.setCompoundDrawables(drawable, null, null, null);
            headerTitle.setCompoundDrawablePadding(DensityUtil.dp2px(5));
            headerAdIcon.setMaxHeight(DensityUtil.dp2px(32));
        }
    }

    @Override
    public void onClick(View view) {
        // do nothing now.
    }

    @Override
    public void setBottomPanelAction(IBottomPanelAction bottomPanelAction) {
        // do nothing now.
    }

    @Override
    public void setExpandAreaFeedbackView(View view) {
        // do nothing now
    }

    /**
     * Keeps the helpers in fields for later use.
     */
    @Override
    public void onBindActionHelper(IDislikeHelper<GenericCard> dislikeHelper,
                                   IOpenDocHelper<GenericCard> openDocHelper) {
        this.dislikeHelper = dislikeHelper;
        this.openDocHelper = openDocHelper;
    }

    @Override
    public void showFeedbackHint() {
        // do nothing
    }

    /**
     * Repeats the ad-picture choice from onBindData for the new mode. It dereferences topTemplate,
     * so a call before any bind with a TemplateComplexTopLayer card throws a NullPointerException.
     */
    public void onNightModeChange(boolean isNightMode) {
        if (isNightMode) {
            if (!TextUtils.isEmpty(topTemplate.cardExtend.getAdPicNight())) {
                headerAdIcon.setVisibility(VISIBLE);
                headerAdIcon.withImageUrl(topTemplate.cardExtend.getAdPicNight()).withDirectUrl(true).build();
            } else {
                headerAdIcon.setVisibility(GONE);
            }
        } else {
            if (!TextUtils.isEmpty(topTemplate.cardExtend.getAdPic())) {
                headerAdIcon.setVisibility(VISIBLE);
                headerAdIcon.withImageUrl(topTemplate.cardExtend.getAdPic()).withDirectUrl(true).build();
            } else {
                headerAdIcon.setVisibility(GONE);
            }
        }
    }
}
