package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.notify.ui.list.NotifyBottomBar;

import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * DataBinding of the held-notification list page (layout notify_fragment_content).
 */
public class AlbumGuideLayouts extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.notify_edit, 1);
        VIEW_IDS.put(R.id.notify_content_list, 2);
        VIEW_IDS.put(R.id.notify_bottom_layout, 3);
        VIEW_IDS.put(R.id.notify_bottom_bar, 4);
    }

    public final TextView editButton;

    public final RecyclerView recyclerView;

    public final View bottomLayout;

    public final NotifyBottomBar bottomBar;

    public AlbumGuideLayouts(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private AlbumGuideLayouts(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.editButton = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.bottomLayout = (View) bindings[3];
        this.bottomBar = (NotifyBottomBar) bindings[4];
        root.setTag(this);
    }

    public static AlbumGuideLayouts inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notify_fragment_content, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new AlbumGuideLayouts(null, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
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
