/*
 * Lays out a response as one header row, one row per contentList entry and one footer row, so card
 * i sits at position i + 1. With null or empty content the count is 0, so not even the header or
 * footer is shown. The header and footer holders are created once and reused, and the footer
 * forwards share clicks to the listener set by the fragment. Each card's type comes from its
 * cardCss string, and null or unknown values become a blank spacer row. The needsReportRViewInfo
 * flag is raised on every update and cleared by the fragment after it reports exposure.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.apidatasource.api.newHeat.response.NewHeatTwoLevelResponse;

import org.jetbrains.annotations.NotNull;

/**
 * RecyclerView's adapter of two-level page
 */
public class TwoLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header, footer and empty types are negative so that they cannot collide with the card types
     * 0 to 2.
     */
    private static final int TYPE_HEAD = -1;
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_CARD_EMPTY = -100;
    private static final int TYPE_CARD_COMBINE = 0;
    private static final int TYPE_CARD_ARTICLE_PIC = 1;
    private static final int TYPE_CARD_ARTICLE_TEXT = 2;

    private static final String NEWS_LIST = "hotspot_paper_list";
    private static final String ARTICLE_PIC = "hotspot_paper_single_pic";
    private static final String ARTICLE_TEXT = "hotspot_paper_single_text";

    private TwoLevelHeadHolder headHolder;
    private TwoLevelFooterHolder footerHolder;
    private NewHeatTwoLevelResponse result;
    private int headHeight = 0;
    private boolean needsReportRViewInfo;
    private ShareClickListener listener;

    @NotNull
    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The header holder is kept so that getHeadHeight can read its measured height later.
        if (viewType == TYPE_HEAD) {
            if (headHolder == null) {
                headHolder = new TwoLevelHeadHolder(createItemView(parent, R.layout.newheat_two_level_item_head));
            }
            return headHolder;
        }

        if (viewType == TYPE_FOOTER) {
            if (footerHolder == null) {
                footerHolder = new TwoLevelFooterHolder(createItemView(parent, R.layout.newheat_two_level_item_footer));
            }
            // The callback is re-attached each time and reads listener only when clicked, so a
            // listener set later still takes effect.
            footerHolder.setOnShareClickListener(vId -> {
                if (listener != null) {
                    listener.onClick(vId);
                }
                return null;
            });
            return footerHolder;
        }

        if (viewType == TYPE_CARD_COMBINE) {
            return new TwoLevelCombineHolder(createItemView(parent, R.layout.newheat_two_level_item_combine));
        }

        if (viewType == TYPE_CARD_ARTICLE_PIC) {
            return new TwoLevelArticlePicHolder(createItemView(parent, R.layout.newheat_two_level_item_article_pic));
        }

        if (viewType == TYPE_CARD_ARTICLE_TEXT) {
            return new TwoLevelArticleTextHolder(createItemView(parent, R.layout.newheat_two_level_item_article_text));
        }

        // TYPE_CARD_EMPTY and any other type get a blank spacer row, which onBindViewHolder leaves
        // unbound.
        return new EmptyViewHolder(parent);
    }

    private View createItemView(ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Only the header holder receives attach and detach calls.
        if (holder instanceof TwoLevelHeadHolder) {
            ((TwoLevelHeadHolder) holder).onAttach();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof TwoLevelHeadHolder) {
            ((TwoLevelHeadHolder) holder).onDetach();
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Card rows read contentList at position - 1. Example: 3 items give a count of 5,
        // positions 1 to 3 map to items 0 to 2, and position 4 is the footer.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEAD:
                ((TwoLevelHeadHolder) holder).setData(result);
                break;
            case TYPE_FOOTER:
                ((TwoLevelFooterHolder) holder).setData(result);
                break;
            case TYPE_CARD_ARTICLE_TEXT:
                ((TwoLevelArticleTextHolder) holder).setData(result.contentList.get(position - 1), result.duration);
                break;
            case TYPE_CARD_ARTICLE_PIC:
                ((TwoLevelArticlePicHolder) holder).setData(result.contentList.get(position - 1), result.duration);
                break;
            case TYPE_CARD_COMBINE:
                ((TwoLevelCombineHolder) holder).setData(result.contentList.get(position - 1), result.duration);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked before the footer, so each non-empty list keeps exactly one header
        // and one footer.
        if (position == 0) {
            // head
            return TYPE_HEAD;
        } else if (position == getItemCount() - 1) {
            // footer
            return TYPE_FOOTER;
        }

        // Only called when the count is non-zero, so result and contentList are non-null here.
        String cardCss = result.contentList.get(position - 1).cardCss;
        if (cardCss == null) {
            return TYPE_CARD_EMPTY;
        }

        if (cardCss.equals(NEWS_LIST)) {
            return TYPE_CARD_COMBINE;
        } else if (cardCss.equals(ARTICLE_PIC)) {
            return TYPE_CARD_ARTICLE_PIC;
        } else if (cardCss.equals(ARTICLE_TEXT)) {
            return TYPE_CARD_ARTICLE_TEXT;
        } else {
            // placeholder card
            return TYPE_CARD_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        if (result == null || result.contentList == null || result.contentList.isEmpty()) {
            return 0;
        }

        return result.contentList.size() + 2;
    }

    public int getHeadHeight() {
        // Returns 0 until the header has been laid out. After the first non-zero reading, that
        // value is kept even if the header later changes size.
        if (headHeight == 0) {
            headHeight = headHolder == null ? 0 : headHolder.itemView.getHeight();
        }

        return headHeight;
    }

    public void updateList(NewHeatTwoLevelResponse result) {
        this.result = result;
        // The whole list is redrawn, and every update makes the next exposure report eligible.
        notifyDataSetChanged();
        needsReportRViewInfo = true;
    }

    public boolean isNeedsReportRViewInfo() {
        return needsReportRViewInfo;
    }

    public void setNeedsReportRViewInfo(boolean needsReportRViewInfo) {
        this.needsReportRViewInfo = needsReportRViewInfo;
    }

    public void setOnShareClickListener(ShareClickListener listener) {
        this.listener = listener;
    }

    public interface ShareClickListener {
        void onClick(int vId);
    }

    /**
     * Spacer row for cards with a null or unrecognized cardCss; it holds no data.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_black_space, parent, false));
        }
    }
}
