package app.hot.search.ui;

import java.util.List;

import ads.cpu.feed.FeedMapper;
import ads.nativead.host.HostCallback;
import app.dispatch.ValueObserver;
import app.functional.TaggedValue;
import app.news.data.impl.databinding.HotSearchBinding;
import app.news.data.impl.item.AdItem;
import app.security.strings.TextDecoder;
import app.text.StringCodec;
import app.model.EntryKey;
import app.transition.model.PageLifecycleListener;
import logging.LogUtil;
import permission.LogTag;

public final class HotListRefreshObserver implements ValueObserver {
    public final HotNewsFragment fragment;

    public HotListRefreshObserver(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        HotNewsFragment fragment = this.fragment;
        TaggedValue result = (TaggedValue) value;
        ((HotSearchBinding) fragment.getBinding()).refreshLayout.setRefreshing(false);
        if (result.isUnset()) {
            List items = (List) result.value;
            if (items == null || items.isEmpty()) {
                if (fragment.getModel().dataList.isEmpty()) {
                    ((HotSearchBinding) fragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
                }
            } else {
                List<EntryKey> ads = FeedMapper.adapt(items);
                LogUtil.info$default(LogTag.DEFAULT,
                        TextDecoder.decode(new byte[]{}, 231),
                        StringCodec.decode(new byte[]{}, 51),
                        null, 4, null);
                if (((HotSearchBinding) fragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((HotSearchBinding) fragment.getBinding()).recyclerView.setAdapter(fragment.getModel());
                }
                // Release the ads held by the current items before they are replaced
                for (Object item : fragment.getModel().dataList) {
                    if (item instanceof AdItem) {
                        HostCallback ad = ((AdItem) item).ad;
                        if (ad == null) {
                            continue;
                        }
                        ad.close();
                    }
                }
                fragment.getModel().replaceItems(
                        ((HotNewsViewModel) fragment.getViewModel())
                                .buildItems(true, ads)
                );
            }
        } else {
            LogUtil.info$default(LogTag.DEFAULT,
                    TextDecoder.decode(new byte[]{}, 167),
                    StringCodec.decode(new byte[]{}, 167) + result.code
                            + TextDecoder.decode(new byte[]{}, 122) + result.label,
                    null, 4, null);
            if (fragment.getModel().dataList.isEmpty()) {
                ((HotSearchBinding) fragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
        }
        PageLifecycleListener pageListener = ((HotNewsViewModel) fragment.getViewModel()).pageListener;
        if (pageListener != null) {
            pageListener.onVisibilityChanged(result.isUnset());
        }
    }
}
