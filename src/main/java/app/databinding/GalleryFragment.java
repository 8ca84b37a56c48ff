package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

/** DataBinding of the photo viewer album.photo.viewer.GalleryController (layout viewer_gallery). */
public class GalleryFragment extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.viewer_list, 1);
        VIEW_IDS.put(R.id.viewer_empty, 2);
        VIEW_IDS.put(R.id.viewer_back, 3);
        VIEW_IDS.put(R.id.viewer_save, 4);
        VIEW_IDS.put(R.id.viewer_prev, 5);
        VIEW_IDS.put(R.id.viewer_delete, 6);
        VIEW_IDS.put(R.id.viewer_next, 7);
    }

    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final ImageButton backButton;
    public final ImageButton saveButton;
    public final ImageButton prevButton;
    public final ImageButton deleteButton;
    public final ImageButton nextButton;

    public GalleryFragment(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private GalleryFragment(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.emptyView = (TextView) bindings[2];
        this.backButton = (ImageButton) bindings[3];
        this.saveButton = (ImageButton) bindings[4];
        this.prevButton = (ImageButton) bindings[5];
        this.deleteButton = (ImageButton) bindings[6];
        this.nextButton = (ImageButton) bindings[7];
        root.setTag(this);
    }

    public static GalleryFragment inflate(LayoutInflater inflater) {
        return new GalleryFragment(null, inflater.inflate(R.layout.viewer_gallery, null, false));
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
