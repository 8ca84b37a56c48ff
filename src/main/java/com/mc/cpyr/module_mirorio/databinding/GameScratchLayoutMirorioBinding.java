package com.mc.cpyr.module_mirorio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.game.viewmodel.MirorioViewModel;
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView;
import com.mc.cpyr.module_mirorio.R;

/**
 * DataBinding of the scratch card itself (layout game_scratch_layout_mirorio).
 */
public class GameScratchLayoutMirorioBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.scratch_marquee_view, 1);
        VIEW_IDS.put(R.id.scratch_newl_avd, 2);
        VIEW_IDS.put(R.id.scratch_grey_circle, 3);
        VIEW_IDS.put(R.id.scratch_btn, 4);
        VIEW_IDS.put(R.id.scratch_bottom_navigation_view, 5);
    }

    public final MarqueeView marqueeView;
    public final LottieAnimationView newlAvd;
    public final ImageView greyCircle;
    public final View scratchBtn;
    public final CompoundButton scratchBottomNavigationView;

    private MirorioViewModel marqueeModel;

    public GameScratchLayoutMirorioBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private GameScratchLayoutMirorioBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.marqueeView = (MarqueeView) bindings[1];
        this.newlAvd = (LottieAnimationView) bindings[2];
        this.greyCircle = (ImageView) bindings[3];
        this.scratchBtn = (View) bindings[4];
        this.scratchBottomNavigationView = (CompoundButton) bindings[5];
        root.setTag(this);
    }

    public void setMarqueeModel(MirorioViewModel marqueeModel) {
        this.marqueeModel = marqueeModel;
    }

    public MirorioViewModel getMarqueeModel() {
        return marqueeModel;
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
