/*
 * Lists cities in a pull-to-refresh RecyclerView. The view uses a linear layout manager and a city
 * item decoration, and its adapter is attached through method injection. Dagger builds it from the
 * activity through the injected constructor, and CityRefreshView_Factory then calls
 * setRefreshAdapter.
 */
package com.wellatro.news.ui.settings.city.presentation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

@RefreshScope
public class CityRefreshView extends RefreshRecyclerView implements IRefreshList {

    /**
     * Dagger's entry point passes a null AttributeSet, so no XML attributes or default style
     * apply.
     */
    @Inject
    public CityRefreshView(AppCompatActivity context) {
        this(context, null);
    }

    public CityRefreshView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("LinearLayoutManagerDetector")
    public CityRefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in the three-argument constructor, which every other constructor chains to, so
        // injected and XML-inflated views get the same layout manager and divider decoration.
        setLayoutManager(new CrashCatcherLinearLayoutManager(getContext()));
        addItemDecoration(new CityAdapterItemDecoration());
    }

    /**
     * Method injection: this runs only after construction, so the view has no adapter until the
     * factory calls it.
     */
    @Inject
    public void setRefreshAdapter(CityAdapter adapter) {
        setAdapter(adapter);
    }
}
