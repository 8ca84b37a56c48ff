package app.ui.resources.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.resources.R;

/** DataBinding of layout cleanup_fragment_document_clean. */
public class CleanupFragmentDocumentCleanBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tab_layout, 1);
        VIEW_IDS.put(R.id.view_pager, 2);
        VIEW_IDS.put(R.id.share_button, 3);
        VIEW_IDS.put(R.id.remove_button, 4);
    }

    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final android.widget.TextView shareButton;
    public final android.widget.TextView removeButton;

    public CleanupFragmentDocumentCleanBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private CleanupFragmentDocumentCleanBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[1];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[2];
        this.shareButton = (android.widget.TextView) bindings[3];
        this.removeButton = (android.widget.TextView) bindings[4];
        setRootTag(root);
    }

    public static CleanupFragmentDocumentCleanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanup_fragment_document_clean, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CleanupFragmentDocumentCleanBinding(null, root);
    }

    public static CleanupFragmentDocumentCleanBinding bind(View view) {
        return new CleanupFragmentDocumentCleanBinding(null, view);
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
