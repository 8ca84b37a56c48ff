/*
 * Watches a TaggedValue holding a ChannelConfig and picks which child fragment the host
 * NewsFragment shows in its content area. The config kind and the host's tab index choose between
 * a detail NewsFragment, a NewsSingleFragment and a NewsMultiFragment, passing the tab index and
 * url as arguments where they are used. A chosen fragment becomes the host's pending fragment and
 * replaces the container's content, hiding the empty view; when nothing is chosen the empty view
 * is shown instead.
 */
package app.ui.webpage;

import android.view.View;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.transition.model.ChannelConfig;
import permission.LogTag;
import logging.LogFunctionsKt;
import app.functional.TaggedValue;
import app.storage.util.FragmentHelper;
import app.news.ui.feed.Ids;
import app.news.multi.NewsMultiFragment;
import app.news.single.ui.NewsSingleFragment;
import app.news.data.impl.databinding.NewsFragmentContainerBinding;
import app.shared.text.util.TextBuilderUtil;

/**
 * 控制内容区显示哪个子 Fragment 的观察者
 * */
public final class ContentStateObserver implements Observer {
    public final NewsFragment host;
    public ContentStateObserver(NewsFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object o) {
        TaggedValue state = (TaggedValue) o;
        Fragment fragment = null;
        // A fragment is built only when isUnset() returns true; any other state leaves fragment
        // null and falls through to showing the empty view.
        if (state.isUnset()) {
            ChannelConfig config = (ChannelConfig) state.get_value();
            // A null config is only logged, so no fragment is built and the empty view appears.
            if (config == null) {
                LogFunctionsKt.log(LogTag.INSTANCE,
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 38),
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{},
                        119));
            } else if (config.getKind() == 2) {
                // Kind 2 selects the detail fragment, which receives the host's tab index and url
                // in a new bundle.
                int channelType = host.getTabIndex();
                String channelCode = host.getUrl();
                Bundle bundle = new Bundle();
                bundle.putInt(oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 109), channelType);
                bundle.putString(oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 19),
                        channelCode);
                fragment = new app.news.detail.NewsFragment();
                fragment.setArguments(bundle);
            } else {
                int channelType = host.getTabIndex();
                // Tab index 1 gets a single-list fragment with no arguments; any other index, for
                // example 0 or 2, gets the multi fragment with both index and url.
                if (channelType == 1) {
                    fragment = NewsSingleFragment.Factory.newInstance(null);
                } else {
                    String channelCode = host.getUrl();
                    Bundle bundle = TextBuilderUtil.newBundle(new byte[]{}, 189,
                            channelCode);
                    bundle.putInt(oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 39), channelType);
                    bundle.putString(oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{},
                            163), channelCode);
                    fragment = new NewsMultiFragment();
                    fragment.setArguments(bundle);
                }
            }
        }
        if (fragment != null) {
            // Clears the host's previous pending fragment before recording the new one.
            host.removePendingFragment();
            host.setPendingFragment(fragment);
            ((NewsFragmentContainerBinding) host.getBinding()).emptyView.setVisibility(View.GONE);
            FragmentManager childFragmentManager = host.getChildFragmentManager();
            // The child fragment manager ties the new fragment to the host's lifecycle; an empty
            // tag is passed.
            FragmentHelper.INSTANCE.replace(childFragmentManager, fragment, Ids.container_layout, "");
        } else {
            ((NewsFragmentContainerBinding) host.getBinding()).emptyView.setVisibility(View.VISIBLE);
        }
    }
}
