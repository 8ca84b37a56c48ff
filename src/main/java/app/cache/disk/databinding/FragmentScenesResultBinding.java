package app.cache.disk.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * DataBinding of layout nf_fragment_scenes_result.
 */
public class FragmentScenesResultBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.animation_view, 1);
        VIEW_IDS.put(R.id.title_view, 2);
        VIEW_IDS.put(R.id.body_view, 3);
    }

    public final LottieAnimationView animationView;

    public final TextView titleView;

    public final TextView bodyView;

    public FragmentScenesResultBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private FragmentScenesResultBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.animationView = (LottieAnimationView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.bodyView = (TextView) bindings[3];
        root.setTag(this);
    }

    public static FragmentScenesResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nf_fragment_scenes_result, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentScenesResultBinding(null, root);
    }

    public static FragmentScenesResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentScenesResultBinding bind(View view) {
        return new FragmentScenesResultBinding(null, view);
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
