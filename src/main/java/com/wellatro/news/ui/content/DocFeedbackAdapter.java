/*
 * Backs a GridView of selectable feedback reasons, keeping one checked flag per reason in an int
 * array (1 checked, 0 not) sized once from the reason list, so the list must not change size
 * afterwards. The constructor registers its own item-click listener on the grid; each click flips
 * the flag, rebinds that cell, then calls the optional external listener. Reasons equal to the
 * text_other and text_infring strings are handled apart: helpers find, test and uncheck them, and
 * getFinalReasonList records them in two flags instead of collecting them.
 */
package com.wellatro.news.ui.content;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

public class DocFeedbackAdapter extends BaseAdapter {

    public interface OnExternalItemClickListener {
        void contentClick(View v, int position);
    }
    public final Context mContext;
    public final List<String> mReasonList;
    public final int mCheckedStatusList[];
    public boolean mbContainOtherReason;
    public boolean mbContainInfringReason;
    public final GridView mGridView;
    public OnExternalItemClickListener mOnExternalItemClickListener;
    public final OnItemClickListener mOnItemClickListener;

    public DocFeedbackAdapter(@NonNull Context context, @NonNull List<String> reasonList,
                              @NonNull GridView gridView) {
        mContext = context;
        mReasonList = reasonList;
        // One int per reason, all starting at 0; indexes line up with mReasonList.
        mCheckedStatusList = new int[reasonList.size()];
        mGridView = gridView;
        mOnItemClickListener = new OnItemClickListener();
        // The inner listener reads mOnExternalItemClickListener at click time, so setting the
        // external listener after construction still works.
        gridView.setOnItemClickListener(mOnItemClickListener);
    }

    public int[] getCheckedStatusList() {
        // Returns the live array, so writes by callers change what the next bind shows.
        return mCheckedStatusList;
    }

    @Override
    public int getCount() {
        return mReasonList.size();
    }

    @Override
    public Object getItem(int position) {
        return mReasonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        // Recycled cells reuse the ItemViewHolder stored as the view's tag; new cells inflate
        // item_feed_back and look up their children once.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_feed_back, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        bindView(holder, position);
        return convertView;
    }

    public final void bindView(ItemViewHolder holder, int position) {
        String reason = mReasonList.get(position);
        holder.mOptionReason.setText(reason);
        holder.mReason = reason;
        // Checked state comes from the array, not the recycled holder, so a reused cell never
        // keeps the previous position's state.
        holder.mIsChecked = mCheckedStatusList[position] == 1;
        if (holder.mIsChecked) {
            holder.mOptionIcon.setImageDrawable(ImageUtil.getIconSelectDrawable());
        } else {
            holder.mOptionIcon.setImageResource(R.drawable.icon_unselect);
        }
    }

    /**
     * Null for a null view or one without an ItemViewHolder tag, which makes the checks below
     * answer false.
     */
    public final ItemViewHolder getItemViewHolder(View view) {
        if (view != null
                && view.getTag() != null
                && view.getTag() instanceof ItemViewHolder) {
            return ((ItemViewHolder) view.getTag());
        }
        return null;
    }

    public boolean isViewChecked(View view) {
        ItemViewHolder itemViewHolder = getItemViewHolder(view);
        return itemViewHolder != null && itemViewHolder.mIsChecked;
    }

    public boolean isSpecialView(View view) {
        ItemViewHolder itemViewHolder = getItemViewHolder(view);
        // Matches by displayed text, so it relies on the list holding exactly the text_other
        // resource string; isOtherView runs the same test.
        return itemViewHolder != null && TextUtils.equals(itemViewHolder.mReason,
                mContext.getString(R.string.text_other));
    }

    public boolean isInfringingView(View view) {
        ItemViewHolder itemViewHolder = getItemViewHolder(view);
        return itemViewHolder != null && TextUtils.equals(itemViewHolder.mReason,
                mContext.getString(R.string.text_infring));
    }

    public boolean isOtherView(View view) {
        ItemViewHolder itemViewHolder = getItemViewHolder(view);
        return itemViewHolder != null && TextUtils.equals(itemViewHolder.mReason,
                mContext.getString(R.string.text_other));
    }

    public boolean containSpecialOptionItem() {
        return mbContainOtherReason;
    }

    public boolean containInfringReasonItem() {
        return mbContainInfringReason;
    }

    /**
     * 点击状态更新
     */
    public void updateButtons(View view, int position) {
        // Toggles from the holder state that bindView last copied from the array: for an unchecked
        // position 2, isViewChecked is false, index 2 becomes 1 and the rebind shows the selected
        // icon. The view must carry an ItemViewHolder tag.
        boolean isChecked = !isViewChecked(view);
        mCheckedStatusList[position] = isChecked ? 1 : 0;
        bindView((ItemViewHolder) view.getTag(), position);
    }

    public void setOnExternalItemClickListener(OnExternalItemClickListener
                                                       onChannelItemClickListener) {
        this.mOnExternalItemClickListener = onChannelItemClickListener;
    }

    /**
     * Appends to the given list, so pass an empty one. With reasons [A, other, B] and flags
     * [1,1,0], only A is added and mbContainOtherReason becomes true. This method sets the two
     * flags only to true, so a true value from an earlier call stays.
     */
    public void getFinalReasonList(List<String> finalReasonList) {
        for (int i = 0; i < mCheckedStatusList.length; i++) {
            if (mCheckedStatusList[i] == 1) {
                String reason = mReasonList.get(i);
                if (TextUtils.equals(reason, mContext.getString(R.string.text_other))) {
                    mbContainOtherReason = true;
                }  else if (TextUtils.equals(reason, mContext.getString(R.string.text_infring))) {
                    mbContainInfringReason = true;
                } else {
                    finalReasonList.add(reason);
                }
            }
        }
    }

    public void unCheckOther(View view) {
        if (mReasonList != null && mReasonList.contains(mContext.getString(R.string.text_other))) {
            // The passed view should be the "other" cell, because its holder and icon are reset
            // directly while the array entry is found by text; with duplicate texts, indexOf
            // clears only the first.
            getItemViewHolder(view).mIsChecked = false;
            getItemViewHolder(view).mOptionIcon.setImageResource(R.drawable.icon_unselect);
            int index = mReasonList.indexOf(mContext.getString(R.string.text_other));
            if (index != -1) {
                mCheckedStatusList[index] = 0;
            }
        }
    }

    public void unCheckInfringing(View view) {
        if (mReasonList != null && mReasonList.contains(mContext.getString(R.string.text_infring))) {
            getItemViewHolder(view).mIsChecked = false;
            getItemViewHolder(view).mOptionIcon.setImageResource(R.drawable.icon_unselect);
            int index = mReasonList.indexOf(mContext.getString(R.string.text_infring));
            if (index != -1) {
                mCheckedStatusList[index] = 0;
            }
        }
    }

    /**
     * Returns -1 when the list lacks the text_infring string, else its first index.
     */
    public int indexOfInfring() {
        if (mReasonList != null && mReasonList.contains(mContext.getString(R.string.text_infring))) {
            return mReasonList.indexOf(mContext.getString(R.string.text_infring));
        }
        return -1;
    }

    public int indexOfOther() {
        if (mReasonList != null && mReasonList.contains(mContext.getString(R.string.text_other))) {
            return mReasonList.indexOf(mContext.getString(R.string.text_other));
        }
        return -1;
    }

    public class OnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Toggling before notifying lets the external listener see the new checked state.
            updateButtons(view, position);
            if (null != mOnExternalItemClickListener) {
                mOnExternalItemClickListener.contentClick(view, position);
            }
        }
    }

    /**
     * Caches a cell's icon and text views; mIsChecked and mReason mirror the array entry and
     * reason text from the last bindView.
     */
    public static class ItemViewHolder {
        public ImageView mOptionIcon;
        public YdTextView mOptionReason;
        public boolean mIsChecked;
        public String mReason;

        public ItemViewHolder(View convertView) {
            mOptionIcon = (ImageView) convertView.findViewById(R.id.option_icon);
            mOptionReason = (YdTextView) convertView.findViewById(R.id.option_reason);
        }
    }
}
