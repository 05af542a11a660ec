/*
 * Shows a hot-tracking card made of standpoints: a header label, a title, a row of circular
 * avatars and the current opinion in a TextSwitcher. onBindViewHolder sets the still state for the
 * card's current index and stores the card in mCard. onHandleNextMessage then reads mCard to
 * switch to the opinion at the current index and slide the avatars one step left.
 * isCircularEnabled tells whether rotation applies, which is only when there is more than one
 * standpoint. The avatar description's left margin follows the first avatar's translation, so the
 * text stays beside the avatars.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hottracking;

import android.graphics.drawable.GradientDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.wellatro.news.ui.newslist.data.HotTrackingStandpointCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;

public class HotTrackingStandpointViewHolder extends HotTrackingViewHolder<HotTrackingStandpointCard> {

    private final TextView mLabelTextView;
    private final TextView mTitleTextView;
    private final TextSwitcher mTextSwitcher;
    private final CircularAvatarLayout mCircularAvatarLayout;
    private final TextView mAvatarDescTextView;

    public HotTrackingStandpointViewHolder(ViewGroup container) {
        super(container, 2131558838);
        mLabelTextView = findViewById(2131362552);
        mTitleTextView = findViewById(2131362555);
        mCircularAvatarLayout = findViewById(2131362551);
        // The avatars get an outline and have circular movement turned on.
        mCircularAvatarLayout.setNeedOutline(true);
        mCircularAvatarLayout.setCircularEnabled(true);
        mAvatarDescTextView = findViewById(2131362550);
        mTextSwitcher = findViewById(2131362553);
        // A TextSwitcher needs a factory to make the views it alternates between. The text color
        // is chosen from the night-mode setting when each view is created, not on every bind.
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                YdTextView textView = new YdTextView(getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setTextColor(NightModeConfig.getInstance().getNightMode() ? ContextCompat.getColor(getContext(), 2131100255) : ContextCompat.getColor(getContext(), 2131099804));
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(3);
                return textView;
            }
        });
    }

    @Override
    public void onHandleNextMessage(Message msg) {
        // Reads the current index from mCard, so the index must already point at the next
        // standpoint. setText animates the change, unlike setCurrentText used in bind.
        mTextSwitcher.setText(mCard.getStandpoints().get(mCard.getCurrentIndex()).getOpinion());
        mCircularAvatarLayout.animateOneLeft();
    }

    @Override
    public boolean isCircularEnabled() {
        // Zero or one standpoint gives false.
        return mCard.getStandpoints().size() > 1;
    }

    @Override
    public void onBindViewHolder(HotTrackingStandpointCard card) {
        if (card == null) {
            return;
        }
        mCard = card;

        // The drawable is mutated once before either branch, so both color paths change only this
        // label's background.
        GradientDrawable background = (GradientDrawable) mLabelTextView.getBackground();
        background.mutate();

        if (card.mDisplayInfo != null) {
            mLabelTextView.setText(card.mDisplayInfo.headerName);
            // The parsed header color falls back to the same color resource used in the else
            // branch.
            background.setColor(parseColor(card.mDisplayInfo.headerNameBgColor, ContextCompat.getColor(getContext(), 2131101039)));
        } else {
            mLabelTextView.setText("");
            background.setColor(ContextCompat.getColor(getContext(), 2131101039));
        }

        if (card.getDocInfo() != null) {
            mTitleTextView.setText(card.getDocInfo().title);
        }

        // Avatars start at the current standpoint and wrap around to the beginning
        int count = card.getStandpoints().size();
        String[] images = new String[count];
        int position = 0;
        // With 5 standpoints and a current index of 3, the avatars are filled in the order 3, 4,
        // 0, 1, 2, so the current speaker comes first.
        for (int i = card.getCurrentIndex(); i < count; i++) {
            images[position] = card.getStandpoints().get(i).getProfileUrl();
            position++;
        }
        for (int i = 0; i < card.getCurrentIndex(); i++) {
            images[position] = card.getStandpoints().get(i).getProfileUrl();
            position++;
        }
        // The extra value is 12dp in pixels plus 60, minus half the avatar side. For example, 36px
        // plus 60 minus 48/2 gives 72.
        mCircularAvatarLayout.setExtra(DensityUtil.dp2px(12) + 60 - mCircularAvatarLayout.getAvatarSide() / 2.f);
        mCircularAvatarLayout.setImageSources(images);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mAvatarDescTextView.getLayoutParams();
        // More than 3 standpoints use a 32dp base margin and 3 or fewer use 14dp. The first
        // avatar's translationX is then added when at least one avatar exists.
        int leftMargin = DensityUtil.dp2px(count > 3 ? 32 : 14);
        if (mCircularAvatarLayout.getChildCount() > 0) {
            leftMargin = (int) (leftMargin + mCircularAvatarLayout.getChildAt(0).getTranslationX());
        }
        // The layout params are replaced only when the margin changes, which avoids a new layout
        // pass on binds that change nothing.
        if (layoutParams.leftMargin != leftMargin) {
            layoutParams.leftMargin = leftMargin;
            mAvatarDescTextView.setLayoutParams(layoutParams);
        }
        mAvatarDescTextView.setText(card.getPaster());
        // setCurrentText sets the text without animating. An empty standpoint list shows no
        // opinion.
        mTextSwitcher.setCurrentText(count > 0 ? card.getStandpoints().get(card.getCurrentIndex()).getOpinion() : "");
        // The whole item uses this holder as its click listener.
        itemView.setOnClickListener(this);
    }
}
