package app.main.news.feed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.main.news.R;

/**
 * DataBinding of a video news row (layout news_item_news_video).
 */
public class NewsVideoItemViews extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.url_view, 1);
        VIEW_IDS.put(R.id.image_view, 2);
        VIEW_IDS.put(R.id.icon_view, 3);
    }

    public final TextView urlView;

    public final ImageView imageView;

    public final TextView iconView;

    public NewsVideoItemViews(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private NewsVideoItemViews(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.urlView = (TextView) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.iconView = (TextView) bindings[3];
        root.setTag(this);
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
