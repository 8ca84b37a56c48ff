package com.app.main.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.mc.cpyr.lib_camera.widget.PreviewProgressBtn;

import androidx.databinding.ViewDataBinding;

import com.app.main.wallpaper.R;

/**
 * DataBinding of the wallpaper detail pager (layout wallpaper_fragment_detail).
 */
public class WallpaperFragmentDetailBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.recycler_view, 1);
        VIEW_IDS.put(R.id.group_controls, 2);
        VIEW_IDS.put(R.id.iv_back, 3);
        VIEW_IDS.put(R.id.tv_title, 4);
        VIEW_IDS.put(R.id.iv_more, 5);
        VIEW_IDS.put(R.id.btn_preview, 6);
    }

    public final RecyclerView recyclerView;

    public final LinearLayout groupControls;

    public final ImageView ivBack;

    public final TextView tvTitle;

    public final ImageView ivMore;

    public final PreviewProgressBtn btnPreview;

    public WallpaperFragmentDetailBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private WallpaperFragmentDetailBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.groupControls = (LinearLayout) bindings[2];
        this.ivBack = (ImageView) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        this.ivMore = (ImageView) bindings[5];
        this.btnPreview = (PreviewProgressBtn) bindings[6];
        root.setTag(this);
    }

    public static WallpaperFragmentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wallpaper_fragment_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WallpaperFragmentDetailBinding(null, root);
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
