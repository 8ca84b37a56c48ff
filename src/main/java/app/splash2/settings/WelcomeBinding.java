package app.splash2.settings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.welcome.AgreementTextFormatter;
import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of the welcome dialog (layout open_dialog_welcome); the hint text follows the view model.
 */
public class WelcomeBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.permission_list, 1);
        VIEW_IDS.put(R.id.hint_text_view, 2);
        VIEW_IDS.put(R.id.agree_button, 3);
        VIEW_IDS.put(R.id.disagree_button, 4);
    }

    public final RecyclerView permissionList;

    public final TextView hintTextView;

    public final TextView agreeButton;

    public final TextView disagreeButton;

    private AgreementTextFormatter viewModel;

    private final Observer<CharSequence> hintObserver = text -> requestRebind();

    public WelcomeBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private WelcomeBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.permissionList = (RecyclerView) bindings[1];
        this.hintTextView = (TextView) bindings[2];
        this.agreeButton = (TextView) bindings[3];
        this.disagreeButton = (TextView) bindings[4];
        root.setTag(this);
    }

    public static WelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.open_dialog_welcome, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WelcomeBinding(null, root);
    }

    public void setViewModel(AgreementTextFormatter viewModel) {
        if (this.viewModel != null) {
            this.viewModel.getHintText().removeObserver(hintObserver);
        }
        this.viewModel = viewModel;
        if (viewModel != null) {
            viewModel.getHintText().observeForever(hintObserver);
        }
        requestRebind();
    }

    public AgreementTextFormatter getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (value instanceof AgreementTextFormatter) {
            setViewModel((AgreementTextFormatter) value);
            return true;
        }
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
        CharSequence hint = viewModel == null ? null : viewModel.getHintText().getValue();
        if (hint != null) {
            hintTextView.setText(hint);
        }
    }

    @Override
    public void unbind() {
        if (viewModel != null) {
            viewModel.getHintText().removeObserver(hintObserver);
        }
        super.unbind();
    }
}
