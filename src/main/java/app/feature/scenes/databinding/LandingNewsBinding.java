package app.feature.scenes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * DataBinding of layout scenes_fragment_landing_news.
 */
public class LandingNewsBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.landing_container, 2);
        VIEW_IDS.put(R.id.news_container, 3);
    }

    public final TitleBar titleBar;

    public final FrameLayout landingContainer;

    public final FrameLayout newsContainer;

    public LandingNewsBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private LandingNewsBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = new TitleBar((LinearLayout) bindings[1]);
        this.landingContainer = (FrameLayout) bindings[2];
        this.newsContainer = (FrameLayout) bindings[3];
        root.setTag(this);
    }

    public static class TitleBar {
        public final LinearLayout root;

        public final View statusBar;

        public final Toolbar toolbar;

        TitleBar(LinearLayout root) {
            this.root = root;
            this.statusBar = root.findViewById(R.id.status_bar);
            this.toolbar = root.findViewById(R.id.toolbar);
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
