package app.splash.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import cn.wvandroidutq.hdyctsalloy.R;

public class OpenLayoutSplashAdBinding extends ViewDataBinding {

    public OpenLayoutSplashAdBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static OpenLayoutSplashAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new OpenLayoutSplashAdBinding(null, inflater.inflate(R.layout.open_layout_splash_ad, root, attachToRoot));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
