package app.main.feature.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.main.feature.news.R;

/**
 * DataBinding of an ad news row (layout news_item_news_ad).
 */
public class NewsAdBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.click_view, 1);
        VIEW_IDS.put(R.id.url_view, 2);
        VIEW_IDS.put(R.id.image_view, 3);
        VIEW_IDS.put(R.id.extra_view, 4);
        VIEW_IDS.put(R.id.icon_view, 5);
        VIEW_IDS.put(R.id.subtitle_view, 6);
        VIEW_IDS.put(R.id.title_view, 7);
        VIEW_IDS.put(R.id.action_button, 8);
    }

    public final View clickView;

    public final TextView urlView;

    public final ImageView imageView;

    public final View extraView;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView titleView;

    public final TextView actionButton;

    public NewsAdBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private NewsAdBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickView = (View) bindings[1];
        this.urlView = (TextView) bindings[2];
        this.imageView = (ImageView) bindings[3];
        this.extraView = (View) bindings[4];
        this.iconView = (ImageView) bindings[5];
        this.subtitleView = (TextView) bindings[6];
        this.titleView = (TextView) bindings[7];
        this.actionButton = (TextView) bindings[8];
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
