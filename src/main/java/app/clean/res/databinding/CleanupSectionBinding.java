package app.clean.res.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clean.res.R;

/** DataBinding of layout cleanup_tx_junk_container. */
public class CleanupSectionBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.list_layout, 1);
        VIEW_IDS.put(R.id.expand_button, 2);
        VIEW_IDS.put(R.id.selected_size_text, 3);
        VIEW_IDS.put(R.id.total_size_text, 4);
        VIEW_IDS.put(R.id.arrow, 5);
        VIEW_IDS.put(R.id.list, 6);
        VIEW_IDS.put(R.id.action_text, 7);
        VIEW_IDS.put(R.id.perfect_view, 8);
        VIEW_IDS.put(R.id.second_list, 9);
    }

    public final android.widget.LinearLayout listLayout;
    public final android.widget.LinearLayout expandButton;
    public final android.widget.TextView selectedSizeText;
    public final android.widget.TextView totalSizeText;
    public final android.view.View arrow;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.TextView actionText;
    public final android.view.View perfectView;
    public final androidx.recyclerview.widget.RecyclerView secondList;

    public CleanupSectionBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private CleanupSectionBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.listLayout = (android.widget.LinearLayout) bindings[1];
        this.expandButton = (android.widget.LinearLayout) bindings[2];
        this.selectedSizeText = (android.widget.TextView) bindings[3];
        this.totalSizeText = (android.widget.TextView) bindings[4];
        this.arrow = (android.view.View) bindings[5];
        this.list = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.actionText = (android.widget.TextView) bindings[7];
        this.perfectView = (android.view.View) bindings[8];
        this.secondList = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        setRootTag(root);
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
