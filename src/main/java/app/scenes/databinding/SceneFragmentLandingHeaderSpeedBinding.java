package app.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * DataBinding of layout scenes_fragment_landing_header_speed.
 */
public class SceneFragmentLandingHeaderSpeedBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.header_layout, 1);
        VIEW_IDS.put(R.id.animation_view, 2);
        VIEW_IDS.put(R.id.title_text, 3);
        VIEW_IDS.put(R.id.subtitle_text, 4);
    }

    public final LinearLayout headerLayout;

    public final LottieAnimationView animationView;

    public final TextView titleText;

    public final TextView subtitleText;

    public SceneFragmentLandingHeaderSpeedBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private SceneFragmentLandingHeaderSpeedBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerLayout = (LinearLayout) bindings[1];
        this.animationView = (LottieAnimationView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.subtitleText = (TextView) bindings[4];
        root.setTag(this);
    }

    public static SceneFragmentLandingHeaderSpeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scenes_fragment_landing_header_speed, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SceneFragmentLandingHeaderSpeedBinding(null, root);
    }

    public static SceneFragmentLandingHeaderSpeedBinding bind(View view) {
        return new SceneFragmentLandingHeaderSpeedBinding(null, view);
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
