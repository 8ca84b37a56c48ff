/*
 * Binds a tabbed layout. Four ids map to slots 1–4 of a five-slot array from mapBindings, and slot
 * 0 is the root ConstraintLayout. The parent TabsViewPagerBinding stores the back button, root
 * layout, tabs and pager. dirtyFlags only records whether a rebind is pending, since
 * executeBindings binds no values.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.ViewIds;
import androidx.databinding.DataBindingComponent;
import support.binding.R;

public class TabsBinding extends TabsViewPagerBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();

	public long dirtyFlags = -1L;

	static {
		viewIds.put(ViewIds.btn_back, 1);
		viewIds.put(ViewIds.photo_text, 2);
		viewIds.put(ViewIds.tabs, 3);
		viewIds.put(ViewIds.view_pager, 4);
	}

	public TabsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
	}

	private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2, the title TextView, goes to a parameter that the parent does not store.
		super(bindingComponent, root, 0, (AppCompatImageButton) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TabLayout) bindings[3], (ViewPager2) bindings[4]);
		// rootLayout is assigned by the parent constructor, so it can only be used after super
		// returns.
		this.rootLayout.setTag((Object) null);
		root.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return (this.dirtyFlags != 0L);
		}
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}


	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
