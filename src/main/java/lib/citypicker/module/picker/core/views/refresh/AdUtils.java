package lib.citypicker.module.picker.core.views.refresh;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.citypicker.module.picker.core.views.refresh.listener.OnRecyclerItemClickListener;

/** A list adapter with header views (keyed by their view type) before its data rows. */
public abstract class AdUtils extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SparseArray<View> headers = new SparseArray<>();
    public OnRecyclerItemClickListener itemClickListener;

    public int getHeaderCount() {
        return headers.size();
    }

    public abstract int getDataCount();

    public abstract RecyclerView.ViewHolder onCreateDataHolder(ViewGroup parent);

    public abstract void onBindData(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getHeaderCount() + getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? headers.keyAt(position) : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View header = headers.get(viewType);
        if (header != null) {
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return onCreateDataHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderCount()) return;
        int dataPosition = position - getHeaderCount();
        onBindData(holder, dataPosition);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, dataPosition);
        });
    }
}
