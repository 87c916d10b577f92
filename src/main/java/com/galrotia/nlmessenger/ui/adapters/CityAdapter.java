/*
 * Dropdown adapter for City items shown in two-line rows, with a placeholder entry that stands for
 * an empty search result.
 */
package com.galrotia.nlmessenger.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.remote.City;

/**
 * Адаптер выпадающих списков с городами
 */
public class CityAdapter extends ArrayAdapter<City> {
    /**
     * getView treats a null item, or any item whose title is null or "-", as this not-found row.
     */
    private static final City NOT_FOUND_CITY = new City("-", "");

    public CityAdapter(@NonNull Context context) {
        super(context, R.layout.item_two_line_dropdown, R.id.item_two_line_dropdown_text_view_text1);
    }

    /**
     * The base class fills the first line from the item. The second line's visibility is set in
     * both branches because rows are reused through convertView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        City city = getItem(position);

        View view = super.getView(position, convertView, parent);

        boolean isNotFoundCity = city == null || city.getTitle() == null
                || city.getTitle().equals("-");

        if (isNotFoundCity) {
            TextView city1TextView = view.findViewById(R.id.item_two_line_dropdown_text_view_text1);
            city1TextView.setText(R.string.no_city_found);
        }

        TextView city2TextView = view.findViewById(R.id.item_two_line_dropdown_text_view_text2);
        if (isNotFoundCity) {
            city2TextView.setVisibility(View.GONE);
        } else {
            city2TextView.setVisibility(View.VISIBLE);
            city2TextView.setText(city.getFullTitle());
        }

        return view;
    }

    /**
     * Replaces the whole list with the single placeholder row.
     */
    public void setNotFound() {
        clear();
        add(NOT_FOUND_CITY);
    }
}
