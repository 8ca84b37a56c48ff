package app.module.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * DataBinding of layout scenes_fragment_landing_header_report (the memory report header).
 */
public class FeedLayoutIds extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.tv_current_size, 2);
        VIEW_IDS.put(R.id.tv_size, 3);
        VIEW_IDS.put(R.id.tv_freed_size, 4);
        VIEW_IDS.put(R.id.tv_threshold_mid, 5);
        VIEW_IDS.put(R.id.tv_threshold_high, 6);
        VIEW_IDS.put(R.id.tv_threshold_low, 7);
        VIEW_IDS.put(R.id.tv_score, 8);
        VIEW_IDS.put(R.id.tv_scene_name, 9);
        VIEW_IDS.put(R.id.scene_container, 10);
    }

    public final LinearLayout contentContainer;

    public final TextView tvTitle;

    public final TextView tvCurrentSize;

    public final TextView tvSize;

    public final TextView tvFreedSize;

    public final TextView tvThresholdMid;

    public final TextView tvThresholdHigh;

    public final TextView tvThresholdLow;

    public final TextView tvScore;

    public final TextView tvSceneName;

    public final FrameLayout sceneContainer;

    public FeedLayoutIds(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private FeedLayoutIds(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentContainer = (LinearLayout) root;
        this.tvTitle = (TextView) bindings[1];
        this.tvCurrentSize = (TextView) bindings[2];
        this.tvSize = (TextView) bindings[3];
        this.tvFreedSize = (TextView) bindings[4];
        this.tvThresholdMid = (TextView) bindings[5];
        this.tvThresholdHigh = (TextView) bindings[6];
        this.tvThresholdLow = (TextView) bindings[7];
        this.tvScore = (TextView) bindings[8];
        this.tvSceneName = (TextView) bindings[9];
        this.sceneContainer = (FrameLayout) bindings[10];
        root.setTag(this);
    }

    public static FeedLayoutIds inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scenes_fragment_landing_header_report, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FeedLayoutIds(null, root);
    }

    public static FeedLayoutIds bind(View view) {
        return new FeedLayoutIds(null, view);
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
