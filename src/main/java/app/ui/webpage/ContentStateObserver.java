package app.ui.webpage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.transition.model.ChannelConfig;
import permission.LogTag;
import logging.LogUtil;
import app.functional.TaggedValue;
import app.storage.util.FragmentHelper;
import app.news.ui.feed.Ids;
import app.news.multi.NewsMultiFragment;
import app.news.single.ui.NewsSingleFragment;
import app.news.ui.feed.channel.special.SpecialChannelFragment;
import app.news.ui.feed.databinding.FragmentNewsBinding;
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
        if (state.isSuccess()) {
            ChannelConfig config = (ChannelConfig) state.data;
            if (config == null) {
                LogUtil.log$default(LogTag.CHANNEL,
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 38),
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{},
                        119), null, 4, null);
            } else if (config.getLayoutType() == 2) {
                int channelType = host.channelType;
                String channelCode = host.channelCode;
                Bundle bundle = new Bundle();
                bundle.putInt(oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 109), channelType);
                bundle.putString(oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 19),
                        channelCode);
                fragment = new SpecialChannelFragment();
                fragment.setArguments(bundle);
            } else {
                int channelType = host.channelType;
                if (channelType == 1) {
                    fragment = NewsSingleFragment.Companion.newInstance(null);
                } else {
                    String channelCode = host.channelCode;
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
            host.clearChildFragment();
            host.childFragment = fragment;
            ((FragmentNewsBinding) host.getBinding()).emptyView.setVisibility(8);
            FragmentManager childFragmentManager = host.getChildFragmentManager();
            FragmentHelper.INSTANCE.replace(childFragmentManager, fragment, Ids.container_layout, "");
        } else {
            ((FragmentNewsBinding) host.getBinding()).emptyView.setVisibility(0);
        }
    }
}
