/*
 * Shows one selectable city name. Binding records the City, and a tap on the row passes that City
 * to CityNameViewHolderHelper.resetCity, then disables the row.
 */
package com.wellatro.news.ui.settings.city.ui;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.City;
import com.wellatro.terra.BaseViewHolder;

public class CityNameViewHolder extends BaseViewHolder<City> implements View.OnClickListener {

    public TextView cityName;
    public City city;
    public CityNameViewHolderHelper helper;

    public CityNameViewHolder(ViewGroup parent, CityNameViewHolderHelper helper) {
        super(parent, R.layout.citydetails_namelist_item);
        itemView.setOnClickListener(this);
        cityName = (TextView) findViewById(R.id.city_name);
        this.helper = helper;
    }

    @Override
    public void onBindViewHolder(City data) {
        cityName.setText(data.cityName);
        // Kept for onClick, so the tap uses the city from the latest bind, not one captured at
        // construction.
        this.city = data;
    }

    @Override
    public void onClick(View view) {
        helper.resetCity(city);
        // Turns the row off after a single selection. Nothing in this holder turns it back on.
        itemView.setEnabled(false);
    }
}
