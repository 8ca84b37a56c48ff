package app.cache.disk.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.disk.R;

/**
 * DataBinding of the APK scene pre-page (layout nf_fragment_scenes_pre_apk).
 */
public class LogFactory extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_view, 1);
        VIEW_IDS.put(R.id.desc_view, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
        VIEW_IDS.put(R.id.button, 4);
    }

    public final ConstraintLayout container;

    public final TextView titleView;

    public final TextView descView;

    public final RecyclerView recyclerView;

    public final Button button;

    public LogFactory(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private LogFactory(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (ConstraintLayout) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.descView = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.button = (Button) bindings[4];
        root.setTag(this);
    }

    public static LogFactory inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nf_fragment_scenes_pre_apk, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LogFactory(null, root);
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
