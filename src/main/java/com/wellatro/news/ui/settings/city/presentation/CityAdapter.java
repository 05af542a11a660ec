/*
 * Drives a RecyclerView city list with three row kinds: letter headers (items whose isTag() is
 * true), city names, and a location row used when the first item's name is "#". When resetList
 * receives new data, it passes the list to updateData and then sends the header names to a
 * DataUpdateCallBack, which the owning screen uses to fill its side index. scrollToSection depends
 * on the layout manager supplied through setLayoutManager. The injected presenter is wrapped in a
 * CityNameViewHolderHelper for every name and location row.
 */
package com.wellatro.news.ui.settings.city.presentation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.City;
import com.wellatro.news.ui.settings.city.ui.CityIndexViewHolder;
import com.wellatro.news.ui.settings.city.ui.CityLocationViewHolder;
import com.wellatro.news.ui.settings.city.ui.CityNameViewHolder;
import com.wellatro.news.ui.settings.city.ui.CityNameViewHolderHelper;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.terra.BaseViewHolder;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class CityAdapter extends RefreshDiffRecyclerViewAdapter<City> implements IRefreshAdapter<City> {
    /**
     * Set by field injection after the constructor runs, so it must be in place before the first
     * name or location holder is created.
     */
    @Inject
    public CityPresenter pagePresenter;
    /**
     * Stays null until setLayoutManager is called; scrollToSection does nothing while it is null
     * or is not a LinearLayoutManager.
     */
    public RecyclerView.LayoutManager mLayoutManager;

    public final LayoutInflater mInflater;

    /**
     * Optional; when null, resetList updates the rows but reports no header names.
     */
    public DataUpdateCallBack dataUpdateCallBack;
    public Context context;

    @Inject
    public CityAdapter(@NonNull AppCompatActivity context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setLayoutManager(final RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public void setDataUpdateCallBack(DataUpdateCallBack dataUpdateCallBack) {
        this.dataUpdateCallBack = dataUpdateCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // Type 1 builds a header holder and type 2 a name holder; any other type, which in
        // practice is 3 from getUserItemViewType, builds the location holder.
        if (viewType == 1) {
            return new CityIndexViewHolder(parent);
        } else if (viewType == 2) {
            return new CityNameViewHolder(parent, new CityNameViewHolderHelper(pagePresenter));
        }
        return new CityLocationViewHolder(parent, new CityNameViewHolderHelper(pagePresenter));
    }

    @Override
    public void onBindUserViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).onBindViewHolder(dataList.get(position));
    }

    @Override
    public void resetList(List<City> list, boolean withAnim) {
        // The withAnim flag is ignored here; every reset goes through updateData with a null
        // second argument.
        updateData(list, null);
        if (dataUpdateCallBack != null) {
            // Collects header names in list order, e.g. [A, Anqing, B, Beijing] with A and B as
            // headers yields ["A", "B"].
            List<String> tagList = new ArrayList<>(list.size());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isTag()) {
                    tagList.add(list.get(i).cityName);
                }
            }
            dataUpdateCallBack.onDataUpdate(tagList);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public int getUserItemViewType(int position) {
        // "#" counts as the location row only at position 0; a "#" anywhere else falls through to
        // the header/name check.
        if (position == 0 && TextUtils.equals("#", dataList.get(position).cityName)) {
            //首行为“#”时，按定位城市条目处理
            return 3;
        }
        return dataList.get(position).isTag() ? 1 : 2;
    }

    public City getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getUserItemId(int position) {
        // The stable id is the hash of the city name, so two rows with the same name get the same
        // id.
        return dataList.get(position).cityName.hashCode();
    }


    /**
     * Compares only first characters, e.g. section "B" matches the first row whose name starts
     * with "B", normally the "B" header, and scrolls it to the top with offset 0.
     */
    public void scrollToSection(String section) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(section)) {
            return;
        }
        for (int i = 0, size = dataList.size(); i < size; ++i) {
            if (TextUtils.equals(section.substring(0, 1), dataList.get(i).cityName.substring(0, 1))) {
                if (mLayoutManager != null && mLayoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }


    /**
     * Implemented by the fragment so that each data reset refills its side index bar.
     */
    public interface DataUpdateCallBack {
        void onDataUpdate(List<String> tagList);
    }

}
