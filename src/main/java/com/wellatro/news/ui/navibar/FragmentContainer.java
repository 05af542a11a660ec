/*
 * Hosts fragments by tag in a FrameLayout and controls the order in which their views are drawn.
 * setPrimaryFragment reuses the fragment already under the tag, moving its ItemInfo to the front
 * of itemInfoList, or else adds the new fragment at the end. It then moves menu and user-visible
 * hints to the new current fragment and commits at once. onMeasure rebuilds drawingOrderChildren
 * so fragment roots come first in itemInfoList order and other children follow, and
 * getChildDrawingOrder reads that list to turn drawing positions into child indices.
 */
package com.wellatro.news.ui.navibar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FragmentContainer extends FrameLayout {

    /**
     * List order becomes drawing order for fragment views: index 0 is drawn first, beneath the
     * others.
     */
    public final List<ItemInfo> itemInfoList = new ArrayList<>();
    public Fragment currentFragment;
    public List<View> drawingOrderChildren = new ArrayList<>();
    public List<View> tmpFragmentViewChildren = new ArrayList<>();

    public FragmentContainer(@NonNull Context context) {
        super(context);
    }

    public FragmentContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPrimaryFragment(FragmentManager fm, Fragment fragment, String tag) {
        FragmentTransaction tr = fm.beginTransaction();

        // When a fragment already exists under the tag, it is used and the fragment argument is
        // discarded.
        Fragment existedFragment = fm.findFragmentByTag(tag);
        if (existedFragment != null) {
            ItemInfo existedFragItemInfo = null;
            Iterator<ItemInfo> iterator = itemInfoList.iterator();
            while (iterator.hasNext()) {
                ItemInfo itemInfo = iterator.next();
                // The match is by identity, so a tagged fragment without an ItemInfo is still made
                // current but stays out of itemInfoList.
                if (existedFragment == itemInfo.fragment) {
                    existedFragItemInfo = itemInfo;
                    iterator.remove();
                    break;
                }
            }
            if (existedFragItemInfo != null) {
                // Moving to index 0 draws it below the other fragment views; a new fragment is
                // appended at the end and so is drawn above them.
                itemInfoList.add(0, existedFragItemInfo);
            }
            fragment = existedFragment;
        } else {
            // 新的，attach 到 fm
            itemInfoList.add(new ItemInfo(fragment));
            // getId() is this container's id, so the fragment's view is added here as a child; the
            // container needs an id for this.
            tr.add(getId(), fragment, tag);
        }

        // Hints change only on a real switch; reselecting the current fragment leaves them as they
        // are.
        if (fragment != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
        }
        currentFragment = fragment;

        // executePendingTransactions applies the commit right away, so the fragment's view can
        // already be a child when requestLayout leads to onMeasure rebuilding the order.
        tr.commitAllowingStateLoss();
        fm.executePendingTransactions();
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 顺序： 非Fragment view 放在上面
        if (drawingOrderChildren == null) {
            // The lists are reused and cleared on each pass rather than allocated on every
            // measure.
            drawingOrderChildren = new ArrayList<>();
        } else {
            drawingOrderChildren.clear();
        }

        if (tmpFragmentViewChildren == null) {
            tmpFragmentViewChildren = new ArrayList<>();
        } else {
            tmpFragmentViewChildren.clear();
        }

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childAt = getChildAt(i);
            // Children that are not the root of any tracked fragment go first here and keep their
            // child order.
            if (getChildViewPositionInItemList(childAt) == -1) {
                drawingOrderChildren.add(childAt);
            } else {
                tmpFragmentViewChildren.add(childAt);
            }
        }

        // Walking backwards while inserting at 0 puts fragment roots in itemInfoList order ahead
        // of the other views; e.g. items [A, B] plus an extra child X give [A's root, B's root,
        // X], so X is drawn last, on top.
        for (int i = itemInfoList.size() - 1; i >= 0; i--) {
            View fragmentRoot = itemInfoList.get(i).fragment.getView();
            if (tmpFragmentViewChildren.contains(fragmentRoot)) {
                drawingOrderChildren.add(0, fragmentRoot);
            }
        }
    }

    /**
     * Linear search by identity; returns -1 when no tracked fragment's view is this child.
     */
    public final int getChildViewPositionInItemList(View childView) {
        for (int i = 0; i < itemInfoList.size(); i++) {
            if (childView == itemInfoList.get(i).fragment.getView()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the index of the child drawn at position i of the list built by the last onMeasure.
     */
    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        final View targetView = drawingOrderChildren.get(i);
        // indexOfChild turns the stored view back into the child index that ViewGroup expects.
        return indexOfChild(targetView);
    }

    public static class ItemInfo {
        public Fragment fragment;

        public ItemInfo(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
