package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

import app.cleanup.junkdetail.TaskBinding;
import app.core.scenes.databinding.ScenesFragmentTaskBinding;
import app.feature.scenes.databinding.ScenesFragmentScenesAnimBinding;
import app.databinding.TabItemBindingImpl;
import app.main.databinding.ActivityMainBinding;
import app.scenes.databinding.CoolDownBinding;
import app.scenes.databinding.SceneFragmentLandingHeaderCleanBinding;
import app.scenes.databinding.SceneFragmentLandingHeaderSpeedBinding;
import app.modules.lib.common.databinding.LibcommonFragmentHeaderBinding;
import com.mc.cpyr.lib_common.databinding.ToolbarBinding;
import com.mc.cpyr.lib_common.databinding.UserWalletBinding;
import app.common.library.module.databinding.LibcommonLayoutCashProgressBinding;
import app.api.core.databinding.EsContentAdViewBinding;
import app.news.data.impl.databinding.NewsFragmentContainerBinding;
import app.news.databinding.ChannelTabsBinding;
import app.news.databinding.NewsFragmentNewsSingleBinding;
import cn.wvandroidutq.hdyctsalloy.R;

/**
 * The app's binder mapper, the one that DataBindingUtil starts from: maps the app's own layouts to
 * their bindings, and lib_common's widget layouts (its own mapper is not built); the modules' mappers
 * that are built come in as its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.y7y) {
            return new ActivityMainBinding(bindingComponent, view);
        } else if (layoutId == R.layout.kits_item_tab) {
            return new TabItemBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.scenes_fragment_cool_down) {
            return new CoolDownBinding(bindingComponent, view);
        } else if (layoutId == R.layout.scenes_fragment_landing_header_clean) {
            return new SceneFragmentLandingHeaderCleanBinding(bindingComponent, view);
        } else if (layoutId == R.layout.scenes_fragment_landing_header_speed) {
            return new SceneFragmentLandingHeaderSpeedBinding(bindingComponent, view);
        } else if (layoutId == R.layout.scenes_fragment_scenes_anim) {
            return new ScenesFragmentScenesAnimBinding(bindingComponent, view);
        } else if (layoutId == R.layout.scenes_fragment_task) {
            return new ScenesFragmentTaskBinding(bindingComponent, view);
        } else if (layoutId == R.layout.scenes_item_task) {
            return new TaskBinding(bindingComponent, view);
        } else if (layoutId == R.layout.libcommon_view_toolbar) {
            return new ToolbarBinding(bindingComponent, view);
        } else if (layoutId == R.layout.libcommon_view_user_wallet) {
            return new UserWalletBinding(bindingComponent, view);
        } else if (layoutId == R.layout.libcommon_fragment_header) {
            return new LibcommonFragmentHeaderBinding(bindingComponent, view);
        } else if (layoutId == R.layout.libcommon_layout_cash_progress) {
            return new LibcommonLayoutCashProgressBinding(bindingComponent, view);
        } else if (layoutId == R.layout.api_activity_ad) {
            return new EsContentAdViewBinding(bindingComponent, view);
        } else if (layoutId == R.layout.news_fragment_container) {
            return new NewsFragmentContainerBinding(bindingComponent, view);
        } else if (layoutId == R.layout.news_fragment_news_multi) {
            return new ChannelTabsBinding(bindingComponent, view);
        } else if (layoutId == R.layout.news_fragment_news_single) {
            return new NewsFragmentNewsSingleBinding(bindingComponent, view);
        }
        // ads-core

        // ads-reward-screens

        // news

        // scenes

        // home-boost-popups

        // cleaning

        // cleaning-media

        // gallery-camera

        // changebg-magic

        // wallpaper-mirorio
        if (layoutId == R.layout.lock_screen_tip) return new app.modules.media.wallpaper.databinding.LockScreenTipBinding(bindingComponent, view);
        if (layoutId == R.layout.wallpaper_dialog_ani) return new app.feature.theme.wallpaper.databinding.WallpaperDialogAniBinding(bindingComponent, view);

        // lottery-phrase

        // network-notify

        // manager-misc

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(bindingComponent, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new core.feature.news.impl.DataBinderMapperImpl());
    }
}
