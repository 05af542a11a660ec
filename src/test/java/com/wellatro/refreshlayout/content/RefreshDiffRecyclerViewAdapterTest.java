package com.wellatro.refreshlayout.content;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.refreshlayout.header.IRefreshHeader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * With a header shown, user indices sit one adapter position further on.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshDiffRecyclerViewAdapterTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    static class Adapter extends RefreshDiffRecyclerViewAdapter<String> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateUserViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }

        @Override
        public void onBindUserViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getUserItemViewType(int position) {
            return dataList.get(position).length();
        }

        @Override
        public long getUserItemId(int position) {
            return dataList.get(position).hashCode();
        }
    }

    private static Adapter adapterWithHeader(List<String> items) {
        Adapter adapter = new Adapter();
        adapter.updateData(items, null);
        adapter.setHeaderView((IRefreshHeader) Proxy.newProxyInstance(IRefreshHeader.class.getClassLoader(),
                new Class[]{IRefreshHeader.class}, (proxy, method, args) -> null));
        return adapter;
    }

    @Test
    public void diffChangeIsNotifiedPastTheHeader() {
        final List<String> oldList = Arrays.asList("a", "b", "c");
        final List<String> newList = Arrays.asList("a", "B", "c");
        Adapter adapter = adapterWithHeader(oldList);
        final List<Integer> changed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                changed.add(positionStart);
            }
        });
        adapter.updateData(newList, new DiffUtil.Callback() {
            @Override public int getOldListSize() { return oldList.size(); }
            @Override public int getNewListSize() { return newList.size(); }
            @Override public boolean areItemsTheSame(int o, int n) { return o == n; }
            @Override public boolean areContentsTheSame(int o, int n) { return oldList.get(o).equals(newList.get(n)); }
        });
        // user index 1 is adapter position 2
        assertEquals(Arrays.asList(2), changed);
    }

    @Test
    public void viewTypeAndIdUseTheUserIndex() {
        Adapter adapter = adapterWithHeader(Arrays.asList("a", "bb", "ccc"));
        assertEquals(RefreshDiffRecyclerViewAdapter.TYPE_HEADER, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(3, adapter.getItemViewType(3));
        assertEquals("ccc".hashCode(), adapter.getItemId(3));
    }
}
