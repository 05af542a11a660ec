/*
 * Wraps RecyclerView with a background helper that setTheme reapplies and a stable-attribute mask
 * that addStableAttrs and clearStableAttrs edit. When its context is a LifecycleOwner, the view
 * observes that lifecycle and drops its adapter on destroy.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode.util.NightModeUtil;

public class YdRecyclerView extends RecyclerView implements INightMode, LifecycleObserver {

    private final AttrHelperSparseArray<YdRecyclerView> mAttrHelperArray = new AttrHelperSparseArray<>();
    private BackgroundAttrHelper<YdRecyclerView> mBackgroundAttrHelper;
    private long mNightAttrMask;

    public YdRecyclerView(Context context) {
        super(context);
        // Each constructor calls super and then init directly, so init runs once whichever
        // constructor is used.
        init(context, null);
    }

    public YdRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public YdRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);
        // The helper is given getContext(), while the lifecycle check below uses the context
        // argument.
        mAttrHelperArray.put(mBackgroundAttrHelper).init(getContext(), attrs);
        // Only a context that is itself a LifecycleOwner registers. A wrapping context that does
        // not implement it fails this check, and no observer is added.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    public void setBackgroundAttr(@AttrRes int backgroundAttr) {
        mBackgroundAttrHelper.setAttr(backgroundAttr);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory(){
        // Setting a null adapter makes RecyclerView detach the old adapter and unregister its data
        // observer, so after destroy the adapter no longer refers back to this view.
        setAdapter(null);
    }


    @Override
    public void setTheme(Resources.Theme themeId) {
        mAttrHelperArray.applyAttrs(themeId);
    }

    public void addStableAttrs(long... attrs) {
        mNightAttrMask |= NightModeUtil.formAttrs(attrs);
    }

    public void clearStableAttrs(long... attrs) {
        // Removes only the given bits: if the mask is 6 and formAttrs returns 2, the mask becomes
        // 4.
        mNightAttrMask &= ~NightModeUtil.formAttrs(attrs);
    }

    @Override
    public boolean isAttrStable(long nightAttrMask) {
        return (nightAttrMask & mNightAttrMask) != 0;
    }

    @Override
    public View getView() {
        return this;
    }
}
