package app.common.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import app.common.scenes.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * DataBinding of layout scenes_fragment_junk.
 */
public class SceneJunkBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.lottie_view, 1);
        VIEW_IDS.put(R.id.junk_size_text, 2);
        VIEW_IDS.put(R.id.junk_unit_text, 3);
        VIEW_IDS.put(R.id.junk_hint_view, 4);
        VIEW_IDS.put(R.id.task_layout, 5);
        VIEW_IDS.put(R.id.toolbar_layout, 6);
        VIEW_IDS.put(R.id.tip_layout, 7);
        VIEW_IDS.put(R.id.content, 8);
    }

    public final LottieAnimationView lottieView;

    public final TextView junkSizeText;

    public final TextView junkUnitText;

    public final TextView junkHintView;

    public final FrameLayout taskLayout;

    public final ToolbarLayout toolbarLayout;

    public final TipLayout tipLayout;

    public final Content content;

    public SceneJunkBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private SceneJunkBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lottieView = (LottieAnimationView) bindings[1];
        this.junkSizeText = (TextView) bindings[2];
        this.junkUnitText = (TextView) bindings[3];
        this.junkHintView = (TextView) bindings[4];
        this.taskLayout = (FrameLayout) bindings[5];
        this.toolbarLayout = new ToolbarLayout((FrameLayout) bindings[6]);
        this.tipLayout = new TipLayout((LinearLayout) bindings[7]);
        this.content = new Content((LinearLayout) bindings[8]);
        root.setTag(this);
    }

    public static SceneJunkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scenes_fragment_junk, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SceneJunkBinding(null, root);
    }

    public static SceneJunkBinding bind(View view) {
        return new SceneJunkBinding(null, view);
    }

    public static class ToolbarLayout {
        public final FrameLayout root;

        public final View toolbarContainer;

        public final Toolbar toolbar;

        ToolbarLayout(FrameLayout root) {
            this.root = root;
            this.toolbarContainer = root.findViewById(R.id.toolbar_container);
            this.toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public static class TipLayout {
        public final LinearLayout root;

        public final TextView tipText;

        TipLayout(LinearLayout root) {
            this.root = root;
            this.tipText = root.findViewById(R.id.tip_text);
        }
    }

    public static class Content {
        public final LinearLayout root;

        public final TextView label;

        Content(LinearLayout root) {
            this.root = root;
            this.label = root.findViewById(R.id.label);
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
