package app.feature.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import app.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * DataBinding of layout scenes_fragment_scenes_anim.
 */
public class ScenesFragmentScenesAnimBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.lottie_view, 1);
        VIEW_IDS.put(R.id.title_text, 2);
        VIEW_IDS.put(R.id.task_container, 3);
        VIEW_IDS.put(R.id.task_layout, 4);
        VIEW_IDS.put(R.id.toolbar_layout, 5);
        VIEW_IDS.put(R.id.header, 6);
    }

    public final LottieAnimationView lottieView;

    public final TextView titleText;

    public final LinearLayout taskContainer;

    public final FrameLayout taskLayout;

    public final ToolbarLayout toolbarLayout;

    public final Header header;

    public ScenesFragmentScenesAnimBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private ScenesFragmentScenesAnimBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lottieView = (LottieAnimationView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.taskContainer = (LinearLayout) bindings[3];
        this.taskLayout = (FrameLayout) bindings[4];
        this.toolbarLayout = new ToolbarLayout((FrameLayout) bindings[5]);
        this.header = new Header((LinearLayout) bindings[6]);
        root.setTag(this);
    }

    public static ScenesFragmentScenesAnimBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scenes_fragment_scenes_anim, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ScenesFragmentScenesAnimBinding(null, root);
    }

    public static ScenesFragmentScenesAnimBinding bind(View view) {
        return new ScenesFragmentScenesAnimBinding(null, view);
    }

    public static class ToolbarLayout {
        public final FrameLayout root;

        public final View appBar;

        public final Toolbar toolbar;

        ToolbarLayout(FrameLayout root) {
            this.root = root;
            this.appBar = root.findViewById(R.id.app_bar);
            this.toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public static class Header {
        public final LinearLayout root;

        public final TextView contentText;

        public final TextView tipText;

        Header(LinearLayout root) {
            this.root = root;
            this.contentText = root.findViewById(R.id.content_text);
            this.tipText = root.findViewById(R.id.tip_text);
        }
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
