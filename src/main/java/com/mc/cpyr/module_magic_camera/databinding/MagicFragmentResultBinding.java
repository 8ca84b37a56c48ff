package com.mc.cpyr.module_magic_camera.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.module_magic_camera.R;

/** DataBinding of the magic-camera result page (layout magic_fragment_result): photo, retry, styles, save/share, ad. */
public class MagicFragmentResultBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.noResultFg, 1);
        VIEW_IDS.put(R.id.noResultFaceGroup, 2);
        VIEW_IDS.put(R.id.retryFaceGroup, 3);
        VIEW_IDS.put(R.id.btRetry, 4);
        VIEW_IDS.put(R.id.faceType, 5);
        VIEW_IDS.put(R.id.changeFaceTag, 6);
        VIEW_IDS.put(R.id.rvResult, 7);
        VIEW_IDS.put(R.id.btSave, 8);
        VIEW_IDS.put(R.id.btShare, 9);
        VIEW_IDS.put(R.id.adContainer, 10);
    }

    public final AppCompatImageView noResultFg;
    public final FrameLayout noResultFaceGroup;
    public final LinearLayout retryFaceGroup;
    public final AppCompatButton btRetry;
    public final TextView faceType;
    public final TextView changeFaceTag;
    public final RecyclerView rvResult;
    public final AppCompatButton btSave;
    public final AppCompatButton btShare;
    public final FrameLayout adContainer;

    public MagicFragmentResultBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private MagicFragmentResultBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.noResultFg = (AppCompatImageView) bindings[1];
        this.noResultFaceGroup = (FrameLayout) bindings[2];
        this.retryFaceGroup = (LinearLayout) bindings[3];
        this.btRetry = (AppCompatButton) bindings[4];
        this.faceType = (TextView) bindings[5];
        this.changeFaceTag = (TextView) bindings[6];
        this.rvResult = (RecyclerView) bindings[7];
        this.btSave = (AppCompatButton) bindings[8];
        this.btShare = (AppCompatButton) bindings[9];
        this.adContainer = (FrameLayout) bindings[10];
        root.setTag(this);
    }

    public static MagicFragmentResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.magic_fragment_result, parent, attachToParent);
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
