/*
 * Base for feed card holders that keep the bound item and its ActionHelperRelatedData, hand that
 * data to an optional action helper, and show an extra background image on cards carrying one
 * specific label text. Both constructors end in init, which adds that hidden image as the item
 * view's first child when the item view is a ViewGroup. Subclasses must call onBindViewHolder
 * through super so card, relatedData and the background stay in step with the bound item.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.client.ProfileFeedAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.widget.BottomCropImageView;
import com.wellatro.terra.BaseViewHolderWithExtraData;

public class BaseItemViewHolderWithExtraData<Item, ActionHelper extends IActionHelper<Item>> extends BaseViewHolderWithExtraData<Item, ActionHelperRelatedData> {

    /**
     * Null in holders that need no helper; every use in this class is null-checked.
     */
    @Nullable public ActionHelper actionHelper;

    private BottomCropImageView itemBg;
    public Item card;
    public ActionHelperRelatedData relatedData;

    public BaseItemViewHolderWithExtraData(ViewGroup parent, @LayoutRes int resId, @Nullable ActionHelper actionHelper) {
        super(parent, resId);
        this.actionHelper = actionHelper;
        init();
    }

    public BaseItemViewHolderWithExtraData(View itemView, @Nullable ActionHelper actionHelper) {
        super(itemView);
        this.actionHelper = actionHelper;
        init();
    }

    /**
     * The image starts gone and only binding shows it; on a non-ViewGroup item view itemBg stays
     * null and the background step in binding is skipped.
     */
    private void init() {
        if(itemView instanceof ViewGroup) {
            itemBg = new BottomCropImageView(itemView.getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            itemBg.setLayoutParams(layoutParams);
            itemBg.setSrcAttr(2130968798);
            itemBg.setVisibility(View.GONE);
            ((ViewGroup) itemView).addView(itemBg, 0);
        }
    }

    /**
     * Reaches the lifecycle owner through the adapter's presenter; returns null before the first
     * bind and for adapters of any other type.
     */
    public LifecycleOwner getLifecycleOwner(){

        if(relatedData == null){
            return null;
        }

        if(relatedData.adapter instanceof INewsAdapter){
            return ((INewsAdapter) relatedData.adapter).getPresenter().getLifecycleOwner();
        }else if(relatedData.adapter instanceof ProfileFeedAdapter){
            return ((ProfileFeedAdapter) relatedData.adapter).getPresenter().getLifecycleOwner();
        }

        return null;
    }

    @CallSuper
    @Override
    public void onBindViewHolder(Item item, @Nullable ActionHelperRelatedData relatedData) {
        card = item;
        this.relatedData = relatedData;
        // A null relatedData leaves the helper with whatever data it was last given.
        if(null != actionHelper) {
            if(null != relatedData) {
                actionHelper.updateRelatedData(relatedData);
            }
        }
        if(null != itemBg) {
            if (card instanceof Card && ((Card) card).cardLabel != null && TextUtils.equals("精选", ((Card) card).cardLabel.text)) {
                // Posted so the item view's height is read later rather than in the middle of
                // binding, then copied to the background so it spans the whole card.
                itemBg.post(() -> {
                    ViewGroup.LayoutParams layoutParams = itemBg.getLayoutParams();
                    layoutParams.height = itemView.getHeight();
                    itemBg.setLayoutParams(layoutParams);
                    itemBg.setVisibility(View.VISIBLE);
                });
            } else {
                // Hiding on every other card matters because holders are reused for different
                // items.
                itemBg.setVisibility(View.GONE);
            }
        }
    }

}
