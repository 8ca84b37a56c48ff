package app.cleaner.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.cleaner.main.R;
import app.scenes.model.SceneSection;

/**
 * DataBinding of layout cleanup_item_junk_detail_parent: the group's title and its check box
 * (checked while the group is {@code visible}).
 */
public class CleanupItemJunkDetailParentBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.tv_date, 2);
        VIEW_IDS.put(R.id.item_check_iv, 3);
    }

    public final TextView tvTitle;

    public final TextView tvDate;

    public final ImageView ivLeftIcon;

    private SceneSection bean;

    public CleanupItemJunkDetailParentBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private CleanupItemJunkDetailParentBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (TextView) bindings[1];
        this.tvDate = (TextView) bindings[2];
        this.ivLeftIcon = (ImageView) bindings[3];
        root.setTag(this);
    }

    public static CleanupItemJunkDetailParentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanup_item_junk_detail_parent, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CleanupItemJunkDetailParentBinding(null, root);
    }

    public static CleanupItemJunkDetailParentBinding bind(View view) {
        return new CleanupItemJunkDetailParentBinding(null, view);
    }

    public SceneSection getBean() {
        return bean;
    }

    public void setBean(SceneSection bean) {
        this.bean = bean;
        requestRebind();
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
        if (bean == null) {
            return;
        }
        tvTitle.setText(bean.getName());
        ivLeftIcon.setSelected(bean.getVisible());
        ivLeftIcon.setImageResource(bean.getVisible() ? R.drawable.cleanup_box_round_sel : R.drawable.cleanup_box_round_nor);
    }
}
