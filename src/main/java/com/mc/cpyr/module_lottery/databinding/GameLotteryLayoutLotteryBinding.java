package com.mc.cpyr.module_lottery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.module_lottery.R;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;

/**
 * DataBinding of the lucky wheel's dial (layout game_lottery_layout_lottery).
 */
public class GameLotteryLayoutLotteryBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.lottery_iv_dial, 1);
        VIEW_IDS.put(R.id.lottery_iv_start, 2);
        VIEW_IDS.put(R.id.lottery_v_guide, 3);
        VIEW_IDS.put(R.id.lottery_residue_degree_view, 4);
        VIEW_IDS.put(R.id.lottery_rv_tasks, 5);
        VIEW_IDS.put(R.id.lottery_fl_banner, 6);
    }

    public final ImageView ivDial;
    public final ImageView ivStart;
    public final View vGuide;
    public final ResidueDegreeView residueDegreeView;
    public final RecyclerView rvTasks;
    public final FrameLayout flBanner;

    public GameLotteryLayoutLotteryBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private GameLotteryLayoutLotteryBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivDial = (ImageView) bindings[1];
        this.ivStart = (ImageView) bindings[2];
        this.vGuide = (View) bindings[3];
        this.residueDegreeView = (ResidueDegreeView) bindings[4];
        this.rvTasks = (RecyclerView) bindings[5];
        this.flBanner = (FrameLayout) bindings[6];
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
