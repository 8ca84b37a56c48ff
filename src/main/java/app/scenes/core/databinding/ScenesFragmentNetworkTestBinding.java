package app.scenes.core.databinding;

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
 * DataBinding of layout scenes_fragment_network_test.
 */
public class ScenesFragmentNetworkTestBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar_layout, 1);
        VIEW_IDS.put(R.id.content, 2);
        VIEW_IDS.put(R.id.network_name_tv, 3);
        VIEW_IDS.put(R.id.lottie_view, 4);
        VIEW_IDS.put(R.id.speed_tv, 5);
        VIEW_IDS.put(R.id.desc_tv, 6);
        VIEW_IDS.put(R.id.result_layout, 7);
        VIEW_IDS.put(R.id.task_layout, 8);
    }

    public final ToolbarLayout toolbarLayout;

    public final Content content;

    public final TextView networkNameTv;

    public final LottieAnimationView lottieView;

    public final TextView speedTv;

    public final TextView descTv;

    public final ResultLayout resultLayout;

    public final FrameLayout taskLayout;

    public ScenesFragmentNetworkTestBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private ScenesFragmentNetworkTestBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = new ToolbarLayout((FrameLayout) bindings[1]);
        this.content = new Content((LinearLayout) bindings[2]);
        this.networkNameTv = (TextView) bindings[3];
        this.lottieView = (LottieAnimationView) bindings[4];
        this.speedTv = (TextView) bindings[5];
        this.descTv = (TextView) bindings[6];
        this.resultLayout = new ResultLayout((LinearLayout) bindings[7]);
        this.taskLayout = (FrameLayout) bindings[8];
        root.setTag(this);
    }

    public static ScenesFragmentNetworkTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scenes_fragment_network_test, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ScenesFragmentNetworkTestBinding(null, root);
    }

    public static ScenesFragmentNetworkTestBinding bind(View view) {
        return new ScenesFragmentNetworkTestBinding(null, view);
    }

    public static class ToolbarLayout {
        public final FrameLayout root;

        public final View toolbarBg;

        public final Toolbar toolbar;

        ToolbarLayout(FrameLayout root) {
            this.root = root;
            this.toolbarBg = root.findViewById(R.id.toolbar_bg);
            this.toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public static class Content {
        private final LinearLayout root;

        public final TextView tvLoading;

        Content(LinearLayout root) {
            this.root = root;
            this.tvLoading = root.findViewById(R.id.tv_loading);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    public static class ResultLayout {
        public final LinearLayout root;

        public final TextView contentTv;

        ResultLayout(LinearLayout root) {
            this.root = root;
            this.contentTv = root.findViewById(R.id.content_tv);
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
