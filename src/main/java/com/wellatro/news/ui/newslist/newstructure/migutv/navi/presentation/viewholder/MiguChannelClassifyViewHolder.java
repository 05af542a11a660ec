/*
 * Binds one classify tab row: a MiguClassify card sets the label's text size, its name, the
 * checked state and the icon, each keyed on its tabType string. The checked state comes from the
 * MiguTvChannelClassifyAdapter reached through the helper passed to onBindViewHolder, matching the
 * adapter's pressed position against this holder's position. The label and icon are also told
 * whether they are checked, so their own setTheme overrides can re-tint them when a theme is
 * applied.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.viewholder;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelCardActionHelper;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.adapter.MiguTvChannelClassifyAdapter;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.widget.MiguCategoryImageView;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.widget.MiguCategoryTextView;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.viewholder.BaseMiguTvChannelViewHolder;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.nightmode.preference.NightModeConfig;

public class MiguChannelClassifyViewHolder extends BaseMiguTvChannelViewHolder<MiguTvChannelCardActionHelper> {

    public MiguChannelClassifyViewHolder(ViewGroup parent) {
        // The helper created here goes to the superclass only; checkStatus uses the helper stored
        // on each bind instead.
        super(parent, R.layout.migu_tv_channel_classify, new MiguTvChannelCardActionHelper());
    }

    public MiguTvChannelCardActionHelper helper;

    @Override
    public void onBindViewHolder(Card card, MiguTvChannelCardActionHelper helper) {
        super.onBindViewHolder(card, helper);
        // Must be stored before checkStatus runs below, since that method reads this field to
        // reach the adapter.
        this.helper = helper;
        if (card instanceof MiguClassify) {
            MiguClassify miguClassify = (MiguClassify) card;
            processTextSize(miguClassify);
            mChannelClassifyName.setText(miguClassify.channelClassifyName);
            checkStatus(miguClassify);
        }
    }

    @Override
    public void onClick(View v) {

    }

    public final void processTextSize(MiguClassify card) {
        // Switching on a String throws NullPointerException if tabType is null. The category tabs
        // get 12sp; channel and any unknown tab get 15sp.
        switch (card.tabType) {
            case "all_program":
                // Fall through
            case "movie":
                // Fall through
            case "tvserie":
                // Fall through
            case "show":
                // Fall through
            case "anime":
                // Fall through
            case "documentary":
                // Fall through
            case "program":
                mChannelClassifyName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            case "channel":
                mChannelClassifyName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            default:
                mChannelClassifyName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
        }
    }

    public final void checkStatus(MiguClassify miguClassify) {

        // Skips all state work when the helper's adapter is some other type, leaving whatever
        // checked look the recycled view already had.
        if (helper.getAdapter() instanceof MiguTvChannelClassifyAdapter) {
            boolean checked = false;
            MiguTvChannelClassifyAdapter adapter = (MiguTvChannelClassifyAdapter) helper.getAdapter();
            // With pressed position 3, only the holder at adapter position 3 is checked and every
            // other row draws unchecked.
            if (adapter.getPressedPosition() == getAdapterPosition()) {
                checked = true;
            }
            processClassifyLogo(miguClassify, checked);
            mChannelClassifyName.setChecked(checked);

            if (checked) {
                mChannelClassifyName.setTextColor(SkinLoaderProvider.getInstance().getPrimaryColor());
            } else {
                // The unchecked color comes from setTextColorAttr with a fixed resource id rather
                // than from a set color value.
                mChannelClassifyName.setTextColorAttr(2130970430);
            }
        }

    }

    public final void processClassifyLogo(MiguClassify miguClassify, boolean checked) {
        // Two icon families: program and all_program use the all logo, the five content types use
        // the other logo, and channel or any unknown tab hides the icon.
        switch (miguClassify.tabType) {
            case "program":
                // Fall through
            case "all_program":
                mClassifyLogo.setVisibility(View.VISIBLE);
                mClassifyLogo.setChecked(checked);
                if (checked) {
                    mClassifyLogo.setImageResource(R.drawable.tv_classify_all_selected_logo);
                    mClassifyLogo.setColorFilter(SkinLoaderProvider.getInstance().getPrimaryColor());
                } else {
                    // Clearing the tint with a transparent filter matters because a recycled view
                    // may still carry the primary-color tint from when it was checked.
                    mClassifyLogo.setColorFilter(Color.TRANSPARENT);
                    // Unchecked icons pick a night or day drawable, while the checked drawable is
                    // shared and tinted instead.
                    if (NightModeConfig.getInstance().getNightMode()) {
                        mClassifyLogo.setImageResource(R.drawable.tv_classify_all_logo_nightmode);
                    } else {
                        mClassifyLogo.setImageResource(R.drawable.tv_classify_all_logo);
                    }
                }
                break;
            case "tvserie":
                // Fall through
            case "show":
                // Fall through
            case "anime":
                // Fall through
            case "documentary":
                // Fall through
            case "movie":
                mClassifyLogo.setVisibility(View.VISIBLE);
                mClassifyLogo.setChecked(checked);
                if (checked) {
                    mClassifyLogo.setImageResource(R.drawable.tv_classify_other_selected_logo);
                    mClassifyLogo.setColorFilter(SkinLoaderProvider.getInstance().getPrimaryColor());
                } else {
                    mClassifyLogo.setColorFilter(Color.TRANSPARENT);
                    if (NightModeConfig.getInstance().getNightMode()) {
                        mClassifyLogo.setImageResource(R.drawable.tv_classify_other_logo_nightmode);
                    } else {
                        mClassifyLogo.setImageResource(R.drawable.tv_classify_other_logo);
                    }
                }
                break;
            case "channel":
                mClassifyLogo.setVisibility(View.GONE);
                break;
            default:
                mClassifyLogo.setVisibility(View.GONE);
                break;
        }
    }


    public MiguCategoryTextView mChannelClassifyName;
    public MiguCategoryImageView mClassifyLogo;

    {
        // An instance initializer runs right after the superclass constructor, so these lookups
        // happen once per holder and every bind reuses them.
        mChannelClassifyName = findViewById(R.id.channel_classify_name);
        mClassifyLogo = findViewById(R.id.classify_logo);
    }
}
