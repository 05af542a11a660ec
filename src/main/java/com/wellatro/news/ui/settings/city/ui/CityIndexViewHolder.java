/*
 * Shows one index row in the city list: it inflates citydetails_indexview_item and writes only the
 * bound City's cityName into index_name.
 */
package com.wellatro.news.ui.settings.city.ui;

import com.jalrelia.wellatro.R;

import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.City;
import com.wellatro.terra.BaseViewHolder;

public class CityIndexViewHolder extends BaseViewHolder<City> {

    public TextView indexName;

    public CityIndexViewHolder(ViewGroup parent) {
        super(parent, R.layout.citydetails_indexview_item);
        indexName = (TextView) findViewById(R.id.index_name);
    }

    @Override
    public void onBindViewHolder(City data) {
        // Any other City fields are ignored, and a null cityName leaves the label empty.
        indexName.setText(data.cityName);
    }
}
