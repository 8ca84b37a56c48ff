package com.mc.cpyr.molule_change_background.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.modules.main.changebg.R;

/** DataBinding of the change-background photo picker (layout change_bg_fragment_gallery). */
public class ChangeBgFragmentGalleryBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.gallery_title_bar, 1);
        VIEW_IDS.put(R.id.gallery_iv_back, 2);
        VIEW_IDS.put(R.id.gallery_layout_folder, 3);
        VIEW_IDS.put(R.id.gallery_tv_folder_name, 4);
        VIEW_IDS.put(R.id.gallery_iv_arrow, 5);
        VIEW_IDS.put(R.id.gallery_ad_container, 6);
        VIEW_IDS.put(R.id.gallery_recycler_view, 7);
    }

    public final View titleBar;
    public final ImageView ivBack;
    public final View layoutFolder;
    public final TextView tvFolderName;
    public final ImageView ivArrow;
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;

    public ChangeBgFragmentGalleryBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private ChangeBgFragmentGalleryBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (View) bindings[1];
        this.ivBack = (ImageView) bindings[2];
        this.layoutFolder = (View) bindings[3];
        this.tvFolderName = (TextView) bindings[4];
        this.ivArrow = (ImageView) bindings[5];
        this.adContainer = (FrameLayout) bindings[6];
        this.recyclerView = (RecyclerView) bindings[7];
        root.setTag(this);
    }

    public static ChangeBgFragmentGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.change_bg_fragment_gallery, parent, attachToParent);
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
