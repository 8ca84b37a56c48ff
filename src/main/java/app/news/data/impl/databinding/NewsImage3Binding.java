package app.news.data.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.news.data.impl.R;

/**
 * DataBinding of a three-image news row (layout news_item_news_image3).
 */
public class NewsImage3Binding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_view, 1);
        VIEW_IDS.put(R.id.image_container, 2);
        VIEW_IDS.put(R.id.first_image_view, 3);
        VIEW_IDS.put(R.id.second_image_view, 4);
        VIEW_IDS.put(R.id.third_image_view, 5);
        VIEW_IDS.put(R.id.subtitle_view, 6);
    }

    public final TextView titleView;

    public final View imageContainer;

    public final ImageView firstImageView;

    public final ImageView secondImageView;

    public final ImageView thirdImageView;

    public final TextView subtitleView;

    public NewsImage3Binding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private NewsImage3Binding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        this.imageContainer = (View) bindings[2];
        this.firstImageView = (ImageView) bindings[3];
        this.secondImageView = (ImageView) bindings[4];
        this.thirdImageView = (ImageView) bindings[5];
        this.subtitleView = (TextView) bindings[6];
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
