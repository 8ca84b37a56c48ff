/*
 * Abstract base for the tabbed layout that keeps the back button, root layout, tab strip and
 * ViewPager2 as final public fields. The titleView argument is accepted but not stored.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsViewPagerBinding extends ViewDataBinding {
	
	public final AppCompatImageButton backButton;

	public final ConstraintLayout rootLayout;

	public final TabLayout tabLayout;

	public final ViewPager2 viewPager;

	/**
	 * The parameter order differs from slot order: TabsBinding passes slot 1 first and the root at
	 * slot 0 second.
	 */
	public TabsViewPagerBinding(Object bindingComponent, final View root, final int localFieldId, final AppCompatImageButton backButton, final ConstraintLayout rootLayout, final TextView titleView, final TabLayout tabLayout, final ViewPager2 viewPager) {
		super(bindingComponent, root, localFieldId);
		this.backButton = backButton;
		this.rootLayout = rootLayout;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}

}
