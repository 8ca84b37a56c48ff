package lib.citypicker.module.picker.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.citypicker.module.picker.core.R;
import lib.citypicker.module.picker.core.model.City;
import lib.citypicker.module.picker.core.views.refresh.AdUtils;

/** The picker's city rows: each city's name, under its first letter where the letter changes. */
public class CityListAdapter extends AdUtils {
    private final Context context;
    private final int letterColor;
    public List<City> data = new ArrayList<>();

    public CityListAdapter(Context context, int letterColor) {
        this.context = context;
        this.letterColor = letterColor;
    }

    @Override
    public int getDataCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataHolder(ViewGroup parent) {
        View row = LayoutInflater.from(context).inflate(R.layout.city_picker_item, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder holder, int position) {
        City city = data.get(position);
        TextView letter = holder.itemView.findViewById(R.id.c_p_item_letter_tv);
        TextView name = holder.itemView.findViewById(R.id.c_p_item_name_tv);
        String previous = position > 0 ? data.get(position - 1).firstLetter : null;
        boolean newLetter = city.firstLetter != null && !city.firstLetter.equals(previous);
        letter.setVisibility(newLetter ? View.VISIBLE : View.GONE);
        letter.setText(city.firstLetter);
        letter.setTextColor(letterColor);
        name.setText(city.name);
    }
}
