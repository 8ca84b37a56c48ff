package com.app.gallery.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.VideoView;
import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of layout cleanupx_dialog_video.
 */
public class CleanupxDialogVideoBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.video_view, 1);
    }

    public final VideoView videoView;

    public CleanupxDialogVideoBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private CleanupxDialogVideoBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.videoView = (VideoView) bindings[1];
        root.setTag(this);
    }

    public static CleanupxDialogVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanupx_dialog_video, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CleanupxDialogVideoBinding(null, root);
    }

    public static CleanupxDialogVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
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
