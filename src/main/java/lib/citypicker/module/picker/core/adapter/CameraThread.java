package lib.citypicker.module.picker.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lib.citypicker.module.picker.core.db.CityDbHelper;
import lib.citypicker.module.picker.core.model.City;

/** The picker's search suggestions: the cities whose name contains the typed text. */
public class CameraThread extends BaseAdapter implements Filterable {
    private final Context context;
    private final List<City> cities;
    private List<City> shown = new ArrayList<>();

    public CameraThread(Context context, List<City> cities, CityDbHelper db) {
        this.context = context;
        this.cities = cities == null ? new ArrayList<>() : cities;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public City getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).name);
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                List<City> found = new ArrayList<>();
                if (text != null && text.length() > 0) {
                    for (City city : cities) {
                        if (city.name != null && city.name.contains(text)) found.add(city);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                shown = (List<City>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object result) {
                return ((City) result).name;
            }
        };
    }
}
