package app.scenes.resources.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.scenes.R;

/**
 * DataBinding of layout layout_new_title_bar.
 */
public class TitleBarBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_bar_layout, 1);
        VIEW_IDS.put(R.id.left_button, 2);
        VIEW_IDS.put(R.id.title_text, 3);
        VIEW_IDS.put(R.id.right_button, 4);
    }

    public final LinearLayout titleBarLayout;

    public final ImageView leftButton;

    public final TextView titleText;

    public final ImageView rightButton;

    public TitleBarBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private TitleBarBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBarLayout = (LinearLayout) bindings[1];
        this.leftButton = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.rightButton = (ImageView) bindings[4];
        root.setTag(this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
