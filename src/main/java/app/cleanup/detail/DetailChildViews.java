package app.cleanup.detail;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.cleanup.R;
import app.scenes.model.TriggerState;

/**
 * DataBinding of layout cleanup_item_junk_detail_child: one kind of junk in a group, checked while
 * it is {@code enabled}.
 */
public class DetailChildViews extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.icon_view, 1);
        VIEW_IDS.put(R.id.name_text, 2);
        VIEW_IDS.put(R.id.subtitle_view, 3);
        VIEW_IDS.put(R.id.size_text, 4);
        VIEW_IDS.put(R.id.child_icon, 5);
    }

    public final ImageView iconView;

    public final TextView nameText;

    public final TextView subtitleView;

    public final TextView sizeText;

    public final ImageView childIcon;

    private TriggerState state;

    public DetailChildViews(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private DetailChildViews(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconView = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.subtitleView = (TextView) bindings[3];
        this.sizeText = (TextView) bindings[4];
        this.childIcon = (ImageView) bindings[5];
        root.setTag(this);
    }

    public static DetailChildViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanup_item_junk_detail_child, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new DetailChildViews(null, root);
    }

    public static DetailChildViews bind(View view) {
        return new DetailChildViews(null, view);
    }

    public void bind(TriggerState state) {
        this.state = state;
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
        if (state == null) {
            return;
        }
        childIcon.setSelected(state.getEnabled());
        childIcon.setImageResource(state.getEnabled() ? R.drawable.cleanup_box_round_sel : R.drawable.cleanup_box_round_nor);
    }
}
