package com.mc.cpyr.module_lottery.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;
import com.mc.cpyr.module_lottery.R;
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel;

/**
 * DataBinding of the lucky wheel page (layout game_lottery_fragment_dial); the dial is the included layoutDial.
 */
public class GameLotteryFragmentDialBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.lottery_layout_dial, 1);
        VIEW_IDS.put(R.id.lottery_gold_view, 2);
        VIEW_IDS.put(R.id.lottery_iv_coin, 3);
    }

    public final ViewGroup rootLayout;
    public final GameLotteryLayoutLotteryBinding layoutDial;
    public final CommonUserWalletView goldView;
    public final ImageView ivCoin;

    private LotteryViewModel viewModel;

    public GameLotteryFragmentDialBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private GameLotteryFragmentDialBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ViewGroup) root;
        this.layoutDial = new GameLotteryLayoutLotteryBinding(bindingComponent, (View) bindings[1]);
        this.goldView = (CommonUserWalletView) bindings[2];
        this.ivCoin = (ImageView) bindings[3];
        root.setTag(this);
    }

    public static GameLotteryFragmentDialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_lottery_fragment_dial, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new GameLotteryFragmentDialBinding(null, root);
    }

    public void setViewModel(LotteryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public LotteryViewModel getViewModel() {
        return viewModel;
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
