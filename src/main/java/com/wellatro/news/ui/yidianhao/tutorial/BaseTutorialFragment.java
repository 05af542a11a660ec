/*
 * Base for tutorial steps that list selectable items in a RecyclerView above a next-step button.
 * Subclasses build the widgets and an adapter. The adapter parses its items from JSON, keeps the
 * selected items and, through the shared listener, toggles item views and enables or disables the
 * fragment's next button. The RecyclerView tag works as a switch: selection changes apply only
 * while it reads "enable".
 */
package com.wellatro.news.ui.yidianhao.tutorial;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.yidianhao.tutorial.viewholder.BaseTutorialItem;

import java.util.List;

public abstract class BaseTutorialFragment<T, VH extends BaseTutorialItem<T>> extends HipuBaseFragment implements IFragmentBackHandler {
    public RecyclerView mRecyclerView;

    public TextView mNextStep;

    public BaseTutorialAdapter<T, VH> mAdapter;

    public View mRootView;

    public WellatroHaoTutorialPresenterInterface mPreseneterListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hosting activity must implement WellatroHaoTutorialPresenterInterface, or this cast
        // throws. The field stays null until this callback runs.
        mPreseneterListener = (WellatroHaoTutorialPresenterInterface) getActivity();
    }

    /**
     * Must assign mRecyclerView and mNextStep, which the enable and disable methods below use.
     */
    public abstract void initWidgets();

    /**
     * Hook called after each real change to the selected list; the default does nothing.
     */
    public void notifyWhenAdapterChange() {
    }

    public void disableNextStep() {
        mNextStep.setEnabled(false);
        mNextStep.setBackgroundResource(R.drawable.shape_solid_radius_25_gray);
    }

    public void enableNextStep() {
        mNextStep.setEnabled(true);
        mNextStep.setBackgroundResource(SkinLoaderProvider.getInstance().getSelectorSolidRadius12BtnBg());
    }

    public void disableRecyclerView() {
        // Any tag other than "enable", compared case-insensitively, makes the shared item listener
        // ignore selections; a null tag counts as disabled too.
        mRecyclerView.setTag("disable");
    }

    public void enableRecyclerView() {
        mRecyclerView.setTag("enable");
    }

    @Override
    public abstract boolean onFragmentBackPressed();

    public static abstract class BaseTutorialAdapter<T, VH extends BaseTutorialItem<T>> extends RecyclerView.Adapter<VH> {

        public BaseTutorialFragment mFragment;

        public RecyclerView mRecyclerView;

        /**
         * Must be created by parseDataJson, because onBindViewHolder and the listener call
         * contains on it.
         */
        public List<T> mSelectedList;

        public List<T> mList;

        public LayoutInflater mInflater;

        public interface OnItemSelectListener {
            void onItemSelected(boolean isSelected, int dataPos, int position);
        }

        /**
         * dataPos indexes mList, while position is the adapter position used to find the view
         * holder to redraw.
         */
        public OnItemSelectListener mDefaultListener = new OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean isSelected, int dataPos, int position) {
                // 收到编辑页面的反馈后, 如果是可操作状态(可能会在运行期间禁止选择)
                if (("enable").equalsIgnoreCase((String) mRecyclerView.getTag())) {
                    T data = mList.get(dataPos);
                    ((VH) mRecyclerView.findViewHolderForAdapterPosition(position)).changeSelectedState(isSelected);
                    if (isSelected) {
                        // The contains checks make a repeated select or deselect a no-op, with no
                        // notification.
                        if (!mSelectedList.contains(data)) {
                            mSelectedList.add(data);
                            if (!mSelectedList.isEmpty()) {
                                mFragment.enableNextStep();
                            }
                            mFragment.notifyWhenAdapterChange();
                        }
                    } else {
                        if (mSelectedList.contains(data)) {
                            mSelectedList.remove(data);
                            // The next button is disabled only when the last selected item is
                            // removed.
                            if (mSelectedList.isEmpty()) {
                                mFragment.disableNextStep();
                            }
                            mFragment.notifyWhenAdapterChange();
                        }
                    }
                }
            }
        };

        public BaseTutorialAdapter(BaseTutorialFragment fragment, RecyclerView recyclerView, String json) {
            this.mFragment = fragment;
            this.mRecyclerView = recyclerView;
            this.mInflater = LayoutInflater.from(recyclerView.getContext());
            // parseDataJson runs inside this super constructor, before subclass field initializers
            // run, so a subclass must not store parsed data in fields that have initializers.
            parseDataJson(json);
        }

        public abstract void parseDataJson(String json);

        @Override
        public void onBindViewHolder(VH holder, int position) {
            T data = mList.get(position);
            // Passes the current selection so that recycled views show the right state.
            holder.onBind(data, mSelectedList.contains(data), position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mList == null ? 0 : mList.size();
        }
    }
}
