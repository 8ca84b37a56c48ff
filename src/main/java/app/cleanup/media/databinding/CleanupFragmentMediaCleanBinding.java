package app.cleanup.media.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.cleanup.media.R;

/** DataBinding of layout cleanup_fragment_media_clean. */
public class CleanupFragmentMediaCleanBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.selected_count_text, 2);
        VIEW_IDS.put(R.id.btn_select_all, 3);
        VIEW_IDS.put(R.id.select_all_box, 4);
        VIEW_IDS.put(R.id.content_layout, 5);
        VIEW_IDS.put(R.id.rv_media, 6);
        VIEW_IDS.put(R.id.empty_layout, 7);
        VIEW_IDS.put(R.id.empty_image, 8);
        VIEW_IDS.put(R.id.empty_text, 9);
    }

    public final android.widget.TextView tvTitle;
    public final android.widget.TextView selectedCountText;
    public final android.widget.LinearLayout btnSelectAll;
    public final android.view.View selectAllBox;
    public final android.widget.FrameLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView rvMedia;
    public final android.widget.LinearLayout emptyLayout;
    public final android.widget.ImageView emptyImage;
    public final android.widget.TextView emptyText;

    public CleanupFragmentMediaCleanBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private CleanupFragmentMediaCleanBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.selectedCountText = (android.widget.TextView) bindings[2];
        this.btnSelectAll = (android.widget.LinearLayout) bindings[3];
        this.selectAllBox = (android.view.View) bindings[4];
        this.contentLayout = (android.widget.FrameLayout) bindings[5];
        this.rvMedia = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.emptyLayout = (android.widget.LinearLayout) bindings[7];
        this.emptyImage = (android.widget.ImageView) bindings[8];
        this.emptyText = (android.widget.TextView) bindings[9];
        setRootTag(root);
    }

    public static CleanupFragmentMediaCleanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanup_fragment_media_clean, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CleanupFragmentMediaCleanBinding(null, root);
    }

    public static CleanupFragmentMediaCleanBinding bind(View view) {
        return new CleanupFragmentMediaCleanBinding(null, view);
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
