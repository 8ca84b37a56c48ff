package com.mc.cpyr.module_mirorio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;
import com.mc.cpyr.module_mirorio.R;

/**
 * DataBinding of the scratch-card page (layout game_scratch_fragment_mirorio); the card is the included scratchLayout.
 */
public class GameScratchFragmentMirorioBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.scratch_layout, 1);
        VIEW_IDS.put(R.id.scratch_header_toolbar, 2);
    }

    public final ViewGroup rootLayout;
    public final GameScratchLayoutMirorioBinding scratchLayout;
    public final CommonHeaderToolbar headerToolbar;

    public GameScratchFragmentMirorioBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private GameScratchFragmentMirorioBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ViewGroup) root;
        this.scratchLayout = new GameScratchLayoutMirorioBinding(bindingComponent, (View) bindings[1]);
        this.headerToolbar = (CommonHeaderToolbar) bindings[2];
        root.setTag(this);
    }

    public static GameScratchFragmentMirorioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_scratch_fragment_mirorio, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new GameScratchFragmentMirorioBinding(null, root);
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
