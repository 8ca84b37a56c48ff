package app.core.modules.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.core.modules.wallpaper.R;

/**
 * DataBinding of the wallpaper category page (layout wallpaper_fragment).
 */
public class WallpaperFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tab_scroll, 1);
        VIEW_IDS.put(R.id.tab_layout, 2);
        VIEW_IDS.put(R.id.content_container, 3);
        VIEW_IDS.put(R.id.view_pager, 4);
        VIEW_IDS.put(R.id.tab_container, 5);
        VIEW_IDS.put(R.id.action_layout, 6);
        VIEW_IDS.put(R.id.progress_bar, 7);
        VIEW_IDS.put(R.id.status_text, 8);
    }

    /** The included reload layout (action_layout). */
    public static class ActionLayout {
        public final View actionButton;

        ActionLayout(View root) {
            this.actionButton = root.findViewById(R.id.action_button);
        }
    }

    public final FrameLayout tabScroll;

    public final TabLayout tabLayout;

    public final FrameLayout contentContainer;

    public final ViewPager2 viewPager;

    public final LinearLayout tabContainer;

    public final ActionLayout actionLayout;

    public final ProgressBar progressBar;

    public final TextView statusText;

    public WallpaperFragmentBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private WallpaperFragmentBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabScroll = (FrameLayout) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.contentContainer = (FrameLayout) bindings[3];
        this.viewPager = (ViewPager2) bindings[4];
        this.tabContainer = (LinearLayout) bindings[5];
        this.actionLayout = new ActionLayout((View) bindings[6]);
        this.progressBar = (ProgressBar) bindings[7];
        this.statusText = (TextView) bindings[8];
        root.setTag(this);
    }

    public static WallpaperFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wallpaper_fragment, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WallpaperFragmentBinding(null, root);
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
