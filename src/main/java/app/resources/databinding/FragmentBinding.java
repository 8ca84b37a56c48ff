package app.resources.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.resources.R;

/** DataBinding of layout cleanup_fragment_document_sort_clean. */
public class FragmentBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.total_count_text, 1);
        VIEW_IDS.put(R.id.btn_select_all, 2);
        VIEW_IDS.put(R.id.select_all_box, 3);
        VIEW_IDS.put(R.id.btn_select_doc, 4);
        VIEW_IDS.put(R.id.tv_empty, 5);
        VIEW_IDS.put(R.id.rv_sort, 6);
    }

    public final android.widget.TextView totalCountText;
    public final android.widget.LinearLayout btnSelectAll;
    public final android.view.View selectAllBox;
    public final android.widget.TextView btnSelectDoc;
    public final android.widget.TextView tvEmpty;
    public final androidx.recyclerview.widget.RecyclerView rvSort;

    public FragmentBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private FragmentBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.totalCountText = (android.widget.TextView) bindings[1];
        this.btnSelectAll = (android.widget.LinearLayout) bindings[2];
        this.selectAllBox = (android.view.View) bindings[3];
        this.btnSelectDoc = (android.widget.TextView) bindings[4];
        this.tvEmpty = (android.widget.TextView) bindings[5];
        this.rvSort = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        setRootTag(root);
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanup_fragment_document_sort_clean, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentBinding(null, root);
    }

    public static FragmentBinding bind(View view) {
        return new FragmentBinding(null, view);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
