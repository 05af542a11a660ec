/*
 * Renders the header row of the city list, with a GPS city entry and up to three recent cities,
 * all read from CityHistoryConfig on each bind. Bound cities are stored as view tags. onClick
 * reads the tag, sends a report whose card id separates GPS from history taps, and hands the city
 * to CityNameViewHolderHelper.resetCity. Each section is hidden entirely when its data is missing.
 */
package com.wellatro.news.ui.settings.city.ui;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellatro.news.data.City;
import com.wellatro.news.ui.settings.city.CityHistoryConfig;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

import java.util.List;

public class CityLocationViewHolder extends BaseViewHolder<City> implements View.OnClickListener {

    public LinearLayout gpsLayout;
    public LinearLayout historyCityLayout;
    public CityNameViewHolderHelper helper;
    public YdTextView gpsName;
    public YdTextView gpsLocation;
    public YdTextView historyCity1;
    public YdTextView historyCity2;
    public YdTextView historyCity3;

    public YdTextView historyLoactionName;
    public City gpsCity;
    public List<City> historyCityList;

    public CityLocationViewHolder(ViewGroup parent, CityNameViewHolderHelper helper) {
        super(parent, R.layout.citydetails_item_location_history);
        itemView.setOnClickListener(this);
        this.helper = helper;
        gpsName = (YdTextView) findViewById(R.id.gps_name);
        gpsLayout = (LinearLayout) findViewById(R.id.gps_city_ll);
        gpsLocation = (YdTextView) findViewById(R.id.gps_city);
        historyLoactionName = (YdTextView) findViewById(R.id.history_city_name);
        historyCityLayout = (LinearLayout) findViewById(R.id.history_city_ll);
        historyCity1 = (YdTextView) findViewById(R.id.history_city1);
        historyCity2 = (YdTextView) findViewById(R.id.history_city2);
        historyCity3 = (YdTextView) findViewById(R.id.history_city3);
        gpsLayout.setOnClickListener(this);
        historyCity1.setOnClickListener(this);
        historyCity2.setOnClickListener(this);
        historyCity3.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(City data) {
        // The bound data argument is not used; the whole row comes from CityHistoryConfig.
        gpsCity = CityHistoryConfig.getInstance().getGpsCity();
        // A GPS city with no name counts as absent, so both the label and the layout are hidden.
        if (gpsCity == null || TextUtils.isEmpty(gpsCity.cityName)) {
            setGpsLayout(false);
        } else {
            setGpsLayout(true);
            gpsLocation.setText(gpsCity.cityName);
            gpsLayout.setTag(gpsCity);
        }

        historyCityList = CityHistoryConfig.getInstance().getCity();
        // A null or empty history hides the "history" label together with its container.
        if (historyCityList == null || historyCityList.size() == 0) {
            setHistoryCityLayout(false);
        } else {
            setHistoryCityLayout(true);
            // Exactly three slots are filled from the history's start. Entries beyond the third
            // are not shown.
            for (int i = 0; i < 3; i++) {
                // Assumes the first three children of history_city_ll are the three history text
                // views, in order.
                YdTextView ll = (YdTextView) historyCityLayout.getChildAt(i);
                if (historyCityList.size() > i) {
                    ll.setText(historyCityList.get(i).cityName);
                    ll.setVisibility(View.VISIBLE);
                    ll.setTag(historyCityList.get(i));
                } else {
                    // INVISIBLE rather than GONE keeps the slot's space. With two cities, the
                    // third slot stays blank and the first two keep their positions.
                    ll.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public final void setGpsLayout(boolean b) {
        gpsName.setVisibility(b ? View.VISIBLE : View.GONE);
        gpsLayout.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public final void setHistoryCityLayout(boolean b) {
        historyLoactionName.setVisibility(b ? View.VISIBLE : View.GONE);
        historyCityLayout.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Views whose tag is not a City are ignored. This covers itemView, which is never tagged,
        // and hidden sections that were never tagged.
        if (!(v.getTag() instanceof City)) {
            return;
        }
        if (v == gpsLayout) {
            new Report.Builder(2502)
                    .page(5112)
                    .card(6037)
                    .submit();
        } else {
            new Report.Builder(2502)
                    .page(5112)
                    .card(6038)
                    .submit();
        }
        // Only the clicked view's tag is used, so a recycled slot reports the city from its latest
        // bind.
        helper.resetCity((City) v.getTag());
        // Disables the whole row after the first selection. Nothing here re-enables it.
        itemView.setEnabled(false);
    }
}
