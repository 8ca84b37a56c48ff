package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.R;

/**
 * 主界面布局的 DataBinding 实现。
 */
public class MainActivityBindingImpl extends MainActivityBindingBase {

    @Override
    public boolean o00OO000(int variableId, Object variable, int scope) {
        return false;
    }

    @Override
    public void o0oOoooo() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        o0Ooo0();
    }

    @Override
    public boolean oo0Oooo0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void oo00oOoO() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.pager, 0x01);
        VIEW_IDS.put(R.id.bottom_tab, 0x02);
    }

    public long dirtyFlags = -1L;

    public MainActivityBindingImpl(oooooOo.oOO0Oo00.o0o0O0oo bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.oOOOOo0o(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private MainActivityBindingImpl(oooooOo.oOO0Oo00.o0o0O0oo bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (BottomNavigationView) bindings[2],
                (ConstraintLayout) bindings[0],
                (ViewPager) bindings[1]);
        this.rootLayout.setTag(null);
        root.setTag(oooooOo.oOO0Oo00.ooooO0O0.o00Oo.dataBinding, this);
        o0oOoooo();
    }

}
