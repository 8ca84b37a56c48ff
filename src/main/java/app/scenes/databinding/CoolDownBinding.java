package app.scenes.databinding;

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
 * DataBinding of layout scenes_fragment_cool_down.
 */
public class CoolDownBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.lottie_view, 1);
        VIEW_IDS.put(R.id.progress_text, 2);
        VIEW_IDS.put(R.id.task_layout, 3);
        VIEW_IDS.put(R.id.title_bar, 4);
        VIEW_IDS.put(R.id.tips_layout, 5);
    }

    public final LottieAnimationView lottieView;

    public final TextView progressText;

    public final FrameLayout taskLayout;

    public final TitleBar titleBar;

    public final TipsLayout tipsLayout;

    public CoolDownBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private CoolDownBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lottieView = (LottieAnimationView) bindings[1];
        this.progressText = (TextView) bindings[2];
        this.taskLayout = (FrameLayout) bindings[3];
        this.titleBar = new TitleBar((FrameLayout) bindings[4]);
        this.tipsLayout = new TipsLayout((LinearLayout) bindings[5]);
        root.setTag(this);
    }

    public static CoolDownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scenes_fragment_cool_down, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CoolDownBinding(null, root);
    }

    public static CoolDownBinding bind(View view) {
        return new CoolDownBinding(null, view);
    }

    public static class TitleBar {
        public final FrameLayout root;

        public final View titleBackground;

        public final Toolbar toolbar;

        TitleBar(FrameLayout root) {
            this.root = root;
            this.titleBackground = root.findViewById(R.id.title_background);
            this.toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public static class TipsLayout {
        public final LinearLayout root;

        public final TextView tipsText;

        TipsLayout(LinearLayout root) {
            this.root = root;
            this.tipsText = root.findViewById(R.id.tips_text);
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
