package lib.citypicker.module.picker.core.views.refresh.listener;

import android.view.View;

/** A tap on a data row of a header list; position counts the data rows only. */
public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
